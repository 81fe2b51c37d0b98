/*
 * Shows one procurement order in detail and offers the actions its state allows. initView reads
 * the order number, pay type and origin from the launching intent, sets up the toolbar and
 * countdown, then calls initData. Each response is handled in a fixed order: initShow renders
 * prices, status text, SKU rows and bottom buttons, and installs the click handlers;
 * resultPayOnDelivery then sets the bottom notice; initAddress fills the address. The fields
 * orderInfo, invoice, isPayed, isInRefund and confirmReceiptText are written during that pass and
 * read later by the countdown listener and click handlers. Cancel, confirm-receipt and activity
 * results reload through initData, while delete finishes the screen.
 */
package com.selrotix.template.develop.order.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.order.model.OfficeProcirementOrderDetailModel;
import com.selrotix.template.develop.order.model.RepairInfoModel;
import com.selrotix.template.develop.order.orderdetail.model.NullObjectModel;
import com.selrotix.template.develop.order.orderdetail.view.activity.ApplyInvoiceActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.ApplyRefundActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.DecorationCancelActivity;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.Arith;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.OrderoperationEnum;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.utils.ProcurementOrderUtils;
import com.selrotix.template.utils.StatusBarUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.StickyScrollViewList;
import com.selrotix.template.view.dialog.PointTipDialog;

import java.math.BigDecimal;
import java.util.List;

/**
 * Screen built on HttpActivity, whose bindRecycler and loadingFinished are used by every request
 * here; initView and getLayoutId are its overridden hooks.
 */
public class OfficeProcurementOrderDetailActivity extends HttpActivity {

    /**
     * Fields annotated with BindView are filled when ButterKnife.bind(this) runs in onCreate.
     */
    @BindView(R.id.stickscroll)
    StickyScrollViewList stickscroll;
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_count_time)
    LinearLayout llCountTime;
    @BindView(R.id.tv_people_name)
    TextView tvPeopleName;
    @BindView(R.id.tv_people_phone)
    TextView tvPeoplePhone;
    @BindView(R.id.tv_address_value)
    TextView tvAddressValue;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_favourable_price)
    TextView tvFavourablePrice;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_name)
    TextView tvTotalName;
    @BindView(R.id.tv_mark_name)
    TextView tvMarkName;
    @BindView(R.id.tv_mark_value)
    TextView tvMarkValue;
    @BindView(R.id.tv_page_creat_order)
    TextView tvPageCreatOrder;
    @BindView(R.id.tv_page_create_time)
    TextView tvPageCreateTime;
    @BindView(R.id.tv_page_pay_time)
    TextView tvPagePayTime;
    @BindView(R.id.tv_page_shipping_time)
    TextView tvPageShippingTime;
    @BindView(R.id.tv_page_finish_time)
    TextView tvPageFinishTime;
    @BindView(R.id.tv_des_state)
    TextView tvDesState;
    @BindView(R.id.tv_count_time_desc)
    TextView tvCountTimeDesc;
    /**
     * One countdown serves two deadlines: the payment deadline (isPayed false) and the automatic
     * receipt deadline (isPayed true). initShow picks which one it counts.
     */
    @BindView(R.id.cd_time_view)
    CountdownView cdTimeView;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_check_logistics)
    TextView tvCheckLogistics;
    @BindView(R.id.tv_confirm_receipt)
    TextView tvConfirmReceipt;
    @BindView(R.id.tv_partner_content_date)
    TextView tvPartnerContentDate;
    @BindView(R.id.ll_partner_content_desc)
    LinearLayout llPartnerContentDesc;
    @BindView(R.id.tv_order_relogin)
    TextView tvOrderRelogin;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_apply_bill)
    TextView tvApplyBill;
    @BindView(R.id.tv_order_bill_detail)
    TextView tvApplyBillDetail;
    @BindView(R.id.tv_receive_money)
    TextView tvReceiveMoney;
    /**
     * Opens DecorationCancelActivity for this order when clicked; initShow and the operation list
     * decide when it is visible.
     */
    @BindView(R.id.rv_order_return_detail)
    TextView rvOrderReturnDetail;
    @BindView(R.id.rv_order_relogin_finish)
    TextView rvOrderReloginFinish;
    @BindView(R.id.tv_order_pay_finish)
    TextView tvOrderPayFinish;

    private String orderId;
    /**
     * Key for every detail request; every reload passes this same value to initData, and
     * onActivityResult compares it with the order number a child screen returns.
     */
    private String orderNum;
    public String channel = "";
    /**
     * Both values are copied from the repair response only when the rejected-receipt link is
     * tapped, then passed on to RelogOrderStateActivity.
     */
    private String reason;
    private String date;
    /**
     * Each popup is rebuilt on every tap of its button; the request callbacks dismiss the most
     * recently built instance.
     */
    private TextPopUpWindow confirmPop;
    private TextPopUpWindow pop;
    private TextPopUpWindow popdelete;
    /**
     * Listener fields are overwritten on every dialog open; yes and no are shared by the delete
     * and cancel dialogs, so they always belong to the dialog opened last.
     */
    private View.OnClickListener confirm;
    private View.OnClickListener unConfirm;
    private View.OnClickListener no;
    private View.OnClickListener yes;
    /**
     * Message for the confirm-receipt dialog. It is assigned only in the status "4" branch when
     * there is no delivery status; otherwise it keeps "" or the text from an earlier load.
     */
    private String confirmReceiptText = "";
    /**
     * Copied from each response; decides whether the invoice buttons open ApplyInvoiceActivity
     * (true) or ApplyAllInvoiceDetailActivity (false).
     */
    private boolean invoice;
    /**
     * "1" shows amounts in currency; any other value, including null if the launch extra is
     * missing, takes the points display branches, because every check is "1".equals(payType).
     */
    private String payType = "1";
    /**
     * Chooses the countdown wording: false when the order has an expire date (pay within), true
     * when it has a deadline time (auto-confirm receipt).
     */
    private boolean isPayed;
    /**
     * Set in the status "4" branch from the response; while true, the countdown text drops the
     * auto-confirm time.
     */
    private boolean isInRefund;
    /**
     * Last loaded order. Click handlers capture the method parameter instead, while
     * onActivityResult edits this field directly.
     */
    private OfficeProcirementOrderDetailModel.OrderInfoBean orderInfo;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_returnpointstatus)
    TextView tvReturnpointstatus;
    @BindView(R.id.ll_mark)
    LinearLayout llMark;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_state_detail)
    RelativeLayout rlStateDetail;
    @BindView(R.id.ll_state_to_logistic)
    LinearLayout llStateToLogistic;
    @BindView(R.id.bottom_notice)
    LinearLayout llBottomNotice;
    @BindView(R.id.tv_bottom_notice)
    TextView tvBottomNotice;
    @BindView(R.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R.id.rl_discounts)
    RelativeLayout rlDiscounts;
    @BindView(R.id.rl_returnpoint)
    RelativeLayout rlReturnpoint;
    @BindView(R.id.ll_bottom_func)
    LinearLayout llBottomFunc;
    @BindView(R.id.tv_favour_money)
    TextView tvFavourMoney;
    @BindView(R.id.rl_youhui)
    RelativeLayout rlYouHui;
    @BindView(R.id.rl_cash_price)
    RelativeLayout rlCashPrice;
    @BindView(R.id.tv_cash_price)
    TextView tvCashPrice;
    @BindView(R.id.tv_totalprices)
    TextView tvTotalprices;
    /**
     * Points returned for this order, copied from each response into tvPoint.
     */
    int returnPoint = 0;
    /**
     * Launch origin; 6 hides the bottom action bar and the customer-service icon. -1 is used when
     * the extra is absent.
     */
    int fromType = -1;
    @Override
    protected void initView() {
        // Makes the status bar transparent with dark icons and pads the toolbar so its content
        // stays below the status bar.
        StatusBarUtil.setTransparentForWindow(OfficeProcurementOrderDetailActivity.this);
        StatusBarUtil.setDarkMode(OfficeProcurementOrderDetailActivity.this);
        StatusBarUtil.setPaddingTop(OfficeProcurementOrderDetailActivity.this, toolbar);
        // Extras must be read before initData at the end of this method, which sends orderNum and
        // payType.
        orderId = getIntent().getStringExtra("orderId");
        orderNum = getIntent().getStringExtra("orderNum");
        payType  = getIntent().getStringExtra("payType");
        fromType  = getIntent().getIntExtra("fromType", -1);
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        toolbar.setTitle("订单详情");
        toolbar.getTvTitle().setTextColor(Color.parseColor("#000000"));
        toolbar.setLeftImg(R.mipmap.back_black);
        // Stops the countdown before finishing so its listeners stop updating views of a closing
        // screen.
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                cdTimeView.stop();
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

        // Origin 6 gets a read-only view: there is no bottom bar, and the right icon that opens
        // the call dialog is hidden.
        if (fromType == 6) {
            llBottomFunc.setVisibility(View.GONE);
            toolbar.getIvRight().setVisibility(View.GONE);
        }

        // With a currency payment the discount row is hidden; with any other pay type the
        // return-points row is hidden, so at most one of the two can show.
        if ("1".equals(payType)) {
            rlDiscounts.setVisibility(View.GONE);
        } else {
            rlReturnpoint.setVisibility(View.GONE);
        }

        // When the deadline passes, hides the countdown row and reloads, so the screen reflects
        // the status the server now reports.
        cdTimeView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                cdTimeView.stop();
                llCountTime.setVisibility(View.GONE);
                initData(orderNum);
            }
        });
        // Rebuilds the text on each interval callback from the largest nonzero unit. For example,
        // 1 day 3 hours left on an unpaid order gives a pay-within text with day, hour, minute and
        // second. A paid order not in refund gets an auto-confirm text with days and hours. Below
        // one hour, a paid order shows a fixed within-one-hour text.
        cdTimeView.setOnCountdownIntervalListener(1, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                //1.判断是否是订单支付等到后返回
                //2.是否在退款中
                if (cv.getDay() > 0) {//至少1天
                    if (isPayed) {//付款
                        if (isInRefund) {//退款中
                            tvCountTimeDesc.setText("货品已发出～");
                        } else {
                            tvCountTimeDesc.setText("货品已发出～系统将在" + cv.getDay() + "天" + cv.getHour() + "时后自动确认收货");
                        }
                    } else {
                        tvCountTimeDesc.setText("请在" + cv.getDay() + "天" + cv.getHour() + "时" + cv.getMinute() + "分" + cv.getSecond() + "秒内支付");
                    }
                } else if (cv.getHour() > 0) {//至少一小时
                    if (isPayed) {//付款
                        if (isInRefund) {//退款中
                            tvCountTimeDesc.setText("货品已发出～");
                        } else {
                            tvCountTimeDesc.setText("货品已发出～系统将在" + cv.getHour() + "时后自动确认收货");
                        }
                    } else {
                        tvCountTimeDesc.setText("请在" + cv.getHour() + "时" + cv.getMinute() + "分" + cv.getSecond() + "秒内支付");
                    }
                } else if (cv.getMinute() > 0) {
                    if (isPayed) {//付款
                        if (isInRefund) {//退款中
                            tvCountTimeDesc.setText("货品已发出～");
                        } else {
                            tvCountTimeDesc.setText("货品已发出～系统将在1时内自动确认收货");
                        }
                    } else {
                        tvCountTimeDesc.setText("请在" + cv.getMinute() + "分" + cv.getSecond() + "秒内支付");
                    }
                } else if (cv.getSecond() > 0) {
                    if (isPayed) {
                        if (isInRefund) {//退款中
                            tvCountTimeDesc.setText("货品已发出～");
                        } else {
                            tvCountTimeDesc.setText("货品已发出～系统将在1时内自动确认收货");
                        }
                    } else {
                        tvCountTimeDesc.setText("请在" + cv.getSecond() + "秒内支付");
                    }
                } else {
                    llCountTime.setVisibility(View.GONE);
                }
            }
        });
        // First load; every later refresh goes through the same method.
        initData(orderNum);
    }

    /**
     * 获取订单详情
     */
    private void initData(String orderNum) {
        // Fetches the detail for the current user, order number and pay type. The response
        // replaces all order state and re-renders the screen.
        HttpNewManager.getInstance().getOfficeProcirementOrderDetail(AppUtil.getUserId(this), orderNum, payType)
                .compose(this.<OfficeProcirementOrderDetailModel> bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<OfficeProcirementOrderDetailModel>() {
                    @Override
                    public void onNext(OfficeProcirementOrderDetailModel model) {
                        loadingFinished();
                        // invoice and orderInfo are stored before initShow, whose handlers and
                        // onActivityResult read them later.
                        invoice = model.getOrderInfo().isInvoice();
                        orderInfo = model.getOrderInfo();
                        returnPoint = model.getOrderInfo().getReturnPoint();
                        tvPoint.setText(returnPoint + "");
                        initShow(orderInfo);
                        // Runs after initShow, so its bottom-notice decision is applied to a
                        // screen whose buttons are already set.
                        resultPayOnDelivery(orderInfo);
                        initAddress(model.getAddressInfo());
                    }
                }, OfficeProcurementOrderDetailActivity.this));
    }

    @OnClick(R.id.tv_point)
    public void onClickPointTip(View view) {
        // Shows the points explanation dialog when the points value is tapped.
        new PointTipDialog(0,0,2).show(getSupportFragmentManager(), "PointTipDialog");
    }

    /**
     * 初始化收货地址
     * @param model
     */
    private void initAddress(OfficeProcirementOrderDetailModel.AddressInfoBean model) {
        tvPeopleName.setText(model.getName());
        tvPeoplePhone.setText(model.getPhone());
        // Province, city, district and detail are concatenated with no separator into one line.
        tvAddressValue.setText(model.getProvName() + model.getCityName() + model.getDistName() + model.getDetail());
    }
    @Override
    public void onBackPressed() {
        // The countdown is stopped on back as well as on the toolbar back arrow.
        cdTimeView.stop();
        super.onBackPressed();
    }

    /**
     * 初始化订单详情
     * @param orderInfo
     */
    private void initShow(final OfficeProcirementOrderDetailModel.OrderInfoBean orderInfo) {
        // The value is parsed as a long and passed to start as the remaining time; non-numeric
        // text throws NumberFormatException. If both dates are present, the deadline time started
        // below replaces it and isPayed ends true.
        if (! TextUtils.isEmpty(orderInfo.getExpireDate())) {
            isPayed = false;
            cdTimeView.start(Long.parseLong(orderInfo.getExpireDate()));
        }
        if (! TextUtils.isEmpty(orderInfo.getDeadlineTime())) {
            isPayed = true;
            cdTimeView.start(Long.parseLong(orderInfo.getDeadlineTime()));
        }
        // The remarks row shows only for a non-empty remark.
        if(TextUtils.isEmpty(orderInfo.getRemarks())){
            llMark.setVisibility(View.GONE);
        }else {
            llMark.setVisibility(View.VISIBLE);
            tvMarkValue.setText(orderInfo.getRemarks());
        }

        //优惠券使用
        String price = Arith.replaceEnd0(orderInfo.getCouponDiscount());
        // The coupon row is hidden when the formatted discount is exactly "0"; otherwise it shows
        // as a deduction.
        if ("0".equals(price)) {
            rlCoupon.setVisibility(View.GONE);
        } else {
            rlCoupon.setVisibility(View.VISIBLE);
            tvFavourablePrice.setText("- ¥ " + price);
        }

        //总金额
        double totalPrice =  Double.valueOf(orderInfo.getPrice()) + orderInfo.getCouponDiscount();
        tvTotalprices.setText("¥ " + Arith.replaceEnd0(totalPrice));

        // The discount and cash rows are updated only when the order has payment entries; with
        // none they keep their previous visibility.
        if (null != orderInfo.getPaymentList() && 0 != orderInfo.getPaymentList().size()) {
            if (!TextUtils.isEmpty(orderInfo.getPreferentialPrice())
                    && !"0".equals(orderInfo.getPreferentialPrice())) {
                rlYouHui.setVisibility(View.VISIBLE);
                // A leading minus is stripped and shown without one; otherwise a minus is added.
                // For example, "-5" shows as ¥5 and "5" shows as -¥5.
                if ( orderInfo.getPreferentialPrice().startsWith("-")) {
                    tvFavourMoney.setText("¥" + orderInfo.getPreferentialPrice().substring(1));
                } else {
                    tvFavourMoney.setText("-¥" + orderInfo.getPreferentialPrice());
                }
            } else {
                rlYouHui.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderInfo.getCashPrice())
                    && !"0".equals(orderInfo.getCashPrice())) {
                rlCashPrice.setVisibility(View.VISIBLE);
                tvCashPrice.setText("-¥" + orderInfo.getCashPrice());
            } else {
                rlCashPrice.setVisibility(View.GONE);
            }
        }

        //支付金额 || 付款积分
        if (null != orderInfo.getPaymentList() && 0 != orderInfo.getPaymentList().size()) {
            // Only the first payment entry is shown. Pay type "1" prefixes ¥, and any other pay
            // type appends the points unit in orange.
            if ("1".equals(payType)) {
                tvTotalMoney.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderInfo.getPaymentList().get(0).getAmount())));
            } else {
                tvTotalMoney.setText(PriceFormatUtils.priceFormat(new BigDecimal(orderInfo.getPaymentList().get(0).getAmount())) + "积分");
                tvTotalMoney.setTextColor(Color.parseColor("#F3A000"));
            }
            tvTotalName.setText(orderInfo.getPaymentList().get(0).getName() + "：");
        }

        //判断普通订单与线下付款订单支付时间与 订单总状态信息
        if("0".equals(orderInfo.getOrderType()) || "2".equals(orderInfo.getOrderType())){
            if("1".equals(orderInfo.getStatus()) && 0 != orderInfo.getPaymentList().size() && "1".equals(orderInfo.getPaymentList().get(0).getStatus())){
                tvDesState.setVisibility(View.GONE);
                llCountTime.setVisibility(View.VISIBLE);
            }else {
                tvDesState.setVisibility(View.VISIBLE);
                llCountTime.setVisibility(View.GONE);
            }
            if ("2".equals(orderInfo.getStatus()) && orderInfo.getCloseReason().length() == 0) {
                tvDesState.setVisibility(View.VISIBLE);
                llCountTime.setVisibility(View.GONE);
            }
            // The refund state is read from the response here, because the status "4" case below
            // assigns the isInRefund field only later.
            if ("4".equals(orderInfo.getStatus()) && !orderInfo.isInRefund()) {
                tvDesState.setVisibility(View.GONE);
                llCountTime.setVisibility(View.VISIBLE);
            }
        }else {
            if("1".equals(orderInfo.getStatus()) && 0 != orderInfo.getPaymentList().size() && "1".equals(orderInfo.getPaymentList().get(0).getStatus())){
                tvDesState.setVisibility(View.GONE);
                llCountTime.setVisibility(View.VISIBLE);
            }else {
                tvDesState.setVisibility(View.VISIBLE);
                llCountTime.setVisibility(View.GONE);
            }
            if ("2".equals(orderInfo.getStatus()) && orderInfo.getCloseReason().length() == 0) {
                tvDesState.setVisibility(View.VISIBLE);
                llCountTime.setVisibility(View.GONE);
            }
            if ("4".equals(orderInfo.getStatus()) && !orderInfo.isInRefund()) {
                tvDesState.setVisibility(View.GONE);
                llCountTime.setVisibility(View.VISIBLE);
            }
        }

        //判断订单状态 待付款 已关闭 待发货 待收货 已完成
        switch (orderInfo.getStatus()) {
            case "1":
                tvState.setText("待付款");
                break;
            case "2":
                tvState.setText("已关闭");
                break;
            case "3":
                tvState.setText("待发货");
                break;
            case "4":
                tvState.setText("待收货");
                break;
            case "5":
                tvState.setText("已完成");
                break;
        }

        //订单编号
        if (! TextUtils.isEmpty(orderInfo.getOrderNum())) tvPageCreatOrder.setText(orderInfo.getOrderNum()+ "");
        //下单时间
        if (! TextUtils.isEmpty(orderInfo.getCreateDate())) tvPageCreateTime.setText(orderInfo.getCreateDate());
        //付款时间
        try {
            if (! TextUtils.isEmpty(orderInfo.getPaymentList().get(0).getPayDate())
                    && "3".equals(orderInfo.getPaymentList().get(0).getStatus())) {
                tvPagePayTime.setText(orderInfo.getPaymentList().get(0).getPayDate());
            }
        } catch (Exception e){ }

        //发货时间
        if (! TextUtils.isEmpty(orderInfo.getShippingTime())) tvPageShippingTime.setText(orderInfo.getShippingTime() + "");
        //完成时间
        if ("5".equals(orderInfo.getStatus()) && ! TextUtils.isEmpty(orderInfo.getUpdateDate())) tvPageFinishTime.setText(orderInfo.getUpdateDate());

        // A completed order marks the return points as granted and hides the points tip icon.
        if("5".equals(orderInfo.getStatus())){ //已完成
            tvReturnpointstatus.setText("已发放");
            ivPoint.setVisibility(View.GONE);
        }
        //没有货到付款状态时按订单主状态显示，否则按货到付款状态显示
        if (TextUtils.isEmpty(orderInfo.getDeliveryStatus())) {
            switch (orderInfo.getStatus()) {
                // Awaiting payment: the partner-benefit line shows only for order type "2". A
                // first payment in state "2" means a remittance receipt is under review, so the
                // pay and cancel buttons give way to a review label.
                case "1": //待付款
                    llStateToLogistic.setVisibility(View.GONE);
                    tvCheckLogistics.setVisibility(View.GONE);
                    tvConfirmReceipt.setVisibility(View.GONE);
                    if ("2".equals(orderInfo.getOrderType())) {
                        llPartnerContentDesc.setVisibility(View.VISIBLE);
                        tvPartnerContentDate.setText("支付后您可获得一年青邦·合伙人权益");
                    } else {
                        llPartnerContentDesc.setVisibility(View.GONE);
                    }
                    tvDesState.setText("线下付款支付审核中～");
                    if (0 != orderInfo.getPaymentList().size() && "2".equals(orderInfo.getPaymentList().get(0).getStatus())) {
                        tvOrderRelogin.setVisibility(View.GONE);
                        tvCancelOrder.setVisibility(View.GONE);
                        tvOrderPay.setVisibility(View.GONE);
                        tvDesState.setText("汇款回执单支付审核中，请耐心等待..");
                        rvOrderReloginFinish.setText("支付审核中");
                        rvOrderReloginFinish.setVisibility(View.VISIBLE);
                    } else {
                        tvOrderRelogin.setVisibility(View.GONE);
                        tvCancelOrder.setVisibility(View.VISIBLE);
                        tvOrderPay.setVisibility(View.VISIBLE);
                    }
                    tvReceiveMoney.setVisibility(View.GONE);
                    tvOrderPayFinish.setVisibility(View.GONE);
                    tvDeleteOrder.setVisibility(View.GONE);
                    rvOrderReturnDetail.setVisibility(View.GONE);
                    break;
                // Closed order: the close reason becomes the description. Logistics shows only if
                // a shipping time exists, refund detail shows only if isRefund, and delete is
                // offered.
                case "2": //已关闭
                    llStateToLogistic.setVisibility(View.GONE);
                    tvCheckLogistics.setVisibility(View.GONE);
                    tvConfirmReceipt.setVisibility(View.GONE);
                    llPartnerContentDesc.setVisibility(View.GONE);
                    tvDesState.setText(orderInfo.getCloseReason() + "～");
                    if (!TextUtils.isEmpty(orderInfo.getShippingTime())) {
                        tvCheckLogistics.setVisibility(View.VISIBLE);
                    } else {
                        tvCheckLogistics.setVisibility(View.GONE);
                    }
                    if (orderInfo.isRefund()) {
                        rvOrderReturnDetail.setVisibility(View.VISIBLE);
                    } else {
                        rvOrderReturnDetail.setVisibility(View.GONE);
                    }
                    tvOrderRelogin.setVisibility(View.GONE);
                    tvCancelOrder.setVisibility(View.GONE);
                    tvOrderPay.setVisibility(View.GONE);
                    tvReceiveMoney.setVisibility(View.GONE);
                    tvOrderPayFinish.setVisibility(View.GONE);
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                    tvDeleteOrder.setText("删除订单");
                    break;
                // Awaiting receipt: this case alone sets isInRefund and the confirm dialog text.
                // Refund source "1" gets a withdraw-refund warning, and other sources get a
                // not-allowed message.
                case "4": //待收货
                    tvCheckLogistics.setVisibility(View.VISIBLE);
                    tvConfirmReceipt.setVisibility(View.VISIBLE);
                    llStateToLogistic.setVisibility(View.VISIBLE);
                    if (orderInfo.isInRefund()) {
                        isInRefund = true;
                        if ("1".equals(orderInfo.getRefundSource())) {
                            confirmReceiptText = "您已申请退款，确认收货将撤销退款申请，确定要执行此操作？";
                        } else {
                            confirmReceiptText = "青邦已对该订单发起退款申请，暂不支持确认收货！";
                        }
                    } else {
                        isInRefund = false;
                        confirmReceiptText = "确定已收到货？";
                    }
                    llPartnerContentDesc.setVisibility(View.GONE);//不显示合伙人权益
                    tvDesState.setText("货品已发出～");
                    // Partner-benefit orders never offer refund actions here. For other types, an
                    // order with a refund shows refund detail instead of the apply-refund button.
                    if ("2".equals(orderInfo.getOrderType())) {//合伙人权益订单
                        tvReceiveMoney.setVisibility(View.GONE);
                        rvOrderReturnDetail.setVisibility(View.GONE);
                    } else {
                        if (orderInfo.isRefund()) {//普通订单： 如果为部分退款订单，有退款的SKU，显示申请中，
                            tvReceiveMoney.setVisibility(View.GONE);
                            rvOrderReturnDetail.setVisibility(View.VISIBLE);
                        } else {
                            tvReceiveMoney.setVisibility(View.VISIBLE);
                            rvOrderReturnDetail.setVisibility(View.GONE);
                        }
                    }
                    tvOrderRelogin.setVisibility(View.GONE);
                    tvCancelOrder.setVisibility(View.GONE);
                    tvOrderPay.setVisibility(View.GONE);
                    tvOrderPayFinish.setVisibility(View.GONE);
                    tvDeleteOrder.setVisibility(View.GONE);
                    break;
                // Completed: logistics and delete are offered, and partner orders show the
                // benefit's validity string.
                case "5": //已完成
                    llStateToLogistic.setVisibility(View.GONE);
                    tvCheckLogistics.setVisibility(View.VISIBLE);
                    tvConfirmReceipt.setVisibility(View.GONE);
                    if ("2".equals(orderInfo.getOrderType())) {
                        llPartnerContentDesc.setVisibility(View.VISIBLE);
                        tvPartnerContentDate.setText("您已获得青邦·合伙人权益，有效期" + orderInfo.getValidDateStr());
                    } else {
                        llPartnerContentDesc.setVisibility(View.GONE);
                    }
                    tvDesState.setText("订单服务已完成～");
                    if (orderInfo.isRefund()) {
                        rvOrderReturnDetail.setVisibility(View.VISIBLE);
                    } else {
                        rvOrderReturnDetail.setVisibility(View.GONE);
                    }
                    tvOrderRelogin.setVisibility(View.GONE);
                    tvCancelOrder.setVisibility(View.GONE);
                    tvOrderPay.setVisibility(View.GONE);
                    tvReceiveMoney.setVisibility(View.GONE);
                    tvOrderPayFinish.setVisibility(View.GONE);
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                    tvDeleteOrder.setText("删除订单");
                    break;
                // Awaiting shipment: the description and refund buttons depend on order type. Type
                // "1" branches further on the group status: "0" waiting, "1" formed, "2" failed.
                // Type "7" only changes views when isRefund is true, and other types keep the
                // earlier description text.
                case "3":
                    llStateToLogistic.setVisibility(View.GONE);
                    tvCheckLogistics.setVisibility(View.GONE);
                    tvConfirmReceipt.setVisibility(View.GONE);
                    if ("2".equals(orderInfo.getOrderType())) {
                        llPartnerContentDesc.setVisibility(View.VISIBLE);
                        tvPartnerContentDate.setText("您已获得青邦·合伙人权益，有效期" + orderInfo.getValidDateStr());
                    } else {
                        llPartnerContentDesc.setVisibility(View.GONE);
                    }
                    if ("0".equals(orderInfo.getOrderType())) { //普通订单
                        tvDesState.setText("付款成功，等待青邦发货～");
                        if (orderInfo.isRefund()) {
                            tvReceiveMoney.setVisibility(View.GONE);
                            rvOrderReturnDetail.setVisibility(View.VISIBLE);
                        } else {
                            tvReceiveMoney.setVisibility(View.VISIBLE);
                            rvOrderReturnDetail.setVisibility(View.GONE);
                        }
                    } else if ("1".equals(orderInfo.getOrderType())) { //拼团订单
                        if ("0".equals(orderInfo.getAssembleStatus())) { //待成团
                            tvDesState.setText("待成团，邀请好友参团吧～");
                            tvState.setText("拼团中");
                            tvReceiveMoney.setVisibility(View.GONE);
                            rvOrderReturnDetail.setVisibility(View.GONE);
                        } else if ("1".equals(orderInfo.getAssembleStatus())) { //拼团成功
                            tvDesState.setText("拼团成功，等待青邦发货～");
                            tvState.setText("已成团");
                            if (orderInfo.isRefund()) {
                                tvReceiveMoney.setVisibility(View.GONE);
                                rvOrderReturnDetail.setVisibility(View.VISIBLE);
                            } else {
                                tvReceiveMoney.setVisibility(View.VISIBLE);
                                rvOrderReturnDetail.setVisibility(View.GONE);
                            }
                        } else if ("2".equals(orderInfo.getAssembleStatus())) {//拼团失败
                            tvDesState.setText("拼团失败，系统已自动发起退款申请～");
                            tvState.setText("未成团");
                            tvReceiveMoney.setVisibility(View.GONE);
                            rvOrderReturnDetail.setVisibility(View.VISIBLE);
                        }
                    } else if ("2".equals(orderInfo.getOrderType())) { //合伙人权益订单
                        tvDesState.setText("付款成功，等待青邦发货～");
                        tvState.setText("待发货");
                        if (orderInfo.isRefund()) {
                            tvReceiveMoney.setVisibility(View.GONE);
                            rvOrderReturnDetail.setVisibility(View.VISIBLE);
                        } else {
                            tvReceiveMoney.setVisibility(View.GONE);
                            rvOrderReturnDetail.setVisibility(View.GONE);
                        }
                    } else if ("7".equals(orderInfo.getOrderType())) {
                        tvState.setText("待发货");
                        if (orderInfo.isRefund()) {
                            rvOrderReturnDetail.setVisibility(View.VISIBLE);
                            tvReceiveMoney.setVisibility(View.GONE);
                            tvApplyBillDetail.setVisibility(View.GONE);
                        }
                    }
                    tvOrderRelogin.setVisibility(View.GONE);
                    tvCancelOrder.setVisibility(View.GONE);
                    tvOrderPay.setVisibility(View.GONE);
                    tvOrderPayFinish.setVisibility(View.GONE);
                    tvDeleteOrder.setVisibility(View.GONE);
                    break;
            }
            // Invoice visibility with no delivery status. With an invoice, apply is shown except
            // for a group order still waiting or failed at status "3". Without one, detail is
            // shown only for currency orders outside that same group case.
            if (orderInfo.isInvoice()) { //已申请发票
                tvApplyBillDetail.setVisibility(View.GONE);
                if ("3".equals(orderInfo.getStatus()) && "1".equals(orderInfo.getOrderType())
                        && ("0".equals(orderInfo.getAssembleStatus()) || "2".equals(orderInfo.getAssembleStatus()))) { //拼团中或拼团失败
                    tvApplyBill.setVisibility(View.GONE);//不展示申请发票
                } else {
                    tvApplyBill.setVisibility(View.VISIBLE);
                }
            } else { //无发票 展示申请发票
                if ("3".equals(orderInfo.getStatus()) && "1".equals(orderInfo.getOrderType())
                        && ("0".equals(orderInfo.getAssembleStatus()) || "2".equals(orderInfo.getAssembleStatus()))) {  //未成团不展示发票详情
                    tvApplyBillDetail.setVisibility(View.GONE);
                } else if ("1".equals(payType)) {
                    tvApplyBillDetail.setVisibility(View.VISIBLE);
                }
                tvApplyBill.setVisibility(View.GONE);//是否展示申请发票
            }
            // Runs last in this branch, so a remittance under review or a closed order hides both
            // invoice buttons whatever was set above.
            if ((0 != orderInfo.getPaymentList().size() && "2".equals(orderInfo.getPaymentList().get(0).getStatus()))
                    || "2".equals(orderInfo.getStatus())) {//线下支付审核中或订单已关闭，不展示发票
                tvApplyBillDetail.setVisibility(View.GONE);
                tvApplyBill.setVisibility(View.GONE);
            }
        }else {
            tvDesState.setVisibility(View.VISIBLE);
            llCountTime.setVisibility(View.GONE);
            switch (orderInfo.getDeliveryStatus()) {
                case "1":
                    tvDesState.setText("货到付款审核中，请耐心等待...");
                    break;
                case "2":
                    tvDesState.setText("货到付款审核通过，等待青邦发货....");
                    break;
                case "3":
                    tvDesState.setText("青邦已发货！ 收到货后，请尽快支付！");
                    break;
                case "4":
                    tvDesState.setVisibility(View.GONE);
                    break;
                case "5":
                    tvDesState.setVisibility(View.GONE);
                    llCountTime.setVisibility(View.VISIBLE);
                    break;
            }

            //根据订单子状态号
            List<OrderoperationEnum> list = ProcurementOrderUtils.DisposeOrderDetailOfOperationButton3(orderInfo);
            // The loop only turns buttons on. A button not in the list keeps whatever visibility
            // it already had, from the layout or an earlier load.
            for (int i = 0; i < list.size(); i++) {
                switch (list.get(i)) {
                    case CANCEL_ORDER:
                        tvCancelOrder.setVisibility(View.VISIBLE);
                        break;
                    case DELETE_ORDER:
                        tvDeleteOrder.setVisibility(View.VISIBLE);
                        break;

                    case CHECKLOGISTICS:
                        tvCheckLogistics.setVisibility(View.VISIBLE);
                        break;

                    case CONFIRMRECEIPT:
                        tvConfirmReceipt.setVisibility(View.VISIBLE);
                        break;

                    case BUDENG:
                        tvOrderRelogin.setVisibility(View.VISIBLE);//申请补登
                        break;

                    case PAY_ORDER:
                        tvOrderPay.setVisibility(View.VISIBLE);
                        break;

                    case APPLYBILL:
                        tvApplyBill.setVisibility(View.VISIBLE);

                        break;

                    case BILLDETAIL:
                        tvApplyBillDetail.setVisibility(View.VISIBLE);
                        break;

                    case APPLYREFUND:
                        tvReceiveMoney.setVisibility(View.VISIBLE);

                        break;
                    case REFUNDDETAIL:
                        rvOrderReturnDetail.setVisibility(View.VISIBLE);
                        break;
                    case PAY_CHECK:
                        rvOrderReloginFinish.setVisibility(View.VISIBLE);
                        break;
                    case PREPAID:
                        tvOrderPayFinish.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
            // A remittance under review overrides the list: every bottom button is hidden and only
            // the review label stays.
            if (0 != orderInfo.getPaymentList().size() && "2".equals(orderInfo.getPaymentList().get(0).getStatus())) {//线下支付审核中
                hideBottomOpreation();
                tvDesState.setVisibility(View.VISIBLE);
                tvDesState.setText("汇款回执单支付审核中，请耐心等待..");
                rvOrderReloginFinish.setVisibility(View.VISIBLE);
                rvOrderReloginFinish.setText("支付审核中");
            }
        }
        //详情
        llContainer.removeAllViews();
        for (int i = 0; i < orderInfo.getSkuDetails().size(); i++) {
            View view = View.inflate(this, R.layout.officeprocurement_product_item, null);
            // The row index is kept in the tag; the click reads it back to find that SKU's product
            // id in the captured order.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductDetailActivity.start(OfficeProcurementOrderDetailActivity.this, orderInfo.getSkuDetails().get(Integer.parseInt(view.getTag().toString())).getProductId());
                }
            });
            ImageView iv_cart_item_img = view.findViewById(R.id.iv_cart_item_img);
            TextView tv_confirm_order_item_title = view.findViewById(R.id.tv_confirm_order_item_title);
            TextView tvAssemble = view.findViewById(R.id.tv_confirm_order_assemble);
            ImageView ivPartnerImg = view.findViewById(R.id.iv_partner_img);
            TextView tv_confirm_order_product_param_title = view.findViewById(R.id.tv_confirm_order_product_param_title);
            TextView tv_item_confirm_order_amount = view.findViewById(R.id.tv_item_confirm_order_amount);
            TextView tv_item_confirm_order_count = view.findViewById(R.id.tv_item_confirm_order_count);
            // Group orders (type "1") show the group badge. Partner orders (type "2") show the
            // partner image and have their rows disabled, so they do not open the product page.
            if ("1".equals(orderInfo.getOrderType())) {
                tvAssemble.setVisibility(View.VISIBLE);
                ivPartnerImg.setVisibility(View.GONE);
                view.setEnabled(true);
            }else{
                if ("2".equals(orderInfo.getOrderType()))
                {
                    view.setEnabled(false);
                    ivPartnerImg.setVisibility(View.VISIBLE);
                } else
                {
                    view.setEnabled(true);
                    ivPartnerImg.setVisibility(View.GONE);
                }
                tvAssemble.setVisibility(View.GONE);
            }
            // Name and property replace the layout text only when they differ from "".
            if (!"".equals(orderInfo.getSkuDetails().get(i).getSkuName())) {
                tv_confirm_order_item_title.setText(orderInfo.getSkuDetails().get(i).getSkuName());
            }
            if (!"".equals(orderInfo.getSkuDetails().get(i).getSkuProperty())) {
                tv_confirm_order_product_param_title.setText(orderInfo.getSkuDetails().get(i).getSkuProperty());
            }
            tv_item_confirm_order_amount.setText("¥" + orderInfo.getSkuDetails().get(i).getSkuPrice());
            tv_item_confirm_order_count.setText("X " + orderInfo.getSkuDetails().get(i).getSkuNum());
            if (!TextUtils.isEmpty(orderInfo.getSkuDetails().get(i).getSkuImgUrl())) {
                // The image field may hold several comma-separated URLs; only the first is loaded,
                // with rounded corners.
                String[] image = orderInfo.getSkuDetails().get(i).getSkuImgUrl().split(",");
                ImageLoader.getInstance().initGlide(this);
                ImageLoader.loadRoundImage(this, image[0], iv_cart_item_img, 2);
            }
            llContainer.addView(view);
        }
        // Only while awaiting receipt does tapping the status header open logistics. Otherwise the
        // header is disabled, so a listener set by an earlier load does not fire.
        if("4".equals(orderInfo.getStatus())) {
            rlStateDetail.setEnabled(true);
            rlStateDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogisticInfoActivity.actionToLogisticInfo(OfficeProcurementOrderDetailActivity.this, orderInfo.getId() + "", payType);
                }
            });
        }else {
            rlStateDetail.setEnabled(false);
        }

        //删除订单
        tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popdelete.dismiss();
                    }
                };
                yes = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder(orderInfo);
                    }
                };
                // The dialog only shows; the delete request runs on confirm, and its callback
                // dismisses this popup and finishes the screen.
                popdelete = new TextPopUpWindow(OfficeProcurementOrderDetailActivity.this, llMain, "确定要删除订单？", "确定", yes, "取消", no);
            }
        });

        //取消订单
        tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                };
                yes = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(orderInfo);
                    }
                };
                pop = new TextPopUpWindow(OfficeProcurementOrderDetailActivity.this, llMain, "确定要取消订单？", "确定", yes, "取消", no);
            }
        });

        //申请补登
        tvOrderRelogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reapplying for registration just repeats the repair-state query, which may show
                // the rejected-receipt notice.
                isRepair(orderInfo);
            }
        });

        //查看物流
        tvCheckLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogisticInfoActivity.actionToLogisticInfo(OfficeProcurementOrderDetailActivity.this, orderInfo.getId() + "", payType);
            }
        });

        //确认收货
        tvConfirmReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An order in refund from source "2" or "3" gets a one-button notice and no
                // confirm dialog. Source "1" in refund goes on to the dialog with its withdraw
                // warning.
                if ("2".equals(orderInfo.getRefundSource()) || "3".equals(orderInfo.getRefundSource())) {
                    if (orderInfo.isInRefund()) {
                        new TextPopUpWindow(OfficeProcurementOrderDetailActivity.this, llMain, "青邦已对该订单发起退款申请，暂不支持确认收货！", "知道了");
                        return;
                    }
                }
                unConfirm = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmPop.dismiss();
                    }
                };
                confirm = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmReceiptGoods(orderInfo.getId());
                    }
                };
                // Uses the text chosen by the status "4" branch of initShow; confirming calls
                // confirmReceiptGoods with the order id.
                confirmPop = new TextPopUpWindow(OfficeProcurementOrderDetailActivity.this, llMain, confirmReceiptText, "确定", confirm, "取消", unConfirm);
            }
        });

        //申请退款
        tvReceiveMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyRefundActivity.actionApplyRefundActivity(OfficeProcurementOrderDetailActivity.this, "CG", orderInfo,payType);
            }
        });

        //申请发票
        tvApplyBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 2000 ms of the previous one are ignored, so the invoice screen is
                // not launched twice.
                if (AppUtil.isFastDoubleClick(2000)) {
                    return;
                }
                // With an invoice, ApplyInvoiceActivity opens for result code 100 with the numeric
                // id and the order number. Otherwise the all-invoice detail opens with the id as a
                // string.
                if (invoice) {
                    Intent intent = new Intent(OfficeProcurementOrderDetailActivity.this, ApplyInvoiceActivity.class);
                    intent.putExtra("orderId", orderInfo.getId());
                    intent.putExtra("orderNum", orderNum);
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(OfficeProcurementOrderDetailActivity.this, ApplyAllInvoiceDetailActivity.class);
                    intent.putExtra("orderId", orderInfo.getId() + "");
                    startActivity(intent);
                }
            }
        });

        //查看发票
        tvApplyBillDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as the apply button, but without the order number and without the
                // double-tap guard.
                if (invoice) {
                    Intent intent = new Intent(OfficeProcurementOrderDetailActivity.this, ApplyInvoiceActivity.class);
                    intent.putExtra("orderId", orderInfo.getId());
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(OfficeProcurementOrderDetailActivity.this, ApplyAllInvoiceDetailActivity.class);
                    intent.putExtra("orderId", orderInfo.getId() + "");
                    startActivity(intent);
                }
            }
        });

        rvOrderReturnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecorationCancelActivity.actionDecorationCancelActivity(OfficeProcurementOrderDetailActivity.this, "CG", orderInfo,payType);
            }
        });

        //在线支付
        tvOrderPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment stages are paid in order. A first stage in state "0" is not active yet
                // and only gets a toast; an empty list does nothing.
                if(orderInfo.getPaymentList().size()!=0) {
                    if ("0".equals(orderInfo.getPaymentList().get(0).getStatus())) {
                        ToastUtils.showToast(OfficeProcurementOrderDetailActivity.this, "请按顺序支付，此阶段未激活");
                    } else {
                        // An order with a delivery status is flagged as cash-on-delivery for the
                        // checkout screen. The first SKU name, the first payment's amount and id,
                        // and the SKU count are also passed.
                        boolean isCashPaid = ! TextUtils.isEmpty(orderInfo.getDeliveryStatus());
                        CheckStandActivity.actionCheckStandActivity(orderInfo.getId(), orderInfo.getOrderType(), OfficeProcurementOrderDetailActivity.this, 1, "CG", orderInfo.getSkuDetails().get(0).getSkuName(),
                                PriceFormatUtils.priceFormat(new BigDecimal(orderInfo.getPaymentList().get(0).getAmount())),
                                orderInfo.getPaymentList().get(0).getId() + "", orderInfo.getSkuDetails().size(), isCashPaid);
                    }
                }
            }
        });
    }

    /**
     * 隐藏底部操作
     *
     */
    public void hideBottomOpreation() {
        // Hides all twelve bottom buttons and labels but leaves the bar itself (llBottomFunc) as
        // it is.
        tvCancelOrder.setVisibility(View.GONE);
        tvDeleteOrder.setVisibility(View.GONE);
        tvCheckLogistics.setVisibility(View.GONE);
        tvConfirmReceipt.setVisibility(View.GONE);
        tvOrderRelogin.setVisibility(View.GONE);
        tvOrderPay.setVisibility(View.GONE);
        tvApplyBill.setVisibility(View.GONE);
        tvApplyBillDetail.setVisibility(View.GONE);
        tvReceiveMoney.setVisibility(View.GONE);
        rvOrderReturnDetail.setVisibility(View.GONE);
        rvOrderReloginFinish.setVisibility(View.GONE);
        tvOrderPayFinish.setVisibility(View.GONE);
    }

    /**
     * 确认收货
     *
     * @param id
     */
    private void confirmReceiptGoods(int id) {
        // Confirms receipt by order id. On success it dismisses the dialog if one was built,
        // reloads so the status moves on, and shows a toast.
        HttpNewManager.getInstance().getConfirmReceipt(AppUtil.getUserId(this), id + "", payType)
                .compose(this.<NullObjectModel> bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel model) {
                        loadingFinished();
                        if (null != confirmPop) confirmPop.dismiss();
                        initData(orderNum);
                        ToastUtils.showCustomToast(OfficeProcurementOrderDetailActivity.this, "收货成功");
                    }
                }, this));
    }
    /**
     * Launch helper; the extras it puts are the ones initView reads, with fromType 6 giving the
     * read-only layout.
     */
    public static void start(Activity activity, String orderId ,String orderNum, String payType, int fromType) {
        Intent intent = new Intent(activity, OfficeProcurementOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("payType", payType);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning child screen triggers a reload whatever its codes; request codes 222 and
        // 500 trigger a second one.
        initData(orderNum);
        if (requestCode == 222 || requestCode == 500){
            initData(orderNum);
        }
        // Result 110 comes back from an invoice flow. If the returned order number matches this
        // order, the apply button gives way to the detail button. The views set here stay only
        // until the asynchronous reload re-renders them.
        if (resultCode == 110) {
            invoice = false;
            if (orderNum.equals(data.getStringExtra("orderNum"))) {
                tvApplyBill.setVisibility(View.GONE);
                tvApplyBillDetail.setVisibility(View.VISIBLE);
            } else {
                tvApplyBill.setVisibility(View.VISIBLE);
                tvApplyBillDetail.setVisibility(View.GONE);
            }
        }
        // Result 9 marks the first payment as under review ("2") on the cached order before the
        // reload replaces it.
        if (resultCode == 9) {
            orderInfo.getPaymentList().get(0).setStatus("2");
            initData(orderNum);

        }
    }

    /**
     *  获取货到付款审核结果
     *
     */
    public void resultPayOnDelivery(final OfficeProcirementOrderDetailModel.OrderInfoBean orderInfo) {
        // Delivery status "5" is a failed cash-on-delivery review. It shows a notice whose link
        // opens the result screen with the data needed to pay again.
        if ("5".equals(orderInfo.getDeliveryStatus())) {
            llBottomNotice.setVisibility(View.VISIBLE);
            tvBottomNotice.setText("货到付款审核失败！");
            tvCheckDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayOnDeliveryResultActivity.start(OfficeProcurementOrderDetailActivity.this, orderInfo.getDeliveryRemark(),
                            orderInfo.getCreateDate(), orderInfo.getId(), orderInfo.getOrderType(),
                            1, "CG", orderInfo.getSkuDetails().get(0).getSkuName(),
                            PriceFormatUtils.priceFormat(new BigDecimal(orderInfo.getPaymentList().get(0).getAmount())),
                            orderInfo.getPaymentList().get(0).getId() + "", orderInfo.getSkuDetails().size());

                }
            });
        } else {
            llBottomNotice.setVisibility(View.GONE);
            // Any other delivery status hides the notice and asks the server for the repair state.
            // That response arrives later and may show the notice itself.
            isRepair(orderInfo);
        }
        // A remittance under review hides the notice; this step only acts on the state present
        // when it runs.
        if (0 != orderInfo.getPaymentList().size() && "2".equals(orderInfo.getPaymentList().get(0).getStatus())) {//线下支付审核中，不显示底部提示
            llBottomNotice.setVisibility(View.GONE);
        }
    }

    /**
     *  查询订单补登状态 判断是否再线下支付后面添加布局
     *
     * @param orderInfo
     */
    private void isRepair(final OfficeProcirementOrderDetailModel.OrderInfoBean orderInfo) {
        // Queries the repair state of the first payment; with no payments there is no request.
        if (orderInfo.getPaymentList().size() != 0) {
            HttpReleaseManager.getInstance().getRepairInfo(AppUtil.getUserId(this), orderInfo.getPaymentList().get(0).getId() + "")
                    .compose(this.<RepairInfoModel> bindRecycler())
                    .subscribe(new BaseSubscriber<>(new HttpOnNextListener<RepairInfoModel>() {
                        @Override
                        public void onNext(final RepairInfoModel repairInfoModel) {
                            loadingFinished();
                            // Repair state 1 means the remittance receipt was rejected. The notice
                            // links to RelogOrderStateActivity for request 500, and
                            // onActivityResult reloads on its return.
                            if (1 == repairInfoModel.getRepairInfo().getRepairState()) {
                                llBottomNotice.setVisibility(View.VISIBLE);
                                tvBottomNotice.setText("汇款回执单被驳回，支付审核不通过");
                                tvCheckDetail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(OfficeProcurementOrderDetailActivity.this, RelogOrderStateActivity.class);
                                        intent.putExtra("paymentId", orderInfo.getPaymentList().get(0).getId() + "");
                                        date = repairInfoModel.getRepairInfo().getCreateDate();
                                        reason = repairInfoModel.getRepairInfo().getReason();
                                        intent.putExtra("data", date);
                                        intent.putExtra("resson", reason);
                                        intent.putExtra("orderId", orderInfo.getId());
                                        startActivityForResult(intent, 500);
                                    }
                                });
                            } else {
                                llBottomNotice.setVisibility(View.GONE);
                            }
                        }
                    }, OfficeProcurementOrderDetailActivity.this));
        }
    }
    /**
     * 删除订单
     *
     * @param orderInfo
     */
    private void deleteOrder(final OfficeProcirementOrderDetailModel.OrderInfoBean orderInfo) {
        // Deletes by order number. On success the delete popup is dismissed and the screen
        // finishes, since the order no longer exists.
        HttpReleaseManager.getInstance().deleteOrder(orderInfo.getOrderNum(), AppUtil.getUserId(this), payType)
                .compose(this.<NullObjectModel> bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel nullObjectModel) {
                        loadingFinished();
                        popdelete.dismiss();
                        ToastUtils.showToast(OfficeProcurementOrderDetailActivity.this, "订单已删除");
                        finish();
                    }
                }, OfficeProcurementOrderDetailActivity.this));
    }

    /**
     * 取消订单
     *
     * @param orderInfo
     */
    private void cancelOrder(final OfficeProcirementOrderDetailModel.OrderInfoBean orderInfo) {
        // Cancels by order number. On success the captured order is marked closed ("2") and the
        // screen reloads, and the fresh response replaces orderInfo.
        HttpReleaseManager.getInstance().cancelOrder(orderInfo.getOrderNum(), AppUtil.getUserId(this), payType)
                .compose(this.<NullObjectModel> bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel nullObjectModel) {
                        loadingFinished();
                        pop.dismiss();
                        orderInfo.setStatus("2");
                        initData(orderNum);
                    }
                }, OfficeProcurementOrderDetailActivity.this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout the base class inflates for this screen.
        return R.layout.activity_office_procirement_order_detail;
    }
}
