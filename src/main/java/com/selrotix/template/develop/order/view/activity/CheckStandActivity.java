/*
 * Runs a checkout screen where the user pays for an order or fee, whose title and amount arrive as
 * intent extras, by WeChat, Alipay or UnionPay card, or picks an "other" option that leads to a
 * repair or relogin flow instead. Callers start it through one of the static launchers, and
 * initView reads those extras back into fields. Submitting asks the server for payment parameters
 * and keeps the chosen channel in payChannel. pay() then hands the parameters to the matching
 * EasyPay wrapper. When the SDK reports success, confirmOrderInfo checks the payment status with
 * the server and opens a finish screen. Leaving goes through a confirmation popup whose listeners
 * initView builds.
 */
package com.selrotix.template.develop.order.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.cashback.view.activity.PartnerOrderFinishActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.order.model.PayStateModel;
import com.selrotix.template.develop.order.model.RepairInfoModel;
import com.selrotix.template.develop.product.activity.CommonOfficePayFinishActivity;
import com.selrotix.template.develop.waterandelec.model.PayModel;
import com.selrotix.template.develop.waterandelec.view.activity.WaterFeeDetailActivity;
import com.selrotix.template.develop.waterandelec.view.activity.WaterFeeFinishActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.http.HttpPayManager;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.view.CommonToolBar;
import com.zww.thirdpaylib.alipay.AliPay;
import com.zww.thirdpaylib.alipay.AlipayInfoImpli;
import com.zww.thirdpaylib.easypay.EasyPay;
import com.zww.thirdpaylib.easypay.callback.IPayCallback;
import com.zww.thirdpaylib.unionpay.unionpay.Mode;
import com.zww.thirdpaylib.unionpay.unionpay.UnionPay;
import com.zww.thirdpaylib.unionpay.unionpay.UnionPayInfoImpli;
import com.zww.thirdpaylib.wechatpay.wxpay.WXPay;
import com.zww.thirdpaylib.wechatpay.wxpay.WXPayInfoImpli;

import java.math.BigDecimal;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Depends on HttpActivity for bindRecycler(), which every request here is composed with, and for
 * loadingFinished(), which each success handler calls before acting on the response.
 */
public class CheckStandActivity extends HttpActivity {
    @BindView(R.id.iv_weixin_img)
    ImageView ivWeixinImg;
    @BindView(R.id.ll_weixin_select)
    LinearLayout llWeixinSelect;
    @BindView(R.id.iv_alipay_img)
    ImageView ivAlipayImg;
    @BindView(R.id.ll_alipay_select)
    LinearLayout llAlipaySelect;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_order_payment_name)
    TextView tvOrderPaymentName;
    @BindView(R.id.tv_submit_bottom)
    TextView tvSubmitBottom;
    @BindView(R.id.ll_order_center)
    LinearLayout llOrderCenter;
    @BindView(R.id.iv_bank_img)
    ImageView ivBankImg;
    @BindView(R.id.ll_bank_select)
    LinearLayout llBankSelect;
    @BindView(R.id.iv_other_img)
    ImageView ivOtherImg;
    @BindView(R.id.ll_other_select)
    LinearLayout llOtherSelect;
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.bottom_notice)
    LinearLayout bottomNotice;
    @BindView(R.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.ll_top_logo)
    LinearLayout llTopLogo;
    @BindView(R.id.tv_line)
    TextView tvLine;

    /**
     * Holds the wire code of the selected payment row: "wx", "alipay" or "upacp". The empty string
     * means nothing has been chosen, and submit rejects it with a toast.
     */
    private String channel = "";
    /**
     * Set from the channel that was current when submit was pressed, and only once the server has
     * returned the payment model.
     */
    private String payChannel = "";
    private String amount;
    private String title;
    /**
     * Never read on this screen; it is passed on as an extra to the repair and relogin screens.
     */
    private int isList;
    /**
     * Built on the first back or toolbar-back press and reused after that, so both entry points
     * share one popup.
     */
    private TextPopUpWindow pop;
    private View.OnClickListener no;
    private View.OnClickListener yes;
    private boolean partnerPack;
    private String type, paymentId;
    private String orderType;
    private String flag, billId, invoiceId; //flag为needbill或nobill,type=JF需要这个字段
    /**
     * When true, submit starts the repair or relogin flow instead of a payment. Only the "other"
     * row sets it, and each payment row clears it.
     */
    private boolean isRelogin = false;
    /**
     * Filled from the repair info just before RelogOrderStateActivity starts and sent as its
     * "data" extra. The reason field below is sent as "resson".
     */
    private String date = "";
    private String reason = "";
    /**
     * Stays -1 when the caller used the launcher without an order id, because that is the default
     * passed to getIntExtra.
     */
    private int orderId = -1;
    private boolean isPayondelivery;
    private static final int PAY_FEE_REQUESR = 10;
    private int skuSize;

    /**
     * Launcher for the fee/bill flow, request code 221. No orderId is sent, so it reads back as
     * -1, and flag, billId and invoiceId are only used when type is "JF".
     */
    public static void actionCheckStandActivity(String orderType, String id, Activity activity, String type, String title, String amount, String flag, String billid, String invoiceid) {
        Intent intent = new Intent(activity, CheckStandActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("type", type);
        intent.putExtra("paymentId", id);
        intent.putExtra("title", title);
        intent.putExtra("amount", amount);
        intent.putExtra("flag", flag);
        intent.putExtra("billId", billid);
        intent.putExtra("invoiceId", invoiceid);
        activity.startActivityForResult(intent, 221);
    }

    /**
     * Launcher for partner orders, request code 222. When partnerPack is true, a confirmed payment
     * opens PartnerOrderFinishActivity.
     */
    public static void actionCheckStandActivity(int orderId, String orderType, Activity activity, boolean partnerPack, String type, String title, String amount, String paymentId) {
        Intent intent = new Intent(activity, CheckStandActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("partnerPack", partnerPack);
        intent.putExtra("title", title);
        intent.putExtra("amount", amount);
        intent.putExtra("paymentId", paymentId);
        activity.startActivityForResult(intent, 222);
    }

    /**
     * Same as the partner launcher, but it sends isList instead of partnerPack, so partnerPack
     * reads back as false.
     */
    public static void actionCheckStandActivity(int orderId, String orderType, Activity activity, int isList, String type, String title, String amount, String paymentId) {
        Intent intent = new Intent(activity, CheckStandActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("title", title);
        intent.putExtra("isList", isList);
        intent.putExtra("amount", amount);
        intent.putExtra("paymentId", paymentId);
        activity.startActivityForResult(intent, 222);
    }

    /**
     * Sends no orderType, so orderType reads back as null. The "2".equals(orderType) check then
     * fails, and success goes to CommonOfficePayFinishActivity.
     */
    public static void actionCheckStandActivity(int orderId, Activity activity, String type, String title, String amount, String paymentId, int skuSize) {
        Intent intent = new Intent(activity, CheckStandActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("orderId", orderId);
        intent.putExtra("amount", amount);
        intent.putExtra("paymentId", paymentId);
        intent.putExtra("skuSize", skuSize);
        activity.startActivityForResult(intent, 222);
    }

    /**
     * Full product-order launcher. It also sends skuSize, which changes the title, and
     * isPayondelivery, which is passed on only to ReloginOrderActivity.
     */
    public static void actionCheckStandActivity(int orderId, String orderType, Activity activity, int isList, String type, String title, String amount, String paymentId, int skuSize, boolean isPayondelivery) {
        Intent intent = new Intent(activity, CheckStandActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("title", title);
        intent.putExtra("isList", isList);
        intent.putExtra("amount", amount);
        intent.putExtra("paymentId", paymentId);
        intent.putExtra("skuSize", skuSize);
        intent.putExtra("isPayondelivery", isPayondelivery);
        activity.startActivityForResult(intent, 222);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_stand;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly. Only the popup's yes
        // listener leaves, through noticeSkip. The first press only constructs the popup with the
        // two listeners; later presses call show() on that same instance.
        if (pop == null) {
            pop = new TextPopUpWindow(CheckStandActivity.this, rlMain, "确定要离开收银台吗？", "确定", yes, "取消", no);
        } else {
            pop.show();
        }
    }

    @Override
    protected void initView() {

        //获取传送过来的值
        orderType = getIntent().getStringExtra("orderType");
        // Every extra is read with a default, so an extra the launcher did not send comes back as
        // -1, 0, false or null.
        orderId = getIntent().getIntExtra("orderId", -1);
        type = getIntent().getStringExtra("type");
        isList = getIntent().getIntExtra("isList", 0);
        paymentId = getIntent().getStringExtra("paymentId");
        partnerPack = getIntent().getBooleanExtra("partnerPack", false);
        flag = getIntent().getStringExtra("flag");
        billId = getIntent().getStringExtra("billId");
        invoiceId = getIntent().getStringExtra("invoiceId");
        skuSize = getIntent().getIntExtra("skuSize", 0);
        isPayondelivery = getIntent().getBooleanExtra("isPayondelivery",false);
        title = getIntent().getStringExtra("title");
        // For several SKUs the first item's title gets a count suffix. For example, "Towel" with
        // skuSize 3 becomes "Towel等3种商品". A skuSize of 0 or 1 leaves the title as sent.
        if (skuSize > 1) {
            title = title + "等" + skuSize + "种商品";
        }
        amount = getIntent().getStringExtra("amount");
        // amount must be a numeric string. new BigDecimal throws NullPointerException on null and
        // NumberFormatException on text such as "12,50", either of which stops initView.
        tvPayAmount.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(amount)));
        tvOrderPaymentName.setText(title);
        toolbar.setTitle("收银台");
        // Gives the toolbar back arrow the same popup behaviour as the hardware back key.
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                if (pop == null) {
                    pop = new TextPopUpWindow(CheckStandActivity.this, rlMain, "确定要离开收银台吗？", "确定", yes, "取消", no);
                } else {
                    pop.show();
                }
            }
        });

        // yes and no are assigned after the toolbar listener is set but before any click can
        // happen. The popup is built lazily on the first click, so it always captures these
        // listeners rather than null.
        yes = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeSkip();
            }
        };

        no = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop != null) {
                    pop.dismiss();
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the analytics event each time the screen resumes, which includes returning from a
        // payment SDK or a child screen.
        MobclickAgent.onEvent(this, "enter_Cashier");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs when the user confirms leaving. It dismisses the popup first so it does not outlive the
     * activity.
     */
    private void noticeSkip() {
        if (pop != null) {
            pop.dismiss();
        }

        // These seven type codes go back to MainActivity's order list, passing 1 and the type.
        // Every other type, "JF" included, just closes this screen and any open
        // WaterFeeDetailActivity.
        if ("HY".equals(type) || "CS".equals(type) || "FW".equals(type) || "YD".equals(type)
                || "SB".equals(type) || "ZX".equals(type) || "CG".equals(type)) {
            MainActivity.back2Main2orderList(CheckStandActivity.this, 1, type);
        } else {
            // WaterFeeDetailActivity.instance is a static reference, so the null check covers the
            // case where that screen is not alive.
            if (WaterFeeDetailActivity.instance != null)
                WaterFeeDetailActivity.instance.finish();
            finish();
        }
    }

    /**
     * Fetches repair info for paymentId and shows the bottom notice only when the repair state is
     * 1 and isAdmin is "0". Its detail link then opens RelogOrderStateActivity with request code
     * 100.
     */
    private void initRepairState() {
        HttpReleaseManager.getInstance().getRepairInfo(AppUtil.getUserId(this), paymentId).compose(bindRecycler()).subscribe(new BaseSubscriber<RepairInfoModel>(new HttpOnNextListener<RepairInfoModel>() {
            @Override
            public void onNext(RepairInfoModel repairInfoModel) {
                loadingFinished();
                if (1 == repairInfoModel.getRepairInfo().getRepairState()&&"0".equals(repairInfoModel.getRepairInfo().getIsAdmin())) {
                    bottomNotice.setVisibility(View.VISIBLE);
                    tvCheckDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(CheckStandActivity.this, RelogOrderStateActivity.class);
                            intent.putExtra("paymentId", paymentId);
                            // date and reason are read from the response when the link is tapped,
                            // not when the response arrives.
                            date = repairInfoModel.getRepairInfo().getCreateDate();
                            reason = repairInfoModel.getRepairInfo().getReason();
                            intent.putExtra("data", date);
                            intent.putExtra("type", type);
                            intent.putExtra("isList", isList);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("resson", reason);
                            intent.putExtra("invoiceId",invoiceId);
                            startActivityForResult(intent, 100);
                        }
                    });
                } else {
                    bottomNotice.setVisibility(View.GONE);
                }
            }
        }, CheckStandActivity.this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 9 from a child screen is handled. It is passed up to this activity's
        // caller and the checkout closes; any other result leaves the screen open.
        if (resultCode == 9) {
            setResult(9, new Intent());
            finish();
        }
    }

    @OnClick({R.id.ll_weixin_select, R.id.ll_alipay_select, R.id.tv_submit_bottom, R.id.ll_bank_select, R.id.ll_other_select})
    public void onViewClicked(View view) {
        // The three payment rows and the "other" row each set the selected icon on their own image
        // and the unselected circle on the other three, so exactly one row looks selected.
        switch (view.getId()) {
            case R.id.ll_weixin_select://微信
                isRelogin = false;
                channel = "wx";
                ivWeixinImg.setImageResource(R.mipmap.invoicetitle_circle_selected);
                ivAlipayImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivBankImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivOtherImg.setImageResource(R.mipmap.invoicetitle_circle);
                break;
            case R.id.ll_alipay_select://支付宝
                isRelogin = false;
                channel = "alipay";
                ivAlipayImg.setImageResource(R.mipmap.invoicetitle_circle_selected);
                ivWeixinImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivBankImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivOtherImg.setImageResource(R.mipmap.invoicetitle_circle);

                break;
            case R.id.ll_bank_select://银行卡
                isRelogin = false;
                channel = "upacp";
                ivBankImg.setImageResource(R.mipmap.invoicetitle_circle_selected);
                ivWeixinImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivAlipayImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivOtherImg.setImageResource(R.mipmap.invoicetitle_circle);
                break;
            // The "other" row does not clear channel. If the user then picks a payment row again,
            // isRelogin becomes false and the earlier channel logic applies.
            case R.id.ll_other_select://其它问题
                isRelogin = true;
                ivOtherImg.setImageResource(R.mipmap.invoicetitle_circle_selected);
                ivWeixinImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivBankImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivAlipayImg.setImageResource(R.mipmap.invoicetitle_circle);
                break;
            case R.id.tv_submit_bottom://提交支付
                // The "other" choice needs no payment channel, which is why this branch comes
                // before the empty-channel check.
                if (isRelogin) {
                    //获取repairid信息，用于跳转各个订单的维修
                    HttpReleaseManager.getInstance().getRepairInfo(AppUtil.getUserId(this), paymentId).compose(bindRecycler()).subscribe(new BaseSubscriber<RepairInfoModel>(new HttpOnNextListener<RepairInfoModel>() {
                        @Override
                        public void onNext(RepairInfoModel repairInfoModel) {
                            loadingFinished();
                            // Repair state 1 with isAdmin "0" opens the repair-state screen
                            // (request 100). Any other combination opens ReloginOrderActivity
                            // (request 500), which also receives isPayondelivery.
                            if (1 == repairInfoModel.getRepairInfo().getRepairState()&&"0".equals(repairInfoModel.getRepairInfo().getIsAdmin())) {
                                Intent intent = new Intent(CheckStandActivity.this, RelogOrderStateActivity.class);
                                intent.putExtra("paymentId", paymentId);
                                date = repairInfoModel.getRepairInfo().getCreateDate();
                                reason = repairInfoModel.getRepairInfo().getReason();
                                intent.putExtra("data", date);
                                intent.putExtra("type", type);
                                intent.putExtra("resson", reason);
                                intent.putExtra("isList", isList);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("invoiceId",invoiceId);
                                startActivityForResult(intent, 100);
                            } else {
                                Intent intent = new Intent(CheckStandActivity.this, ReloginOrderActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("isList", isList);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("paymentId", paymentId);
                                intent.putExtra("invoiceId",invoiceId);
                                intent.putExtra("isPayondelivery",isPayondelivery);
                                startActivityForResult(intent, 500);
                            }
                        }
                    }, CheckStandActivity.this));

                } else {
                    // Uses equals on channel, which is safe because channel starts as "" and is
                    // only ever assigned string literals.
                    if (channel.equals("")) {
                        ToastUtils.showToast(this, "请选择支付方式");
                        return;
                    }
                    // A copy of channel made at submit time. The response handlers store this copy
                    // in payChannel, so a row tapped while the request is in flight does not
                    // change which SDK is used.
                    final String submitChannel = channel;
                    // 物业缴费 - 要验证发票
                    if ("JF".equals(type)) {
                        // With "needbill", the invoice id is sent as a string; a null invoiceId
                        // becomes "null" through the concatenation. With "nobill", the other
                        // billPay overload is called without an invoice. Any other flag value,
                        // including null, sends no request, so the tap does nothing.
                        if ("needbill".equals(flag)) {
                            HttpPayManager.getInstance().billPay(AppUtil.getUserId(this), billId, "" + invoiceId, channel).compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<PayModel>() {
                                @Override
                                public void onNext(PayModel payModel) {
                                    loadingFinished();
                                    payChannel = submitChannel;
                                    pay(payModel);
                                }
                            }, CheckStandActivity.this));
                        } else if ("nobill".equals(flag)) {
                            HttpPayManager.getInstance().billPay(AppUtil.getUserId(this), billId, channel).compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<PayModel>() {
                                @Override
                                public void onNext(PayModel payModel) {
                                    loadingFinished();
                                    payChannel = submitChannel;
                                    pay(payModel);
                                }
                            }, CheckStandActivity.this));
                        }
                    } else {
                        // Every non-"JF" type pays by paymentId alone. The server returns a
                        // PayModel holding fields for whichever channel was requested.
                        String userId = AppUtil.getUserId(CheckStandActivity.this);
                        HttpPayManager.getInstance().pay(userId, paymentId, channel)
                                .compose(bindRecycler())
                                .subscribe(new BaseSubscriber<>(
                                        new HttpOnNextListener<PayModel>() {
                                            @Override
                                            public void onNext(PayModel model) {
                                                loadingFinished();
                                                payChannel = submitChannel;
                                                pay(model);
                                            }
                                        }, CheckStandActivity.this));
                    }
                }
                break;
        }
    }

    private void pay(PayModel model) {
        // payChannel is the channel selected when submit was pressed, so tapping another row before
        // the server response arrives does not change which SDK gets the model.
        switch (payChannel) {
            case "alipay":             //支付宝
                payV2(model);
                break;
            case "wx":                 //微信
                wxpay(model);
                break;
            case "upacp":           //银联
                unionpay(model);
                break;
            default:
                ToastUtils.showToast(this, "请选择支付方式");
                break;
        }
    }

    /**
     * 银联支付
     *
     * @param payModel 下单接口返回的数据
     */
    private void unionpay(PayModel payModel) {
        // UnionPay needs only the transaction number (tn) from the server response; Mode.RELEASE
        // is passed as the SDK mode.
        UnionPay unionPay = new UnionPay();
        UnionPayInfoImpli info = new UnionPayInfoImpli();
        info.setTn(payModel.getTn());
        info.setMode(Mode.RELEASE);
        EasyPay.pay(unionPay, this, info, new IPayCallback() {
            @Override
            public void success() {
                // SDK success alone does not finish the order. confirmOrderInfo first asks the
                // server for the payment status.
                confirmOrderInfo();
            }

            @Override
            public void failed() {
                ToastUtils.showToast(CheckStandActivity.this, "支付失败");
            }

            @Override
            public void cancel() {
                ToastUtils.showToast(CheckStandActivity.this, "支付已取消");
            }
        });
    }

    /**
     * 支付宝支付
     */
    public void payV2(PayModel payModel) {
        AliPay aliPay = new AliPay();
        AlipayInfoImpli info = new AlipayInfoImpli();
        // Alipay takes the server-built order string unchanged, so the amount and order come from
        // the server, not from this screen's amount field.
        info.setOrderInfo(payModel.getOrderInfo());
        EasyPay.pay(aliPay, this, info, new IPayCallback() {
            @Override
            public void success() {
                confirmOrderInfo();

            }

            @Override
            public void failed() {
                ToastUtils.showToast(CheckStandActivity.this, "支付失败");
            }

            @Override
            public void cancel() {
                ToastUtils.showToast(CheckStandActivity.this, "支付已取消");
            }
        });
    }

    private void wxpay(final PayModel wechatPayReponse) {
        // The app id used here is passed to WXPay.getInstance; the appid field from the server
        // response is copied into the request below.
        WXPay wxPay = WXPay.getInstance(this, "WECHAT_APP_ID_PLACEHOLDER");
        WXPayInfoImpli info = new WXPayInfoImpli();
        // Each of the seven WeChat request fields is copied one-to-one from the server response.
        // payError sends back the same seven values under its own key names.
        info.setTimestamp(wechatPayReponse.getTimestamp());
        info.setSign(wechatPayReponse.getSign());
        info.setPrepayId(wechatPayReponse.getPrepayid());
        info.setPartnerid(wechatPayReponse.getPartnerid());
        info.setAppid(wechatPayReponse.getAppid());
        info.setNonceStr(wechatPayReponse.getNoncestr());
        info.setPackageValue(wechatPayReponse.getPackageValue());
        EasyPay.pay(wxPay, this, info, new IPayCallback() {
            @Override
            public void success() {
                confirmOrderInfo();
            }

            @Override
            public void failed() {
                ToastUtils.showToast(CheckStandActivity.this, "支付失败");
                // Only the WeChat failure path reports to the server; cancelling here, or any
                // Alipay or UnionPay failure, only shows a toast.
                payError(wechatPayReponse);
            }

            @Override
            public void cancel() {
                ToastUtils.showToast(CheckStandActivity.this, "支付已取消");
            }
        });
    }

    /**
     * wechat payment failure
     */
    private void payError(PayModel model) {
        // Builds a JSON body from the user id and the WeChat request fields. If a put throws, the
        // trace is printed and the body is still sent with the keys added before the failure.
        String userId = AppUtil.getUserId(CheckStandActivity.this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userId);
            jsonObject.put("timestamp", model.getTimestamp());
            jsonObject.put("sign", model.getSign());
            jsonObject.put("prepayid", model.getPrepayid());
            jsonObject.put("partnerid", model.getPartnerid());
            jsonObject.put("appid", model.getAppid());
            jsonObject.put("nonceStr", model.getNoncestr());
            jsonObject.put("package", model.getPackageValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Fire-and-forget: the subscriber gets a null context and an empty onNext, so the outcome
        // never reaches the user.
        HttpNewManager.getInstance().payError(jsonObject.toString()).compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<Response>() {
            @Override
            public void onNext(Response body) {
            }
        }, null));
    }

    private void confirmOrderInfo() {
        // Runs after an SDK reports success. The navigation below follows whenever the status
        // request delivers a model, and only getOrderId is read from that model.
        String userId = AppUtil.getUserId(CheckStandActivity.this);
        HttpPayManager.getInstance().checkPayStatus(userId, paymentId).compose(bindRecycler()).subscribe(new BaseSubscriber<PayStateModel>(new HttpOnNextListener<PayStateModel>() {
            @Override
            public void onNext(PayStateModel model) {
                loadingFinished();
                MobclickAgent.onEvent(CheckStandActivity.this, "enter_paySuccess");
                ToastUtils.showToast(CheckStandActivity.this, "支付成功");
                // Fee payments ("JF") open WaterFeeFinishActivity with the current channel, amount
                // and the possibly suffixed title. Every other type goes to one of two order
                // finish screens.
                if ("JF".equals(type)) {
                    Intent intent = new Intent(CheckStandActivity.this, WaterFeeFinishActivity.class);
                    intent.putExtra("channel", channel);
                    intent.putExtra("amount", amount);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    finish();
                } else {
                    // A partner-pack launch or orderType "2" uses the partner finish screen. That
                    // call receives the static HttpActivity.instance rather than this activity, so
                    // it depends on whatever that field references at this moment.
                    if (partnerPack || "2".equals(orderType)) {
                        PartnerOrderFinishActivity.actionPayFinishActivity(HttpActivity.instance, type);
                    } else {
                        // The order id comes from the status response, not from the orderId extra,
                        // so launchers that send no orderId still show the right order.
                        CommonOfficePayFinishActivity.actionPayFinishActivity(CheckStandActivity.this, type, "" + model.getOrderId(),orderType);
                    }
                    finish();
                }
            }
        }, CheckStandActivity.this));
    }
}
