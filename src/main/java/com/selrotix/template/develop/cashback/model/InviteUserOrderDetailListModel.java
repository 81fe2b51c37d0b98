/*
 * Holds one page of order lines for an invited member, each with order, product, price, count,
 * payment and cashback fields. Every entry field has a getter and a setter that only store and
 * return it. count is the only int and the rest are strings, so no arithmetic between skuPrice,
 * count and payAmount happens here.
 */
package com.selrotix.template.develop.cashback.model;

import java.util.List;

/**
 * 被邀请成员的下单返现明细（一页）
 */
public class InviteUserOrderDetailListModel {
    /**
     * Null until setList is called; the same list object is kept and returned.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一笔订单商品及其返现情况；status 为订单状态文字（如“已完成”“已关闭”）
     */
    public static class ListBean {
        private String orderNum;
        private String status;
        private String coverUrl;
        private String productName;
        /**
         * Free text, returned as given.
         */
        private String attr;
        private String skuPrice;
        /**
         * A primitive int that reads 0 when unset; no lower bound is checked.
         */
        private int count;
        private String payAmount;
        /**
         * cashDate and cashAmount are text and can be set independently; nothing here requires one
         * together with the other.
         */
        private String cashDate;
        private String cashAmount;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(String skuPrice) {
            this.skuPrice = skuPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getCashDate() {
            return cashDate;
        }

        public void setCashDate(String cashDate) {
            this.cashDate = cashDate;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }
    }
}
