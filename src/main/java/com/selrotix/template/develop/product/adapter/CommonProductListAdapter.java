/*
 * Binds CommonOfficeListItem products into item_common_product_list cells through
 * BaseQuickAdapter. Each picture is sized from the screen width, and each cell gets its price,
 * comparison price, tags, cash-back label and divider line. The constructor registers the adapter
 * as its own item click listener. onItemClick opens ProductDetailActivity by product id, or by
 * link URL when the id is empty. picW is static, so the most recently built instance sets the
 * picture height used by all of them.
 */
package com.selrotix.template.develop.product.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.selrotix.template.MyApplication;
import com.selrotix.template.R;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import com.selrotix.template.utils.Arith;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.ScreenUtils;
import com.selrotix.template.view.ImageView.RoundImageView;
import com.selrotix.template.view.flowlayout.FlowLayout;
import com.selrotix.template.view.flowlayout.ProductListTagFlowAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonProductListAdapter extends BaseQuickAdapter<CommonOfficeListItem, BaseViewHolder> implements OnItemClickListener {

    private final Activity context;
    /**
     * Picture height in pixels, recomputed by each constructor call and read in convert.
     */
    public static int picW;


    public CommonProductListAdapter(Activity activity) {
        super(R.layout.item_common_product_list);
        this.context=activity;
        int screenWidth = ScreenUtils.getScreenWidth(MyApplication.getApplication());
        // Example: on a screen 1080 px wide where 34dp is 102 px, picW = 1080/2 - 102 = 438.
        int padding = DensityUtil.dp2px(MyApplication.getApplication(), 17 * 2);
        picW=screenWidth/2-padding;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonOfficeListItem commonOfficeListItem) {
        RoundImageView ivCommonOffice = (RoundImageView) holder.getView(R.id.iv_common_office);
        FlowLayout fwl_tag = (FlowLayout) holder.getView(R.id.fwl_tag);
        TextView tvTitleCommonOffice = (TextView) holder.getView(R.id.tv_title_common_office);
        TextView tvCommonOfficeDesc = (TextView) holder.getView(R.id.tv_common_office_desc);
        TextView tvTitleCommonOfficePrice = (TextView) holder.getView(R.id.tv_title_common_office_price);
        TextView tvReceiveMoney = (TextView) holder.getView(R.id.tv_receive_money);
        View line = (View) holder.getView(R.id.line);
        TextView tvCheapbeforprice = (TextView) holder.getView(R.id.tv_cheap_beforprice);
        TextView tvJdprice = (TextView) holder.getView(R.id.tv_jdprice);

        ImageLoader.getInstance().initGlide(context).loadImage(commonOfficeListItem.getImageUrl(), ivCommonOffice);
        String jdPrice = commonOfficeListItem.getJdPrice();
        // The comparison line shows only for a non-empty price that is neither "0" nor the text
        // "null". jdPrice must then parse as a number, or Double.valueOf throws.
        if (!TextUtils.isEmpty(jdPrice) && !"0".equals(jdPrice) && !"null".equals(jdPrice)) {
            tvJdprice.setVisibility(View.VISIBLE);
            double aDouble = 0.0;
            // An empty product price counts as 0, so the saving equals the whole comparison price.
            if (!TextUtils.isEmpty(commonOfficeListItem.getProductPrice())) {
               aDouble= Double.valueOf(commonOfficeListItem.getProductPrice());
            }
            // Example: jdPrice "100" and product price "80" give 100.0 - 80.0 = 20.0, which
            // Arith.getDoubleString turns into the text after 立省.
            String subJdPrice= Arith.getDoubleString(Double.valueOf(jdPrice)-aDouble);
            tvJdprice.setText("某东价：￥" + jdPrice + " | 立省" + subJdPrice);

        } else {
            tvJdprice.setVisibility(View.GONE);
        }
        // The height is set on every bind because convert also runs for recycled cells. The cast
        // requires the image to sit inside a FrameLayout.
        ViewGroup.LayoutParams layoutParams = ivCommonOffice.getLayoutParams();
        ((FrameLayout.LayoutParams) layoutParams).height=picW ;
        // OR-ing in the strike-through flag keeps the other paint flags, and repeating it on a
        // recycled cell changes nothing.
        tvCheapbeforprice.setPaintFlags(tvCheapbeforprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvTitleCommonOfficePrice.setText(commonOfficeListItem.getProductPrice());
        // Both branches set the same title; the type only decides whether the struck-through price
        // text is shown.
        if ("1".equals(commonOfficeListItem.getEspeciallyType())) {
            tvTitleCommonOffice.setText(commonOfficeListItem.getProductTitle());
            tvCheapbeforprice.setVisibility(View.GONE);
        } else {
            tvTitleCommonOffice.setText(commonOfficeListItem.getProductTitle());
            tvCheapbeforprice.setText(commonOfficeListItem.getPriceText());
            tvCheapbeforprice.setVisibility(View.VISIBLE);
        }
        // The tag list is built fresh on each bind. An item with a type other than "1" and coupon
        // "C" gets 特价 and then C; a type "1" item without a coupon gets no tags.
        List<String> tags = new ArrayList<>();
        if (!"1".equals(commonOfficeListItem.getEspeciallyType())) {
            tags.add("特价");
        }
        if (!TextUtils.isEmpty(commonOfficeListItem.getCouponName())) {
            tags.add(commonOfficeListItem.getCouponName());
        }
        ProductListTagFlowAdapter productListTagFlowAdapter = new ProductListTagFlowAdapter(getContext(), tags);
        fwl_tag.setAdapter(productListTagFlowAdapter);
        if (!TextUtils.isEmpty(commonOfficeListItem.getCashBackAmount())) {
            tvReceiveMoney.setVisibility(View.VISIBLE);
            tvReceiveMoney.setText("返" + commonOfficeListItem.getCashBackAmount());
        } else {
            tvReceiveMoney.setVisibility(View.GONE);
        }

        // The divider shows only when the product id contains "CG"; null or empty ids hide it.
        if (!TextUtils.isEmpty(commonOfficeListItem.getProductId())) {
            if (commonOfficeListItem.getProductId().contains("CG")){
                line.setVisibility(View.VISIBLE);
            }else {
                line.setVisibility(View.GONE);
            }
        }else {
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position){
        // Reads the item from the adapter passed in, which is this one, since it registered
        // itself.
        CommonOfficeListItem commonOfficeListItem = (CommonOfficeListItem) adapter.getData().get(position);
        if(TextUtils.isEmpty(commonOfficeListItem.getProductId())){
            ProductDetailActivity.startofUrl(context,commonOfficeListItem.getLinkurl());
        }else {
            ProductDetailActivity.start(context,commonOfficeListItem.getProductId());
        }
    }
}
