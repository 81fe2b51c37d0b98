/*
 * Bottom-sheet dialog for choosing product attribute values and a quantity, showing the matching
 * price, and handing the result to a listener. The caller fills productInfo, type, miniPrice and
 * the listener on the shared instance before the view is created, because initView reads
 * productInfo straight away. On view creation initView seeds a default selection, loads the image
 * and runs parsePrice; initSku then wires the attribute list so that each tag click updates
 * selectTag and runs parsePrice again. The quantity buttons and the EditText watcher also
 * recompute totals through parsePrice, which in turn refreshes the confirm button through
 * handleConfirm. The confirm click dispatches by type, and every view teardown reports the current
 * selection and count through selectedData.
 */
package com.selrotix.template.develop.product.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.previewlibrary.GPreviewBuilder;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.develop.product.adapter.SkuBuyConfigAdapter;
import com.selrotix.template.develop.product.model.HtmlDetailModel;
import com.selrotix.template.develop.product.model.PhotobrowseModel;
import com.selrotix.template.develop.product.model.ProductModel;
import com.selrotix.template.utils.Arith;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.view.dialog.BaseBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品购买规格选择
 */

public class ProductBuyConfigFra extends BaseBottomSheetDialogFragment implements View.OnClickListener, TextWatcher {
    View view;
    private ImageView ivProductPic, ivClose;
    private TextView tvPrice, tvCheapBeforPrice, tvConfig, tvlessen, tvAdd, tvConfirm;
    private RecyclerView rvlSku;
    private EditText edNum;
    /**
     * price is the total for count items; unitPrice comes from the matched SKU's price info, or
     * from the product when nothing matches.
     */
    private double price, unitPrice;
    /**
     * Strike-through "before" price pair, parsed from a priceText string; set to 0 when that text
     * is empty.
     */
    private double cheapbeforprice, cheapbeforunitPrice;
    /**
     * Kept at 1 or more: the minus button stops at 1, and afterTextChanged turns empty or
     * non-positive input back into 1.
     */
    private int count = 1;
    /**
     * Holds one Tag per attribute id, with no duplicate ids. parsePrice compares entry j with the
     * SKU's attribute j, so the list order matters.
     */
    private List<Tag> selectTag = new ArrayList<>();
    ProductModel.ProductBean productInfo;
    /**
     * Read only by the confirm click.
     */
    private boolean isAbleConfirm = false;//是否能点击确定

    /**
     * Survives between showings of the shared instance; reset() empties it so that initView falls
     * back to the cover image again.
     */
    private String imgUrl;//预览大图

    /**
     * Cleared and refilled with the single current imgUrl each time the image is shown, so a
     * preview opens on that one picture.
     */
    final List<PhotobrowseModel> picPreviewlist = new ArrayList<>();//预览图片的集合
    /**
     * Null until a full SKU match. A full selection that matches no SKU clears it again, as does
     * reset().
     */
    ProductModel.ProductBean.SkuBean.SkuPriceInfoBean selectedSkuPriceInfo = null;

    public int type;//1-加入购物车 2-立即购买 3预约
    /**
     * Compared with the total price in handleConfirm and shown in the disabled button's text for
     * types 2 and 3.
     */
    private float miniPrice;//商品起订价


    public ProductModel.ProductBean getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductModel.ProductBean productInfo) {
        this.productInfo = productInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getMiniPrice() {
        return miniPrice;
    }

    public void setMiniPrice(float miniPrice) {
        this.miniPrice = miniPrice;
    }

    /**
     * A single shared fragment, so selectTag, imgUrl, count and the SKU match persist from one
     * showing to the next unless reset() is called.
     */
    private static ProductBuyConfigFra instance;

    public static ProductBuyConfigFra getInstance() {
        if (instance == null) {
            instance = new ProductBuyConfigFra();
        }
        return instance;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (onComfirmListener != null) {
            onComfirmListener.selectedData(selectTag, count);
        }
        // Detaching the watcher means reset(), which still reaches this old EditText, no longer
        // runs afterTextChanged and parsePrice against discarded views.
        edNum.removeTextChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_productbuyconfig, null);
        // initView runs first so that selectTag already holds its defaults when initSku hands it
        // to the adapter.
        initView(view);
        initSku();
        return view;
    }

    public void initView(View view) {
        ivProductPic = view.findViewById(R.id.iv_productpic);
        tvPrice = view.findViewById(R.id.tv_price);
        tvCheapBeforPrice = view.findViewById(R.id.tv_cheap_beforprice);
        tvConfig = view.findViewById(R.id.tv_config);
        ivClose = view.findViewById(R.id.iv_close);
        rvlSku = view.findViewById(R.id.rvl_sku);
        tvlessen = view.findViewById(R.id.tv_lessen);
        edNum = view.findViewById(R.id.ed_num);
        tvAdd = view.findViewById(R.id.tv_add);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        ivClose.setOnClickListener(this);
        tvlessen.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        edNum.addTextChangedListener(this);
        tvConfirm.setOnClickListener(this);
        tvCheapBeforPrice.setPaintFlags(tvCheapBeforPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线

        //设置预览

        picPreviewlist.clear();
        // Opens the preview at index 0 of the one-image list; it does nothing while the list is
        // empty.
        ivProductPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (picPreviewlist == null || picPreviewlist.size() == 0) {
                    return;
                } else {
                    GPreviewBuilder.from(ProductBuyConfigFra.this.getActivity())
                            .setData(picPreviewlist)
                            .setCurrentIndex(0)
                            .setSingleFling(true)
                            .setDrag(false)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();//启动
                }

            }
        });

        // The strike-through earlier price is shown only for products whose especiallyType is "2".
        if ("2".equals(productInfo.getEspeciallyType())) {
            tvCheapBeforPrice.setVisibility(View.VISIBLE);
        } else {
            tvCheapBeforPrice.setVisibility(View.GONE);
        }

        // The watcher is attached at this point, so this setText already fires afterTextChanged
        // and parsePrice with whatever selection is held now.
        edNum.setText(count + "");//默认选中1
        //默认已选择,为每个规格取默认第一个属性值
        if (selectTag.size() == 0 && (productInfo.getSkuAttributes().size() > 0)) {
            //选中列表
            for (int i = 0; i < productInfo.getSkuAttributes().size(); i++) {
                // Seeding takes index 0 of each attribute's value list, in attribute order. It
                // runs only when selectTag is empty, so a selection kept by the shared instance is
                // preserved.
                int id = productInfo.getSkuAttributes().get(i).getId();
                ProductModel.ProductBean.SkuAttributesBean.ValueListBean valueListBean = productInfo.getSkuAttributes().get(i).getValueList().get(0);
                selectTag.add(new Tag(id, valueListBean.getValue(), valueListBean));
            }

        }
        //图片给默认值
        if (TextUtils.isEmpty(imgUrl)) {
            // Takes the first of the comma-separated cover URLs, so "a.jpg,b.jpg" gives "a.jpg".
            imgUrl = productInfo.getCoverUrl().split(",")[0];
        }
        picPreviewlist.add(new PhotobrowseModel(imgUrl));
        ImageLoader.getInstance().initGlide(getContext());
        ImageLoader.loadRoundImage(getContext(), imgUrl, ivProductPic, 8);

        //初始默认价格
        parsePrice();

        //标签
        StringBuffer tagString = new StringBuffer();
        // Builds the label with a space after each value, so values "Red" and "L" show as "已选: Red
        // L ".
        for (int i = 0; i < selectTag.size(); i++) {
            tagString.append(selectTag.get(i).getValue() + " ");
        }
        tvConfig.setText("已选: " + tagString);
        //标签

        //是否可以确定
        handleConfirm();
    }

    public void initSku() {
        // When productInfo is null, or there is no SKU list or no attributes, no attribute list is
        // set up and tag clicks never happen.
        if (productInfo == null) {
            return;
        }
        if ((productInfo.getSku() == null) || productInfo.getSkuAttributes().size() < 1) {
            return;
        }

        rvlSku.setLayoutManager(new LinearLayoutManager(getContext()));
        SkuBuyConfigAdapter skuBuyConfigAdapter = new SkuBuyConfigAdapter();
        //已选中列表
        skuBuyConfigAdapter.setSelectTag(selectTag);
        // The adapter receives selectTag and the product, and then the attributes as its data.
        skuBuyConfigAdapter.setProductInfo(productInfo);
        rvlSku.setAdapter(skuBuyConfigAdapter);
        skuBuyConfigAdapter.setNewInstance(productInfo.getSkuAttributes());

        // On each click the entry with the same attribute id is replaced, or a new entry is
        // appended. The label, price and image are then refreshed in that order, because
        // parsePrice may change imgUrl.
        skuBuyConfigAdapter.setOnSkuTagClickListener(new SkuBuyConfigAdapter.OnSkuTagClickListener() {
            @Override
            public void onTagClick(ProductModel.ProductBean.SkuAttributesBean.ValueListBean valueListBean, int id) {
                //更新已选
                int pos = -1;
                //判断是否之前已经选择了相同id的属性
                for (int i = 0; i < selectTag.size(); i++) {
                    // No break: the last match wins, though the replace-or-append rule keeps at
                    // most one entry per id.
                    if (selectTag.get(i).getId() == id) {
                        pos = i;
                    }
                }
                if (pos == -1) {
                    //添加新的属性
                    selectTag.add(new Tag(id, valueListBean.getValue(), valueListBean));
                } else {
                    //更新属性
                    selectTag.set(pos, new Tag(id, valueListBean.getValue(), valueListBean));
                }
                StringBuffer tagString = new StringBuffer();
                for (int i = 0; i < selectTag.size(); i++) {
                    tagString.append(selectTag.get(i).getValue() + " ");
                }
                tvConfig.setText("已选: " + tagString);

                //解析价格
                parsePrice();

                //更新图片 有sku
                picPreviewlist.clear();
                // imgUrl may have just been replaced by the matched SKU's first image inside
                // parsePrice.
                picPreviewlist.add(new PhotobrowseModel(imgUrl));
                ImageLoader.getInstance().initGlide(getContext());
                ImageLoader.loadRoundImage(getContext(), imgUrl, ivProductPic, 8);


            }
        });


    }


    //解析选中商品规格就得到了skuid 从而找到商品价格
    public void parsePrice() {
        //解析价格
        //已选择规格个数 等于 多规格个数
        if (selectTag != null && selectTag.size() != 0
                && productInfo.getSku() != null && productInfo.getSku().size() != 0
                && productInfo.getSku().get(0).getSkuAttrList() != null
                && productInfo.getSku().get(0).getSkuAttrList().size() != 0
                && selectTag.size() == productInfo.getSku().get(0).getSkuAttrList().size()) {
            // Matching runs only when the number of selected tags equals the attribute count of
            // the first SKU. Each SKU is checked position by position against selectTag and
            // dropped at its first mismatch. For example, with selected value ids [11, 21], a SKU
            // with [11, 22] stops at j=1 with selected=1, while a SKU with [11, 21] reaches
            // selected=2 and is recorded.
            int selected = 0;
            //遍历全找出选中的sku价格
            for (int i = 0; i < productInfo.getSku().size(); i++) {
                // Reset for each SKU, so after the loop it equals the tag count only if the last
                // SKU examined matched fully.
                selected = 0;
                for (int j = 0; j < selectTag.size(); j++) {
                    //sku中对应位置的属性值Id
                    int id = productInfo.getSku().get(i).getSkuAttrList().get(j).getAttrValueId();
                    // The attrValueId at SKU position j is compared with the id of the value bean
                    // chosen in tag j.
                    if (selectTag.get(j).getValueListBean().getId() == id) {
                        selected += 1;
                        if (selected == selectTag.size()) {
                            //全部匹配 记录sku价格和图片
                            selectedSkuPriceInfo = productInfo.getSku().get(i).getSkuPriceInfo();
                            String skuImgUrl = productInfo.getSku().get(i).getSkuImgUrl();
                            // An empty SKU image string keeps the current imgUrl; otherwise the
                            // first comma-separated entry is used.
                            if (!skuImgUrl.isEmpty()) {
                                imgUrl = skuImgUrl.split(",")[0];
                            }
                            break;
                        } else {
                            //没完全相等
                            continue;
                        }
                    } else {
                        break;
                    }
                }
                // Stops at the first fully matching SKU.
                if (selected == selectTag.size()) {
                    break;
                }

            }
            //判断selected === tag选中的个数 更新数据
            if (selected == selectTag.size()) {
                unitPrice = selectedSkuPriceInfo.getPrice();
                // An empty priceText means no earlier price, so 0 is used; otherwise the text is
                // parsed with Double.valueOf.
                if (TextUtils.isEmpty(selectedSkuPriceInfo.getPriceText())) {
                    cheapbeforunitPrice = 0;
                } else {
                    cheapbeforunitPrice = Double.valueOf(selectedSkuPriceInfo.getPriceText());
                }


                // Only this line sets isAbleConfirm true. A later selection with no match clears
                // it and selectedSkuPriceInfo, as does reset().
                isAbleConfirm = true;//可以确定
            } else {
                //未匹配到sku 使用商品默认价格
                selectedSkuPriceInfo = null;
                isAbleConfirm = false;
                unitPrice = productInfo.getPrice();//默认商品单价
                if (TextUtils.isEmpty(productInfo.getPriceText())) {
                    cheapbeforunitPrice = 0;
                } else {
                    cheapbeforunitPrice = Double.valueOf(productInfo.getPriceText());
                }
            }
            // Both totals are derived from their unit values and count through Arith.mul.
            price = Arith.mul(unitPrice, count);
            cheapbeforprice = Arith.mul(cheapbeforunitPrice, count);
        } else {
            // Reached with no selection, no SKUs, or a selection count that differs from the
            // attribute count. It uses product prices and leaves selectedSkuPriceInfo and
            // isAbleConfirm as they were.
            unitPrice = productInfo.getPrice();//默认商品单价
            price = Arith.mul(unitPrice, count);
            if (TextUtils.isEmpty(productInfo.getPriceText())) {
                cheapbeforunitPrice = 0;
            } else {
                cheapbeforunitPrice = Double.valueOf(productInfo.getPriceText());
            }
            cheapbeforprice = Arith.mul(cheapbeforunitPrice, count);
        }
        // Prices are shown with a "¥" prefix, formatted by Arith.doubleToString.
        tvPrice.setText("¥" + Arith.doubleToString(price));
        tvCheapBeforPrice.setText("¥" + Arith.doubleToString(cheapbeforprice));
        //是否可以确定
        handleConfirm();
    }

    /**
     * Only sets the button's enabled state and text. Whether confirm actually proceeds is decided
     * later in onClick by the SKU match. The checks run in order: type 1 first, then the listed
     * catalog types, then the no-SKU case, then the full-selection case.
     */
    public void handleConfirm() {
        if (type == 1) {
            tvConfirm.setEnabled(true);
            tvConfirm.setText("确定");
            return;
        }

        // These catalog types are enabled regardless of price or selection.
        if ("ZX".equals(productInfo.getCatalogType()) || "CS".equals(productInfo.getCatalogType())
                || "YD".equals(productInfo.getCatalogType()) || "HY".equals(productInfo.getCatalogType())) {
            tvConfirm.setEnabled(true);
            tvConfirm.setText("确定");
            return;
        }
        //无规格 且 总价不小于起订价
        if (price >= miniPrice && (productInfo.getSku() == null || productInfo.getSku().size() == 0)) {
            // Reached only when the SKU list is null or empty and price is at least miniPrice.
            tvConfirm.setEnabled(true);
            tvConfirm.setText("确定");
            return;
        }
        //已选择全部规格 且 总价不小于起订价
        if (price >= miniPrice && selectTag.size() == productInfo.getSku().get(0).getSkuAttrList().size()) {
            tvConfirm.setEnabled(true);
            tvConfirm.setText("确定");
        } else {
            tvConfirm.setEnabled(false);
            switch (type) {
                case 1:
                    tvConfirm.setText("确定");
                    break;
                case 2:
                    // Float concatenation gives, for example, a miniPrice of 50f as "50.0起订".
                    tvConfirm.setText(miniPrice + "起订");
                    break;
                case 3:
                    tvConfirm.setText(miniPrice + "起订");
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_add:
                // Totals reuse the stored unit prices without re-matching. The setText below also
                // fires afterTextChanged, which reparses the text and runs parsePrice before these
                // lines write the totals.
                count++;
                price = Arith.mul(unitPrice, count);
                edNum.setText(count + "");
                tvPrice.setText("¥" + Arith.doubleToString(price));
                cheapbeforprice = Arith.mul(cheapbeforunitPrice, count);
                tvCheapBeforPrice.setText("¥" + Arith.doubleToString(cheapbeforprice));

                //是否可以确定
                handleConfirm();


                break;
            case R.id.tv_lessen:
                // The button never takes count below 1.
                if (count == 1) {
                    return;
                }
                count--;
                price = Arith.mul(unitPrice, count);
                edNum.setText(count + "");
                tvPrice.setText("¥" + Arith.doubleToString(price));

                cheapbeforprice = Arith.mul(cheapbeforunitPrice, count);
                tvCheapBeforPrice.setText("¥" + Arith.doubleToString(cheapbeforprice));
                //是否可以确定
                handleConfirm();
                break;
            // isAbleConfirm and selectedSkuPriceInfo are set and cleared together, so the check
            // below lets the click through only while a matched SKU price info is held; otherwise
            // a toast asks for a selection.
            case R.id.tv_confirm:
                //不能确定的情况
                if (!(onComfirmListener != null && isAbleConfirm) && selectedSkuPriceInfo == null) {
                    ToastUtils.showToast(getContext(), "请选择规格");
                    return;
                }
                // Dismissing also tears down the view, which triggers onDestroyView and its
                // selectedData report.
                dismiss();
                //可以确定
                switch (type) {
                    case 1:
                        // count, SKU id and price-info id are all passed as strings.
                        onComfirmListener.addCar(String.valueOf(count),
                                String.valueOf(selectedSkuPriceInfo.getSkuId()), String.valueOf(selectedSkuPriceInfo.getId()));
                        break;
                    case 2:
                        // Type 2 (buy now) and type 3 (reserve) build the same order model and
                        // differ only in the listener callback.
                        HtmlDetailModel model1 = new HtmlDetailModel();
                        model1.setProductType(productInfo.getCatalogType());
                        model1.setProductSkuId(String.valueOf(selectedSkuPriceInfo.getSkuId()));
                        model1.setSkuPriceId(String.valueOf(selectedSkuPriceInfo.getId()));
                        model1.setProductCount(count);
                        model1.setReturnPoint(selectedSkuPriceInfo.getReturnPoint());
                        model1.setNeedPoint(selectedSkuPriceInfo.getNeedPoint());
                        // A deposit is sent only for catalog type "ZX"; every other type sends
                        // "-1".
                        model1.setEarnest("ZX".equals(productInfo.getCatalogType())
                                ? Arith.doubleToString(productInfo.getDeposit()) : "-1");
                        onComfirmListener.onPlaceOrder(model1);
                        break;
                    case 3:
                        HtmlDetailModel model = new HtmlDetailModel();
                        model.setProductType(productInfo.getCatalogType());
                        model.setProductSkuId(String.valueOf(selectedSkuPriceInfo.getSkuId()));
                        model.setSkuPriceId(String.valueOf(selectedSkuPriceInfo.getId()));
                        model.setProductCount(count);
                        model.setReturnPoint(selectedSkuPriceInfo.getReturnPoint());
                        model.setNeedPoint(selectedSkuPriceInfo.getNeedPoint());
                        model.setEarnest("ZX".equals(productInfo.getCatalogType())
                                ? Arith.doubleToString(productInfo.getDeposit()) : "-1");
                        onComfirmListener.onSubscribe(model);
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }


    /**
     * 重置之前的值
     */
    public void reset() {
        // Does nothing if the view was never created. Otherwise it clears the selection, image,
        // quantity and match, so the next initView seeds first values and the cover image again.
        if (edNum == null) {
            return;
        }
        // While the watcher is attached, this runs parsePrice with the old selection before the
        // fields below are cleared.
        edNum.setText("1");
        imgUrl = "";
        count = 1;
        price = 0;
        unitPrice = 0;
        cheapbeforprice = 0;
        cheapbeforunitPrice = 0;
        selectTag.clear();
        selectedSkuPriceInfo = null;
        isAbleConfirm = false;
    }

    private onComfirmListener onComfirmListener;

    /**
     * Callbacks for the three confirm types, plus selectedData, which onDestroyView calls with the
     * live selectTag list and count.
     */
    public abstract static interface onComfirmListener {
        //        加入购物车
        public void addCar(String number, String productSkuId, String skuPriceId);

        //        立即购买
        public void onPlaceOrder(HtmlDetailModel model);

        //        预约
        public void onSubscribe(HtmlDetailModel model);

        //        选中的规格和数量
        public void selectedData(List<Tag> tag, int count);
    }

    public com.selrotix.template.develop.product.fragment.ProductBuyConfigFra.onComfirmListener getOnComfirmListener() {
        return onComfirmListener;
    }

    public void setOnComfirmListener(com.selrotix.template.develop.product.fragment.ProductBuyConfigFra.onComfirmListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including this class's own setText calls, passes through here and ends in
        // parsePrice.
        String s1 = s.toString();
        Log.i("afterTextChanged=", s1 + "");
        if (!TextUtils.isEmpty(s1)) {
            // Text that isn't an int, such as a value above 2147483647, is corrected to 1 below.
            try {
                count = Integer.parseInt(s1);
            } catch (NumberFormatException e) {
                count = 0;
            }

            if (count < 1) {
                // Writing "1" re-enters this method with valid text; for example, "0" or "-5"
                // becomes 1 and prices are recomputed.
                edNum.setText("1");
                //把计数也要改为1
                count = 1;
            }

            //更新价格
            parsePrice();
        } else {
            // Clearing the field restores "1" right away, so the quantity is never left blank.
            edNum.setText("1");
            //把计数也要改为1
            count = 1;
            //更新价格
            parsePrice();
        }
    }


    /**
     * One chosen value per attribute: value supplies the label text, and valueListBean's id is
     * what parsePrice matches against SKU attributes.
     */
    public class Tag {

        int id;//属性id
        String value;
        ProductModel.ProductBean.SkuAttributesBean.ValueListBean valueListBean;//选中的属性值

        public Tag(int id, String value, ProductModel.ProductBean.SkuAttributesBean.ValueListBean valueListBean) {
            this.id = id;
            this.value = value;
            this.valueListBean = valueListBean;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public ProductModel.ProductBean.SkuAttributesBean.ValueListBean getValueListBean() {
            return valueListBean;
        }

        public void setValueListBean(ProductModel.ProductBean.SkuAttributesBean.ValueListBean valueListBean) {
            this.valueListBean = valueListBean;
        }
    }

}
