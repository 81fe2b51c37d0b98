/*
 * Holds one page of a user's cashback entries. The outer class only carries the list, and each
 * ListBean is one order's cashback row with every value kept as a string. Nothing here parses or
 * checks the codes, so callers compare type and cashStatus as strings and convert amount
 * themselves.
 */
package com.selrotix.template.develop.cashback.model;

import java.util.List;

/**
 * 个人返现明细（一页）
 */
public class UserCommissionDetailModel {
    /**
     * Null until setList is called or the field is filled directly; an empty list means the page
     * has no entries.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条返现明细；type "1" 为普通订单，其他为采购车订单；cashStatus "0" 待返现，"1" 已返现，"2" 退款无返现
     */
    public static class ListBean {
        private String orderId;
        private String type;
        private String coverUrl;
        private String productName;
        /**
         * Has a getter but no setter, so only code that writes the field directly can fill it;
         * otherwise getCashStatus returns null.
         */
        private String cashStatus;
        /**
         * Also getter-only, and kept as the text it arrives in; nothing here parses it as a date.
         */
        private String cashBackTime;
        /**
         * A string, so sums or comparisons need parsing first: for example "3.50" and "1.25" must
         * become numbers before adding to 4.75.
         */
        private String amount;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getCashStatus() {
            return cashStatus;
        }

        public String getCashBackTime() {
            return cashBackTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
