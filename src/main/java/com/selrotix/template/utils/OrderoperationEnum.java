package com.selrotix.template.utils;

/**
 * The footer buttons of an office procurement order, as ProcurementOrderUtils picks them.
 */
public enum OrderoperationEnum {
    /** 取消订单 */
    CANCEL_ORDER,
    /** 删除订单 */
    DELETE_ORDER,
    /** 查看物流 */
    CHECKLOGISTICS,
    /** 确认收货 */
    CONFIRMRECEIPT,
    /** 申请补登 (re-submit an offline payment receipt) */
    BUDENG,
    /** 去支付 */
    PAY_ORDER,
    /** 申请开票 */
    APPLYBILL,
    /** 开票详情 */
    BILLDETAIL,
    /** 申请退款 */
    APPLYREFUND,
    /** 退款详情 */
    REFUNDDETAIL,
    /** 支付审核中 (offline payment under review) */
    PAY_CHECK,
    /** 已付款 */
    PREPAID
}
