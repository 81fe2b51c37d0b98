/*
 * Renders the detail screen for one order and hosts every follow-up action on it. initView reads
 * the launch extras, sets up the toolbar and the payment countdown, then calls initData, which
 * fetches the order by its number. The response caches the invoice flag and the order model before
 * initShow and initAddress fill the views and attach the click handlers. Actions either open other
 * screens or call the server. A return through onActivityResult, a finished countdown or a
 * successful cancel calls initData again, so the whole screen is redrawn from fresh data.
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

import cn.iwgang.countdownview.CountdownView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.LogUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.main.view.activity.WebViewActivity;
import com.selrotix.template.develop.order.model.DecorationOrderItemDetail;
import com.selrotix.template.develop.order.model.RepairInfoModel;
import com.selrotix.template.develop.order.orderdetail.model.NullObjectModel;
import com.selrotix.template.develop.order.orderdetail.view.activity.ApplyInvoiceActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.ApplyRefundActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.DecorationCancelActivity;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.utils.StatusBarUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.StickyScrollViewList;

import java.math.BigDecimal;

/**
 * Status codes compared below are strings: "1" is awaiting payment, "2" closed, "3" paid and "5"
 * completed. Order types "0", "1" (group buy) and "2" (partner) pick the badge, texts and buttons.
 * Most rules read only the first payment entry and the first SKU entry of the fetched order.
 */
public class MyAllPartOrderDetailActivity extends HttpActivity {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_receive_money)
    TextView tvReceiveMoney;
    @BindView(R.id.tv_order_relogin)
    TextView tvOrderRelogin;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_order_pay_finish)
    TextView tvOrderPayFinish;
    @BindView(R.id.rv_order_relogin_finish)
    TextView rvOrderReloginFinish;
    @BindView(R.id.tv_order_bill_detail)
    TextView tvApplyBillDetail;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_des_state)
    TextView tvDesState;
    @BindView(R.id.ll_partner_content_desc)
    LinearLayout llPartnerContentDesc;
    @BindView(R.id.tv_partner_content_date)
    TextView tvPartnerContentDate;
    @BindView(R.id.tv_page_create_time)
    TextView tvPageCreateTime;
    @BindView(R.id.tv_page_creat_order)
    TextView tvPageCreatOrder;
    @BindView(R.id.tv_page_pay_time)
    TextView tvPagePayTime;
    @BindView(R.id.tv_page_finish_time)
    TextView tvPageFinishTime;
    @BindView(R.id.tv_people_name)
    TextView tvPeopleName;
    @BindView(R.id.tv_people_phone)
    TextView tvPeoplePhone;
    @BindView(R.id.tv_address_value)
    TextView tvAddressValue;
    @BindView(R.id.work_ok_price_state)
    TextView workOkPriceState;
    @BindView(R.id.work_ok_kind)
    TextView workOkKind;
    @BindView(R.id.work_ok_name)
    TextView workOkName;
    @BindView(R.id.tv_count)
    TextView tvCountOrder;
    @BindView(R.id.work_ok_cont)
    TextView workOkCont;
    @BindView(R.id.work_ok_price)
    TextView workOkPrice;
    @BindView(R.id.tv_mark_name)
    TextView tvMarkName;
    @BindView(R.id.tv_mark_value)
    TextView tvMarkValue;
    @BindView(R.id.iv_work_ok_thing)
    ImageView ivWorkOkThing;
    @BindView(R.id.tv_favour_money)
    TextView tvFavourMoney;
    @BindView(R.id.tv_cash_price)
    TextView tvCashPrice;
    @BindView(R.id.rl_youhui)
    RelativeLayout rlYouHui;
    @BindView(R.id.tv_total_name)
    TextView tvTotalName;
    @BindView(R.id.ll_part_price)
    LinearLayout llPartPrice;
    @BindView(R.id.rl_cash_price)
    RelativeLayout rlCashPrice;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_mark)
    LinearLayout llMark;
    @BindView(R.id.tv_contract_check)
    TextView tvContractCheck;
    @BindView(R.id.rl_work_ok_05)
    RelativeLayout rlWorkOk05;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_bottom_func)
    LinearLayout llBottomFunc;
    @BindView(R.id.iv_partner_img)
    ImageView ivPartnerImg;
    @BindView(R.id.tv_apply_bill)
    TextView tvApplyBill;
    @BindView(R.id.stickscroll)
    StickyScrollViewList stickscroll;
    @BindView(R.id.ll_count_time)
    LinearLayout llCountTime;
    @BindView(R.id.tv_assemble)
    TextView tvAssemble;
    @BindView(R.id.rv_order_return_detail)
    TextView rvOrderReturnDetail;
    @BindView(R.id.tv_count_time_desc)
    TextView tvCountTimeDesc;
    @BindView(R.id.cd_time_view)
    CountdownView cdTimeView;
    /**
     * Confirmation popups for delete and cancel. Each is rebuilt on every button press and
     * dismissed either by its own no listener or by the success handler of the matching request.
     */
    private TextPopUpWindow popdelete;
    private TextPopUpWindow pop;
    /**
     * Shared by the delete and cancel popups. Each click reassigns both listeners before building
     * its popup, so they belong to the most recently opened one.
     */
    private View.OnClickListener no;
    private View.OnClickListener yes;
    /**
     * Copy of the fetched order's invoice flag. It decides which invoice screen both invoice
     * buttons open, and onActivityResult clears it when result code 110 comes back.
     */
    private boolean invoice;
    /**
     * Latest fetched order, replaced on each successful initData; onActivityResult edits its first
     * payment in place. Handlers built in initShow capture the parameter of the same name instead
     * of this field.
     */
    private DecorationOrderItemDetail.OrderInfoBean orderInfo;
    private String orderId;
    /**
     * Order number from the launch extras. It is the only key used to fetch and refetch the order,
     * and the value compared against a returned invoice result.
     */
    private String orderNum;
    /**
     * Creation date and reason of an existing reactivation request, kept from the last repair-info
     * response and forwarded to the status screen.
     */
    private String date;
    private String reason;
    /**
     * Order category from the launch extras. "CS" and "FW" enable the contract link and pick the
     * contract page; the value is also passed through to the refund, refund-detail and checkout
     * screens.
     */
    private String type;
    public String channel = "";
    /**
     * Launch source: -1 when absent, and 4 hides the customer-service icon and the bottom action
     * bar.
     */
    int fromType = -1;

    /**
     * Launches this screen with the order id, type, order number and launch source as intent
     * extras. The order number drives the fetch, and fromType 4 gives a view without actions.
     */
    public static void start(Activity activity, int orderId, String type, String orderNum,int fromType) {
        Intent intent = new Intent(activity, MyAllPartOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The window draws under a transparent status bar with dark icons, so the toolbar gets top
        // padding to keep it clear of the status bar.
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setPaddingTop(this, toolbar);
        orderId = getIntent().getStringExtra("orderId");
        orderNum = getIntent().getStringExtra("orderNum");
        type = getIntent().getStringExtra("type");
        // A missing fromType yields -1, which leaves the toolbar icon and the bottom bar visible.
        fromType = getIntent().getIntExtra("fromType", -1);
        toolbar.setTitle("订单详情");
        toolbar.setLeftImg(R.mipmap.back_black);
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        toolbar.setRightImg(R.mipmap.home_customservice_icon);
        toolbar.getTvTitle().setTextColor(Color.parseColor("#000000"));
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                // The countdown is stopped before the screen finishes, so its tick and end
                // listeners no longer drive view updates or a reload.
                cdTimeView.stop();
                finish();
            }
        });
        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                showCallDialog();
            }
        });
        //fromType 4：隐藏客服入口和底部操作栏
        if (fromType == 4) {
            toolbar.getIvRight().setVisibility(View.GONE);
            llBottomFunc.setVisibility(View.GONE);
        }

        // When the payment window runs out, the countdown row is hidden and the order is fetched
        // again, so the screen picks up whatever status the server now reports.
        cdTimeView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                cdTimeView.stop();
                llCountTime.setVisibility(View.GONE);
                initData(orderNum);
            }
        });

        // Builds the prompt starting from the largest nonzero unit. 1 day 2 h 3 min 4 s gives
        // "请在1天2时3分4秒内支付", and 0 days 0 h 5 min 3 s gives "请在5分3秒内支付". Smaller units are included
        // even when zero, so 1 h 0 min 9 s reads 1时0分9秒. When every unit is zero, the row is
        // hidden.
        cdTimeView.setOnCountdownIntervalListener(1, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                if (cv.getDay() > 0) {
                    tvCountTimeDesc.setText("请在" + cv.getDay() + "天" + cv.getHour() + "时" + cv.getMinute() + "分" + cv.getSecond() + "秒内支付");
                } else if (cv.getHour() > 0) {
                    tvCountTimeDesc.setText("请在" + cv.getHour() + "时" + cv.getMinute() + "分" + cv.getSecond() + "秒内支付");
                } else if (cv.getMinute() > 0) {
                    tvCountTimeDesc.setText("请在" + cv.getMinute() + "分" + cv.getSecond() + "秒内支付");
                } else if (cv.getSecond() > 0) {
                    tvCountTimeDesc.setText("请在" + cv.getSecond() + "秒内支付");
                } else {
                    llCountTime.setVisibility(View.GONE);
                }
            }
        });
        // First fetch. The order-specific views are filled only once this response arrives.
        initData(orderNum);

    }

    @Override
    public void onBackPressed() {
        // Stops the countdown on the system back path too, as the toolbar back arrow does.
        cdTimeView.stop();
        super.onBackPressed();
    }


    /**
     * Fetches the order by number. On success it stores the invoice flag and the order model
     * before rendering, because the invoice click handlers and onActivityResult read those fields
     * rather than the rendered views.
     */
    private void initData(String orderNum) {
        HttpReleaseManager.getInstance()
                .getOrderInfo(orderNum)
                .compose(this.<DecorationOrderItemDetail>bindRecycler())
                .subscribe(new BaseSubscriber<DecorationOrderItemDetail>(new HttpOnNextListener<DecorationOrderItemDetail>() {
                    @Override
                    public void onNext(DecorationOrderItemDetail model) {
                        loadingFinished();
                        invoice = model.getOrderInfo().isInvoice();
                        orderInfo = model.getOrderInfo();
                        LogUtils.d("MyDetailFragment", model.toString());
                        initShow(model.getOrderInfo());
                        initAddress(model.getAddressInfo());
                    }

                }, this));
    }


    //收货地址
    private void initAddress(DecorationOrderItemDetail.AddressInfoBean addressInfo) {
        // Name and phone are shown as returned. The address joins the province, city, district and
        // detail strings with no separator, so "P" + "C" + "D" + "No.1" shows "PCDNo.1".
        tvPeopleName.setText(addressInfo.getName());
        tvPeoplePhone.setText(addressInfo.getPhone());
        tvAddressValue.setText(addressInfo.getProvName() + addressInfo.getCityName() + addressInfo.getDistName() + addressInfo.getDetail());
    }

    /**
     * Redraws every part of the screen from one order model and re-attaches all click handlers. It
     * runs again after each reload, so most rules set both outcomes explicitly instead of relying
     * on the layout default. The status "4" branch sets only the header texts, so buttons,
     * timestamps and the partner notice keep their previous state. Handlers capture this
     * parameter, not the field.
     */
    private void initShow(final DecorationOrderItemDetail.OrderInfoBean orderInfo) {
        if (!TextUtils.isEmpty(orderInfo.getExpireDate())) {
            // The expire date is a numeric string handed to the countdown as the value to count
            // down from. An empty value skips the countdown; a non-numeric one throws
            // NumberFormatException.
            cdTimeView.start(Long.parseLong(orderInfo.getExpireDate()));
        }
        // Type "1" shows the group-buy tag, type "2" shows the partner image, and any other type
        // hides both.
        if ("1".equals(orderInfo.getOrderType())) {
            tvAssemble.setVisibility(View.VISIBLE);
            ivPartnerImg.setVisibility(View.GONE);
        } else if ("2".equals(orderInfo.getOrderType())) {
            ivPartnerImg.setVisibility(View.VISIBLE);
            tvAssemble.setVisibility(View.GONE);
        } else {
            ivPartnerImg.setVisibility(View.GONE);
            tvAssemble.setVisibility(View.GONE);
        }
        //签署合同
        if ("CS".equals(type) || "FW".equals(type)) {
            // Only the first payment entry is consulted; with no payment entry the link shows.
            // Status is numeric and is turned into a string for the comparison. Status 2 is
            // payment under review, which hides the contract link.
            if (orderInfo.getPaymentList() != null && orderInfo.getPaymentList().size() > 0
                    && "2".equals(orderInfo.getPaymentList().get(0).getStatus() + "")) {
                tvContractCheck.setVisibility(View.GONE);
            } else {
                tvContractCheck.setVisibility(View.VISIBLE);
            }
        } else {
            tvContractCheck.setVisibility(View.GONE);
        }
        //备注
        if ("".equals(orderInfo.getRemarks())) {
            llMark.setVisibility(View.GONE);
        } else {
            llMark.setVisibility(View.VISIBLE);
            tvMarkValue.setText(orderInfo.getRemarks());
        }
        //订单数量
        tvCountOrder.setText("X " + orderInfo.getSkuDetails().get(0).getSkuNum());
        //优惠价和抵现价
        if (orderInfo.getPaymentList() == null || orderInfo.getPaymentList().size() == 0) {
        } else {
            // Only "" or exactly "0" hides the discount row, so "0.00" still shows it.
            if ("".equals(orderInfo.getPreferentialPrice()) || "0".equals(orderInfo.getPreferentialPrice())) {
                rlYouHui.setVisibility(View.GONE);
            } else {
                rlYouHui.setVisibility(View.VISIBLE);
                // A leading minus is stripped and no minus is added: "-12.5" shows "¥12.5", while
                // an unsigned "12.5" shows "-¥12.5".
                if (orderInfo.getPreferentialPrice().startsWith("-")){
                    tvFavourMoney.setText("¥" + orderInfo.getPreferentialPrice().substring(1));
                }else {
                    tvFavourMoney.setText("-¥" + orderInfo.getPreferentialPrice());
                }
            }
            // The cash offset uses the same hide rule, but "-¥" is prefixed without checking the
            // sign, so "5" shows "-¥5" and "-5" shows "-¥-5".
            if ("".equals(orderInfo.getCashPrice()) || "0".equals(orderInfo.getCashPrice())) {
                rlCashPrice.setVisibility(View.GONE);
            } else {
                rlCashPrice.setVisibility(View.VISIBLE);
                tvCashPrice.setText("-¥" + orderInfo.getCashPrice());
            }
        }
        //实付款
        if (orderInfo.getPaymentList() == null || orderInfo.getPaymentList().size() == 0) {
        } else {
            // The paid total comes from the first payment entry only. Its amount is parsed as a
            // BigDecimal and formatted, and its name plus a full-width colon labels the row. With
            // no payment entry, both views keep their previous text.
            tvTotalMoney.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderInfo.getPaymentList().get(0).getAmount())));
            tvTotalName.setText(orderInfo.getPaymentList().get(0).getName() + "：");
        }

        // Chooses between the description line and the countdown row. For type "0", a pending
        // order shows the countdown only if its first payment has status 1. A pending order of any
        // other type always shows the countdown. Every other status shows the description.
        if ("0".equals(orderInfo.getOrderType())) {
            if ("1".equals(orderInfo.getStatus())) {
                //待支付
                if (orderInfo.getPaymentList() != null && orderInfo.getPaymentList().size() > 0
                        && "1".equals(orderInfo.getPaymentList().get(0).getStatus() + "")) {
                    tvDesState.setVisibility(View.GONE);
                    llCountTime.setVisibility(View.VISIBLE);
                } else {
                    tvDesState.setVisibility(View.VISIBLE);
                    llCountTime.setVisibility(View.GONE);
                }
            } else {
                tvDesState.setVisibility(View.VISIBLE);
                llCountTime.setVisibility(View.GONE);
            }
            if ("2".equals(orderInfo.getStatus())) {
                //已关闭
                if (orderInfo.getCloseReason().length() == 0) {
                    tvDesState.setVisibility(View.VISIBLE);
                }
            }
        } else {
            //待支付
            if ("1".equals(orderInfo.getStatus())) {
                tvDesState.setVisibility(View.GONE);
                llCountTime.setVisibility(View.VISIBLE);
            } else {
                tvDesState.setVisibility(View.VISIBLE);
                llCountTime.setVisibility(View.GONE);
            }
            if ("2".equals(orderInfo.getStatus())) {
                //已关闭
                if (orderInfo.getCloseReason().length() == 0) {
                    tvDesState.setVisibility(View.VISIBLE);
                }
            }
        }


        //待支付
        if ("1".equals(orderInfo.getStatus())) {
            if ("2".equals(orderInfo.getOrderType())) {
                llPartnerContentDesc.setVisibility(View.VISIBLE);
                tvPartnerContentDate.setText("支付后您可获得一年优家·合伙人权益");
            } else {
                llPartnerContentDesc.setVisibility(View.GONE);
            }
            tvPageCreateTime.setText("" + orderInfo.getCreateDate());
            tvPageCreatOrder.setText("" + orderInfo.getOrderNum());
            // This text is visible only when the description line is shown, which for a pending
            // order means type "0" with a first payment whose status is not 1.
            tvDesState.setText("线下付款支付审核中～");
            tvState.setText("待付款");
            // A first payment with status 2 means payment is under review: pay and cancel are
            // hidden, and a read-only label says so. Otherwise cancel and pay are offered.
            if (orderInfo.getPaymentList() != null && orderInfo.getPaymentList().size() > 0
                    && "2".equals(orderInfo.getPaymentList().get(0).getStatus() + "")) {
                //支付审核中
                tvOrderRelogin.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.GONE);
                rvOrderReloginFinish.setText("支付审核中");
                rvOrderReloginFinish.setVisibility(View.VISIBLE);
            } else {
                tvOrderRelogin.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvOrderPay.setVisibility(View.VISIBLE);
                rvOrderReloginFinish.setVisibility(View.GONE);
            }

            tvReceiveMoney.setVisibility(View.GONE);
            tvOrderPayFinish.setVisibility(View.GONE);
            tvDeleteOrder.setVisibility(View.GONE);
            rvOrderReturnDetail.setVisibility(View.GONE);
        } else if ("2".equals(orderInfo.getStatus())) {//关闭
            //合伙人权益
            llPartnerContentDesc.setVisibility(View.GONE);
            // The close reason is shown with a trailing "～". The pay time is filled only when the
            // order closed through a refund and a payment entry exists.
            tvDesState.setText(orderInfo.getCloseReason() + "～");
            tvPageCreateTime.setText("" + orderInfo.getCreateDate());
            tvPageCreatOrder.setText("" + orderInfo.getOrderNum());
            tvState.setText("已关闭");

            //判断是否是退款关闭
            if (orderInfo.isRefund()) {
                if (orderInfo.getPaymentList() != null && orderInfo.getPaymentList().size() > 0) {
                    tvPagePayTime.setText("" + orderInfo.getPaymentList().get(0).getPayDate());
                }
                //退款详情
                rvOrderReturnDetail.setVisibility(View.VISIBLE);
            } else {
                rvOrderReturnDetail.setVisibility(View.GONE);
            }

            tvOrderRelogin.setVisibility(View.GONE);
            tvCancelOrder.setVisibility(View.GONE);
            tvOrderPay.setVisibility(View.GONE);
            tvReceiveMoney.setVisibility(View.GONE);
            rvOrderReloginFinish.setVisibility(View.GONE);
            tvOrderPayFinish.setVisibility(View.GONE);
            // A closed order offers only deletion.
            tvDeleteOrder.setVisibility(View.VISIBLE);
            tvDeleteOrder.setText("删除订单");
        } else if ("3".equals(orderInfo.getStatus())) {//已支付

            if ("2".equals(orderInfo.getOrderType())) {
                llPartnerContentDesc.setVisibility(View.VISIBLE);
                tvPartnerContentDate.setText("您已获得优家·合伙人权益，有效期" + orderInfo.getValidDateStr());
            } else {
                llPartnerContentDesc.setVisibility(View.GONE);
            }

            // Paid type "0" and type "2" orders read the same, but only type "0" offers a refund
            // request when no refund exists. A refunded order of either type shows the
            // refund-detail link.
            if ("0".equals(orderInfo.getOrderType())) {
                //equals(object) 区分大小写
                tvDesState.setText("请保持电话畅通，客服将联系您～");
                tvState.setText("受理中");
                if (orderInfo.isRefund()) {
                    tvReceiveMoney.setVisibility(View.GONE);
                    //退款详情
                    rvOrderReturnDetail.setVisibility(View.VISIBLE);
                } else {
                    tvReceiveMoney.setVisibility(View.VISIBLE);
                    rvOrderReturnDetail.setVisibility(View.GONE);
                }
            } else if ("1".equals(orderInfo.getOrderType())) {
                //拼团
                if ("0".equals(orderInfo.getAssembleStatus())) {
                    //拼团中
                    tvDesState.setText("待成团，邀请好友参团吧～");
                    tvState.setText("拼团中");
                    tvReceiveMoney.setVisibility(View.GONE);
                    rvOrderReturnDetail.setVisibility(View.GONE);
                } else if ("1".equals(orderInfo.getAssembleStatus())) {
                    //已成团
                    tvDesState.setText("请保持电话畅通，客服将联系您～");
                    tvState.setText("已成团");
                    if (orderInfo.isRefund()) {
                        tvReceiveMoney.setVisibility(View.GONE);
                        //退款详情
                        rvOrderReturnDetail.setVisibility(View.VISIBLE);
                    } else {
                        tvReceiveMoney.setVisibility(View.VISIBLE);
                        rvOrderReturnDetail.setVisibility(View.GONE);
                    }
                } else if ("2".equals(orderInfo.getAssembleStatus())) {
                    tvDesState.setText("拼团失败，系统已自动发起退款申请～");
                    tvState.setText("未成团");
                    tvReceiveMoney.setVisibility(View.GONE);
                    rvOrderReturnDetail.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(orderInfo.getOrderType())) {
                tvDesState.setText("请保持电话畅通，客服将联系您～");
                tvState.setText("受理中");
                if (orderInfo.isRefund()) {
                    tvReceiveMoney.setVisibility(View.GONE);
                    //退款详情
                    rvOrderReturnDetail.setVisibility(View.VISIBLE);
                } else {
                    tvReceiveMoney.setVisibility(View.GONE);
                    rvOrderReturnDetail.setVisibility(View.GONE);
                }
            }
            // Creation time, order number and the first payment's pay date are filled for every
            // paid type, and the pay, cancel, reactivate and delete actions are hidden.
            tvPageCreateTime.setText("" + orderInfo.getCreateDate());
            tvPageCreatOrder.setText("" + orderInfo.getOrderNum());
            if (orderInfo.getPaymentList() != null && orderInfo.getPaymentList().size() > 0) {
                tvPagePayTime.setText("" + orderInfo.getPaymentList().get(0).getPayDate());
            }

            tvOrderRelogin.setVisibility(View.GONE);
            tvCancelOrder.setVisibility(View.GONE);
            tvOrderPay.setVisibility(View.GONE);
            rvOrderReloginFinish.setVisibility(View.GONE);
            tvOrderPayFinish.setVisibility(View.GONE);
            tvDeleteOrder.setVisibility(View.GONE);
        } else if ("4".equals(orderInfo.getStatus())) {
            tvDesState.setText("");
            tvState.setText("待付款");
        } else if ("5".equals(orderInfo.getStatus())) {//完成
            if ("2".equals(orderInfo.getOrderType())) {
                llPartnerContentDesc.setVisibility(View.VISIBLE);
                tvPartnerContentDate.setText("您已获得优家·合伙人权益，有效期" + orderInfo.getValidDateStr());
            } else {
                llPartnerContentDesc.setVisibility(View.GONE);
            }

            tvDesState.setText("订单服务已完成～");
            tvState.setText("已完成");
            tvPageCreateTime.setText("" + orderInfo.getCreateDate());
            tvPageCreatOrder.setText("" + orderInfo.getOrderNum());
            if (orderInfo.getPaymentList() != null && orderInfo.getPaymentList().size() > 0) {
                tvPagePayTime.setText("" + orderInfo.getPaymentList().get(0).getPayDate());
            }
            // The finish time is the order's update date.
            tvPageFinishTime.setText("" + orderInfo.getUpdateDate());
            if (orderInfo.isRefund()) {
                //退款详情
                rvOrderReturnDetail.setVisibility(View.VISIBLE);
            } else {
                rvOrderReturnDetail.setVisibility(View.GONE);
            }
            tvOrderRelogin.setVisibility(View.GONE);
            tvCancelOrder.setVisibility(View.GONE);
            tvOrderPay.setVisibility(View.GONE);
            tvReceiveMoney.setVisibility(View.GONE);
            rvOrderReloginFinish.setVisibility(View.GONE);
            tvOrderPayFinish.setVisibility(View.GONE);

            // A completed order can be deleted, and refund detail stays reachable if a refund
            // exists.
            tvDeleteOrder.setVisibility(View.VISIBLE);
            tvDeleteOrder.setText("删除订单");
        }
        //开具发票申请
        if (orderInfo.isInvoice()) {
            tvApplyBillDetail.setVisibility(View.GONE);
            if ("3".equals(orderInfo.getStatus()) && "1".equals(orderInfo.getOrderType())) {
                if ("0".equals(orderInfo.getAssembleStatus()) || "2".equals(orderInfo.getAssembleStatus())) {
                    tvApplyBill.setVisibility(View.GONE);
                } else {
                    tvApplyBill.setVisibility(View.VISIBLE);
                }
            } else {
                tvApplyBill.setVisibility(View.VISIBLE);
            }
        } else {
            if ("3".equals(orderInfo.getStatus()) && "1".equals(orderInfo.getOrderType())) {
                if ("0".equals(orderInfo.getAssembleStatus()) || "2".equals(orderInfo.getAssembleStatus())) {
                    tvApplyBillDetail.setVisibility(View.GONE);
                } else {
                    tvApplyBillDetail.setVisibility(View.VISIBLE);
                }
            } else {
                tvApplyBillDetail.setVisibility(View.VISIBLE);
            }
            tvApplyBill.setVisibility(View.GONE);
        }

        // Overrides the choice above: a payment under review or a closed order hides both invoice
        // buttons, whatever the invoice flag.
        if (orderInfo.getPaymentList() != null && orderInfo.getPaymentList().size() > 0
                && "2".equals(orderInfo.getPaymentList().get(0).getStatus() + "")) {
            //支付审核中
            tvApplyBillDetail.setVisibility(View.GONE);
            tvApplyBill.setVisibility(View.GONE);
        } else if ("2".equals(orderInfo.getStatus())) {
            tvApplyBillDetail.setVisibility(View.GONE);
            tvApplyBill.setVisibility(View.GONE);
        }
        //订单内容 名称
        if (!"".equals(orderInfo.getSkuDetails().get(0).getSkuName())) {
            workOkName.setText(orderInfo.getSkuDetails().get(0).getSkuName());
        }
        //规格
        if (orderInfo.getSkuDetails().size() == 0) {
        } else {
            workOkCont.setText(orderInfo.getSkuDetails().get(0).getSkuProperty());
        }

        if ("1".equals(orderInfo.getStatus()) ||
                "2".equals(orderInfo.getStatus()) ||
                "3".equals(orderInfo.getStatus())) {
            workOkPrice.setText("¥" + orderInfo.getSkuDetails().get(0).getSkuPrice());
        } else {
            workOkPrice.setText("¥" + orderInfo.getSkuDetails().get(0).getSkuPrice());
        }

        // The image field can hold several comma-separated URLs, and only the first is loaded:
        // "a.jpg,b.jpg" loads a.jpg. An empty field leaves the previous image.
        if (!"".equals(orderInfo.getSkuDetails().get(0).getSkuImgUrl())) {
            String[] imgUrlSet = orderInfo.getSkuDetails().get(0).getSkuImgUrl().split(",");
            //商品图片
            ImageLoader.getInstance().initGlide(this);
            ImageLoader.loadRoundImage(this, imgUrlSet[0], ivWorkOkThing, 2);
        }
        //操作按钮
        tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除订单
                no = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popdelete.dismiss();
                    }
                };
                yes = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteOrder(orderInfo);
                    }
                };
                popdelete = new TextPopUpWindow(MyAllPartOrderDetailActivity.this, llMain, "确定要删除订单？", "确定", yes, "取消", no);

            }
        });

        // Cancel follows the same pattern with its own popup field, but a successful cancel
        // reloads the order instead of leaving the screen.
        tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出框确定取消
                no = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop.dismiss();
                    }
                };
                yes = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOrder(orderInfo);
                    }
                };
                pop = new TextPopUpWindow(MyAllPartOrderDetailActivity.this, llMain, "确定要取消订单？", "确定", yes, "取消", no);
            }
        });

        //产品详情页
        rlWorkOk05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductDetailActivity.start(MyAllPartOrderDetailActivity.this, orderInfo.getSkuDetails().get(0).getProductId());
            }
        });

        //查看合同
        tvContractCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyAllPartOrderDetailActivity.this, WebViewActivity.class);
                if ("CS".equals(type)) {
                    intent.putExtra("param", "https://h5.shop.example/multpact.html");
                } else if ("FW".equals(type)) {
                    intent.putExtra("param", "https://h5.shop.example/pact.html");
                }
                startActivity(intent);
            }
        });

        //重新激活
        tvOrderRelogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRepair(orderInfo);
            }
        });

        //申请退款
        tvReceiveMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DecorationOrderItemDetail.OrderInfoBean.SkuDetailsBean orderListModel = orderInfo.getSkuDetails().get(0);

                ApplyRefundActivity.actionApplyRefundActivity(MyAllPartOrderDetailActivity.this,
                        orderInfo.getOrderType(),
                        orderListModel.getSkuPrice(),
                        type,
                        orderListModel.getSkuUrl(),
                        orderListModel.getSkuName(),
                        orderListModel.getSkuProperty(),
                        orderInfo.getPaymentList().get(0).getAmount(),
                        orderListModel.getSkuImgUrl(),
                        "" + orderListModel.getSkuNum(),
                        orderInfo.getId()+"",
                        orderInfo.getPaymentList().get(0).getId()+"");
            }
        });

        //发票
        tvApplyBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 2000 ms of the previous one are ignored, so the invoice screen is
                // not opened twice.
                if (AppUtil.isFastDoubleClick(2000)) {
                    return;
                }
                // With invoice true, the apply-invoice screen opens for a result with request code
                // 100; otherwise the invoice detail screen opens. The apply screen receives the
                // numeric id, while the detail screen receives the id as a string.
                if (invoice) {
                    Intent intent = new Intent(MyAllPartOrderDetailActivity.this, ApplyInvoiceActivity.class);
                    intent.putExtra("orderId", orderInfo.getId());
                    intent.putExtra("orderNum", orderNum);
                    intent.putExtra("isQingBang", orderInfo.isQingBang());
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(MyAllPartOrderDetailActivity.this, ApplyAllInvoiceDetailActivity.class);
                    intent.putExtra("orderId", "" + orderInfo.getId());
                    startActivity(intent);
                }
            }
        });

        // Same routing as the apply button, but without the double-tap guard.
        tvApplyBillDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (invoice) {
                    Intent intent = new Intent(MyAllPartOrderDetailActivity.this, ApplyInvoiceActivity.class);
                    intent.putExtra("orderId", orderInfo.getId());
                    intent.putExtra("orderNum", orderNum);
                    intent.putExtra("isQingBang", orderInfo.isQingBang());
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(MyAllPartOrderDetailActivity.this, ApplyAllInvoiceDetailActivity.class);
                    intent.putExtra("orderId", "" + orderInfo.getId());

                    startActivity(intent);
                }
            }
        });

        //退款明细
        rvOrderReturnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecorationOrderItemDetail.OrderInfoBean.SkuDetailsBean orderListModel = orderInfo.getSkuDetails().get(0);
                DecorationCancelActivity.actionDecorationCancelActivity(
                        orderInfo.getAssembleStatus(),
                        MyAllPartOrderDetailActivity.this,
                        orderInfo.getOrderType(),
                        type,
                        orderListModel.getSkuName(),
                        orderListModel.getSkuProperty(),
                        orderListModel.getSkuPrice(),
                        orderListModel.getSkuImgUrl(),
                        "" + orderListModel.getSkuNum(),
                        orderInfo.getId(),
                        "" + orderInfo.getPaymentList().get(0).getId(),orderListModel.getSkuUrl());
            }
        });

        //支付
        tvOrderPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no payment entry there is nothing to pay, so the tap is ignored.
                if (orderInfo.getPaymentList().size() == 0) {
                    return;
                }
                // status
                //0：未激活
                //2：支付审核中

                if (orderInfo.getPaymentList().get(0).getStatus() == 0) {
                    ToastUtils.showToast(MyAllPartOrderDetailActivity.this, "请按顺序支付，此阶段未激活");
                } else {
                    CheckStandActivity.actionCheckStandActivity(
                            orderInfo.getId(),
                            orderInfo.getOrderType(),
                            MyAllPartOrderDetailActivity.this, 1,
                            type,
                            orderInfo.getSkuDetails().get(0).getSkuName(),
                            PriceFormatUtils.priceFormat(new BigDecimal(orderInfo.getPaymentList().get(0).getAmount())),
                            "" + orderInfo.getPaymentList().get(0).getId());
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every return from a launched screen refetches the order, so status changes made there
        // show up. Request codes 222 and 500 (500 comes from the reactivation screens) trigger one
        // more fetch.
        initData(orderNum);
        if (requestCode == 222 || requestCode == 500) {
            initData(orderNum);
        }

        // Result code 110 clears the invoice flag. If the returned order number matches this
        // order, the detail button replaces the apply button; otherwise the apply button shows.
        // This reads data, so such a result must carry an intent. These direct changes last only
        // until the refetch lands and initShow redraws from server data.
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

        // The local status 2 is provisional, because the refetch replaces orderInfo with server
        // data.
        if (resultCode == 9) {
            //支付状态改为审核中后刷新
            orderInfo.getPaymentList().get(0).setStatus(2);
            initData(orderNum);
        }
    }

    /**
     * Asks the server for the reactivation state of the first payment for the current user. State
     * 1 means a request already exists, so its status screen opens with that request's date and
     * reason; any other state opens the form to apply. Both use request code 500, so returning
     * refetches the order. Without a payment entry, nothing happens.
     */
    private void isRepair(final DecorationOrderItemDetail.OrderInfoBean info) {
        if (info.getPaymentList().size() == 0) {
            return;
        }
        HttpReleaseManager.getInstance().getRepairInfo(AppUtil.getUserId(this), info.getPaymentList().get(0).getId() + "")
                .compose(this.<RepairInfoModel>bindRecycler())
                .subscribe(new BaseSubscriber<RepairInfoModel>(new HttpOnNextListener<RepairInfoModel>() {
                    @Override
                    public void onNext(RepairInfoModel model) {

                        loadingFinished();
                        int state = model.getRepairInfo().getRepairState();
                        if (1 == state) {
                            //查看
                            Intent intent = new Intent(MyAllPartOrderDetailActivity.this, RelogOrderStateActivity.class);
                            intent.putExtra("paymentId", info.getPaymentList().get(0).getId() + "");
                            date = model.getRepairInfo().getCreateDate();
                            reason = model.getRepairInfo().getReason();
                            intent.putExtra("data", date);
                            intent.putExtra("orderId", info.getId());
                            intent.putExtra("resson", reason);
                            startActivityForResult(intent, 500);

                        } else {
                            //申请重新激活
                            Intent intent = new Intent(MyAllPartOrderDetailActivity.this, ReloginOrderActivity.class);
                            intent.putExtra("orderId", info.getId());
                            intent.putExtra("paymentId", info.getPaymentList().get(0).getId() + "");
                            startActivityForResult(intent, 500);
                        }
                    }
                }, this));
    }

    /**
     * 删除订单
     *
     **/
    private void deleteOrder(final DecorationOrderItemDetail.OrderInfoBean info) {
        HttpReleaseManager.getInstance().deleteOrder(info.getOrderNum(), AppUtil.getUserId(MyAllPartOrderDetailActivity.this))
                .compose(this.<NullObjectModel>bindRecycler())
                .subscribe(new BaseSubscriber<NullObjectModel>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel nullObjectModel) {
                        loadingFinished();
                        popdelete.dismiss();
                        ToastUtils.showToast(MyAllPartOrderDetailActivity.this, "订单已删除");

                        finish();
                    }
                }, this));
    }

    //取消订单
    private void cancelOrder(final DecorationOrderItemDetail.OrderInfoBean info) {
        HttpReleaseManager.getInstance().cancelOrder(info.getOrderNum(), AppUtil.getUserId(MyAllPartOrderDetailActivity.this))
                .compose(this.<NullObjectModel>bindRecycler())
                .subscribe(new BaseSubscriber<NullObjectModel>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel nullObjectModel) {
                        loadingFinished();
                        pop.dismiss();
                        info.setStatus("2");
                        initData(orderNum);
                    }
                }, this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from this activity's views, so it must
        // follow super.onCreate and precede any code that touches those fields.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource this screen reports to its base class; every @BindView id above must
        // exist in it.
        return R.layout.activity_my_all_part_order_detail;
    }


}
