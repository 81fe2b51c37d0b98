/*
 * Holds one page of decoration orders as a list of OrderListBean entries, each with its own SKU
 * and payment lists. The accessors only pass references through and no page number or total count
 * is kept here, so paging state lives with the caller. The nested types share names with those in
 * DecorationOrderItemDetail but are separate classes with fewer fields, so moving data between the
 * two means copying field by field.
 */
package com.selrotix.template.develop.order.model;

import java.util.List;

/**
 * 装修订单分页列表
 */
public class DecorationOrderListModel {
    /**
     * Null until set, which is distinct from an empty page: size() works on an empty list but
     * throws NullPointerException on null.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * 一条订单；status "1" 待付款，"2" 已关闭，"3" 已支付，"4" 待付阶段款，"5" 已完成
     */
    public static class OrderListBean {
        private int id;
        private String orderNum;
        private String orderType;
        /**
         * A String code; compare with "5".equals(status) rather than ==, and note an unset value
         * is null.
         */
        private String status;
        private String assembleStatus;
        /**
         * Text, not a number; parse before summing prices across the page.
         */
        private String price;
        /**
         * These flags are false when never set.
         */
        private boolean invoice;
        private boolean qingBang;
        private boolean refund;
        private boolean inRefund;
        /**
         * The setter stores the given list reference itself; null if never set.
         */
        private List<SkuDetailsBean> skuDetails;
        /**
         * Each entry is one payment step; null when never set.
         */
        private List<PaymentListBean> paymentList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAssembleStatus() {
            return assembleStatus;
        }

        public void setAssembleStatus(String assembleStatus) {
            this.assembleStatus = assembleStatus;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isInvoice() {
            return invoice;
        }

        public void setInvoice(boolean invoice) {
            this.invoice = invoice;
        }

        public boolean isQingBang() {
            return qingBang;
        }

        public void setQingBang(boolean qingBang) {
            this.qingBang = qingBang;
        }

        public boolean isRefund() {
            return refund;
        }

        public void setRefund(boolean refund) {
            this.refund = refund;
        }

        public boolean isInRefund() {
            return inRefund;
        }

        public void setInRefund(boolean inRefund) {
            this.inRefund = inRefund;
        }

        public List<SkuDetailsBean> getSkuDetails() {
            return skuDetails;
        }

        public void setSkuDetails(List<SkuDetailsBean> skuDetails) {
            this.skuDetails = skuDetails;
        }

        public List<PaymentListBean> getPaymentList() {
            return paymentList;
        }

        public void setPaymentList(List<PaymentListBean> paymentList) {
            this.paymentList = paymentList;
        }

        /**
         * 订单中的商品
         */
        public static class SkuDetailsBean {
            private String skuName;
            private String skuProperty;
            private String skuPrice;
            /**
             * Defaults to 0; a line total is skuPrice parsed and multiplied by this, so "8.00"
             * times 2 gives 16.00.
             */
            private int skuNum;
            private String skuImgUrl;
            private String skuUrl;

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getSkuProperty() {
                return skuProperty;
            }

            public void setSkuProperty(String skuProperty) {
                this.skuProperty = skuProperty;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(String skuPrice) {
                this.skuPrice = skuPrice;
            }

            public int getSkuNum() {
                return skuNum;
            }

            public void setSkuNum(int skuNum) {
                this.skuNum = skuNum;
            }

            public String getSkuImgUrl() {
                return skuImgUrl;
            }

            public void setSkuImgUrl(String skuImgUrl) {
                this.skuImgUrl = skuImgUrl;
            }

            public String getSkuUrl() {
                return skuUrl;
            }

            public void setSkuUrl(String skuUrl) {
                this.skuUrl = skuUrl;
            }
        }

        /**
         * 订单的一笔（分期）支付；status 0 未激活
         */
        public static class PaymentListBean {
            private int id;
            private String name;
            private String amount;
            /**
             * An int defaulting to 0, the code listed above for inactive, so a never-set entry
             * reads as inactive.
             */
            private int status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
