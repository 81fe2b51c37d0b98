/*
 * Carries the result of placing an order from the cart: numeric order and payment ids, the product
 * name, a text price and a class count.
 */
package com.selrotix.template.develop.product.model;

/**
 * 购物车下单结果
 */
public class CreateOrderModel {
    private int orderId;
    /**
     * The payment id is an int here but a String in OrderChargeModel, so code handling both order
     * results must convert one of them.
     */
    private int paymentId;
    private String productName;
    private String price;
    /**
     * Getter only, so it reads 0 when never written.
     */
    private int classCount;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int paymentId) {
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

    public int getClassCount() {
        return classCount;
    }
}
