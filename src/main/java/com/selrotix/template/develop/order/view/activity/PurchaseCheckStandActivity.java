/*
 * Checkout screen that shows the amount due and the order title. It lets the user pick WeChat Pay,
 * UnionPay, Alipay or an "other" route, then drives the payment. Callers launch it through the
 * static starters, which pack order data into intent extras that initView reads back into fields.
 * On submit, a payment channel asks the server for a pay model (bill payment when type is JF,
 * order payment otherwise) and hands it to the matching EasyPay SDK wrapper, while "other" fetches
 * repair info and opens one of two follow-up screens. An SDK success triggers a server status
 * check, after which a finish screen opens and this activity closes; leaving through back or the
 * toolbar goes through a confirm popup whose yes handler is noticeSkip.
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

/**
 * 支付订单页面
 */
public class PurchaseCheckStandActivity extends HttpActivity {


    /**
     * Raw decimal string from the extra, kept so the bill finish screen gets the same value that
     * was formatted for display.
     */
    private String amount;
    /**
     * Display title, including the item-count suffix when skuSize is above 1; it is passed on
     * unchanged to the bill finish screen.
     */
    private String title;

    /**
     * Starter for bill payments. It carries flag, billId and invoiceId, which only the JF branch
     * of submit reads, and it uses request code 221 while the other four starters use 222. It sets
     * no orderId, so initView falls back to -1.
     */
    public static void actionCheckStandActivity(String orderType, String paymentId, Activity activity,String type, String title, String amount,String flag,String billId,String invoiceId) {
        Intent intent = new Intent(activity, PurchaseCheckStandActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("type", type);
        intent.putExtra("paymentId", paymentId);
        intent.putExtra("title", title);
        intent.putExtra("amount", amount);
        intent.putExtra("flag", flag);
        intent.putExtra("billId", billId);
        intent.putExtra("invoiceId", invoiceId);
        activity.startActivityForResult(intent, 221);
    }
    /**
     * Starter for orders that may be partner packs; partnerPack true sends the success path to the
     * partner finish screen whatever orderType holds.
     */
    public static void actionCheckStandActivity(int  orderId,String orderType, Activity activity,boolean partnerPack, String type, String title, String amount,String paymentId) {
        Intent intent = new Intent(activity, PurchaseCheckStandActivity.class);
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
     * Like the partner starter but passes isList instead of partnerPack; isList is later forwarded
     * to both screens opened by the other route.
     */
    public static void actionCheckStandActivity(int  orderId,String orderType, Activity activity, int isList, String type, String title, String amount,String paymentId){
        Intent intent = new Intent(activity, PurchaseCheckStandActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("title", title);
        intent.putExtra("isList",isList);
        intent.putExtra("amount", amount);
        intent.putExtra("paymentId", paymentId);
        activity.startActivityForResult(intent, 222);
    }

    /**
     * The only starter without orderType, so orderType stays null and, with partnerPack false, a
     * successful payment opens the common finish screen. A skuSize above 1 extends the title.
     */
    public static void actionCheckStandActivity(int orderId,Activity activity,String type,String title,String amount,String paymentId,int skuSize){
        Intent intent = new Intent(activity, PurchaseCheckStandActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        intent.putExtra("orderId",orderId);
        intent.putExtra("amount",amount);
        intent.putExtra("paymentId",paymentId);
        intent.putExtra("skuSize",skuSize);
        activity.startActivityForResult(intent, 222);

    }

    /**
     * Fullest order starter; isPayondelivery is read only when the other route opens
     * ReloginOrderActivity.
     */
    public static void actionCheckStandActivity(int  orderId,String orderType, Activity activity, int isList, String type, String title, String amount,String paymentId,int skuSize,boolean isPayondelivery){
        Intent intent = new Intent(activity, PurchaseCheckStandActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("title", title);
        intent.putExtra("isList",isList);
        intent.putExtra("amount", amount);
        intent.putExtra("paymentId", paymentId);
        intent.putExtra("skuSize",skuSize);
        intent.putExtra("isPayondelivery",isPayondelivery);
        activity.startActivityForResult(intent, 222);
    }
    private static final int PAY_FEE_REQUESR = 0X0a;

    @BindView(R.id.ll_top_logo)
    LinearLayout llTopLogo;
    @BindView(R.id.ll_order_center)
    LinearLayout llOrderCenter;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_order_payment_name)
    TextView tvOrderPaymentName;
    @BindView(R.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.ll_weixin_select)
    LinearLayout llWeixinSelect;
    @BindView(R.id.iv_weixin_img)
    ImageView ivWeixinImg;
    @BindView(R.id.ll_bank_select)
    LinearLayout llBankSelect;
    @BindView(R.id.iv_bank_img)
    ImageView ivBankImg;
    @BindView(R.id.ll_alipay_select)
    LinearLayout llAlipaySelect;
    @BindView(R.id.iv_alipay_img)
    ImageView ivAlipayImg;
    @BindView(R.id.ll_other_select)
    LinearLayout llOtherSelect;
    @BindView(R.id.iv_other_img)
    ImageView ivOtherImg;
    @BindView(R.id.tv_submit_bottom)
    TextView tvSubmitBottom;
    @BindView(R.id.bottom_notice)
    LinearLayout bottomNotice;
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * Channel currently highlighted, one of wx, upacp, alipay or other; empty means nothing has
     * been chosen yet, which submit rejects with a toast.
     */
    private String channel = "";
    /**
     * Copy of channel taken when a server pay model arrives; pay switches on this rather than on
     * channel.
     */
    private String payChannel = "";
    /**
     * Leave-confirmation popup, built lazily on the first back press or toolbar tap and reused
     * afterwards.
     */
    private TextPopUpWindow pop;
    /**
     * Handlers given to the popup. They are assigned in initView, so the popup must not be built
     * before initView has run or it would capture nulls.
     */
    private View.OnClickListener yes;
    private View.OnClickListener no;
    /**
     * Creation date and reason from the last repair-info reply, forwarded to
     * RelogOrderStateActivity.
     */
    private String date = "";
    private String reason = "";
    private String paymentId;
    private boolean partnerPack;
    private int skuSize;
    private String orderType;
    private int isList;
    /**
     * -1 marks that no orderId extra was supplied, as with the bill starter.
     */
    private int orderId = -1;
    private String type;
    private String invoiceId;
    private String flag;
    private String billId;
    private boolean isPayondelivery;

    @Override
    public void onBackPressed() {
        // The first press only constructs the popup; later presses reuse it and call show.
        if(pop == null){
            pop = new TextPopUpWindow(this, rlMain,"确定要离开收银台吗？","确定",yes,"取消",no);
        }else{
            pop.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_check_stand;
    }

    @Override
    protected void initView() {
        // Reads back every extra the starters may set. Each starter sets only its own subset, so
        // absent ones fall to null, -1, 0 or false.
        orderType = getIntent().getStringExtra("orderType");
        orderId = getIntent().getIntExtra("orderId", -1);
        type = getIntent().getStringExtra("type");
        isList = getIntent().getIntExtra("isList",0);
        paymentId = getIntent().getStringExtra("paymentId");
        partnerPack = getIntent().getBooleanExtra("partnerPack", false);
        flag = getIntent().getStringExtra("flag");
        billId = getIntent().getStringExtra("billId");
        invoiceId = getIntent().getStringExtra("invoiceId");
        skuSize = getIntent().getIntExtra("skuSize",0);
        isPayondelivery = getIntent().getBooleanExtra("isPayondelivery",false);

        title = getIntent().getStringExtra("title");
        // Example: title Milk with skuSize 3 becomes Milk等3种商品, while a skuSize of 0 or 1 leaves
        // the title as passed.
        if (skuSize > 1){
            title = title+"等"+skuSize+"种商品";
        }
        amount = getIntent().getStringExtra("amount");
        // amount must be a parseable decimal string, because new BigDecimal throws on null or
        // malformed input before the screen finishes setting up. The parsed value goes through
        // PriceFormatUtils and is prefixed with the yuan sign.
        tvPayAmount.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(amount)));
        tvOrderPaymentName.setText(title);
        toolbar.setTitle("收银台");

        // The toolbar back arrow follows the same lazy popup logic as onBackPressed.
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                if(pop == null){
                    pop = new TextPopUpWindow(PurchaseCheckStandActivity.this, rlMain,"确定要离开收银台吗？","确定",yes,"取消",no);
                }else{
                    pop.show();
                }
            }
        });

        // Confirming leaves the checkout through noticeSkip.
        yes = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeSkip();

            }
        };
        // Cancelling only closes the popup and stays on the checkout.
        no = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pop != null){
                    pop.dismiss();
                }
            }
        };

    }

    @Override
    protected void onResume() {

        //友盟统计 进入收银台页面
        super.onResume();
        MobclickAgent.onEvent(this, "enter_Cashier");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void noticeSkip(){
        // Dismisses the popup before navigating away.
        if(pop != null){
            pop.dismiss();
        }

        // Order types HY, CS, FW, YD, SB, ZX and CG return to the main screen's order list,
        // passing 1 and the type to back2Main2orderList. Any other type, including JF and null,
        // first closes the static WaterFeeDetailActivity instance if one is set and then closes
        // this screen.
        if ("HY".equals(type) ||"CS".equals(type) ||"FW".equals(type) ||"YD".equals(type) || "SB".equals(type)|| "ZX".equals(type)|| "CG".equals(type)){
            MainActivity.back2Main2orderList(this,1,type);
        }else{
            if (WaterFeeDetailActivity.instance != null){
                WaterFeeDetailActivity.instance.finish();
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 9 from any screen started here, whatever the request code, is passed back to
        // the caller with an empty intent, and this checkout closes; other results leave it open.
        if (resultCode == 9) {
            setResult(9, new Intent());
            finish();
        }
    }

    /**
     * The four row cases form a radio group: each sets channel, marks its own circle selected and
     * resets the other three.
     */
    @OnClick({R.id.ll_weixin_select, R.id.ll_bank_select, R.id.ll_alipay_select, R.id.ll_other_select, R.id.tv_submit_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin_select:
                channel = "wx";
                ivWeixinImg.setImageResource(R.mipmap.invoicetitle_circle_selected);
                ivAlipayImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivBankImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivOtherImg.setImageResource(R.mipmap.invoicetitle_circle);
                break;
            case R.id.ll_bank_select:
                channel = "upacp";
                ivBankImg.setImageResource(R.mipmap.invoicetitle_circle_selected);
                ivWeixinImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivAlipayImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivOtherImg.setImageResource(R.mipmap.invoicetitle_circle);
                break;
            case R.id.ll_alipay_select:
                channel = "alipay";
                ivAlipayImg.setImageResource(R.mipmap.invoicetitle_circle_selected);
                ivWeixinImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivBankImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivOtherImg.setImageResource(R.mipmap.invoicetitle_circle);
                break;
            case R.id.ll_other_select:
                channel = "other";
                ivOtherImg.setImageResource(R.mipmap.invoicetitle_circle_selected);
                ivWeixinImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivBankImg.setImageResource(R.mipmap.invoicetitle_circle);
                ivAlipayImg.setImageResource(R.mipmap.invoicetitle_circle);
                break;
            case R.id.tv_submit_bottom:
                // The other route makes no payment here; it asks the server for the repair state
                // of this paymentId and chooses a follow-up screen from the reply.
                if ("other".equals(channel)) {
                    HttpReleaseManager.getInstance().getRepairInfo(AppUtil.getUserId(this), paymentId)
                            .compose(this.<RepairInfoModel>bindRecycler())
                            .subscribe(new BaseSubscriber<>(new HttpOnNextListener<RepairInfoModel>() {
                                @Override
                                public void onNext(RepairInfoModel model) {

                                    loadingFinished();
                                    // Repair state 1 together with isAdmin "0" opens
                                    // RelogOrderStateActivity with request code 100, and any other
                                    // combination opens ReloginOrderActivity with 500. A result of
                                    // 9 from either screen is handled in onActivityResult.
                                    if (1 == model.getRepairInfo().getRepairState() && "0".equals(model.getRepairInfo().getIsAdmin())) {

                                        Intent intent = new Intent(PurchaseCheckStandActivity.this, RelogOrderStateActivity.class);
                                        intent.putExtra("paymentId", paymentId);
                                        date = model.getRepairInfo().getCreateDate();
                                        reason = model.getRepairInfo().getReason();
                                        // Date and reason are stored in the fields as well as sent
                                        // under the keys data and resson.
                                        intent.putExtra("data", date);
                                        intent.putExtra("type", type);
                                        intent.putExtra("resson", reason);
                                        intent.putExtra("isList", isList);
                                        intent.putExtra("orderId", orderId);
                                        intent.putExtra("invoiceId",invoiceId);
                                        startActivityForResult(intent, 100);
                                    } else {
                                        Intent intent = new Intent(PurchaseCheckStandActivity.this, ReloginOrderActivity.class);
                                        intent.putExtra("type", type);
                                        intent.putExtra("isList", isList);
                                        intent.putExtra("orderId", orderId);
                                        intent.putExtra("paymentId", paymentId);
                                        intent.putExtra("invoiceId", invoiceId);
                                        intent.putExtra("isPayondelivery",isPayondelivery);
                                        startActivityForResult(intent, 500);
                                    }

                                }
                            }, PurchaseCheckStandActivity.this));

                } else {
                    // Guard for no row tapped yet, so no request is sent.
                    if ("".equals(channel)) {
                        ToastUtils.showToast(this, "请选择支付方式");
                        return;
                    } else {
                        // Final local so the anonymous listeners below can read it; it is copied
                        // into payChannel only when a reply arrives.
                        final String submitChannel = channel;
                        // JF goes through bill payment keyed by billId, with flag choosing whether
                        // an invoice id is sent. A flag other than needbill or nobill sends no
                        // request at all.
                        if("JF".equals(type)){
                            if("needbill".equals(flag)){
                                // invoiceId is joined onto an empty string to pass it as text.
                                HttpPayManager.getInstance().billPay(AppUtil.getUserId(this),billId, "" + invoiceId,channel)//发票Id
                                        .compose(this.<PayModel>bindRecycler())
                                        .subscribe(new BaseSubscriber<>(new HttpOnNextListener<PayModel>() {
                                            @Override
                                            public void onNext(PayModel model) {
                                                loadingFinished();
                                                payChannel = submitChannel;
                                                pay(model);
                                            }
                                        }, PurchaseCheckStandActivity.this));
                            }
                            else if("nobill".equals(flag)){
                                HttpPayManager.getInstance().billPay(AppUtil.getUserId(this),billId,channel)
                                        .compose(this.<PayModel>bindRecycler())
                                        .subscribe(new BaseSubscriber<>(new HttpOnNextListener<PayModel>() {
                                            @Override
                                            public void onNext(PayModel model) {
                                                loadingFinished();
                                                payChannel = submitChannel;
                                                pay(model);
                                            }
                                        }, PurchaseCheckStandActivity.this));
                            }


                        }
                        else{
                            String id = AppUtil.getUserId(this);
                            // Every other type pays by paymentId for the current user.
                            HttpPayManager.getInstance().pay(id,  paymentId,channel)
                                    .compose(this.<PayModel>bindRecycler())
                                    .subscribe(new BaseSubscriber<>(new HttpOnNextListener<PayModel>() {
                                        @Override
                                        public void onNext(PayModel model) {
                                            loadingFinished();
                                            payChannel = submitChannel;
                                            pay(model);
                                        }
                                    },PurchaseCheckStandActivity.this));
                        }


                    }

                }

                break;
        }
    }

    /**
     * payChannel holds the channel that was selected when submit was pressed, so tapping another
     * row before the server reply arrives does not change which SDK gets the model.
     */
    private void pay(PayModel model) {
        // String switch over payChannel. payChannel starts as an empty string and is only ever
        // assigned from channel, which holds string literals, so it is never null here.
        switch (payChannel) {
            case "wx":
                wxpay(model);
                break;
            case "alipay":
                payV2(model);
                break;
            case "upacp":
                unionpay(model);
                break;
            default:
                ToastUtils.showToast(PurchaseCheckStandActivity.this, "请设置支付方式");
        }
    }

    // 支付宝
    public void payV2(PayModel model) {
        // Alipay needs only the signed order string from the server model.
        AliPay pay = new AliPay();
        AlipayInfoImpli impli = new AlipayInfoImpli();
        impli.setOrderInfo(model.getOrderInfo());
        // All three SDK wrappers share the same callback shape: success defers to
        // confirmOrderInfo, while failure and cancel only show a toast and leave the user on the
        // checkout to try again.
        EasyPay.pay(pay, this, impli, new IPayCallback() {
            @Override
            public void success() {
                confirmOrderInfo();
            }

            @Override
            public void failed() {
                ToastUtils.showToast(PurchaseCheckStandActivity.this, "支付失败");
            }

            @Override
            public void cancel() {
                ToastUtils.showToast(PurchaseCheckStandActivity.this, "支付已取消");
            }
        });
    }

    // 微信
    private void wxpay(PayModel model) {

        WXPay instance = WXPay.getInstance(this, "YOUR_WECHAT_APP_ID");
        // WeChat Pay needs the full signed parameter set from the server model, so timestamp,
        // sign, prepay id, partner id, appid, nonce and package are copied field by field.
        WXPayInfoImpli impli = new WXPayInfoImpli();
        impli.setTimestamp(model.getTimestamp());
        impli.setSign(model.getSign());
        impli.setPrepayId(model.getPrepayid());
        impli.setPartnerid(model.getPartnerid());
        impli.setAppid(model.getAppid());
        impli.setNonceStr(model.getNoncestr());
        impli.setPackageValue(model.getPackageValue());
        EasyPay.pay(instance, this, impli, new IPayCallback() {

            @Override
            public void success() {
                confirmOrderInfo();
            }

            @Override
            public void failed() {
                ToastUtils.showToast(PurchaseCheckStandActivity.this, "支付失败");
            }

            @Override
            public void cancel() {
                ToastUtils.showToast(PurchaseCheckStandActivity.this, "支付已取消");
            }
        });
    }

    // 银联
    private void unionpay(PayModel model) {
        UnionPay pay = new UnionPay();
        UnionPayInfoImpli impli = new UnionPayInfoImpli();
        // UnionPay takes the transaction number from the server, and Mode.RELEASE is passed as the
        // library's run mode.
        impli.setTn(model.getTn());
        impli.setMode(Mode.RELEASE);
        EasyPay.pay(pay, PurchaseCheckStandActivity.this, impli, new IPayCallback() {
            @Override
            public void success() {
                confirmOrderInfo();
            }

            @Override
            public void failed() {
                ToastUtils.showToast(PurchaseCheckStandActivity.this, "支付失败");
            }

            @Override
            public void cancel() {
                ToastUtils.showToast(PurchaseCheckStandActivity.this, "支付已取消");
            }
        });
    }


    // 确认支付
    private void confirmOrderInfo() {
        // An SDK success is not acted on directly: the server is asked for the status of this
        // paymentId, and only its reply moves the user on.
        String mUserId = AppUtil.getUserId(this);
        HttpPayManager.getInstance().checkPayStatus(mUserId, paymentId)
                .compose(this.<PayStateModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<PayStateModel>() {
                    @Override
                    public void onNext(PayStateModel model) {
                        loadingFinished();

                        // Reaching onNext is treated as paid, so an analytics event and a success
                        // toast fire before navigation.
                        MobclickAgent.onEvent(PurchaseCheckStandActivity.this, "enter_paySuccess");
                        ToastUtils.showToast(PurchaseCheckStandActivity.this, "支付成功");
                        // Bill payments open WaterFeeFinishActivity with the current channel, the
                        // raw amount and the display title, then close this checkout.
                        if("JF".equals(type)){
                            Intent intent = new Intent(PurchaseCheckStandActivity.this, WaterFeeFinishActivity.class);
                            intent.putExtra("channel",channel);
                            intent.putExtra("amount",amount);
                            intent.putExtra("title",title);
                            startActivity(intent);
                            finish();
                        }
                        else{
                            // Order payments go to the partner finish screen, started from
                            // HttpActivity.instance, when partnerPack is set or orderType is 2.
                            // Otherwise the common finish screen gets type, orderType and the
                            // server's orderId turned into a string. Either way this checkout then
                            // finishes.
                            if (partnerPack || "2".equals(orderType)){
                                PartnerOrderFinishActivity.actionPayFinishActivity(HttpActivity.instance,type);
                            }else{
                                CommonOfficePayFinishActivity.actionPayFinishActivity(PurchaseCheckStandActivity.this, type, model.getOrderId()+"", orderType);
                            }

                            finish();
                        }


                    }
                }, PurchaseCheckStandActivity.this));
    }
}
