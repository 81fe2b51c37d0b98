/*
 * Drives an order confirmation screen that is opened from a product page or from the cart, then
 * creates either a cash order or a points order. initView reads the launch extras and then starts
 * the requests for the minimum order amount, the address list, the user's points and the coupon
 * count. Each address result, whether from the list request or from the address screen's result,
 * sets mChooseCityName and calls checkArea. checkArea splits the items into deliverable and
 * undeliverable lists, works out the points, and then calls updateData, which recomputes the
 * totals and whether the submit button is enabled. orderTotalPrice, orderPayPrice, needPoint,
 * pointNum, payType and addressId are shared state: they are written by these callbacks and read
 * by the click handler and the coupon dialog when the order is submitted.
 */
package com.selrotix.template.develop.product.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.coupon.model.CouponlistBean;
import com.selrotix.template.develop.coupon.view.SelectCouponDialog;
import com.selrotix.template.develop.integral.model.PointModel;
import com.selrotix.template.develop.main.view.activity.WebViewActivity;
import com.selrotix.template.develop.order.view.activity.CheckStandActivity;
import com.selrotix.template.develop.product.adapter.OfficeProcurementPayAdapter;
import com.selrotix.template.develop.product.model.ConfirmOrderProductModel;
import com.selrotix.template.develop.product.model.CreateOrderModel;
import com.selrotix.template.develop.product.model.OrderChargeModel;
import com.selrotix.template.develop.product.model.PointPaymodel;
import com.selrotix.template.develop.setting.model.AddressNewModel;
import com.selrotix.template.develop.setting.view.activity.AddressManagerListActivity;
import com.selrotix.template.develop.shoppingcart.model.CreateOrderMSGEvent;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.http.HttpPointManager;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.Arith;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.view.BasicWithChooseDialog;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.PriceView;
import com.selrotix.template.view.dialog.CommonTipDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on inherited helpers that are not defined in this class: bindRecycler ties each request
 * to the screen, loadingFinished ends the loading state, and instance and setShowErrorMsg are used
 * in the order callbacks. getLayoutId and initView are the hooks it overrides.
 */
public class OfficeProcurementPayActivity extends HttpActivity {
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;

    @BindView(R.id.address_work)
    TextView addressWork;
    @BindView(R.id.address_name_work)
    TextView addressNameWork;
    @BindView(R.id.address_phone)
    TextView addressPhone;
    @BindView(R.id.ll_confirm_order_ads)
    LinearLayout llConfirmOrderAds;
    @BindView(R.id.ll_confirm_order_ads_blank)
    LinearLayout llConfirmOrderAdsBlank;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_total_dingjin)
    TextView tvTotalDingjin;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.tv_total_parice_bottom)
    PriceView tvTotalPariceBottom;
    @BindView(R.id.btn_submit_dingjin)
    TextView btnSubmitDingjin;
    @BindView(R.id.ll_submit_bottom)
    LinearLayout llSubmitBottom;
    @BindView(R.id.rv_can_chose)
    RecyclerView rvCanChose;
    @BindView(R.id.ll_container_top)
    LinearLayout llContainerTop;
    @BindView(R.id.rv_not_chose)
    RecyclerView rvNotChose;
    @BindView(R.id.ll_container_bottom)
    LinearLayout llContainerBottom;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_orderinfo_totalprice)
    TextView tvOrderinfoTotalprice;
    @BindView(R.id.rl_work_ok_address)
    RelativeLayout rlWorkOkAddress;
    @BindView(R.id.tv_total_bottom_count)
    TextView tvTotalBottomCount;
    @BindView(R.id.iv_pointpay_switch)
    ImageView ivPointpaySwitch;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_coupon_info)
    TextView tvCouponInfo;
    @BindView(R.id.tv_total_neetpoint)
    TextView tvTotalNeetpoint;
    @BindView(R.id.ll_presentPoint)
    LinearLayout llPresentPoint;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.tv_point_tip)
    TextView tvPointTip;
    @BindView(R.id.tv_dizhi_add)
    TextView tvDizhiAdd;
    @BindView(R.id.et_marks)
    EditText etMarks;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.iv_chose_contract)
    ImageView ivChoseContract;
    @BindView(R.id.rl_chose_contract)
    RelativeLayout rlChoseContract;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.ll_dicounts_info)//选择优惠卷
            LinearLayout llDicountsInfo;


    //从商品详情跳转过来
    public static final int FROM_PRODUCTDETAIL = 1;

    //从购物车跳转过来
    public static final int FROM_CAR = 2;

    private String type;//商品类型
    /**
     * From the product page this holds sku ids, which checkArea sends as skuIds and the coupon
     * lookup sends as the sku price id. From the cart it holds cart ids.
     */
    private String ids;//多个库存id用，隔开
    /**
     * Only the product-page launchers put this extra. Cart launches leave it as the "" fallback.
     */
    private String skuId;//如果是多个获取不到id传空
    /**
     * Kept as a string because it is shown in text views and sent as-is in requests. It falls back
     * to "1" when the extra is missing or empty.
     */
    private String count;//购买数量
    /**
     * When this is non-empty and not "-1", updateData shows this amount as the total instead of
     * the summed item prices.
     */
    private String earnest;//定金金额
    private OfficeProcurementPayAdapter accessibleAdapter;//可支持地区
    private OfficeProcurementPayAdapter unAccessibleAdapter;//不支持地区
    /**
     * Set from the chosen address, or to "全国" when there is none. checkArea sends it to the
     * server, and noticeAddressPop compares it with the stored location city.
     */
    private String mChooseCityName;//配送地区
    /**
     * Empty until an address is bound. The submit click refuses both payment paths while it is
     * empty.
     */
    private String addressId = "";
    /**
     * Replaced by the server's lists in checkArea, which clears both lists before each request.
     */
    private List<ConfirmOrderProductModel.OrderListBean> mTrueOrderList = new ArrayList<>();
    private List<ConfirmOrderProductModel.OrderListBean> mFalseOrderList = new ArrayList<>();
    /**
     * Compared only for type "CG". It stays 0 until initMinPrice's response arrives.
     */
    private Float minPrice = 0f;
    /**
     * initView overwrites this. A missing extra gives 0, which matches neither constant, so that
     * launch is handled like a non-cart launch in checkArea and gets its coupons through
     * getCouponByIDs.
     */
    private int fromType = -1;
    /**
     * Set to true once a default address is found. Nothing in this class resets it.
     */
    private boolean hasDefault;//是否有默认地址
    /**
     * Written only by updateData. The coupon dialog compares it with a coupon's threshold and
     * subtracts the discount from it.
     */
    double orderTotalPrice;
    /**
     * Starts equal to orderTotalPrice in updateData. A coupon selection then lowers it, with 0.01
     * as the floor.
     */
    double orderPayPrice;//订单支付总额

    /**
     * Points needed to pay the whole order, rounded up in checkArea. The point switch compares it
     * with pointNum.
     */
    private int needPoint;//订单花费积分

    /**
     * Flips together with payType when the point switch is tapped. true pairs with payType 2.
     */
    private boolean isCheckPoint = false;
    private boolean isChoseContract;//是否选中协议


    /**
     * Only the cart launcher supplies this. It is the source for getCouponByIDs and for the coupon
     * dialog on cart launches.
     */
    String couponIds;
    /**
     * Reset to "" before each cash order request, then sent with it.
     */
    private String realinvoiceId = "";
    private String orderType = "0";
    private Float mCashBackAmount = 0f;//返现金额
    private int payType = 1;//支付类型：1->金额支付2->积分支付
    int convertMoney = 0;//积分可抵金额
    int pointNum = 0;//剩余积分
    /**
     * Set when a coupon is picked in the dialog, even when its threshold is not met. Both cash
     * order requests send it.
     */
    String useCouponStockId = "";

    /**
     * When true, updateData subtracts a positive mCashBackAmount from the summed price.
     */
    private boolean mCashbackRightnow = false;//是否立即减去返现金额
    private String assembleInfoId;//参加的团，开团时为空
    private String activityId;//拼团活动


    /**
     * Plain product-page launch with no group-buy extras, so mCashbackRightnow stays false and the
     * group ids fall back to "".
     */
    public static void actionOfficeProcurementPayActivity(Activity activity, String type, String skuId, String ids, String count, String earnest) {
        activity.startActivity(productDetailIntent(activity, type, skuId, ids, count, earnest));


    }

    /**
     * Shared by both product-page launchers. It marks the launch as FROM_PRODUCTDETAIL and carries
     * the item extras that initView reads back.
     */
    private static Intent productDetailIntent(Activity activity, String type, String skuId, String ids, String count, String earnest) {
        Intent intent = new Intent(activity, OfficeProcurementPayActivity.class);
        intent.putExtra("fromType", FROM_PRODUCTDETAIL);
        intent.putExtra("type", type);
        intent.putExtra("ids", ids);
        intent.putExtra("skuId", skuId);
        intent.putExtra("count", count);
        intent.putExtra("earnest", earnest);
        return intent;
    }


    public static void actionOfficeProcurementPayActivity
            (Activity activity, String type, String skuId, String ids, String count, String earnest, String groupPurchaseId, String orderType) {


    }

    /**
     * Group-buy launch. It adds the cashback flag and the two ids that CreateOrderBySingle sends
     * with the order.
     */
    public static void actionOfficeProcurementPayActivity
            (Activity activity, String type, String skuId, String ids, String count, String earnest, boolean mCashbackRightnow, String assembleInfoId, String activityId) {
        Intent intent = productDetailIntent(activity, type, skuId, ids, count, earnest);
        intent.putExtra("mCashbackRightnow", mCashbackRightnow);
        intent.putExtra("assembleInfoId", assembleInfoId);
        intent.putExtra("activityId", activityId);
        activity.startActivity(intent);
    }


    /**
     * Cart launch. It puts no skuId, count or earnest, so initView falls back to "", "1" and "",
     * and updateData takes the summed-price branch.
     */
    public static void actionByCat(Activity activity, String type, String ids, String couponIds) {
        Intent intent = new Intent(activity, OfficeProcurementPayActivity.class);
        intent.putExtra("fromType", FROM_CAR);
        intent.putExtra("type", type);
        intent.putExtra("ids", ids);
        intent.putExtra("couponIds", couponIds);
        activity.startActivity(intent);


    }


    @Override
    protected int getLayoutId() {

        return R.layout.activity_office_procurement_pay;
    }

    /**
     * Both address-screen launches use this code, and onActivityResult handles only results that
     * carry it.
     */
    public static final int REQUEST_CODE_FROM_CONFIRM_ORDER = 1;//从确认订单那里跳过来的


    /**
     * The extras are read before handlerViewBycategory because it depends on type. The adapters
     * are built before any request because the address callback goes through checkArea to
     * updateData, which fills them.
     */
    @Override
    protected void initView() {
        toolbar.setTitle("确认订单");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        Intent intent = getIntent();

        fromType = intent.getIntExtra("fromType", 0);
        ids = getValues(intent, "ids", "");
        type = getValues(intent, "type", "");
        earnest = getValues(intent, "earnest", "");
        skuId = getValues(intent, "skuId", "");
        count = getValues(intent, "count", "1");
        couponIds = getValues(intent, "couponIds", "");
        mCashbackRightnow = intent.getBooleanExtra("mCashbackRightnow", false);
        assembleInfoId = getValues(intent, "assembleInfoId", "");
        activityId = getValues(intent, "activityId", "");




        // Shows the launch count straight away. checkArea overwrites both count views with the
        // server's summed count when the first deliverable item has point data.
        tvTotalCount.setText("" + count);
        tvTotalBottomCount.setText("" + count);

        // Sets the text sizes and spacing of the bottom price view once, before any price is set.
        tvTotalPariceBottom.setPirceSize(20);
        tvTotalPariceBottom.setLogoSize(12);
        tvTotalPariceBottom.setSpace(10);

        handlerViewBycategory();
        handlerViewByfrom();

        initAdapter();
        initMinPrice();
        getAdsList();
        getPoint();

        // Only a product-page launch asks for coupons by sku and count. Every other fromType asks
        // by the cart's couponIds.
        if (fromType == FROM_PRODUCTDETAIL) {

            getCouponByskuPriceId();
        } else {

            getCouponByIDs();
        }

    }

    /**
     * Returns the fallback s when the extra is missing or empty, and the extra itself otherwise.
     * For example, a missing "count" gives "1". The name of the ids parameter is the extra key,
     * not the ids field.
     */
    private String getValues(Intent intent, String ids, String s) {

        return TextUtils.isEmpty(intent.getStringExtra(ids)) ? s : intent.getStringExtra(ids);

    }


    /**
     * The coupon row is hidden unless type is "CG". The contract row is shown only for "CS" and
     * "FW", with a different contract title for each.
     */
    public void handlerViewBycategory() {
        if (!"CG".equals(type)) {
            llDicountsInfo.setVisibility(View.GONE);
        }

        if ("CS".equals(type) || "FW".equals(type)) {
            llContract.setVisibility(View.VISIBLE);
            if ("CS".equals(type)) {
                tvContract.setText("《工商财税产品服务协议》");
            } else if ("FW".equals(type)) {
                tvContract.setText("《人才服务产品服务协议》");

            }


        } else {
            llContract.setVisibility(View.GONE);

        }

    }

    public void handlerViewByfrom() {
    }


    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Two instances of the same adapter: the top list shows items that can be delivered to the
        // chosen city, and the bottom list shows items that cannot.
        accessibleAdapter = new OfficeProcurementPayAdapter(this);
        unAccessibleAdapter = new OfficeProcurementPayAdapter(this);
        rvCanChose.setLayoutManager(new LinearLayoutManager(this));
        rvNotChose.setLayoutManager(new LinearLayoutManager(this));
        rvCanChose.setNestedScrollingEnabled(false);
        rvNotChose.setNestedScrollingEnabled(false);
        rvCanChose.setAdapter(accessibleAdapter);
        rvNotChose.setAdapter(unAccessibleAdapter);
    }

    /**
     * 获取采购单最低起订金额
     */
    private void initMinPrice() {
        // Loads the minimum order amount used for type "CG". The new value takes effect only the
        // next time updateData runs and re-evaluates the submit button.
        HttpNewManager.getInstance().getMinPrice(AppUtil.getUserId(this)).compose(this.<Float>bindRecycler())
                .subscribe(new BaseSubscriber<Float>(new HttpOnNextListener<Float>() {

                    @Override
                    public void onNext(Float price) {
                        loadingFinished();
                        minPrice = price;
                    }


                }, this));
    }

    /**
     * Called after each checkArea result. It returns silently when no address is chosen ("全国") or
     * when the chosen city equals the city stored under "current_location_city". Otherwise it asks
     * whether to keep the address.
     */
    private void noticeAddressPop() {
        if ("全国".equals(mChooseCityName)) {
            return;
        }
        // Reads with a "" default, so when no location is stored, any real city name differs and
        // the dialog is shown.
        String currentAddress = (String) SharedPreferencesUtils.get(
                this, "current_location_city", "");
        if (currentAddress.equals(mChooseCityName)) {
            return;
        }

        BasicWithChooseDialog.Builder builder = new BasicWithChooseDialog.Builder(this);
        builder.setTitle("订单联系地址不是您当前定位城市，确定使用该地址？" );
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The negative button opens the address list for a result, passing the current addressId
        // so the screen can mark it. The reply arrives in onActivityResult.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //检查地址
                Intent intent = new Intent(
                        OfficeProcurementPayActivity.this, AddressManagerListActivity.class);
                intent.putExtra("type", AddressManagerListActivity.TYPE_FROM_CONFIRM_ORDER);
                intent.putExtra("address_id", addressId);
                startActivityForResult(intent, REQUEST_CODE_FROM_CONFIRM_ORDER);
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    /**
     * Picks the address to show. A null or empty list shows the blank address view with city "全国".
     * Otherwise it uses the first address flagged as default, or the first address when none is
     * flagged. Success and error both end in checkArea, so the item lists are always loaded once.
     */
    private void getAdsList() {
        HttpReleaseManager.getInstance().getAddressList(AppUtil.getUserId(this)).compose(this.<AddressNewModel>bindRecycler())
                .subscribe(new BaseSubscriber<AddressNewModel>(new HttpOnNextListener<AddressNewModel>() {
                    @Override
                    public void onNext(AddressNewModel model) {
                        loadingFinished();
                        if (model == null || model.getAddressList().size() == 0) {
                            llConfirmOrderAds.setVisibility(View.GONE);
                            llConfirmOrderAdsBlank.setVisibility(View.VISIBLE);
                            mChooseCityName = "全国";
                        } else {
                            llConfirmOrderAds.setVisibility(View.VISIBLE);
                            llConfirmOrderAdsBlank.setVisibility(View.GONE);
                            //显示默认地址
                            for (int i = 0; i < model.getAddressList().size(); i++) {
                                if (model.getAddressList().get(i).isIsdef()) {
                                    hasDefault = true;
                                    bindAds(model.getAddressList().get(i));
                                    break;
                                }
                            }
                            if (!hasDefault) {

                                bindAds(model.getAddressList().get(0));
                            }
                        }
                        checkArea();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        llConfirmOrderAds.setVisibility(View.GONE);
                        llConfirmOrderAdsBlank.setVisibility(View.VISIBLE);
                        addressId = "";
                        mChooseCityName = "全国";
                        checkArea();
                    }
                }, this));

    }

    /**
     * 获取我的积分
     */
    public void getPoint() {

        // Stores the point balance and its cash value, then builds a tip string with the point
        // count in dark grey and the cash amount in gold.
        HttpPointManager.getInstance().getUserPoint()
                .compose(this.<PointModel>bindRecycler())
                .subscribe(new BaseSubscriber<PointModel>(new HttpOnNextListener<PointModel>() {
                    @Override
                    public void onNext(PointModel model) {
                        loadingFinished();
                        pointNum = model.getPointNum();
                        convertMoney = model.getPointToAmount();
                        String pointS = String.valueOf(model.getPointNum());
                        String pointToAmountS = String.valueOf(model.getPointToAmount());
                        String textTip = "共" + pointS + "积分 ，可抵 " + pointToAmountS + " 元";
                        SpannableString titleSS = new SpannableString(textTip);
                        ForegroundColorSpan titleColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                        // indexOf finds the point count first because it comes first in the text.
                        int pointINdex = textTip.indexOf(pointS);
                        titleSS.setSpan(titleColorSpan, pointINdex, pointINdex + pointS.length(), Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);

                        ForegroundColorSpan mSpan = new ForegroundColorSpan(Color.parseColor("#CD9F3D"));
                        // lastIndexOf is used because the cash digits can also occur inside the
                        // point count. For "共120积分 ，可抵 12 元", indexOf("12") would return 1, inside
                        // "120", while lastIndexOf returns 11, the real amount.
                        int maxPointINdex = textTip.lastIndexOf(pointToAmountS);
                        titleSS.setSpan(mSpan,
                                maxPointINdex,
                                maxPointINdex + pointToAmountS.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvPointTip.setText(titleSS);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                    }
                }, this));

    }

    /**
     * Shows one address and records its id and city. The city feeds the next checkArea request and
     * the location comparison in noticeAddressPop. The address line joins province, city, district
     * and detail with no separators.
     */
    private void bindAds(AddressNewModel.AddressListBean bean) {
        String name = bean.getName();
        String phone = bean.getPhone();
        String cityName = bean.getCityName();
        mChooseCityName = cityName;
        String provName = bean.getProvName();
        String distName = bean.getDistName();
        String detail = bean.getDetail();
        String address = provName + cityName + distName + detail;
        addressId = bean.getId() + "";
        addressNameWork.setText("联系人：" + name);
        addressPhone.setText(phone);
        addressWork.setText("联系地址：" + address);
    }

    /**
     * Asks the server which items can be delivered to mChooseCityName. A cart launch sends ids as
     * cartIds and any other launch sends them as skuIds. The lists are cleared first, so if the
     * request fails both stay empty and updateData shows no items.
     */
    private void checkArea() {
        String userid = AppUtil.getUserId(this);
        String cartIds = "";
        String skuIds = "";
        if (fromType == FROM_CAR) {
            cartIds = ids;
        } else {
            skuIds = ids;
        }
        mTrueOrderList.clear();
        mFalseOrderList.clear();
        HttpNewManager.getInstance().checkGoodByAddress(userid, cartIds, mChooseCityName, skuIds, "", count).compose(this.<ConfirmOrderProductModel>bindRecycler())
                .subscribe(new BaseSubscriber<ConfirmOrderProductModel>(new HttpOnNextListener<ConfirmOrderProductModel>() {
                    @Override
                    public void onNext(ConfirmOrderProductModel model) {
                        loadingFinished();

                        // For a non-cart launch, the first item's count is replaced with the local
                        // count, so the totals use the quantity chosen on the product page. The
                        // deliverable list is tried first and the undeliverable list second.
                        if (fromType != FROM_CAR) {
                            if (model.getTrueOrderList() != null && model.getTrueOrderList().size() > 0) {
                                model.getTrueOrderList().get(0).setCount("" + count);
                            } else if (model.getFalseOrderList() != null && model.getFalseOrderList().size() > 0) {
                                model.getFalseOrderList().get(0).setCount("" + count);
                            }
                        }

                        if (model.getTrueOrderList() != null && model.getTrueOrderList().size() > 0) {
                            mTrueOrderList = model.getTrueOrderList();
                            // The point totals are computed only when the first deliverable item
                            // has amount, point and pointRate. If it does not, the count views
                            // keep their earlier values and needPoint keeps its last value.
                            if (!TextUtils.isEmpty(model.getTrueOrderList().get(0).getAmount()) &&
                                    !TextUtils.isEmpty(model.getTrueOrderList().get(0).getPoint()) &&
                                    !TextUtils.isEmpty(model.getTrueOrderList().get(0).getPointRate())) {

                                //计算积分
                                int totalCount = 0;
                                double totalProInterlPrice = 0;
                                double totalPointPrice = 0;
                                for (int i = 0; i < mTrueOrderList.size(); i++) {
                                    // Per item, earned += price / amount * point * count and
                                    // needed += price * pointRate * count. For example, price 100,
                                    // amount 50, point 10, pointRate 1.5 and count 2 give 40
                                    // earned and 300 needed.
                                    int truCount = Integer.valueOf(mTrueOrderList.get(i).getCount());
                                    totalCount += truCount;
                                    double price = Double.valueOf(mTrueOrderList.get(i).getPrice());//sku原始价格
                                    double amount = Double.valueOf(mTrueOrderList.get(i).getAmount());//sku金额
                                    double point = Double.valueOf(mTrueOrderList.get(i).getPoint());//sku对应积分
                                    double pointRate = Double.valueOf(mTrueOrderList.get(i).getPointRate());//sku积分抵现
                                    //可获得积分 = price / amount * point * 该sku商品的数量
                                    totalProInterlPrice += (price / amount) * point * truCount;
                                    totalPointPrice += price * pointRate * truCount;


                                }
                                tvTotalCount.setText("" + totalCount);
                                tvTotalBottomCount.setText("" + totalCount);
                                // Needed points are rounded up and earned points are rounded down.
                                // For example, a needed total of 124.375 becomes 125, and an
                                // earned total of 40.9 becomes 40.
                                needPoint = (int) Math.ceil(totalPointPrice);
                                tvTotalNeetpoint.setText(needPoint + " 积分");

                                String maxPoint = String.valueOf((int) Math.floor(totalProInterlPrice));

                                String textTip = "本次购买可获得 " + maxPoint + " 积分 ";
                                SpannableString titleSS = new SpannableString(textTip);
                                // Colours only the first occurrence of the earned-points number,
                                // which is the number inside this tip.
                                int maxPointINdex = textTip.indexOf(maxPoint);
                                ForegroundColorSpan mSpan = new ForegroundColorSpan(Color.parseColor("#CD9F3D"));
                                titleSS.setSpan(mSpan,
                                        maxPointINdex,
                                        maxPointINdex + maxPoint.length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                                tvPoint.setText(titleSS);

                            }


                        }

                        if (model.getFalseOrderList() != null && model.getFalseOrderList().size() > 0) {
                            mFalseOrderList = model.getFalseOrderList();
                        }

                        // The server's cashback amount feeds updateData. noticeAddressPop runs
                        // after the totals so the dialog appears over the updated screen.
                        mCashBackAmount = model.getCashBackAmount();
                        updateData();
                        noticeAddressPop();

                    }


                    @Override
                    public void onError(String errorMsg) {
                        // On failure the cashback is cleared and the screen is refreshed with the
                        // emptied lists.
                        mCashBackAmount = 0f;
                        updateData();
                        noticeAddressPop();

                    }
                }, this));
    }


    /**
     * Recomputes everything shown from the current lists and fields. It runs after every checkArea
     * result, so each address change resets orderTotalPrice and orderPayPrice, including any
     * coupon discount applied before.
     */
    private void updateData() {
        accessibleAdapter.setData(mTrueOrderList, earnest, false, false);
        unAccessibleAdapter.setData(mFalseOrderList, earnest, false, false);

        // Each section is hidden when its list is empty.
        llContainerTop.setVisibility(mTrueOrderList.size() > 0 ? View.VISIBLE : View.GONE);
        llContainerBottom.setVisibility(mFalseOrderList.size() > 0 ? View.VISIBLE : View.GONE);
        float totalPrice = 0;
        for (ConfirmOrderProductModel.OrderListBean orderListBean : mTrueOrderList) {
            // A missing count counts as 0, so that item adds nothing to the total.
            int count = !TextUtils.isEmpty(orderListBean.getCount()) ?
                    Integer.parseInt(orderListBean.getCount()) : 0;
            // For example, counts 2 and 1 at prices 30 and 15 sum to 75. With a cashback of 5 and
            // mCashbackRightnow set, the total becomes 70.
            totalPrice += count * orderListBean.getPrice();
        }
        //本次购物金额减去返现金额
        if (mCashBackAmount > 0 && mCashbackRightnow) {
            totalPrice -= mCashBackAmount;
        }

        // Earnest branch: the earnest value becomes both totals when at least one item can be
        // delivered, and 0 otherwise. tvOrderinfoTotalprice is left unchanged in this branch.
        if (!TextUtils.isEmpty(earnest) && !"-1".equals(earnest)) {
            if (mTrueOrderList.size() > 0) {

                orderTotalPrice = Double.valueOf(earnest);
                orderPayPrice = Double.valueOf(earnest);
                tvTotalDingjin.setText(getString(R.string.RMB) + " " + PriceFormatUtils.priceFormat(new BigDecimal(orderTotalPrice)));
                tvTotalPariceBottom.setPrice(PriceFormatUtils.priceFormat(new BigDecimal(orderPayPrice)));

            } else {
                orderTotalPrice = 0;
                orderPayPrice = 0;


                tvTotalDingjin.setText(getString(R.string.RMB) + " 0");
                tvTotalPariceBottom.setPrice(" 0");
            }


            tvPriceTitle.setText("定金：");


        } else {
            orderTotalPrice = totalPrice;
            orderPayPrice = totalPrice;
            tvTotalDingjin.setText(getString(R.string.RMB) + " " + PriceFormatUtils.priceFormat(new BigDecimal(orderTotalPrice)));
            tvTotalPariceBottom.setPrice(PriceFormatUtils.priceFormat(new BigDecimal(orderPayPrice)));

            tvOrderinfoTotalprice.setText(getString(R.string.RMB) + " " + PriceFormatUtils.priceFormat(new BigDecimal(orderTotalPrice)));
            tvPriceTitle.setText("合计：");

        }
        // For "CG", submitting needs the summed price to reach minPrice. This uses totalPrice even
        // when an earnest is shown. Other types need at least one deliverable item.
        if ("CG".equals(type)) {
            btnSubmitDingjin.setEnabled(totalPrice >= minPrice);
        } else {
                btnSubmitDingjin.setEnabled(mTrueOrderList.size()>0);
        }
    }

    /**
     * One handler for the six clickable views. The view id chooses the action.
     */
    @OnClick({R.id.btn_submit_dingjin, R.id.rl_work_ok_address, R.id.tv_contract, R.id.rl_chose_contract, R.id.iv_pointpay_switch, R.id.ll_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Turning points on needs pointNum >= needPoint. For example, 200 points against 300
            // needed shows the tip dialog and leaves the switch off. When points are on, the
            // earned-points row and the cash price are hidden and the needed points are shown
            // instead. Turning points off reverses this.
            case R.id.iv_pointpay_switch://积分支付按钮
                if (!isCheckPoint) {
                    if (pointNum < needPoint) {
                        CommonTipDialog commonTipDialog = CommonTipDialog.getInstance();
                        commonTipDialog.setTitle("提示");
                        commonTipDialog.setContent("积分抵现不足整个订单金额!");
                        commonTipDialog.setContentColor("#ff666666");
                        commonTipDialog.setDialogType("sigleoperate");
                        commonTipDialog.show(getSupportFragmentManager(), "CommonTipDialog");
                        return;
                    }
                    isCheckPoint = true;
                    payType = 2;//积分支付
                    ivPointpaySwitch.setImageResource(R.mipmap.shoppingcart_selected);
                    llPresentPoint.setVisibility(View.GONE);
                    tvTotalNeetpoint.setVisibility(View.VISIBLE);
                    tvTotalPariceBottom.setVisibility(View.GONE);
                } else {
                    isCheckPoint = false;
                    payType = 1;
                    ivPointpaySwitch.setImageResource(R.mipmap.shoppingcart_unselected);
                    llPresentPoint.setVisibility(View.VISIBLE);
                    tvTotalNeetpoint.setVisibility(View.GONE);
                    tvTotalPariceBottom.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.btn_submit_dingjin://提交订单
                // When isFastDoubleClick(2000) returns true the tap is dropped, so one press does
                // not send two order requests.
                if (AppUtil.isFastDoubleClick(2000))
                    return;

                // The cash path first needs an address. For the six listed types it creates a
                // single order, and "CS" and "FW" also need the contract ticked. Any other type
                // creates a multi-item order from the cart and a single order otherwise.
                if (payType == 1) {
                    if (TextUtils.isEmpty(addressId)) {
                        ToastUtils.showToast(this, "请选择地址");
                        return;
                    }
                    //金额支付
                    if ("HY".equals(type) || "YD".equals(type) || "FW".equals(type) || "ZX".equals(type)
                            || "SB".equals(type) || "CS".equals(type)) {
                        //判断是不是服务类型的
                        if ("CS".equals(type) || "FW".equals(type)) {
                            if (isChoseContract) {
                                CreateOrderBySingle(AppUtil.getUserId(this), ids, skuId,
                                        addressId, etMarks.getText().toString(), "" + count);
                            } else {
                                ToastUtils.showToast(this, "请确认已知悉并同意产品服务协议");


                            }
                        } else {
                            CreateOrderBySingle(AppUtil.getUserId(this), ids, skuId,
                                    addressId, etMarks.getText().toString(), "" + count);
                        }


                    } else {
                        if (fromType == FROM_CAR) {
                            //购物车 多个
                            createOrderByMulti();
                        } else {
                            //单个
                            CreateOrderBySingle(AppUtil.getUserId(this), ids, skuId,
                                    addressId, etMarks.getText().toString(), "" + count);
                        }

                    }

                } else {
                    // The points path also needs an address. It then splits on the launch source:
                    // cart launches order the deliverable cart items, and other launches order the
                    // single sku.
                    if (TextUtils.isEmpty(addressId)) {
                        ToastUtils.showToast(this, "请选择地址");
                        return;
                    }
                    //积分支付
                    if (fromType == FROM_CAR) {
                        pointPayByMuitl();
                    } else {
                        pointPayBySingle();
                    }

                }

                break;
            case R.id.rl_work_ok_address://跳转地址

                // Opens the address list for a result, passing the current addressId.
                // onActivityResult handles the returned address, or the absence of one.
                Intent intentAds = new Intent(this, AddressManagerListActivity.class);
                intentAds.putExtra("type", AddressManagerListActivity.TYPE_FROM_CONFIRM_ORDER);
                intentAds.putExtra("address_id", addressId);
                startActivityForResult(intentAds, REQUEST_CODE_FROM_CONFIRM_ORDER);
                break;

            case R.id.ll_coupon://选择优惠卷

                showCouponDialog();
                break;

            case R.id.tv_contract://协议

                // Opens the contract page that matches type. Only "CS" and "FW" put a "param"
                // extra.
                Intent intentProduct = new Intent(this, WebViewActivity.class);
                if ("CS".equals(type)) {

                    intentProduct.putExtra("param", "https://h5.shop.example/multpact.html?share=no");
                } else if ("FW".equals(type)) {

                    intentProduct.putExtra("param", "https://h5.shop.example/pact.html?share=no");
                }
                startActivity(intentProduct);

                break;
            // Toggles whether the contract is accepted. The cash submit for "CS" and "FW" checks
            // this flag.
            case R.id.rl_chose_contract:
                if (isChoseContract) {
                    isChoseContract = false;
                    ivChoseContract.setImageResource(R.mipmap.order_contract_unselected);
                } else {
                    isChoseContract = true;
                    ivChoseContract.setImageResource(R.mipmap.order_contract_selected);
                }

                break;

        }
    }

    /**
     * 创建单个商品的订单
     *
     * @param userId
     * @param ids       单个订单没有购物车id
     * @param skuId
     * @param addressId
     * @param liuyan
     * @param count
     */
    private void CreateOrderBySingle(String userId, String ids, String skuId, String addressId, String liuyan, String count) {
        realinvoiceId = "";
        HttpReleaseManager.getInstance().getcreateOrder(addressId, ids, liuyan, skuId, userId, count, realinvoiceId, assembleInfoId, activityId
                , orderType, useCouponStockId).compose(OfficeProcurementPayActivity.this.<OrderChargeModel>bindRecycler())
                .subscribe(new BaseSubscriber<OrderChargeModel>(new HttpOnNextListener<OrderChargeModel>() {
                    @Override
                    public void onNext(OrderChargeModel orderChargeModel) {
                        loadingFinished();
                        int orderId = orderChargeModel.getOrderId();
                        String productName = orderChargeModel.getProductName();
                        String payMethod = "0";
                        String paymentId = orderChargeModel.getPaymentId();
                        ToastUtils.showToast(OfficeProcurementPayActivity.this, "订单提交成功！");
                        String retrainPrice = orderChargeModel.getPrice();

                        CheckStandActivity.actionCheckStandActivity(
                                orderId, payMethod, instance,
                                false, type, productName
                                , retrainPrice, paymentId);

                    }


                    @Override
                    public void onError(String errorMsg) {
                        boolean isShow;
                        // Listed group-buy messages leave setShowErrorMsg unset. Any other message
                        // sets it to true.
                        switch (errorMsg) {
                            case "该拼团商品不存在": {
                                isShow = false;
                                break;
                            }
                            case "该活动不存在": {
                                isShow = false;
                                break;
                            }
                            case "拼团活动已结束": {
                                isShow = false;
                                break;
                            }
                            case "抱歉，此团已满员": {
                                isShow = false;
                                break;
                            }
                            case "此团已满员，您可以重新开团": {
                                isShow = false;
                                break;
                            }
                            case "已过拼团有效期，您可以重新开团": {
                                isShow = false;
                                break;
                            }
                            default: {
                                isShow = true;
                                break;
                            }
                        }
                        if (isShow) {
                            setShowErrorMsg(true);
                        }
                    }
                }, OfficeProcurementPayActivity.this));

    }


    /**
     * 购物车 提交订单
     */
    private void createOrderByMulti() {
        // Called only from the cart branch of the submit click, so fromType is FROM_CAR and
        // cartIds gets the joined cart ids. Only deliverable items are ordered, because the ids
        // come from mTrueOrderList and not from the launch ids.
        String userId = AppUtil.getUserId(this);
        String ids = getIds(mTrueOrderList);
        String cartIds = "";
        String skuIds = "";
        if (fromType == FROM_CAR) {
            cartIds = ids;
        } else {
            skuIds = this.ids;
        }
        realinvoiceId = "";
        String userMessage = etMarks.getText().toString();
        HttpNewManager.getInstance().createOrder(userId, cartIds, addressId, skuIds, "" + count, userMessage,
                realinvoiceId, orderType, useCouponStockId)
                .compose(OfficeProcurementPayActivity.this.<CreateOrderModel>bindRecycler())
                .subscribe(new BaseSubscriber<CreateOrderModel>(new HttpOnNextListener<CreateOrderModel>() {

                    @Override
                    public void onNext(CreateOrderModel createOrderModel) {
                        loadingFinished();
                        // Posts CreateOrderMSGEvent on the default bus once the cart order exists.
                        // It then opens the checkstand with type "CG" and the order's item class
                        // count, and closes this screen.
                        EventBus.getDefault().post(new CreateOrderMSGEvent(""));
                        ToastUtils.showToast(OfficeProcurementPayActivity.this, "订单提交成功！");

                        CheckStandActivity.actionCheckStandActivity(createOrderModel.getOrderId(), instance, "CG",
                                createOrderModel.getProductName(), createOrderModel.getPrice(),
                                createOrderModel.getPaymentId() + "", createOrderModel.getClassCount());
                        finish();

                    }
                }, this));


    }

    /**
     * Creates a points order for the launch sku with the local count and the remark. On success it
     * opens the pay-finish screen with "CG", the order number and "0".
     */
    public void pointPayBySingle() {
        HttpPointManager.getInstance().createPointOrder(addressId, ids,
                skuId, count, etMarks.getText().toString())
                .compose(this.<PointPaymodel>bindRecycler())
                .subscribe(new BaseSubscriber<PointPaymodel>(new HttpOnNextListener<PointPaymodel>() {
                    @Override
                    public void onNext(PointPaymodel paymodel) {
                        loadingFinished();

                        CommonOfficePayFinishActivity.actionPayFinishActivity(OfficeProcurementPayActivity.this,
                                "CG", paymodel.getOrderNum() + "", "0");


                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                    }
                }, this));

    }

    /**
     * Points order for the cart. Like createOrderByMulti, it sends only the cart ids of
     * deliverable items.
     */
    public void pointPayByMuitl() {
        String ids = getIds(mTrueOrderList);

        HttpPointManager.getInstance().createCartPointOrder(addressId, ids, etMarks.getText().toString())
                .compose(this.<PointPaymodel>bindRecycler())
                .subscribe(new BaseSubscriber<PointPaymodel>(new HttpOnNextListener<PointPaymodel>() {
                    @Override
                    public void onNext(PointPaymodel paymodel) {
                        loadingFinished();

                        CommonOfficePayFinishActivity.actionPayFinishActivity(OfficeProcurementPayActivity.this,
                                "CG", paymodel.getOrderNum() + "", "0");

                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                    }
                }, this));

    }


    /**
     * Counts the usable coupons for the cart's couponIds. A null result changes nothing, an empty
     * list shows "无可用", and n coupons show "n张可用". Errors are swallowed.
     */
    public void getCouponByIDs() {
        HttpNewManager.getInstance().checkOverTimeByCouponList(couponIds)
                .compose(this.<List<CouponlistBean>>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<CouponlistBean>>() {

                    @Override
                    public void onNext(List<CouponlistBean> couponlistBean) {
                        if (couponlistBean == null) {
                            return;
                        }
                        if (couponlistBean.size() == 0) {
                            tvCouponInfo.setText("无可用");

                        } else {

                            tvCouponInfo.setText(couponlistBean.size() + "张可用");


                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                }, null));

    }


    /**
     * The same coupon count for a product-page launch, looked up by count and the sku price id in
     * ids.
     */
    public void getCouponByskuPriceId() {
        HttpNewManager.getInstance().getCouponByskuPriceId(count, ids).
                compose(this.<List<CouponlistBean>>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<CouponlistBean>>() {

                    @Override
                    public void onNext(List<CouponlistBean> couponlistBean) {

                        if (couponlistBean == null) {
                            return;
                        }
                        if (couponlistBean.size() == 0) {
                            tvCouponInfo.setText("无可用");

                        } else {

                            tvCouponInfo.setText(couponlistBean.size() + "张可用");


                        }
                    }
                }, null));


    }


    /**
     * Shows the coupon picker, configured by launch source: count and sku price id for a product
     * page, couponIds for the cart.
     */
    public void showCouponDialog() {

        SelectCouponDialog selectCouponDialog = SelectCouponDialog.getInstance();
        selectCouponDialog.show(getSupportFragmentManager(), "SelectCouponDialog");

        selectCouponDialog.setFromType(fromType);
        if (fromType == FROM_PRODUCTDETAIL) {
            selectCouponDialog.setCount(count);
            selectCouponDialog.setSkuPriceId(ids);
        } else {
            selectCouponDialog.setCouponIds(couponIds);
        }
        selectCouponDialog.setOnSelectListener(new SelectCouponDialog.OnSelectListener() {
            @Override
            public void onSelectCoupon(CouponlistBean model) {
                //使用多少优惠卷,


                //1.计算优惠卷金额
                double mathCouponAmount = 0;
                // The stock id is recorded before the threshold check, so a coupon whose threshold
                // is not met is still sent with the order.
                useCouponStockId = String.valueOf(model.getCouponStockId());
                double threshold = model.getThreshold();
                double amount = model.getAmount();
                // Type 1 takes a fixed amount off. Any other type treats amount as a rate, and the
                // saving is total minus total times rate. Either way the saving is 0 when
                // orderTotalPrice is below the threshold. For example, a total of 200 with
                // threshold 100 and rate 0.9 saves 20.
                if (model.getCouponType() == 1) {
                    if (orderTotalPrice >= threshold) {
                        mathCouponAmount = amount;

                    } else {
                        mathCouponAmount = 0;
                    }
                } else {
                    if (orderTotalPrice >= threshold) {

                        mathCouponAmount = orderTotalPrice - (orderTotalPrice * amount);
                    } else {
                        mathCouponAmount = 0;
                    }


                }


                tvCouponInfo.setText("-" + "" + getString(R.string.RMB) + " " + Arith.replaceEnd0(mathCouponAmount));
                tvCouponInfo.setTextColor(Color.parseColor("#FFFF4300"));
                // The pay price is always computed from orderTotalPrice, so picking another coupon
                // replaces the earlier discount and never adds to it.
                orderPayPrice = orderTotalPrice - mathCouponAmount;

                // A saving that reaches or passes the total is floored at 0.01. For example, 250
                // off a total of 200 would give -50, so 0.01 is shown instead.
                if (orderPayPrice <= 0) {
                    orderPayPrice = 0.01;
                }

                tvTotalPariceBottom.setPrice(PriceFormatUtils.priceFormat(new BigDecimal(orderPayPrice)));
            }
        });


    }



    /**
     * 从list中获取ids
     *
     * @param list
     * @return
     */
    private String getIds(List<ConfirmOrderProductModel.OrderListBean> list) {
        StringBuilder mIds = new StringBuilder();
        for (ConfirmOrderProductModel.OrderListBean model : list) {
            mIds.append(model.getCartId());
            mIds.append(",");
        }
        if (mIds.length() > 0) {
            mIds.deleteCharAt(mIds.length() - 1);
        }
        return mIds.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result AddressManagerListActivity.RESULT_CODE_HAVE_ADS returns a chosen address. "user"
        // holds the name and phone joined by "&", so the split needs both parts. data must be
        // non-null for both result codes.
        if (requestCode == REQUEST_CODE_FROM_CONFIRM_ORDER && resultCode == AddressManagerListActivity.RESULT_CODE_HAVE_ADS) {
            String[] user = data.getStringExtra("user").split("&");

            String address = data.getStringExtra("address");

            String cityName = data.getStringExtra("cityName");

            // The new city and id replace the old ones, and checkArea then reloads which items can
            // be delivered to that city.
            mChooseCityName = cityName;
            addressId = data.getStringExtra("id");

            llConfirmOrderAdsBlank.setVisibility(View.GONE);
            llConfirmOrderAds.setVisibility(View.VISIBLE);
            addressNameWork.setText("联系人：" + user[0]);
            addressPhone.setText(user[1]);
            addressWork.setText("联系地址：" + address);

            checkArea();
        } else if (requestCode == REQUEST_CODE_FROM_CONFIRM_ORDER && resultCode == AddressManagerListActivity.RESULT_CODE_NO_ADS) {
            addressId = "";
            llConfirmOrderAdsBlank.setVisibility(View.VISIBLE);
            llConfirmOrderAds.setVisibility(View.GONE);
            mChooseCityName = "全国";
            checkArea();
        }
    }


}
