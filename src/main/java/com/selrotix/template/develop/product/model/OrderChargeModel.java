/*
 * Carries the result of ordering a single product: an int order id, a text payment id, the product
 * name and a text price.
 */
package com.selrotix.template.develop.product.model;

/**
 * 单个商品下单结果
 */
public class OrderChargeModel {
    private int orderId;
    /**
     * The payment id is a String here but an int in CreateOrderModel, so the two results cannot
     * share payment-id handling without a conversion.
     */
    private String paymentId;
    private String productName;
    private String price;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
