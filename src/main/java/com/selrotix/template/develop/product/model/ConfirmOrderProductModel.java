/*
 * Holds two lists of OrderListBean rows and a float cash-back figure for an order being confirmed.
 * The two lists have getters only, so either may be null, and callers should check each before
 * iterating.
 */
package com.selrotix.template.develop.product.model;

import java.util.List;

/**
 * 确认订单：按收货地址区分可购买与不可购买的商品
 */
public class ConfirmOrderProductModel {
    /**
     * Getter only; this is the list the class comment describes as the lines that can be bought.
     */
    private List<OrderListBean> trueOrderList;
    /**
     * Getter only; this is the list of lines that cannot be bought at the address.
     */
    private List<OrderListBean> falseOrderList;
    /**
     * A primitive float defaults to 0 when never set. A float keeps only about seven significant
     * digits, so 1000000.01f is stored as 1000000.0 and the cents are lost at that size.
     */
    private float cashBackAmount;

    public List<OrderListBean> getTrueOrderList() {
        return trueOrderList;
    }

    public List<OrderListBean> getFalseOrderList() {
        return falseOrderList;
    }

    public float getCashBackAmount() {
        return cashBackAmount;
    }

    public void setCashBackAmount(float cashBackAmount) {
        this.cashBackAmount = cashBackAmount;
    }

    /**
     * 确认订单中的一行商品
     */
    public static class OrderListBean {
        /**
         * The cart id is kept as text and identifies which cart line this row came from.
         */
        private String cartId;
        private String type;
        private String name;
        private String img;
        private String property;
        /**
         * The price is a double while count and amount are text, so a line total must parse count
         * first: a price of 2.5 with count "4" gives 10.0. A null or non-numeric count must be
         * handled before that step.
         */
        private double price;
        private String count;
        private String amount;
        private String point;
        /**
         * Has a getter only, so pointRate is null unless the field is written directly.
         */
        private String pointRate;

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getPointRate() {
            return pointRate;
        }
    }
}
