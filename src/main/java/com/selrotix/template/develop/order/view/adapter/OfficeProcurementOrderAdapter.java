/*
 * Binds one procurement order per list row: header price, state labels, a list of product lines
 * and a set of bottom action buttons. Button taps go to listener callbacks registered through the
 * setters. convert first hides every action button, then picks one of three rule sets: a
 * hand-written state table for type "1" orders without a delivery status, a shorter table for
 * other types, and, when a delivery status is present, the button list returned by
 * ProcurementOrderUtils.DisposeOrderListOfOperationButton3. Recycled rows keep earlier visibility
 * and text, so each bind must reset what it touches. The listener fields are shared by all rows
 * and read only when a button is tapped.
 */
package com.selrotix.template.develop.order.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.order.model.OfficeProcirementOrderDetailModel;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.OrderoperationEnum;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.utils.ProcurementOrderUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Rows are typed by OrderInfoBean; BaseQuickAdapter calls convert for each visible row and
 * supplies the holder that caches that row's views.
 */
public class OfficeProcurementOrderAdapter extends BaseQuickAdapter<OfficeProcirementOrderDetailModel.OrderInfoBean, BaseViewHolder> {

    /**
     * Callback slots, each filled by its setter and shared by every row. Delete, cancel, assemble
     * detail and pay are null-checked at tap time. Relogin, refund request, bill, bill detail,
     * refund detail, logistics, receipt and call-list taps invoke their slot directly, so those
     * setters must be called before such a button can be tapped.
     */
    AssembleDetailClickListener assembleClickListener;
    CancelClickListener cancelClickListener;
    ReloginClickListener reloginClickListener;
    private ApplyCancelListener applyCancelListener;
    private ApplyInvoiceListener applyInvoiceListener;
    private ApplyCancelDetailListener applyCancelDetailListener;
    CheckLogisticsInfo checkLogisticsInfo;
    ConfirmReceiptListener confirmReceiptListener;
    DeleteClickListener  deleteClickListener;
    PayClickListener    payClickListener;
    CallPersonClickListener    callPersonClickListener;

    /**
     * Every row inflates the same item layout, with no per-type view switching, so all state
     * variations are done by toggling visibility inside convert.
     */
    public OfficeProcurementOrderAdapter() {
        super(R.layout.activity_office_procirement_order_item);
    }

    /**
     * Runs on each bind of a row, including rebinds of recycled views. Order matters: reset
     * visibility, fill the header price, choose a state rule set, rebuild the product lines, then
     * attach click handlers that close over this row's item and position.
     */
    @Override
    protected void convert(BaseViewHolder helper, OfficeProcirementOrderDetailModel.OrderInfoBean item) {

        // Captured once at bind time and passed to every callback below; if the list shifts
        // without a rebind, the callbacks still report this value.
        int position = helper.getLayoutPosition();

        TextView tvAssembleDetail = helper.getView(R.id.tv_assemble_detail);
        LinearLayout llCallTotalList = helper.getView(R.id.ll_call_total_list);//进入通话记录列表
        TextView tvDingjinPrice = helper.getView(R.id.tv_dingjin_price);
        TextView tvDingjinName = helper.getView(R.id.tv_dingjin_name);
        TextView tvPayondeliveryStateMore = helper.getView(R.id.tv_payondelivery_state_more);
        TextView tvPayondeliveryStatus = helper.getView(R.id.tv_payondelivery_status);
        TextView tvOrderState = helper.getView(R.id.tv_order_state);
        TextView tvOrderStateMore = helper.getView(R.id.tv_order_state_more);
        ImageView ivTitleBackground = helper.getView(R.id.iv_title_background);
        RelativeLayout rlDingjin = helper.getView(R.id.rl_dingjin);
        LinearLayout llContainer = helper.getView(R.id.ll_container);
        // The secondary state labels start hidden; only the branches that need them turn them back
        // on.
        tvOrderStateMore.setVisibility(View.GONE);
        tvPayondeliveryStateMore.setVisibility(View.GONE);
        tvPayondeliveryStatus.setVisibility(View.GONE);
        TextView tvOrderCancelDingjin = helper.getView(R.id.tv_order_cancel_dingjin);
        TextView tvCheckLogistics = helper.getView(R.id.tv_check_logistics);
        TextView tvConfirmReceipt = helper.getView(R.id.tv_confirm_receipt);
        TextView rvOrderReloginDingjin = helper.getView(R.id.rv_order_relogin_dingjin);
        TextView rvOrderPayDingjin = helper.getView(R.id.rv_order_pay_dingjin);
        TextView tvOrderBill = helper.getView(R.id.tv_order_bill);
        TextView tvOrderBillDetail = helper.getView(R.id.tv_order_bill_detail);
        TextView rvOrderReturnDingjin = helper.getView(R.id.rv_order_return_dingjin);
        TextView rvOrderPayDingjinDelete = helper.getView(R.id.rv_order_pay_dingjin_delete);
        TextView rvOrderReturnDetail = helper.getView(R.id.rv_order_return_detail);
        TextView rvOrderReloginFinish = helper.getView(R.id.rv_order_relogin_finish);
        TextView rvOrderPayDingjinFinish = helper.getView(R.id.rv_order_pay_dingjin_finish);

        /**
         * 默认隐藏各种底部按钮
         *
         */
        tvOrderCancelDingjin.setVisibility(View.GONE);
        tvCheckLogistics.setVisibility(View.GONE);
        tvConfirmReceipt.setVisibility(View.GONE);
        rvOrderReloginDingjin.setVisibility(View.GONE);
        rvOrderPayDingjin.setVisibility(View.GONE);
        tvOrderBill.setVisibility(View.GONE);
        tvOrderBillDetail.setVisibility(View.GONE);
        rvOrderReturnDingjin.setVisibility(View.GONE);
        rvOrderPayDingjinDelete.setVisibility(View.GONE);
        rvOrderReturnDetail.setVisibility(View.GONE);
        rvOrderReloginFinish.setVisibility(View.GONE);
        rvOrderPayDingjinFinish.setVisibility(View.GONE);
        tvAssembleDetail.setVisibility(View.GONE);

        // The empty defaults are kept when there is no payment entry, so the price text is not set
        // and the name label shows only the colon. Only the first payment entry is read: with two
        // entries whose amounts are 100 and 50, the header shows 100.
        String stage = "";
        String status = "";
        String name = "";
        if (item.getPaymentList() != null && item.getPaymentList().size() != 0) {
            status = item.getPaymentList().get(0).getStatus();
            stage = item.getPaymentList().get(0).getAmount();
            name = item.getPaymentList().get(0).getName();
        }
        // Type "1" prints the amount after a currency sign in one colour; any other type prints it
        // followed by a points suffix in another colour. The colour is set even when the amount is
        // empty. new BigDecimal throws NumberFormatException when the amount is not numeric:
        // "12.5" parses, but "12,5" does not.
        if ("1".equals(item.getType())) {//普通订单  正常显示
            if (!TextUtils.isEmpty(stage))
                tvDingjinPrice.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(stage)));
            tvDingjinPrice.setTextColor(Color.parseColor("#FF4300"));
        } else {   //积分订单
            if (!TextUtils.isEmpty(stage))
                tvDingjinPrice.setText(PriceFormatUtils.priceFormat(new BigDecimal(stage)) + "积分");
            tvDingjinPrice.setTextColor(Color.parseColor("#F3A000"));
        }

        // Shows the payment name followed by a full-width colon.
        tvDingjinName.setText(name + "：");

        // An empty or null delivery status selects the hand-written rules below. Any other value
        // takes the cash-on-delivery path further down, where the button set comes from the
        // utility's enum list instead.
        if (TextUtils.isEmpty(item.getDeliveryStatus())) {  //隐藏cod代墊款显示
            if ("1".equals(item.getType())) {//普通订单  正常显示
                // Awaiting payment. When the first payment's status is "2", the pay and cancel
                // buttons give way to a single review-in-progress label. Any other payment status,
                // including empty, shows pay and cancel.
                if ("1".equals(item.getStatus())) {
                    tvAssembleDetail.setVisibility(View.GONE);
                    tvCheckLogistics.setVisibility(View.GONE);
                    tvConfirmReceipt.setVisibility(View.GONE);
                    if ("2".equals(status)) {
                        rvOrderReloginDingjin.setVisibility(View.GONE);//2先隐藏重新生成定金的按钮
                        tvOrderCancelDingjin.setVisibility(View.GONE);
                        rvOrderPayDingjin.setVisibility(View.GONE);
                        rvOrderReloginFinish.setText("支付审核中");
                        rvOrderReloginFinish.setVisibility(View.VISIBLE);
                    } else {
                        rvOrderReloginDingjin.setVisibility(View.GONE);//2先隐藏重新生成定金的按钮
                        tvOrderCancelDingjin.setVisibility(View.VISIBLE);
                        rvOrderPayDingjin.setVisibility(View.VISIBLE);
                        rvOrderReloginFinish.setVisibility(View.GONE);
                    }
                    tvOrderState.setText("待付款");
                    tvOrderStateMore.setVisibility(View.GONE);
                    ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_img2);
                    rvOrderReturnDingjin.setVisibility(View.GONE);

                    /*隐藏不用的各种显示*/
                    rvOrderPayDingjinFinish.setVisibility(View.GONE);
                    rvOrderPayDingjinDelete.setVisibility(View.GONE);
                    rvOrderReturnDetail.setVisibility(View.GONE);
                    llCallTotalList.setVisibility(View.GONE);
                } else if ("2".equals(item.getStatus())) {
                    ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_img2);
                    tvOrderState.setText("已关闭");
                    tvConfirmReceipt.setVisibility(View.GONE);

                    if (item.isRefund() && "1".equals(item.getOrderType())) {
                        tvAssembleDetail.setVisibility(View.VISIBLE);
                    } else {
                        tvAssembleDetail.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(item.getShippingTime())) {
                        tvCheckLogistics.setVisibility(View.VISIBLE);
                    } else {
                        tvCheckLogistics.setVisibility(View.GONE);
                    }
                    tvOrderStateMore.setVisibility(View.GONE);
                    rvOrderReloginDingjin.setVisibility(View.GONE);
                    tvOrderCancelDingjin.setVisibility(View.GONE);
                    rvOrderPayDingjin.setVisibility(View.GONE);
                    rvOrderReturnDingjin.setVisibility(View.GONE);
                    rvOrderReloginFinish.setVisibility(View.GONE);
                    rvOrderPayDingjinFinish.setVisibility(View.GONE);
                    rvOrderPayDingjinDelete.setVisibility(View.VISIBLE);
                    rvOrderPayDingjinDelete.setText("删除订单");
                    llCallTotalList.setVisibility(View.GONE);
                } else if ("3".equals(item.getStatus())) {
                    ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_img2);
                    tvCheckLogistics.setVisibility(View.GONE);
                    tvConfirmReceipt.setVisibility(View.GONE);
                    if ("1".equals(item.getOrderType())) {//待发货的拼团订单
                        tvAssembleDetail.setVisibility(View.VISIBLE);
                        if ("0".equals(item.getAssembleStatus())) {
                            tvOrderState.setText("拼团中");
                            tvOrderStateMore.setVisibility(View.GONE);
                        } else if ("1".equals(item.getAssembleStatus())) {
                            tvOrderState.setText("已成团");
                            if (item.isInRefund()) {//判断是否是待退款订单
                                tvOrderStateMore.setText("待退款");
                                tvOrderStateMore.setVisibility(View.VISIBLE);
                            } else {
                                tvOrderStateMore.setVisibility(View.GONE);
                            }
                        } else if ("2".equals(item.getAssembleStatus())) {
                            tvOrderState.setText("未成团");
                            tvOrderStateMore.setText("待退款");
                            tvOrderStateMore.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Other order types use the plain awaiting-shipment label, tagged while a
                        // refund is pending.
                        tvAssembleDetail.setVisibility(View.GONE);
                        tvOrderState.setText("待发货");
                        if (item.isInRefund()) {//判断是否是待退款订单
                            tvOrderStateMore.setText("待退款");
                            tvOrderStateMore.setVisibility(View.VISIBLE);
                        } else {
                            tvOrderStateMore.setVisibility(View.GONE);
                        }
                    }
                    // A refunded order offers refund detail instead of the refund request.
                    // Otherwise the request is hidden for orderType "2" and for group orders still
                    // in progress or not formed. For example, status "3", orderType "1",
                    // assembleStatus "1" and not refunded shows the refund request.
                    if (item.isRefund()) {
                        rvOrderReturnDingjin.setVisibility(View.GONE);
                        rvOrderReturnDetail.setVisibility(View.VISIBLE);
                    } else {
                        if ("2".equals(item.getOrderType())) {
                            rvOrderReturnDingjin.setVisibility(View.GONE);
                        } else if ("3".equals(item.getStatus()) && "1".equals(item.getOrderType()) && ("0".equals(item.getAssembleStatus()) || "2".equals(item.getAssembleStatus()))) {  //拼团失败和拼团中不显示
                            rvOrderReturnDingjin.setVisibility(View.GONE);
                        } else {
                            rvOrderReturnDingjin.setVisibility(View.VISIBLE);
                        }
                        rvOrderReturnDetail.setVisibility(View.GONE);
                    }

                    /*隐藏不用的各种显示*/
                    rvOrderReloginDingjin.setVisibility(View.GONE);
                    tvOrderCancelDingjin.setVisibility(View.GONE);
                    rvOrderPayDingjin.setVisibility(View.GONE);
                    rvOrderReloginFinish.setVisibility(View.GONE);
                    rvOrderPayDingjinFinish.setVisibility(View.GONE);
                    rvOrderPayDingjinDelete.setVisibility(View.GONE);
                    llCallTotalList.setVisibility(View.GONE);
                } else if ("4".equals(item.getStatus())) {
                    // Awaiting receipt: logistics and confirm receipt are always offered, assemble
                    // detail only for group orders, and the awaiting-refund tag follows
                    // isInRefund.
                    if ("1".equals(item.getOrderType())) {
                        tvAssembleDetail.setVisibility(View.VISIBLE);
                    } else {
                        tvAssembleDetail.setVisibility(View.GONE);
                    }
                    tvCheckLogistics.setVisibility(View.VISIBLE);
                    tvConfirmReceipt.setVisibility(View.VISIBLE);
                    ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_img2);
                    llCallTotalList.setVisibility(View.GONE);
                    rlDingjin.setVisibility(View.VISIBLE);
                    tvOrderState.setText("待收货");
                    if (item.isInRefund()) {
                        tvOrderStateMore.setText("待退款");
                        tvOrderStateMore.setVisibility(View.VISIBLE);
                    } else {
                        tvOrderStateMore.setVisibility(View.GONE);
                    }

                    /*隐藏不用的各种显示*/
                    rvOrderReloginDingjin.setVisibility(View.GONE);
                    tvOrderCancelDingjin.setVisibility(View.GONE);
                    rvOrderPayDingjin.setVisibility(View.GONE);
                    rvOrderReturnDingjin.setVisibility(View.GONE);
                    rvOrderReturnDetail.setVisibility(View.GONE);
                    rvOrderReloginFinish.setVisibility(View.GONE);
                    rvOrderPayDingjinFinish.setVisibility(View.GONE);
                    rvOrderPayDingjinDelete.setVisibility(View.GONE);
                } else if ("5".equals(item.getStatus())) {
                    // Completed: only delete is offered, plus assemble detail for group orders;
                    // logistics, receipt and all payment or refund actions are hidden.
                    if ("1".equals(item.getOrderType())) {
                        tvAssembleDetail.setVisibility(View.VISIBLE);
                    } else {
                        tvAssembleDetail.setVisibility(View.GONE);
                    }
                    tvCheckLogistics.setVisibility(View.GONE);
                    tvConfirmReceipt.setVisibility(View.GONE);
                    ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_img2);
                    llCallTotalList.setVisibility(View.GONE);
                    rlDingjin.setVisibility(View.VISIBLE);
                    tvOrderState.setText("已完成");
                    tvOrderStateMore.setVisibility(View.GONE);
                    rvOrderReturnDetail.setVisibility(View.GONE);

                    /*隐藏不用的各种显示*/
                    rvOrderReloginDingjin.setVisibility(View.GONE);
                    tvOrderCancelDingjin.setVisibility(View.GONE);
                    rvOrderPayDingjin.setVisibility(View.GONE);
                    rvOrderReturnDingjin.setVisibility(View.GONE);
                    rvOrderReloginFinish.setVisibility(View.GONE);
                    rvOrderPayDingjinFinish.setVisibility(View.GONE);
                    rvOrderPayDingjinDelete.setVisibility(View.VISIBLE);
                    rvOrderPayDingjinDelete.setText("删除订单");
                }
                // Billing buttons apply to type "1" orders only. isInvoice true offers the bill
                // button and false offers bill detail. Both stay hidden for in-progress or
                // not-formed group orders and for status "4". For example, status "5" with
                // isInvoice false shows bill detail, while status "4" shows neither.
                if ("1".equals(item.getType())) {
                    if (item.isInvoice()) {//判断是否开单
                        tvOrderBillDetail.setVisibility(View.GONE);
                        if ("3".equals(item.getStatus()) && "1".equals(item.getOrderType()) && ("0".equals(item.getAssembleStatus()) || "2".equals(item.getAssembleStatus()))) {
                            tvOrderBill.setVisibility(View.GONE);
                        } else if ("4".equals(item.getStatus())) {
                            tvOrderBill.setVisibility(View.GONE);
                        } else {
                            tvOrderBill.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if ("3".equals(item.getStatus()) && "1".equals(item.getOrderType()) && ("0".equals(item.getAssembleStatus()) || "2".equals(item.getAssembleStatus()))) {
                            tvOrderBillDetail.setVisibility(View.GONE);
                        } else if ("4".equals(item.getStatus())) {
                            tvOrderBillDetail.setVisibility(View.GONE);
                        } else {
                            tvOrderBillDetail.setVisibility(View.VISIBLE);
                        }
                        tvOrderBill.setVisibility(View.GONE);
                    }
                    // Applied last, so it overrides the choice above: a payment under review
                    // (first payment status "2"), a closed order or an unpaid order never shows
                    // either billing button.
                    if ("2".equals(status) || "2".equals(item.getStatus()) || "1".equals(item.getStatus())) {//支付审核中、已关闭、待付款时隐藏开单相关
                        tvOrderBillDetail.setVisibility(View.GONE);
                        tvOrderBill.setVisibility(View.GONE);
                    }
                }
            } else {  //隐藏积分的底部
                /*隐藏不用的各种显示*/
                rvOrderReturnDingjin.setVisibility(View.GONE);
                tvOrderCancelDingjin.setVisibility(View.GONE);
                rvOrderPayDingjinDelete.setVisibility(View.GONE);
                tvOrderBill.setVisibility(View.GONE);
                tvOrderBillDetail.setVisibility(View.GONE);
                tvCheckLogistics.setVisibility(View.GONE);
                tvConfirmReceipt.setVisibility(View.GONE);
                rvOrderReturnDetail.setVisibility(View.GONE);
                rvOrderPayDingjin.setVisibility(View.GONE);
                rvOrderReloginDingjin.setVisibility(View.GONE);
                rvOrderReloginFinish.setVisibility(View.GONE);
                rvOrderPayDingjinFinish.setVisibility(View.GONE);
                tvOrderStateMore.setVisibility(View.GONE);

                /*显示的*/
                tvOrderState.setVisibility(View.VISIBLE);

                // Orders of other types without a delivery status use this short table. Awaiting
                // shipment shows refund detail when a refund is pending and the refund request
                // otherwise; awaiting receipt shows logistics and confirm receipt; completed shows
                // delete. Unpaid and closed orders show only the label. Assemble detail and the
                // payment-review label are never shown here.
                if ("1".equals(item.getStatus())) {
                    tvOrderState.setText("待付款");
                } else if ("2".equals(item.getStatus())) {
                    tvOrderState.setText("已关闭");
                } else if ("3".equals(item.getStatus())) {
                    tvOrderState.setText("待发货");
                    if (item.isInRefund()) {
                        tvOrderStateMore.setText("待退款");
                        tvOrderStateMore.setVisibility(View.VISIBLE);
                        rvOrderReturnDetail.setVisibility(View.VISIBLE);
                    } else {
                        tvOrderStateMore.setVisibility(View.GONE);
                        rvOrderReturnDingjin.setVisibility(View.VISIBLE);
                    }
                } else if ("4".equals(item.getStatus())) {
                    tvOrderState.setText("待收货");
                    tvCheckLogistics.setVisibility(View.VISIBLE);
                    tvConfirmReceipt.setVisibility(View.VISIBLE);
                } else if ("5".equals(item.getStatus())) {
                    tvOrderState.setText("已完成");
                    rvOrderPayDingjinDelete.setVisibility(View.VISIBLE);
                }
            }
        } else  //显示cod代墊款显示
        {
            // Cash-on-delivery path. The five status codes in the trailing comment set the main
            // label; any other code leaves the label text untouched.
            switch (item.getStatus()) {// 订单状态(1待付款 2已关闭 3待发货 4待收货 5已完成）
                case "1":
                    tvOrderState.setText("待付款");
                    break;
                case "2":
                    tvOrderState.setText("已关闭");
                    break;
                case "3":
                    tvOrderState.setText("待发货");
                    break;
                case "4":
                    tvOrderState.setText("待收货");
                    break;
                case "5":
                    tvOrderState.setText("已完成");
                    break;
            }

            // deliveryStatus is non-empty here. Codes "1" and "5" fill the small side tag with
            // review in progress or review failed, while "2" to "4" fill the longer
            // cash-on-delivery status line. Other codes show neither.
            switch (item.getDeliveryStatus()) {//COD支付状态
                case "1":
                    tvPayondeliveryStateMore.setText("审核中");
                    tvPayondeliveryStateMore.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tvPayondeliveryStatus.setText("货到付款 - 待发货");
                    tvPayondeliveryStatus.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    tvPayondeliveryStatus.setText("货到付款 - 待收货");
                    tvPayondeliveryStatus.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    tvPayondeliveryStatus.setText("货到付款");
                    tvPayondeliveryStatus.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    tvPayondeliveryStateMore.setText("审核失败");
                    tvPayondeliveryStateMore.setVisibility(View.VISIBLE);
                    break;
            }

            //真正处理状态值得地方  -----------------》》》》》》》》》》》》》》》！
            List<OrderoperationEnum> enums = ProcurementOrderUtils.DisposeOrderListOfOperationButton3(item);
            for (int i = 0; i < enums.size(); i++) {
                switch (enums.get(i)) {
                    case CANCEL_ORDER:
                        tvOrderCancelDingjin.setVisibility(View.VISIBLE);
                        break;
                    case DELETE_ORDER:
                        rvOrderPayDingjinDelete.setVisibility(View.VISIBLE);
                        break;
                    case CHECKLOGISTICS:
                        tvCheckLogistics.setVisibility(View.VISIBLE);
                        break;
                    case CONFIRMRECEIPT:
                        tvConfirmReceipt.setVisibility(View.VISIBLE);
                        break;
                    case BUDENG:
                        rvOrderReloginDingjin.setVisibility(View.VISIBLE);
                        break;
                    case PAY_ORDER:
                        rvOrderPayDingjin.setVisibility(View.VISIBLE);
                        break;
                    case APPLYBILL:
                        tvOrderBill.setVisibility(View.VISIBLE);
                        break;
                    case BILLDETAIL:
                        tvOrderBillDetail.setVisibility(View.VISIBLE);
                        break;
                    case APPLYREFUND:
                        rvOrderReturnDingjin.setVisibility(View.VISIBLE);
                        break;
                    case REFUNDDETAIL:
                        rvOrderReturnDetail.setVisibility(View.VISIBLE);
                        break;
                    case PAY_CHECK:
                        rvOrderReloginFinish.setVisibility(View.VISIBLE);
                        break;
                    case PREPAID:
                        rvOrderPayDingjinFinish.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // A first payment with status "2" overrides the enum result: all bottom actions are
            // hidden, the review label is switched on after the hide call, and the
            // cash-on-delivery side tag is dropped.
            if ("2".equals(status)) {
                hideBottomOpreation(helper);
                rvOrderReloginFinish.setVisibility(View.VISIBLE);
                tvPayondeliveryStateMore.setVisibility(View.GONE);
            }

        }

        //动态填充  订单  商品item
        llContainer.removeAllViews();
        // The container belongs to a recycled row, so it is cleared first; without that, product
        // lines from earlier binds would pile up. getSkuDetails must not be null.
        for (int i = 0; i < item.getSkuDetails().size(); i++) {//订单商品布局展示
            // Inflated fresh for every product line on every bind, with no parent; it is attached
            // only by addView below.
            View view = View.inflate(getContext(), R.layout.officeprocurement_product_item, null);
            ImageView ivCartItemImg = view.findViewById(R.id.iv_cart_item_img);
            ImageView ivPartnerImg = view.findViewById(R.id.iv_partner_img);
            TextView tvConfirmOrderItemTitle = view.findViewById(R.id.tv_confirm_order_item_title);
            TextView tvConfirmOrderAssemble = view.findViewById(R.id.tv_confirm_order_assemble);
            TextView tvConfirmOrderProductParamTitle = view.findViewById(R.id.tv_confirm_order_product_param_title);
            TextView tvItemConfirmOrderAmount = view.findViewById(R.id.tv_item_confirm_order_amount);
            TextView tvItemConfirmOrderCount = view.findViewById(R.id.tv_item_confirm_order_count);

            // An empty name skips setText and leaves the freshly inflated layout's default title;
            // a null name is not equal to the empty string, so it is passed straight to setText.
            if (!"".equals(item.getSkuDetails().get(i).getSkuName()))
                tvConfirmOrderItemTitle.setText(item.getSkuDetails().get(i).getSkuName());
            // orderType "1" marks the line with the group tag and "2" with the partner image; any
            // other value shows neither.
            if ("1".equals(item.getOrderType())) {
                tvConfirmOrderAssemble.setVisibility(View.VISIBLE);
                ivPartnerImg.setVisibility(View.GONE);
            } else if ("2".equals(item.getOrderType())) {
                ivPartnerImg.setVisibility(View.VISIBLE);
                tvConfirmOrderAssemble.setVisibility(View.GONE);
            } else {
                ivPartnerImg.setVisibility(View.GONE);
                tvConfirmOrderAssemble.setVisibility(View.GONE);
            }
            if (!"".equals(item.getSkuDetails().get(i).getSkuProperty()))
                tvConfirmOrderProductParamTitle.setText(item.getSkuDetails().get(i).getSkuProperty());
            // Unlike the header amount, the line price and quantity are printed as received,
            // without PriceFormatUtils.
            tvItemConfirmOrderAmount.setText("¥" + item.getSkuDetails().get(i).getSkuPrice());
            tvItemConfirmOrderCount.setText("X " + item.getSkuDetails().get(i).getSkuNum());
            //设置商品图片
            if (!TextUtils.isEmpty(item.getSkuDetails().get(i).getSkuImgUrl())) {
                // The URL field may hold several comma-separated addresses, and only the first is
                // loaded: "a.jpg,b.jpg" loads a.jpg.
                String[] skuImgUrl = item.getSkuDetails().get(i).getSkuImgUrl().split(",");
                ImageLoader.getInstance().initGlide(getContext());
                ImageLoader.loadRoundImage(getContext(), skuImgUrl[0], ivCartItemImg, 2);
            }
            llContainer.addView(view);
        }

        // Handlers are replaced on every bind, so each one closes over the current item and
        // position rather than those of an earlier occupant of the recycled row.
        rvOrderPayDingjinDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    deleteClickListener.deleteClick(position, item);
                }
            }
        });

        tvOrderCancelDingjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.CancelClick(position, item);
                }
            }
        });

        tvAssembleDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (assembleClickListener != null) {
                    assembleClickListener.assembleClick(position, item);
                }
            }
        });

        rvOrderReloginDingjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloginClickListener.reloginClick(position, item);
            }
        });

        // The refund request button reports to ApplyCancelListener, whose method is also named
        // invoiceClick.
        rvOrderReturnDingjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCancelListener.invoiceClick(position, item);
            }
        });

        tvCheckLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkLogisticsInfo.checkLogistics(position, item);
            }
        });

        tvConfirmReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceiptListener.confirmReceipt(position, item);
            }
        });

        // The bill and bill detail buttons both call the same invoiceClick. The receiver can tell
        // them apart only from the item, for example by its isInvoice flag, which decided which of
        // the two was visible.
        tvOrderBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyInvoiceListener.invoiceClick(position, item);
            }
        });

        tvOrderBillDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyInvoiceListener.invoiceClick(position, item);
            }
        });

        rvOrderReturnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCancelDetailListener.invoiceClick(position, item);
            }
        });

        // Taps on the call-record area go to the call listener. The area is hidden in statuses "1"
        // to "5" of type "1" orders without a delivery status.
        llCallTotalList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPersonClickListener.CallClick(position, item);
            }
        });

        //立即支付
        rvOrderPayDingjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payClickListener!=null){
                    payClickListener.PayClick(position,1,item.getSkuDetails().size(),item);
                }
            }
        });
    }

    /**
     * Re-reads the buttons from the holder's view cache and hides the same action buttons the top
     * of convert hides, except the review label and assemble detail, so a caller can switch the
     * review label on afterwards. The holder must come from this adapter's item layout.
     */
    public void hideBottomOpreation(BaseViewHolder helper) {
        TextView tvOrderCancelDingjin = helper.getView(R.id.tv_order_cancel_dingjin);
        TextView tvCheckLogistics = helper.getView(R.id.tv_check_logistics);
        TextView tvConfirmReceipt = helper.getView(R.id.tv_confirm_receipt);
        TextView rvOrderReloginDingjin = helper.getView(R.id.rv_order_relogin_dingjin);
        TextView rvOrderPayDingjin = helper.getView(R.id.rv_order_pay_dingjin);
        TextView tvOrderBill = helper.getView(R.id.tv_order_bill);
        TextView tvOrderBillDetail = helper.getView(R.id.tv_order_bill_detail);
        TextView rvOrderReturnDingjin = helper.getView(R.id.rv_order_return_dingjin);
        TextView rvOrderPayDingjinDelete = helper.getView(R.id.rv_order_pay_dingjin_delete);
        TextView rvOrderReturnDetail = helper.getView(R.id.rv_order_return_detail);
        TextView rvOrderPayDingjinFinish = helper.getView(R.id.rv_order_pay_dingjin_finish);

        /**
         * 默认隐藏各种底部按钮
         *
         */
        tvOrderCancelDingjin.setVisibility(View.GONE);
        tvCheckLogistics.setVisibility(View.GONE);
        tvConfirmReceipt.setVisibility(View.GONE);
        rvOrderReloginDingjin.setVisibility(View.GONE);
        rvOrderPayDingjin.setVisibility(View.GONE);
        tvOrderBill.setVisibility(View.GONE);
        tvOrderBillDetail.setVisibility(View.GONE);
        rvOrderReturnDingjin.setVisibility(View.GONE);
        rvOrderPayDingjinDelete.setVisibility(View.GONE);
        rvOrderReturnDetail.setVisibility(View.GONE);
        rvOrderPayDingjinFinish.setVisibility(View.GONE);
    }

    /**
     * Each setter replaces the single shared callback for its button. Rows bound earlier use the
     * new one on their next tap, because the handlers read the field at tap time.
     */
    public void setApplyInvoiceListener(ApplyInvoiceListener applyInvoiceListener) {
        this.applyInvoiceListener = applyInvoiceListener;
    }

    public void setApplyCancelListener(ApplyCancelListener applyCancelListener) {
        this.applyCancelListener = applyCancelListener;
    }

    public void setApplyCancelDetailListener(ApplyCancelDetailListener applyCancelDetailListener) {
        this.applyCancelDetailListener = applyCancelDetailListener;
    }

    public void setCancelClickListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setAssembleDetailClickListener(AssembleDetailClickListener assembleClickListener) {
        this.assembleClickListener = assembleClickListener;
    }

    public void setReloginClickListener(ReloginClickListener reloginClickListener) {
        this.reloginClickListener = reloginClickListener;
    }

    public void setPayClickListener(PayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }


    /**
     * Callbacks receive the position captured at bind time and the row's order item.
     */
    public interface AssembleDetailClickListener {
        void assembleClick(int position,OfficeProcirementOrderDetailModel.OrderInfoBean item);
    }

    public interface CancelClickListener {
        void CancelClick(int position,OfficeProcirementOrderDetailModel.OrderInfoBean item);
    }

    public interface ReloginClickListener {
        void reloginClick(int position,OfficeProcirementOrderDetailModel.OrderInfoBean item);
    }

    /**
     * type and orderNum receive the constant 1 and the product-line count from the pay button.
     */
    public interface PayClickListener {
        void PayClick(int position,int type,int orderNum,OfficeProcirementOrderDetailModel.OrderInfoBean item);
    }

    public interface ApplyInvoiceListener {
        void invoiceClick(int position,OfficeProcirementOrderDetailModel.OrderInfoBean item);
    }

    /**
     * ApplyInvoiceListener, ApplyCancelListener and ApplyCancelDetailListener share the signature
     * invoiceClick(int, OrderInfoBean). A class implementing more than one of them gets one method
     * for all, and must work out the source from its own registration.
     */
    public interface ApplyCancelListener {
        void invoiceClick(int position,OfficeProcirementOrderDetailModel.OrderInfoBean item);
    }

    public interface ApplyCancelDetailListener {
        void invoiceClick(int position,OfficeProcirementOrderDetailModel.OrderInfoBean item);
    }

    public void setCheckLogisticsInfo(CheckLogisticsInfo checkLogisticsInfo) {
        this.checkLogisticsInfo = checkLogisticsInfo;
    }

    public void setConfirmReceiptListener(ConfirmReceiptListener confirmReceiptListener) {
        this.confirmReceiptListener = confirmReceiptListener;
    }
    /**
     * Invoked by the logistics button, which is visible only when a state rule or the enum list
     * offers logistics.
     */
    public interface CheckLogisticsInfo {
        void checkLogistics(int position,OfficeProcirementOrderDetailModel.OrderInfoBean item);
    }

    public interface ConfirmReceiptListener {
        void confirmReceipt(int position,OfficeProcirementOrderDetailModel.OrderInfoBean item);
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * Invoked by the delete button. It appears for closed or completed type "1" orders, for
     * completed orders of other types without a delivery status, and on the cash-on-delivery path
     * when the enum list contains DELETE_ORDER.
     */
    public interface DeleteClickListener {
        void deleteClick(int position,OfficeProcirementOrderDetailModel.OrderInfoBean item);
    }

    public void setCallPersonClickListener(CallPersonClickListener callClickListener) {
        this.callPersonClickListener = callClickListener;
    }

    public interface CallPersonClickListener {
        void CallClick(int position,OfficeProcirementOrderDetailModel.OrderInfoBean item);
    }
}
