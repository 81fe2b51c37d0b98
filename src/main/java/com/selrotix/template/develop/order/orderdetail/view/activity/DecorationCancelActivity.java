/*
 * Shows the refund detail screen for an order and lets the user revoke a pending refund. A
 * launcher packs either one serialized order bean (type "CG") or separate product fields into the
 * intent. initView reads them back, fills the product section and calls initListener. initListener
 * asks HttpReleaseManager for the refund info and passes the reply to initShow, which fills the
 * refund section. initShow chooses text, avatars and timeline rows from the refund status, the
 * refund source and orderType. The countdown end, the revoke confirmation and initListener itself
 * all fetch again through initListener, so initShow can run several times on the same views.
 */
package com.selrotix.template.develop.order.orderdetail.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.order.model.OfficeProcirementOrderDetailModel;
import com.selrotix.template.develop.order.orderdetail.model.DecorationCancelDetailModel;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.popwindow.ImagePopWindow;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.utils.StatusBarUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.RoundImageView;
import com.selrotix.template.view.StickyScrollViewList;

/**
 * Shared state: orderId, orderType and payType are set in initView and then read by the request
 * builders and by initShow, so they must be set before the first initListener call.
 */
public class DecorationCancelActivity extends HttpActivity {
    /**
     * Views bound by ButterKnife in onCreate; every id must exist in activity_decoration_cancel or
     * binding fails.
     */
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_apply_first)
    LinearLayout llApplyFirst;
    @BindView(R.id.ll_result_first)
    LinearLayout llResultFirst;
    @BindView(R.id.ll_apply_two)
    LinearLayout llApplyTwo;
    @BindView(R.id.ll_result_two)
    LinearLayout llResultTwo;
    @BindView(R.id.ll_result_four)
    LinearLayout llResultFour;
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.cd_time_view)
    CountdownView cdTimeView;
    @BindView(R.id.tv_receive_state)
    TextView tvReceiveState;
    @BindView(R.id.tv_detail_description)
    TextView tvDetailDescription;
    @BindView(R.id.tv_assemble)
    TextView tvAssemble;
    @BindView(R.id.tv_receive_price)
    TextView tvReceivePrice;
    @BindView(R.id.riv_apply_first)
    RoundImageView rivApplyFirst;
    @BindView(R.id.tv_apply_first)
    TextView tvApplyFirst;
    @BindView(R.id.riv_result_first)
    RoundImageView rivResultFirst;
    @BindView(R.id.riv_result_two)
    RoundImageView rivResultTwo;
    @BindView(R.id.tv_apply_two)
    TextView tvApplyTwo;
    @BindView(R.id.tv_result_first)
    TextView tvResultFirst;
    @BindView(R.id.tv_result_two)
    TextView tvResultTwo;
    @BindView(R.id.riv_apply_two)
    RoundImageView rivApplyTwo;
    @BindView(R.id.tv_cancel_receive_btn)
    TextView tvCancelReceiveBtn;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @BindView(R.id.rl_work_ok_05)
    RelativeLayout rlWorkOk05;
    @BindView(R.id.iv_work_ok_thing)
    ImageView ivWorkOkThing;
    @BindView(R.id.work_ok_name)
    TextView workOkName;
    @BindView(R.id.work_ok_cont)
    TextView workOkCont;
    @BindView(R.id.work_ok_price)
    TextView workOkPrice;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.riv_result_four)
    RoundImageView rivResultFour;
    @BindView(R.id.tv_result_four)
    TextView tvResultFour;

    @BindView(R.id.ll_refund_bottom_desc)
    LinearLayout llRefundBottomDesc;
    @BindView(R.id.ll_refund_bottom_certificate)
    LinearLayout llRefundBottomCertificate;
    @BindView(R.id.ll_refund_bottom_container)
    LinearLayout llRefundBottomContainer;
    @BindView(R.id.tv_refund_bottom_money)
    TextView tvRefundBottomMoney;
    @BindView(R.id.tv_refund_bottom_reason)
    TextView tvRefundBottomReason;
    @BindView(R.id.tv_refund_bottom_desc)
    TextView tvRefundBottomDesc;
    /**
     * Scroll container bound from the layout; no code here reads it beyond binding.
     */
    @BindView(R.id.stickscroll)
    StickyScrollViewList stickscroll;
    private TextPopUpWindow pop;
    /**
     * Confirmation popup built by the cancel button in initCancel; the revoke success path and the
     * "no" handler both dismiss this field.
     */
    private TextPopUpWindow popcancel;

    /**
     * Request code used by the two launchers that start this screen for a result; the caller
     * matches on it in onActivityResult.
     */
    private static final int DECORATION_CANCEL_REQUEST_CODE = 10091;
    /**
     * Result code set on every exit path: onBackPressed, the back key and the toolbar back icon.
     * The launching intent goes back unchanged as the data.
     */
    private static final int DECORATION_CANCEL_RESULT_CODE = 10092;
    /**
     * Replaced on each tap of the cancel button. It sends the revoke request for the refund shown
     * when initCancel was called.
     */
    private View.OnClickListener yes;
    private View.OnClickListener no;
    /**
     * Holds the most recent photo preview so the local dismiss listener in initShow can close it;
     * it stays null until a photo is tapped.
     */
    private ImagePopWindow poponeWindow;

    @BindView(R.id.work_ok_kind)
    TextView workOkKind;
    @BindView(R.id.work_ok_price_state)
    TextView workOkPriceState;
    /**
     * Only the third launcher writes this extra; -1 means it was absent. The value 5 hides the
     * cancel button and the toolbar's right icon.
     */
    int fromType = -1;

    /**
     * Set only on the "CG" path; the other path leaves it null and reads the separate extras.
     */
    private OfficeProcirementOrderDetailModel.OrderInfoBean orderInfoBean;
    private String orderType;
    private String type;
    private String title;
    private String property;
    private String amount;
    private String productUrl;
    private String skuUrl;
    private String productCount;
    private String paymentId;
    private String assembleState;
    /**
     * Taken from the "orderId" extra on the common path (default -1) or from the bean's id on the
     * "CG" path. It goes to both getRefundInfo and revokeRefund.
     */
    private int orderId;
    /**
     * Only the "CG" path overwrites this, with the "payType" extra. Any value other than "1" makes
     * prices display in 积分 and makes the second query argument equal to orderId.
     */
    private String payType = "1";//判断积分购买

    /**
     * Launcher for the common path: it passes each product field as its own extra and starts for a
     * result with DECORATION_CANCEL_REQUEST_CODE. It writes no "payType", so payType keeps its
     * default of "1".
     */
    public static void actionDecorationCancelActivity(String assembleState, Activity activity, String orderType, String type,
                                                      String title, String property, String amount, String productUrl, String count, int
                                                              orderId, String paymentId, String skuUrl) {
        Intent intent = new Intent(activity, DecorationCancelActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("assembleState", assembleState);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("property", property);
        intent.putExtra("productUrl", productUrl);
        intent.putExtra("amount", amount);
        intent.putExtra("count", count);
        intent.putExtra("paymentId", paymentId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("skuUrl", skuUrl);
        activity.startActivityForResult(intent, DECORATION_CANCEL_REQUEST_CODE);
    }

    /**
     * Launcher for the "CG" path when type is "CG". The bean must be Serializable because it is
     * stored with putExtra and read back with getSerializableExtra. Starts for a result.
     */
    public static void actionDecorationCancelActivity(Activity activity, String type, OfficeProcirementOrderDetailModel.OrderInfoBean
            orderInfoBean, String payType) {
        Intent intent = new Intent(activity, DecorationCancelActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderInfo", orderInfoBean);
        intent.putExtra("payType", payType);
        activity.startActivityForResult(intent, DECORATION_CANCEL_REQUEST_CODE);
    }

    /**
     * Same extras as the bean launcher plus fromType, but it uses startActivity, so the caller
     * never receives DECORATION_CANCEL_RESULT_CODE.
     */
    public static void actionDecorationCancelActivity(Activity activity, String type, OfficeProcirementOrderDetailModel.OrderInfoBean
            orderInfoBean, String payType, int fromType) {
        Intent intent = new Intent(activity, DecorationCancelActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderInfo", orderInfoBean);
        intent.putExtra("payType", payType);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * Supplies the layout that the base class inflates; it must contain every bound id.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_decoration_cancel;
    }

    /**
     * Stops the countdown so its listeners cannot fire again and call initListener after the
     * screen closes. Then sets the result and finishes.
     */
    @Override
    public void onBackPressed() {
        cdTimeView.stop();
        Intent intent = getIntent();
        setResult(DECORATION_CANCEL_RESULT_CODE, intent);
        finish();
        super.onBackPressed();
    }

    /**
     * Consumes the hardware back key (returns true), so the default key handling does not run. It
     * finishes with the same result code and data as the other exit paths.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)// 监控/拦截/屏蔽返回键
        {
            Intent intent = getIntent();
            setResult(DECORATION_CANCEL_RESULT_CODE, intent);
            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Branches on the "type" extra. Only "CG" reads the bean; every other value, null included,
     * reads the separate extras and takes the common path.
     */
    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");

        // Shows the inflated product list and hides the single-product card; the else branch does
        // the reverse.
        if ("CG".equals(type)) {//采购
            rlWorkOk05.setVisibility(View.GONE);
            llContainer.setVisibility(View.VISIBLE);

            orderInfoBean = (OfficeProcirementOrderDetailModel.OrderInfoBean) getIntent().getSerializableExtra("orderInfo");
            payType = getIntent().getStringExtra("payType");
            initProcirementShow();

        } else {//普通
            rlWorkOk05.setVisibility(View.VISIBLE);
            llContainer.setVisibility(View.GONE);

            title = getIntent().getStringExtra("title");
            orderType = getIntent().getStringExtra("orderType");
            assembleState = getIntent().getStringExtra("assembleState");
            property = getIntent().getStringExtra("property");
            productUrl = getIntent().getStringExtra("productUrl");
            skuUrl = getIntent().getStringExtra("skuUrl");
            amount = getIntent().getStringExtra("amount");
            productCount = getIntent().getStringExtra("count");
            paymentId = getIntent().getStringExtra("paymentId");
            orderId = getIntent().getIntExtra("orderId", -1);
            initCommonShow();
        }
        // Read after the branch because either launcher may supply it; it defaults to -1 when
        // absent.
        fromType = getIntent().getIntExtra("fromType", -1);

        // 设置标题栏是白色背景，黑色字体
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setPaddingTop(this, toolbar);

        // Styles the toolbar with a white background and black title to match the dark status bar
        // icons set above.
        toolbar.setTitle("退款详情");
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        toolbar.getTvTitle().setTextColor(Color.parseColor("#000000"));
        toolbar.setLeftImg(R.mipmap.back_black);
        // The toolbar back icon stops the countdown and finishes with the result code, the same as
        // onBackPressed.
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                cdTimeView.stop();
                Intent intent = getIntent();
                setResult(DECORATION_CANCEL_RESULT_CODE, intent);
                finish();
            }
        });
        toolbar.setRightImg(R.mipmap.home_customservice_icon);
        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                showCallDialog();
            }
        });

        // Hides the cancel button before data arrives; initShow repeats this at its end because
        // its status branches set the button's visibility again.
        if (fromType == 5) {
            tvCancelReceiveBtn.setVisibility(View.GONE);
            toolbar.getIvRight().setVisibility(View.GONE);
        }

        //退款自动同意倒计时
        cdTimeView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                cdTimeView.stop();
                initListener();
            }
        });

        // Rewrites the hint on each tick using the largest non-zero unit and all smaller ones.
        // Example: 0 days, 2 hours, 5 minutes, 9 seconds gives "…2时5分9秒内…". When every unit is
        // zero, no branch matches and the text stays as it was.
        cdTimeView.setOnCountdownIntervalListener(1, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                if (cdTimeView.getDay() > 0) {
                    tvDetailDescription.setText("退款申请已提交，" + cdTimeView.getDay() + "天" + cdTimeView.getHour() + "时" +
                            cdTimeView
                                    .getMinute() + "分" + cdTimeView.getSecond() + "秒内平台未处理，系统自动同意退款～");
                } else if (cdTimeView.getHour() > 0) {
                    tvDetailDescription.setText("退款申请已提交，" + cdTimeView.getHour() + "时" + cdTimeView.getMinute() + "分"
                            + cdTimeView.getSecond() + "秒内平台未处理，系统自动同意退款～");
                } else if (cdTimeView.getMinute() > 0) {
                    tvDetailDescription.setText("退款申请已提交，" + cdTimeView.getMinute() + "分" + cdTimeView.getSecond() +
                            "秒内平台未处理，系统自动同意退款～");
                } else if (cdTimeView.getSecond() > 0) {
                    tvDetailDescription.setText("退款申请已提交，" + cdTimeView.getSecond() + "秒内平台未处理，系统自动同意退款～");
                }
            }
        });
        // First fetch of the refund info; it runs after the fields above are set because it reads
        // orderId and payType.
        initListener();
    }

    /**
     * Fills llContainer with one row per SKU of the bean. It needs at least one entry in
     * getPaymentList(), because get(0) is read with no size check.
     */
    private void initProcirementShow() {
        // Clears old rows first so a second call does not show each SKU twice.
        llContainer.removeAllViews();
        // The amount comes from the first payment record only; orderId is set here so the later
        // queries use the bean's id.
        amount = orderInfoBean.getPaymentList().get(0).getAmount();
        orderId = orderInfoBean.getId();
        for (int i = 0; i < orderInfoBean.getSkuDetails().size(); i++) {
            View view = View.inflate(this, R.layout.officeprocurement_product_item, null);
            final View finalView = view;
            // The loop index is stored in the tag, and the click handler parses it back. For
            // example, tag 2 opens the product of getSkuDetails().get(2).
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductDetailActivity.start(DecorationCancelActivity.this, orderInfoBean.getSkuDetails().get
                            (Integer.parseInt(finalView.getTag().toString())).getProductId());
                }
            });

            ImageView iv_cart_item_img = (ImageView) view.findViewById(R.id.iv_cart_item_img);
            TextView tv_confirm_order_item_title = (TextView) view.findViewById(R.id
                    .tv_confirm_order_item_title);
            TextView tv_confirm_order_assemble = (TextView) view.findViewById(R.id
                    .tv_confirm_order_assemble);
            ImageView iv_partner_img = (ImageView) view.findViewById(R.id.iv_partner_img);
            // Every pass writes the same bean values, so after the loop orderType and
            // assembleState hold the order-level values that initShow relies on.
            orderType = orderInfoBean.getOrderType();
            assembleState = orderInfoBean.getAssembleStatus();
            TextView tv_confirm_order_product_param_title = (TextView) view.findViewById(R.id.tv_confirm_order_product_param_title);
            TextView tv_item_confirm_order_amount = (TextView) view.findViewById(R.id
                    .tv_item_confirm_order_amount);
            TextView tv_item_confirm_order_count = (TextView) view.findViewById(R.id
                    .tv_item_confirm_order_count);

            if ("2".equals(orderType)) {//联营
                iv_partner_img.setVisibility(View.VISIBLE);
            } else {
                iv_partner_img.setVisibility(View.GONE);
            }
            if ("1".equals(orderType)) {//拼团
                tv_confirm_order_assemble.setVisibility(View.VISIBLE);
            } else {
                tv_confirm_order_assemble.setVisibility(View.GONE);
            }
            // An empty string leaves the layout's default text in place; any other value replaces
            // it.
            if (!"".equals(orderInfoBean.getSkuDetails().get(i).getSkuName())) {
                tv_confirm_order_item_title.setText(orderInfoBean.getSkuDetails().get(i).getSkuName());
            }
            if (!"".equals(orderInfoBean.getSkuDetails().get(i).getSkuProperty())) {
                tv_confirm_order_product_param_title.setText(orderInfoBean.getSkuDetails().get(i).getSkuProperty());
            }
            tv_item_confirm_order_amount.setText("¥" + orderInfoBean.getSkuDetails().get(i).getSkuPrice());
            tv_item_confirm_order_count.setText("X " + orderInfoBean.getSkuDetails().get(i).getSkuNum());

            // The image field may list several URLs separated by commas; only the first is shown.
            // For example, "a.jpg,b.jpg" shows "a.jpg".
            if (!TextUtils.isEmpty(orderInfoBean.getSkuDetails().get(i).getSkuImgUrl())) {
                String imageUrl = orderInfoBean.getSkuDetails().get(i).getSkuImgUrl();
                String[] split = imageUrl.split(",");
                ImageLoader.getInstance().initGlide(this);
                ImageLoader.loadRoundImage(this, split[0], iv_cart_item_img, 2);
            }
            llContainer.addView(view);
        }
    }

    /**
     * Fills the single-product card from the separate extras. Tapping the card opens the product
     * through skuUrl instead of a product id.
     */
    private void initCommonShow() {
        // The system/customer-service row starts hidden; initShow shows it again only for
        // particular source values.
        llResultFour.setVisibility(View.GONE);
        ImageLoader.getInstance().initGlide(this).loadImage(productUrl, ivWorkOkThing);
        workOkName.setText(title);
        workOkCont.setText(property);
        workOkPrice.setText("¥" + amount);
        rlWorkOk05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductDetailActivity.startofUrl(DecorationCancelActivity.this, skuUrl);
            }
        });

        // For types "ZX" and "SB" the count and the group-buy tag are hidden and the price-state
        // label is shown. Any other type shows the group-buy tag only when orderType is "1".
        if ("ZX".equals(type) || "SB".equals(type)) {
            tvProductNum.setVisibility(View.GONE);
            tvAssemble.setVisibility(View.GONE);
            workOkPriceState.setVisibility(View.VISIBLE);
        } else {
            if ("1".equals(orderType)) {//拼团
                tvAssemble.setVisibility(View.VISIBLE);
            } else {
                tvAssemble.setVisibility(View.GONE);
            }
            workOkPriceState.setVisibility(View.GONE);
        }
        // Set even when the count view is hidden, so it needs no visibility check.
        tvProductNum.setText("X " + productCount);
    }

    /**
     * Builds the refund query and hands the reply to initShow. The countdown end and the revoke
     * flow call this again to refresh the screen.
     */
    private void initListener() {
        // A local that shadows the paymentId field. Cash ("1") sends -1; otherwise orderId is sent
        // as well. For example, payType "2" and orderId 88 give getRefundInfo(user, 88, 88).
        int paymentId;
        if ("1".equals(payType)) {//现金
            paymentId = -1;
        } else {
            paymentId = orderId;
        }

        // Composed with the base class bindRecycler before subscribing. BaseSubscriber receives
        // this activity along with the onNext listener.
        HttpReleaseManager.getInstance().getRefundInfo(AppUtil.getUserId(this), orderId, paymentId)
                .compose(this.<DecorationCancelDetailModel>bindRecycler())
                .subscribe(new BaseSubscriber<DecorationCancelDetailModel>(new HttpOnNextListener<DecorationCancelDetailModel>() {
                    @Override
                    public void onNext(DecorationCancelDetailModel decorationCancelDetailModel) {
                        loadingFinished();
                        initShow(decorationCancelDetailModel);

                    }
                }, this));
    }

    /**
     * Renders the reply in two parts: the bottom refund summary (amount, reason, explanation,
     * photos) and the top status section. Each call rewrites the text but sets only some
     * visibilities, so views shown by an earlier call stay shown unless a branch hides them.
     */
    private void initShow(final DecorationCancelDetailModel decorationCancelDetailModel) {
        // Cash amounts get a "¥" prefix; any other payType gets a " 积分" suffix and an orange
        // color. The same rule is repeated for tvReceivePrice in the status branches.
        if ("1".equals(payType)) {
            tvRefundBottomMoney.setText("¥" + PriceFormatUtils.priceFormat(decorationCancelDetailModel.getRefundInfo()
                    .getAmount()));
        } else {
            tvRefundBottomMoney.setText(PriceFormatUtils.priceFormat(decorationCancelDetailModel.getRefundInfo()
                    .getAmount()) + " 积分");
            tvRefundBottomMoney.setTextColor(Color.parseColor("#F3A000"));
        }
        tvRefundBottomReason.setText(decorationCancelDetailModel.getRefundInfo().getComment());
        // An empty or null explanation hides the whole description row instead of showing blank
        // text.
        if (!TextUtils.isEmpty(decorationCancelDetailModel.getRefundInfo().getExplanation())) {
            tvRefundBottomDesc.setText(decorationCancelDetailModel.getRefundInfo().getExplanation());
        } else {
            llRefundBottomDesc.setVisibility(View.GONE);
        }
        // Dismiss handler for the photo preview. It is kept local so initCancel cannot replace it.
        final View.OnClickListener no = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                poponeWindow.dismiss();
            }
        };
        // The photo field is a comma-separated URL list; each URL becomes one thumbnail. An empty
        // or null field hides the certificate row.
        if (!TextUtils.isEmpty(decorationCancelDetailModel.getRefundInfo().getPhoto())) {
            final String[] split = decorationCancelDetailModel.getRefundInfo().getPhoto().split(",");
            // Cleared because initShow runs again after each refresh; without this, thumbnails
            // would pile up.
            llRefundBottomContainer.removeAllViews();
            for (int i = 0; i < split.length; i++) {

                ImageView imageView = new ImageView(this);
                // A final copy of the loop index for the click handler. Tapping builds a new
                // ImagePopWindow for that URL and stores it in poponeWindow, which the local
                // dismiss listener closes.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        poponeWindow = new ImagePopWindow(DecorationCancelActivity.this, llRefundBottomContainer,
                                split[finalI], no);
                    }
                });
                ImageLoader.getInstance().initGlide(this).loadImage(split[i], imageView);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The 72 is in dp and is converted to pixels with the display density; at density
                // 2.0 the thumbnail is 144×144 px. rightMargin 20 is applied as raw pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (72 * metrics.density), (int) (72
                        * metrics.density));
                params.rightMargin = 20;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                llRefundBottomContainer.addView(imageView, params);
            }
        } else {
            llRefundBottomCertificate.setVisibility(View.GONE);
        }

        // Status codes "0", "5", "2" and "6" each have a branch. Any other status leaves the top
        // section as the layout or an earlier call left it; only the bottom summary is updated.
        if ("0".equals(decorationCancelDetailModel.getRefundInfo().getStatus())) {//审核中
            //自动同意倒计时
            if (!TextUtils.isEmpty(decorationCancelDetailModel.getRefundInfo().getExpireDate())) {
                // expireDate must parse as a long; it is passed to start as the countdown length.
                // An empty or null value leaves the countdown idle.
                cdTimeView.start(Long.parseLong(decorationCancelDetailModel.getRefundInfo().getExpireDate()));
            }
            tvReceiveState.setText("等待平台退款");
            if ("1".equals(payType)) {
                tvReceivePrice.setText("¥" + PriceFormatUtils.priceFormat(decorationCancelDetailModel.getRefundInfo()
                        .getAmount()));
            } else {
                tvReceivePrice.setText(PriceFormatUtils.priceFormat(decorationCancelDetailModel.getRefundInfo().getAmount())
                        + "积分");
                tvReceivePrice.setTextColor(Color.parseColor("#F3A000"));
            }

            llReceive.setVisibility(View.VISIBLE);
            llApplyFirst.setVisibility(View.VISIBLE);
            // In group-buy orders, source "3" shows the platform row instead of the applicant row.
            // In that case initCancel is not called, so the cancel button gets no click handler.
            if ("1".equals(orderType)) {//拼团
                if ("3".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//系统自动:3
                    llApplyFirst.setVisibility(View.GONE);
                    llResultFour.setVisibility(View.VISIBLE);
                    ImageLoader.loadCircleImage(this, R.mipmap.qingbang_headportrait_icon, rivResultFour,
                            R.mipmap.qingbang_headportrait_icon);
                    tvResultFour.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " 系统自动发起退款");
                    //平台头像，没有取消按钮
                    tvCancelReceiveBtn.setVisibility(View.GONE);
                } else {
                    llResultFour.setVisibility(View.GONE);
                    if ("1".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//业主:1
                        //自己的头像
                        ImageLoader.getInstance().initGlide(this);
                        ImageLoader.loadCircleImage(this, AppUtil.getUserImage(DecorationCancelActivity.this),
                                rivApplyFirst, R.mipmap.default_header_img);
                        tvApplyFirst.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " "
                                + "发起退款申请");
                        //有取消按钮
                        tvCancelReceiveBtn.setVisibility(View.VISIBLE);
                    } else if ("2".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//客服：2
                        llApplyFirst.setVisibility(View.GONE);
                        llResultFour.setVisibility(View.VISIBLE);
                        ImageLoader.loadCircleImage(this, R.mipmap.qingbang_headportrait_icon, rivResultFour,
                                R.mipmap.qingbang_headportrait_icon);
                        tvResultFour.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " 示例客服" +
                                "发起退款");
                        //没取消按钮
                        tvCancelReceiveBtn.setVisibility(View.GONE);
                    }
                    // Attaches the revoke handler for this refund. The button's final visibility
                    // is decided below, not here.
                    initCancel(decorationCancelDetailModel);
                }
            } else {
                llResultFour.setVisibility(View.GONE);
                if ("1".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//业主:1
                    //自己的头像
                    ImageLoader.getInstance().initGlide(this);
                    ImageLoader.loadCircleImage(this, AppUtil.getUserImage(DecorationCancelActivity.this),
                            rivApplyFirst, R.mipmap.default_header_img);
                    tvApplyFirst.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " 发起退款申请");
                    //有取消按钮
                    tvCancelReceiveBtn.setVisibility(View.VISIBLE);
                } else if ("2".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//客服：2
                    llApplyFirst.setVisibility(View.GONE);
                    llResultFour.setVisibility(View.VISIBLE);
                    ImageLoader.loadCircleImage(this, R.mipmap.qingbang_headportrait_icon, rivResultFour,
                            R.mipmap.qingbang_headportrait_icon);
                    tvResultFour.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " 示例客服发起退款");
                    //没取消按钮
                    tvCancelReceiveBtn.setVisibility(View.GONE);
                }
                initCancel(decorationCancelDetailModel);
            }

            // Runs after the branches above and overrides them: the cancel button is visible only
            // when source is "1", whatever orderType was.
            if ("1".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//业主取消
                tvCancelReceiveBtn.setVisibility(View.VISIBLE);
            } else {//平台取消
                tvCancelReceiveBtn.setVisibility(View.GONE);
            }
        } else if ("5".equals(decorationCancelDetailModel.getRefundInfo().getStatus())) {//退款成功
            tvReceiveState.setText("退款成功");
            if ("1".equals(payType)) {
                tvReceivePrice.setText("¥" + PriceFormatUtils.priceFormat(decorationCancelDetailModel.getRefundInfo()
                        .getAmount()));
            } else {
                tvReceivePrice.setText(PriceFormatUtils.priceFormat(decorationCancelDetailModel.getRefundInfo().getAmount
                        ()) + " 积分");
                tvReceivePrice.setTextColor(Color.parseColor("#F3A000"));
            }
            tvDetailDescription.setText("退款申请已通过，您的款项将退回～");
            llReceive.setVisibility(View.VISIBLE);
            llApplyFirst.setVisibility(View.VISIBLE);
            if ("1".equals(orderType)) {//拼团
                if ("3".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//系统自动:3
                    llApplyTwo.setVisibility(View.GONE);
                    llApplyFirst.setVisibility(View.GONE);
                    llResultFour.setVisibility(View.VISIBLE);
                    ImageLoader.loadCircleImage(this, R.mipmap.qingbang_headportrait_icon, rivResultFour,
                            R.mipmap.qingbang_headportrait_icon);
                    tvResultFour.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " 系统自动发起退款");
                    llResultFirst.setVisibility(View.VISIBLE);
                    // Remarks must be non-null here. When they contain the auto-approve phrase,
                    // the result line says the system approved automatically; otherwise it says
                    // approved. The same check is repeated in both sibling branches.
                    if (decorationCancelDetailModel.getRefundInfo().getRemarks().contains("超时未处理，系统自动同意退款")) {
                        tvResultFirst.setText(decorationCancelDetailModel.getRefundInfo().getUpdateDate() + " 系统自动同意退款");

                    } else {
                        tvResultFirst.setText(decorationCancelDetailModel.getRefundInfo().getUpdateDate() + " 同意退款");
                    }
                } else {
                    llResultFour.setVisibility(View.GONE);
                    // The applicant-two row is only for a revoke, so it is hidden in the success
                    // path before the source check.
                    llApplyTwo.setVisibility(View.GONE);
                    if ("1".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//业主:1
                        //自己的头像
                        ImageLoader.getInstance().initGlide(this);
                        ImageLoader.loadCircleImage(this, AppUtil.getUserImage(DecorationCancelActivity.this),
                                rivApplyFirst, R.mipmap.default_header_img);
                        tvApplyFirst.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " "
                                + "发起退款申请");
                    } else if ("2".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//客服：2
                        llApplyTwo.setVisibility(View.GONE);
                        llApplyFirst.setVisibility(View.GONE);
                        llResultFour.setVisibility(View.VISIBLE);
                        ImageLoader.loadCircleImage(this, R.mipmap.qingbang_headportrait_icon, rivResultFour,
                                R.mipmap.qingbang_headportrait_icon);
                        tvResultFour.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " 示例客服发起退款");
                    }
                    llResultFirst.setVisibility(View.VISIBLE);
                    if (decorationCancelDetailModel.getRefundInfo().getRemarks().contains("超时未处理，系统自动同意退款")) {
                        tvResultFirst.setText(decorationCancelDetailModel.getRefundInfo().getUpdateDate() + " 系统自动同意退款");

                    } else {
                        tvResultFirst.setText(decorationCancelDetailModel.getRefundInfo().getUpdateDate() + " 同意退款");
                    }
                }
            } else {
                llResultFour.setVisibility(View.GONE);
                llApplyTwo.setVisibility(View.GONE);
                if ("1".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//业主:1
                    //自己的头像
                    ImageLoader.getInstance().initGlide(this);
                    ImageLoader.loadCircleImage(this, AppUtil.getUserImage(DecorationCancelActivity.this),
                            rivApplyFirst, R.mipmap.default_header_img);
                    tvApplyFirst.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " 发起退款申请");
                } else if ("2".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//客服：2
                    llApplyTwo.setVisibility(View.GONE);
                    llApplyFirst.setVisibility(View.GONE);
                    llResultFour.setVisibility(View.VISIBLE);
                    ImageLoader.loadCircleImage(this, R.mipmap.qingbang_headportrait_icon, rivResultFour,
                            R.mipmap.qingbang_headportrait_icon);
                    tvResultFour.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " 示例客服发起退款");
                }
                llResultFirst.setVisibility(View.VISIBLE);
                if (decorationCancelDetailModel.getRefundInfo().getRemarks().contains("超时未处理，系统自动同意退款")) {
                    tvResultFirst.setText(decorationCancelDetailModel.getRefundInfo().getUpdateDate() + " 系统自动同意退款");

                } else {
                    tvResultFirst.setText(decorationCancelDetailModel.getRefundInfo().getUpdateDate() + " 同意退款");
                }
            }
            //取消按钮
            tvCancelReceiveBtn.setVisibility(View.GONE);
        } else if ("2".equals(decorationCancelDetailModel.getRefundInfo().getStatus())) {//退款关闭
            // For a closed refund the timeline shows two rows, both with the user's own avatar.
            // The first shows the creation time as the application; the second shows the update
            // time as the revoke.
            tvReceiveState.setText("退款关闭");
            // The amount line is hidden in both the closed and the rejected states.
            tvReceivePrice.setVisibility(View.GONE);
            tvDetailDescription.setText("您已主动撤销退款，不能再次发起申请～");

            llReceive.setVisibility(View.VISIBLE);
            llApplyFirst.setVisibility(View.VISIBLE);
            //自己的头像
            ImageLoader.getInstance().initGlide(this);
            ImageLoader.loadCircleImage(this, AppUtil.getUserImage(DecorationCancelActivity.this), rivApplyFirst,
                    R.mipmap.default_header_img);
            tvApplyFirst.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " 发起退款申请");

            llApplyTwo.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().initGlide(this);
            ImageLoader.loadCircleImage(this, AppUtil.getUserImage(DecorationCancelActivity.this), rivApplyTwo,
                    R.mipmap.default_header_img);
            tvApplyTwo.setText(decorationCancelDetailModel.getRefundInfo().getUpdateDate() + " 主动撤销退款");
            //无取消按钮
            tvCancelReceiveBtn.setVisibility(View.GONE);
        } else if ("6".equals(decorationCancelDetailModel.getRefundInfo().getStatus())) {//退款拒绝

            // For a rejection, the result-two row shows the update time, then a CRLF line break,
            // then the reason taken from remarks.
            tvReceiveState.setText("退款审核不通过");
            tvReceivePrice.setVisibility(View.GONE);
            tvDetailDescription.setText("您的退款申请审核不通过～");
            llReceive.setVisibility(View.VISIBLE);
            llApplyFirst.setVisibility(View.VISIBLE);
            if ("1".equals(orderType)) {//拼团
                if ("3".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//系统自动:3
                    llApplyFirst.setVisibility(View.GONE);
                    //平台头像，没有取消按钮
                    ImageLoader.loadCircleImage(this, R.mipmap.qingbang_headportrait_icon, rivResultFour,
                            R.mipmap.qingbang_headportrait_icon);
                    llResultFour.setVisibility(View.VISIBLE);
                    tvResultFour.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " 系统自动发起退款");

                    llApplyTwo.setVisibility(View.GONE);
                    llResultTwo.setVisibility(View.VISIBLE);
                    // The platform path: the applicant rows are hidden and the rejection row is
                    // shown under the system-started row.
                    tvResultTwo.setText(decorationCancelDetailModel.getRefundInfo().getUpdateDate() + " 拒绝退款" + "\r\n" +
                            "拒绝原因：" + decorationCancelDetailModel.getRefundInfo().getRemarks());

                } else {
                    llResultFour.setVisibility(View.GONE);
                    if ("1".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//业主:1
                        //自己的头像
                        ImageLoader.getInstance().initGlide(this);
                        ImageLoader.loadCircleImage(this, AppUtil.getUserImage(DecorationCancelActivity.this),
                                rivApplyFirst, R.mipmap.default_header_img);
                        tvApplyFirst.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " "
                                + "发起退款申请");
                    } else if ("2".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//客服：2
                        llApplyFirst.setVisibility(View.GONE);
                        //平台头像，没有取消按钮
                        ImageLoader.loadCircleImage(this, R.mipmap.qingbang_headportrait_icon, rivResultFour,
                                R.mipmap.qingbang_headportrait_icon);
                        llResultFour.setVisibility(View.VISIBLE);
                        tvResultFour.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " 示例客服发起退款");
                    }
                    llApplyTwo.setVisibility(View.GONE);
                    llResultTwo.setVisibility(View.VISIBLE);
                    tvResultTwo.setText(decorationCancelDetailModel.getRefundInfo().getUpdateDate() + " 拒绝退款" + "\r\n" +
                            "拒绝原因：" + decorationCancelDetailModel.getRefundInfo().getRemarks());
                }
            } else {
                llResultFour.setVisibility(View.GONE);
                if ("1".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//业主:1
                    //自己的头像
                    ImageLoader.getInstance().initGlide(this);
                    ImageLoader.loadCircleImage(this, AppUtil.getUserImage(DecorationCancelActivity.this),
                            rivApplyFirst, R.mipmap.default_header_img);
                    tvApplyFirst.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " 发起退款申请");
                } else if ("2".equals(decorationCancelDetailModel.getRefundInfo().getSource())) {//客服：2
                    llApplyFirst.setVisibility(View.GONE);
                    //平台头像，没有取消按钮
                    ImageLoader.loadCircleImage(this, R.mipmap.qingbang_headportrait_icon, rivResultFour,
                            R.mipmap.qingbang_headportrait_icon);
                    llResultFour.setVisibility(View.VISIBLE);
                    tvResultFour.setText(decorationCancelDetailModel.getRefundInfo().getCreateDate() + " 示例客服发起退款");
                }
                llResultTwo.setVisibility(View.VISIBLE);
                llApplyTwo.setVisibility(View.GONE);
                tvResultTwo.setText(decorationCancelDetailModel.getRefundInfo().getUpdateDate() + " 拒绝退款" + "\r\n" +
                        "拒绝原因：" + decorationCancelDetailModel.getRefundInfo().getRemarks());
            }
            //取消按钮
            tvCancelReceiveBtn.setVisibility(View.GONE);
        }

        // Applied last so that no status branch can show the cancel button again when the screen
        // came from fromType 5.
        if (fromType == 5) {
            tvCancelReceiveBtn.setVisibility(View.GONE);
            toolbar.getIvRight().setVisibility(View.GONE);
        }
    }

    /**
     * Binds the cancel button for the given refund. A tap builds the yes/no handlers and the
     * confirmation popup; nothing is sent until "yes" is tapped.
     */
    private void initCancel(final DecorationCancelDetailModel decorationCancelDetailModel) {
        tvCancelReceiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yes = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Revokes by refund id and orderId. On success it issues a further
                        // getRefundInfo whose reply model is not used. Its onNext dismisses the
                        // popup, stops the countdown and calls initListener, and that fetch
                        // redraws the screen.
                        HttpReleaseManager.getInstance().revokeRefund(AppUtil.getUserId(DecorationCancelActivity
                                .this), decorationCancelDetailModel.getRefundInfo().getId(), orderId)
                                .compose(DecorationCancelActivity.this.<DecorationCancelDetailModel>bindRecycler())
                                .subscribe(new BaseSubscriber<DecorationCancelDetailModel>(new HttpOnNextListener<DecorationCancelDetailModel>() {
                                    @Override
                                    public void onNext(DecorationCancelDetailModel decorationCancelDetailModel) {
                                        loadingFinished();

                                        // Uses the same cash/non-cash rule as initListener to
                                        // choose the second query argument.
                                        int paymentId;
                                        if ("1".equals(payType)) {//现金
                                            paymentId = -1;
                                        } else {
                                            paymentId = orderId;
                                        }
                                        HttpReleaseManager.getInstance().getRefundInfo(AppUtil.getUserId
                                                (DecorationCancelActivity.this), orderId, paymentId).compose
                                                (DecorationCancelActivity.this.<DecorationCancelDetailModel>bindRecycler())
                                                .subscribe(new BaseSubscriber<DecorationCancelDetailModel>(new
                                                        HttpOnNextListener<DecorationCancelDetailModel>() {
                                                            @Override
                                                            public void onNext(DecorationCancelDetailModel
                                                                                       decorationCancelDetailModel) {
                                                                loadingFinished();

                                                                // popcancel is non-null here because this chain
                                                                // starts only from the "yes" handler of that same
                                                                // popup.
                                                                popcancel.dismiss();
                                                                cdTimeView.stop();
                                                                initListener();
                                                            }
                                                        }, DecorationCancelActivity.this));
                                    }
                                }, DecorationCancelActivity.this));
                    }
                };
                // Closes the confirmation without sending anything; the refund and the countdown
                // are left untouched.
                no = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popcancel.dismiss();
                    }
                };
                popcancel = new TextPopUpWindow(DecorationCancelActivity.this, llMain, "撤销退款后，不支持再次发起退款，确定撤销？",
                        "确定", yes, "取消", no);
            }
        });
    }
}
