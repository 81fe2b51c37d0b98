/*
 * Shows one product's detail screen and starts buying, cart and share actions from it. initView
 * reads the product id from the launching intent and starts four parallel requests: product info,
 * minimum price, cart count, and, for ids containing "CG", coupons once the product has loaded.
 * The product response sets productInfo and fills the banner, prices, tags and description. The
 * click handlers, the buy-config dialog and the share callbacks all check that productInfo is set
 * before using it. Scrolling fades in the toolbar and picks the selected top tab, and tapping a
 * tab scrolls to the banner or the description. The buy-config dialog opens only once both
 * productInfo and miniPrice have loaded, and reports back through a listener that opens payment,
 * adds to the cart or updates the selected-option text.
 */
package com.selrotix.template.develop.product.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.MyApplication;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.coupon.model.CouponlistBean;
import com.selrotix.template.develop.coupon.view.PointAndCouponDialog;
import com.selrotix.template.develop.product.adapter.ProductAdapter;
import com.selrotix.template.develop.product.fragment.ProductBuyConfigFra;
import com.selrotix.template.develop.product.model.AddCarModel;
import com.selrotix.template.develop.product.model.HtmlDetailModel;
import com.selrotix.template.develop.product.model.PhotobrowseModel;
import com.selrotix.template.develop.product.model.ProductModel;
import com.selrotix.template.develop.shoppingcart.model.CartModel;
import com.selrotix.template.develop.shoppingcart.view.activity.ShoppingCartActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.share.ShareDialogFra;
import com.selrotix.template.share.wechat.WechatShareModel;
import com.selrotix.template.share.wechat.WechatShareTools;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.Arith;
import com.selrotix.template.utils.PreViewImageLoader;
import com.selrotix.template.utils.ScreenUtils;
import com.selrotix.template.utils.ShareUtil;
import com.selrotix.template.utils.StatusBarUtil;
import com.selrotix.template.view.ProductOperateBarLayout;
import com.selrotix.template.view.flowlayout.CouponFlowAdapter;
import com.selrotix.template.view.flowlayout.FlowLayout;
import com.selrotix.template.view.tagview.TagView;
import com.selrotix.template.view.tagview.Utils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 商品详情
 */
public class ProductDetailActivity extends HttpActivity implements NestedScrollView.OnScrollChangeListener, ShareDialogFra.OnShareListener {

    /**
     * Replaced in initView by the "productId" extra that start writes. The "CG" substring test on
     * it decides whether the coupon and point rows show and whether coupons are fetched.
     */
    String productId = "";
    /**
     * Stays null until loadProductData's onNext runs. The coupon dialog, showBuyConfigFra and both
     * share callbacks check for null before reading it.
     */
    ProductModel.ProductBean productInfo;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tagview)
    TagView tagView;
    @BindView(R.id.tv_bindicator)
    TextView tvBindicator;
    @BindView(R.id.tv_carnum)
    TextView tvCarnum;
    @BindView(R.id.tv_jdprice)
    TextView tvJdprice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.topIndicator)
    MagicIndicator topIndicator;
    @BindView(R.id.rvc_description)
    RecyclerView rvcDescription;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_cheap)
    LinearLayout llCheap;
    @BindView(R.id.ll_discounts)
    LinearLayout llDiscounts;
    @BindView(R.id.ll_getcoupon)
    LinearLayout llGetcoupon;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ll_product_detail_title)
    LinearLayout llProductDetailTitle;
    @BindView(R.id.tv_cheap_beforprice)
    TextView tvCheapBeforprice;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.ll_selectOption)
    LinearLayout llSelectOption;
    @BindView(R.id.tv_selectOption)
    TextView tvSelectOption;
    @BindView(R.id.tv_selectOptiontip)
    TextView tvSelectOptiontip;
    @BindView(R.id.rl_price_container)
    RelativeLayout rlPriceContainer;
    @BindView(R.id.rl_banner_container)
    RelativeLayout rlbContainer;
    @BindView(R.id.tv_cheap_price)
    TextView tvCheapPrice;
    @BindView(R.id.tv_pointtip)
    TextView tvPointtip;
    @BindView(R.id.nsl_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.operatebar)
    ProductOperateBarLayout operatebar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.perch)
    LinearLayout llPerch;

    /**
     * Only two tabs. Index 0 scrolls to the banner and index 1 to the description list, and the
     * indicator's tab count comes from this array's length.
     */
    String[] topTabs = {"商品", "详情"};
    /**
     * -1 means the minimum price has not arrived yet. loadMinPrice overwrites it, and
     * showBuyConfigFra refuses to open while it is still -1, so a server value of exactly -1 also
     * keeps the dialog closed.
     */
    private float miniPrice = -1;
    /**
     * initBanner clears and refills this list in the same order as the banner URLs, so the
     * position from a banner click indexes the matching image in the full-screen preview.
     */
    final List<PhotobrowseModel> picPreviewlist = new ArrayList<>();
    /**
     * showBuyConfigFra replaces this on every call. onStop resets it and loadAddCar dismisses it
     * after a successful add, so the field always points at the most recently shown dialog.
     */
    ProductBuyConfigFra mProductBuyConfigFra;
    PointAndCouponDialog pointAndCouponDialog;
    @BindView(R.id.fwl_coupn)
    FlowLayout fwlCoupn;
    /**
     * Screen y of the scroll view, worked out on the first tab tap. A value of 0 stands for "not
     * measured yet", so it is measured again if the view really sits at y 0.
     */
    private int nestedScrollViewTop;
    /**
     * Threshold in pixels (70dp). When the title row's on-screen y goes above this line,
     * onScrollChange selects the second tab.
     */
    int topHeight = Utils.dpToPx(MyApplication.getApplication(), 70f);

    /**
     * The toolbar fades from transparent to opaque over headerHeight - minHeaderHeight, which is
     * 155dp of scrolling, converted to pixels like the scroll offset it is compared with.
     */
    float headerHeight = Utils.dpToPx(MyApplication.getApplication(), 200);
    private float minHeaderHeight = Utils.dpToPx(MyApplication.getApplication(), 45);
    /**
     * Buffer reused on every scroll callback, so getLocationOnScreen does not allocate a new array
     * on each scroll frame.
     */
    final int[] LocationArr = new int[2];
    byte[] shareMiniProgramPic;

    /**
     * Stores the id under the "productId" key that initView reads back.
     */
    public static void start(Activity activity, String id) {

        Intent intent=new Intent(activity,ProductDetailActivity.class);
        intent.putExtra("productId",id);
        activity.startActivity(intent);
    }

    /**
     * Takes the text after the last "?", splits it on "&" and keeps the last piece containing
     * "id=", with "id=" removed. For example, "x?a=1&id=42" gives "42". Without a "?", lastIndexOf
     * returns -1 and the whole string is split. With no match the id stays empty, and a null uri
     * ends in the catch with a toast.
     */
    public static void startofUrl(Activity activity, String uri) {
        try {
            String param = uri.substring(uri.lastIndexOf("?") + 1);
            String[] split = param.split("&");
            String id ="";
            for (int i = 0; i < split.length; i++) {
                if (split[i].contains("id=")) {
                    id =  split[i].replace("id=", "");
                }
            }
            start(activity, id);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(activity, "参数错误");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_productdetail;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setPaddingTop(this, llPerch);
        // Sets the banner container's height to the screen width so the banner is square. The
        // layout params object is changed in place, before the first layout pass.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlbContainer.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth(this);
        // Reports the entry to the analytics SDK. MobclickAgent.onEvent records the event under
        // the "enter_productDetail" name.
        MobclickAgent.onEvent(this, "enter_productDetail");
        // The preview loader must be set before a banner click opens GPreviewBuilder.
        ZoomMediaLoader.getInstance().init(new PreViewImageLoader());
        // Read before hanlderStatusView and loadProductData, because both depend on the id.
        productId = getIntent().getStringExtra("productId");
        nestedScrollView.setOnScrollChangeListener(this);
        hanlderStatusView();
        // Adds the strike-through flag to the existing paint flags, so the original price shows
        // crossed out in the discount block.
        tvCheapBeforprice.setPaintFlags(tvCheapBeforprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        initTopIndicator();
        // The four requests run at the same time and may finish in any order. Only the product
        // response fills the page, and showBuyConfigFra waits for both it and loadMinPrice.
        loadProductData();
        initBottomBar();
        loadMinPrice();
        getCartProdectNum();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts banner auto-play each time the screen becomes visible again. This pairs with
        // stopAutoPlay in onStop.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
        // Resets the buy-config dialog when the screen is hidden. The null check covers the case
        // where the dialog was never opened.
        if (mProductBuyConfigFra != null) {
            mProductBuyConfigFra.reset();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_discounts, R.id.ll_selectOption, R.id.iv_share, 2131297032})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share://分享
                // Registers this activity as the dialog's listener, so the user's choice comes
                // back to onShareWechat or onShareWechatCircle.
                ShareDialogFra shareDialogFra = ShareDialogFra.getInstance();
                shareDialogFra.show(getSupportFragmentManager(),"ShareDialogFraFra");
                shareDialogFra.setOnShareListener(this);
                break;
            case R.id.ll_discounts://领取优惠券
                // The coupon dialog needs the product's id, amount and point, so it only opens
                // after the product has loaded.
                if (productInfo == null) {
                    ToastUtils.showToast(this, "请稍等,数据获取中!");
                    break;
                }
                pointAndCouponDialog = new PointAndCouponDialog();
                pointAndCouponDialog.setProductId(String.valueOf(productInfo.getId()));
                pointAndCouponDialog.setAmount(productInfo.getAmount());
                pointAndCouponDialog.setPoint(productInfo.getPoint());
                pointAndCouponDialog.setType(1);
                pointAndCouponDialog.show(getSupportFragmentManager(), "PointAndCouponDialog");
                break;
            case R.id.ll_selectOption:
                // Opens the buy-config dialog with type 2, the same type onPay uses, but only when
                // AppUtil.isExamined returns true.
                if (AppUtil.isExamined(this)) {
                    showBuyConfigFra(2);
                }
                    break;
        }
    }

    //顶部切换
    public void initTopIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width of the indicator.
        commonNavigator.setAdjustMode(true);
        topIndicator.setNavigator(commonNavigator);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return topTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(ProductDetailActivity.this);
                // Each title is inflated from its own layout. Selecting a title makes its text
                // bold, and deselecting it returns the text to normal.
                View view = LayoutInflater.from(ProductDetailActivity.this).inflate(R.layout.item_shoppingcar_topindicator, null);
                final TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(topTabs[index]);
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        tvTitle.setTypeface(Typeface.DEFAULT);
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No ViewPager drives this indicator, so a tap moves it by hand and then
                        // scrolls the content with onTabChange.
                        topIndicator.onPageScrolled(index, 0, 0);
                        topIndicator.onPageSelected(index);
                        onTabChange(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtil.dp2px(2));
                indicator.setLineWidth(DensityUtil.dp2px(32));
                indicator.setRoundRadius(DensityUtil.dp2px(5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
    }

    //tab点击切换策略
    public void onTabChange(int index) {
        // Uses the target view's current on-screen y. For example, with the scroll view top at
        // 80px and the description at 1200px, the page scrolls down by 1120px. A negative value
        // scrolls back up toward the banner.
        if (index == 0) {
            int[] bannerlocation = new int[2];
            banner.getLocationOnScreen(bannerlocation);
            scrollByDistance(bannerlocation[1]);
        } else {
            int[] recylocation = new int[2];
            rvcDescription.getLocationOnScreen(recylocation);
            scrollByDistance(recylocation[1]);
        }
    }

    //适配顶部位移
    public void scrollByDistance(int top) {
        // Measured lazily on first use, because during initView the views have not been laid out
        // and their screen positions are not ready yet.
        if (nestedScrollViewTop == 0) {
            int[] dd = new int[2];
            nestedScrollView.getLocationOnScreen(dd);
            nestedScrollViewTop = dd[1];
        }
        // Turns an absolute screen y into a scroll delta relative to the top of the scroll view.
        int disY = top - nestedScrollViewTop;
        nestedScrollView.fling(disY);
        nestedScrollView.smoothScrollBy(0, disY);
    }

    public void initBanner() {
        // Cover URLs are comma-separated. When they are empty the banner is left unset and
        // picPreviewlist keeps its old contents.
        if (TextUtils.isEmpty(productInfo.getCoverUrl())) {
            return;
        }
        String coverUrl = productInfo.getCoverUrl();
        String[] urls = coverUrl.split(",");
        final List<String> bannerUrls = new ArrayList<>();
        picPreviewlist.clear();
        for (int i = 0; i < urls.length; i++) {
            bannerUrls.add(urls[i]);

            picPreviewlist.add(new PhotobrowseModel(urls[i]));
        }
        // Starts the page counter at "1/n". onPageSelected then updates it, so position 2 of 5
        // shows "3/5".
        tvBindicator.setText("1/" + bannerUrls.size());
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is one of the bannerUrls strings, so it is cast to String and loaded
                // through the app's Glide-based loader.
                com.selrotix.template.utils.ImageLoader.getInstance().initGlide(context).loadImage((String) path, imageView);
            }
        });
        banner.setImages(bannerUrls);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.setBannerStyle(0);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                GPreviewBuilder.from(ProductDetailActivity.this)
                        .setData(picPreviewlist)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        // Starts the banner only after the images, loader and click listener have been set on it.
        banner.start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tvBindicator.setText((position + 1) + "/" + bannerUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //标签
    public void initTags() {
        // Tags are comma-separated. When the string is empty, tagView is left untouched.
        if (TextUtils.isEmpty(productInfo.getTags())) {
            return;
        }
        String tagsStr = productInfo.getTags();
        List<String> tags = new ArrayList<>();
        String[] arrTags = tagsStr.split(",");
        for (int i = 0; i < arrTags.length; i++) {
            tags.add(arrTags[i]);
        }
        tagView.addCoomonProductTags(tags);
    }

    //介绍
    public void initDescription() {
        // The description is comma-separated, and each piece becomes one row in the ProductAdapter
        // list. When it is empty, the RecyclerView gets no adapter at all.
        if (TextUtils.isEmpty(productInfo.getDescription())) {
            return;
        }
        String descripString = productInfo.getDescription();
        rvcDescription.setLayoutManager(new LinearLayoutManager(this));
        ProductAdapter productAdapter = new ProductAdapter();
        rvcDescription.setAdapter(productAdapter);
        List<String> descriptions = new ArrayList<>();
        String[] arrDes = descripString.split(",");
        for (int i = 0; i < arrDes.length; i++) {
            descriptions.add(arrDes[i]);
        }
        productAdapter.setNewInstance(descriptions);
    }

    //底部按钮
    public void initBottomBar() {

        // Of the five bar actions, four are gated by AppUtil.isExamined. The buy-config types 1, 2
        // and 3 go to add-to-cart, pay and subscribe respectively.
        operatebar.setOperateClickListener(new ProductOperateBarLayout.OperateClickListener() {
            @Override
            public void onCall() {
                showCallDialog();
            }

            @Override
            public void goShoppingCar() {
                if (AppUtil.isExamined(ProductDetailActivity.this)) {
                    ShoppingCartActivity.actionShoppingCartActivity(ProductDetailActivity.this);
                }
            }

            @Override
            public void onAddShoppingCar() {
                if (AppUtil.isExamined(ProductDetailActivity.this)) {
                    showBuyConfigFra(1);
                }
            }

            @Override
            public void onPay() {
                if (AppUtil.isExamined(ProductDetailActivity.this)) {
                    showBuyConfigFra(2);
                }
            }

            @Override
            public void onSubscribe() {
                if (AppUtil.isExamined(ProductDetailActivity.this)) {
                    showBuyConfigFra(3);
                }
            }
        });
    }

    //按商品编号显示或隐藏优惠券和积分栏
    public void hanlderStatusView() {
        // Ids containing "CG" show the coupon and point rows. Other ids also hide the discounts
        // row. In the "CG" branch, llDiscounts keeps whatever visibility its layout gives it.
        if (productId.contains("CG")) {
            llGetcoupon.setVisibility(View.VISIBLE);
            llPoint.setVisibility(View.VISIBLE);
        } else {
            llDiscounts.setVisibility(View.GONE);
            llGetcoupon.setVisibility(View.GONE);
            llPoint.setVisibility(View.GONE);
        }
    }

    //展示购买配置弹窗
    public void showBuyConfigFra(int type) {
        // Both the product and the minimum price must have arrived, because the dialog is
        // configured from both.
        if (productInfo == null || miniPrice == -1) {
            ToastUtils.showToast(this, "请稍等,数据获取中!");
            return;
        }
        mProductBuyConfigFra = ProductBuyConfigFra.getInstance();
        mProductBuyConfigFra.setType(type);
        mProductBuyConfigFra.setMiniPrice(miniPrice);
        mProductBuyConfigFra.setProductInfo(productInfo);
        mProductBuyConfigFra.show(getSupportFragmentManager(), "ProductBuyConfigFra");
        // The listener is attached after show(). onSubscribe and onPlaceOrder both open
        // OfficeProcurementPayActivity with the same arguments, so the dialog's type decides which
        // one fires.
        mProductBuyConfigFra.setOnComfirmListener(new ProductBuyConfigFra.onComfirmListener() {
            @Override
            public void onSubscribe(HtmlDetailModel model) {
                int returnpoint = 0;
                int allreturnpoints = 0;
                int neetpoint = 0;
                int allneddpoints = 0;
                // A point string that is not numeric makes Integer.valueOf throw
                // NumberFormatException. An empty string leaves the point totals at 0.
                if (!TextUtils.isEmpty(model.getReturnPoint())) {
                    returnpoint = Integer.valueOf(model.getReturnPoint());
                    allreturnpoints = returnpoint * model.getProductCount();
                }
                if (!TextUtils.isEmpty(model.getNeedPoint())) {
                    neetpoint = Integer.valueOf(model.getNeedPoint());
                    allneddpoints = neetpoint * model.getProductCount();
                }

                // The product count is passed as a string, built by concatenating it onto an empty
                // string.
                OfficeProcurementPayActivity.actionOfficeProcurementPayActivity(ProductDetailActivity.this, model.getProductType(), model.getProductSkuId(), model.getSkuPriceId(), "" + model.getProductCount(), model.getEarnest());

            }

            @Override
            public void onPlaceOrder(HtmlDetailModel model) {
                int returnpoint = 0;
                int allreturnpoints = 0;
                int neetpoint = 0;
                int allneddpoints = 0;
                // Same point parsing as onSubscribe. Non-numeric strings throw and empty ones keep
                // the totals at 0.
                if (!TextUtils.isEmpty(model.getReturnPoint())) {
                    returnpoint = Integer.valueOf(model.getReturnPoint());
                    allreturnpoints = returnpoint * model.getProductCount();
                }
                if (!TextUtils.isEmpty(model.getNeedPoint())) {
                    neetpoint = Integer.valueOf(model.getNeedPoint());
                    allneddpoints = neetpoint * model.getProductCount();
                }
                OfficeProcurementPayActivity.actionOfficeProcurementPayActivity(ProductDetailActivity.this, model.getProductType(), model.getProductSkuId(), model.getSkuPriceId(), "" + model.getProductCount(), model.getEarnest());
            }

            @Override
            public void addCar(String productId, String priceId, String typeId) {
                // Passes the dialog's choice straight to loadAddCar. That method's success path
                // dismisses this same dialog.
                loadAddCar(productId, priceId, typeId);
            }

            @Override
            public void selectedData(List<ProductBuyConfigFra.Tag> data, int num) {
                // Builds the summary text from the chosen values. For example, "Red" and "L" with
                // num 2 become "Red L  x2", with a double space because every value is followed by
                // a space before " x".
                StringBuffer s = new StringBuffer();
                for (int i = 0; i < data.size(); i++) {
                    s.append(data.get(i).getValue() + " ");
                }
                tvSelectOption.setText(s + " x" + num);
                tvSelectOptiontip.setText("已选");
            }
        });
    }

    //加载产品信息
    public void loadProductData() {
        HttpNewManager.getInstance().getProductInfo(productId)
                .compose(this.<ProductModel>bindRecycler())
                .subscribe(new BaseSubscriber<ProductModel>(new HttpOnNextListener<ProductModel>() {
                    @Override
                    public void onNext(ProductModel m) {
                        // productInfo must be set before initBanner, initTags and initDescription,
                        // because all three read it.
                        loadingFinished();
                        productInfo = m.getProduct();
                        initBanner();
                        tvPrice.setText("" + Arith.doubleToString(productInfo.getPrice()));
                        tvCheapPrice.setText("" + Arith.doubleToString(productInfo.getPrice()));
                        tvCheapBeforprice.setText("¥" + productInfo.getPriceText());
                        // An especiallyType of "2" swaps the normal price block for the discount
                        // block, which shows the struck-through price text.
                        if ("2".equals(m.getProduct().getEspeciallyType())) {
                            llCheap.setVisibility(View.VISIBLE);
                            rlPriceContainer.setVisibility(View.GONE);
                        }
                        tvName.setText(productInfo.getName());
                        // The recommend reason row is hidden when the text is empty and shown with
                        // the text otherwise.
                        if (TextUtils.isEmpty(productInfo.getRecommendReason())) {
                            tvDesc.setVisibility(View.GONE);
                        } else {
                            tvDesc.setVisibility(View.VISIBLE);
                            tvDesc.setText(productInfo.getRecommendReason());
                        }
                        String jdPrice = productInfo.getJdPrice();
                        // Hidden when the value is empty, "0" or the literal text "null".
                        // Otherwise the saving is jdPrice minus price. For example, "99" and 79.5
                        // give 19.5, formatted by Arith.getDoubleString.
                        if (TextUtils.isEmpty(jdPrice) || "0".equals(jdPrice) || "null".equals(jdPrice)) {
                            tvJdprice.setVisibility(View.GONE);
                        } else {
                            tvJdprice.setVisibility(View.VISIBLE);
                            double sub = productInfo.getPrice();
                            double distance = Double.valueOf(jdPrice) - sub;
                            String disStr = Arith.getDoubleString(distance);
                            tvJdprice.setText("某东价：￥" + jdPrice + " | 立省" + disStr);
                        }
                        initTags();
                        initDescription();
                        // Passes the product's catalog type to the bottom bar.
                        operatebar.setCatalogType(productInfo.getCatalogType());
                        // Coupons are requested by the product's numeric id, so the request can
                        // only start after productInfo has loaded.
                        if (productId.contains("CG")) {
                            getCouponList();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                    }
                }, this));

    }

    //获取可使用优惠券
    public void getCouponList() {
        HttpNewManager.getInstance().getCouponListByProduct(String.valueOf(productInfo.getId()))
                .subscribe(new BaseSubscriber<List<CouponlistBean>>(new HttpOnNextListener<List<CouponlistBean>>() {
                    @Override
                    public void onNext(List<CouponlistBean> couponlistBeans) {
                        // A null or empty coupon list hides the coupon row and leaves the flow
                        // layout empty.
                        if (couponlistBeans == null || couponlistBeans.size() == 0) {
                            llGetcoupon.setVisibility(View.GONE);
                            return;
                        }
                        List<String> coupon = new ArrayList();
                        for (int j = 0; j < couponlistBeans.size(); j++) {
                            coupon.add(couponlistBeans.get(j).getName());
                        }
                        // Only the coupon names are shown, one chip per coupon, and the flow
                        // layout limits them to a single line.
                        CouponFlowAdapter couponFlowAdapter = new CouponFlowAdapter(ProductDetailActivity.this, coupon);
                        fwlCoupn.setAdapter(couponFlowAdapter);
                        // 只准显示一行
                        fwlCoupn.setMaxLines(1);
                    }

                    @Override
                    public void onError(String message) {
                    }
                }, null));
    }

    //获取购物车产品数量
    private void getCartProdectNum() {
        HttpNewManager.getInstance().getCartList(AppUtil.getUserId(this))
                .compose(this.<CartModel>bindRecycler())
                .subscribe(new BaseSubscriber<CartModel>(new HttpOnNextListener<CartModel>() {
                    @Override
                    public void onNext(CartModel m) {
                        loadingFinished();
                        // The badge count is the number of entries in the cart's product list, not
                        // the sum of their quantities.
                        int productCount = m.getProductList().size();
                        operatebar.setShopCount(productCount);
                    }

                    @Override
                    public void onError(String message) {
                    }
                }, null));
    }

    //添加购物车的接口
    public void loadAddCar(String productId, String priceId, String type) {
        HttpNewManager.getInstance().addCart(productId, priceId, type).compose(this.<AddCarModel>bindRecycler())
                .subscribe(new BaseSubscriber<AddCarModel>(new HttpOnNextListener<AddCarModel>() {
                    @Override
                    public void onNext(AddCarModel m) {
                        loadingFinished();
                        // Dismisses the dialog that supplied the choice, then adds one to the
                        // local badge instead of fetching the cart again.
                        mProductBuyConfigFra.dismiss();
                        operatebar.addShopCount(1);
                        ToastUtils.showToast(ProductDetailActivity.this, "添加成功");
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        // The base handler runs first, then the server's message is shown as a
                        // toast.
                        ToastUtils.showToast(ProductDetailActivity.this, message);
                    }
                }, this));
    }

    //获取最低梯度价格
    private void loadMinPrice() {
        HttpNewManager.getInstance().getMinPrice(AppUtil.getUserId(this))
                .compose(this.<Float>bindRecycler())
                .subscribe(new BaseSubscriber<Float>(new HttpOnNextListener<Float>() {
                    @Override
                    public void onNext(Float m) {
                        loadingFinished();
                        // Lifts the -1 "not loaded" value, which allows showBuyConfigFra to open
                        // the dialog.
                        miniPrice = m;
                    }
                }, null));
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        float headViewScrolledY = v.getScrollY();//滚动的距离
        // The title row's on-screen y decides the tab. Once it rises above topHeight, the detail
        // tab is selected, and otherwise the product tab is.
        llProductDetailTitle.getLocationOnScreen(LocationArr);
        if (LocationArr[1] < topHeight) {
            topIndicator.onPageScrolled(1, 0, 0);
            topIndicator.onPageSelected(1);
        } else {
            topIndicator.onPageScrolled(0, 0, 0);
            topIndicator.onPageSelected(0);
        }
        // With D = headerHeight - minHeaderHeight, fraction is (D - scrollY) / D, but never below
        // 0. Alpha is 255 × (1 - fraction). For example, scrollY 0 gives alpha 0, scrollY D/2
        // gives about 127, and anything past D stays at 255.
        float fraction = Math.max((headerHeight - minHeaderHeight - headViewScrolledY) / (headerHeight - minHeaderHeight), 0f);
        int alpha = (int) (255 * (1f - fraction));
        // The status-bar spacer and the toolbar get the same fixed toolbar colour with the same
        // alpha, so they fade together.
        llPerch.setBackgroundColor(Color.argb(alpha, 49, 184, 119));
        toolbar.setBackgroundColor(Color.argb(alpha, 49, 184, 119));
        // Past 30% opacity, which is alpha above about 76, the icon backgrounds are cleared and
        // the tab indicator appears. Below that, the icons keep their drawable backgrounds over
        // the banner.
        if (1f - fraction > 0.3) {
            ivBack.setBackgroundColor(0x00000000);
            ivShare.setBackgroundColor(0x00000000);
            topIndicator.setVisibility(View.VISIBLE);
        } else {
            ivBack.setBackgroundResource(R.drawable.sh_productdetails_toolbar_icon);
            ivShare.setBackgroundResource(R.drawable.sh_productdetails_toolbar_icon);
            topIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Only calls the parent onDestroy. Banner playback is stopped earlier, in onStop.
        super.onDestroy();
    }

    @Override
    public void onShareWechat() {
        if(productInfo!=null){
            // The share page is ShareUtil.productUrl plus "id=" and the product id. The
            // mini-program path also carries the invite code read from AppUtil.
            String shareurl=ShareUtil.productUrl+"id="+productInfo.getProductId();
            String shareInviteCode= AppUtil.getInviteCode(MyApplication.getApplication());
            String path="pages/goodDetail/goodDetail?shareInviteCode="+shareInviteCode+"&id=" + productInfo.getProductId();
            String name = productInfo.getName();
            String desc = productInfo.getRecommendReason();
            // Uses the first comma-separated cover URL as the share image.
            String pic=productInfo.getCoverUrl().split(",")[0];
            // Passes an empty first argument and the mini-program path. The Moments share below
            // does the reverse: the URL goes first and the path is left empty.
            WechatShareModel wechatShareModel=new WechatShareModel("",name,pic,desc,path, shareurl);
            WechatShareTools.shareMiniProgram(wechatShareModel);
        }
    }

    @Override
    public void onShareWechatCircle() {
        if(productInfo!=null){
            String shareurl=ShareUtil.productUrl+"id="+productInfo.getProductId();
            String name = productInfo.getName();
            String desc = productInfo.getRecommendReason();
            String pic=productInfo.getCoverUrl().split(",")[0];
            // Shared as a link to the Zone place. The same product URL is passed both as the first
            // argument and as the last.
            WechatShareModel wechatShareModel=new WechatShareModel(shareurl,name,pic,desc,"", shareurl);
            WechatShareTools.shareURL(wechatShareModel, WechatShareTools.SharePlace.Zone);
        }
    }
}
