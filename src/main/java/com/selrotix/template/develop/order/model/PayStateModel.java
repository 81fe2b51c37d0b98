/*
 * Carries a payment state: an order id and a validity text kept as a plain string with no parsing;
 * orderId reads 0 and validDateStr null until set.
 */
package com.selrotix.template.develop.order.model;

public class PayStateModel {
    private String validDateStr;
    private int orderId;

    public String getValidDateStr() {
        return validDateStr;
    }

    public void setValidDateStr(String validDateStr) {
        this.validDateStr = validDateStr;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
