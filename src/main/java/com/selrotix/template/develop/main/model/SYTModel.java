/*
 * Holds five id strings: inviteUserId, userId, orderId, invoiceId and paymentId. inviteUserId and
 * invoiceId have getters only, so they are read-only through this class, while the other three can
 * also be set.
 */
package com.selrotix.template.develop.main.model;

/**
 * 收银台（SYT）分享链接参数
 */
public class SYTModel {
    private String inviteUserId;
    private String userId;
    private String orderId;
    private String invoiceId;
    private String paymentId;

    public String getInviteUserId() {
        return inviteUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }
}
