/*
 * Carries one page of point changes together with the balance and its converted amount. Each entry
 * in list is a ListBean with a type, a date, the point text, an order type code and an order id.
 */
package com.selrotix.template.develop.integral.model;

import java.util.List;

/**
 * 积分明细（一页）及积分总数、可抵金额
 */
public class UserPointModel {
    private int pointNum;
    private int pointToAmount;
    /**
     * Null until set; the setter stores the caller's list, not a copy, so later edits to that list
     * show up here.
     */
    private List<ListBean> list;

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public int getPointToAmount() {
        return pointToAmount;
    }

    public void setPointToAmount(int pointToAmount) {
        this.pointToAmount = pointToAmount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条积分变动；point 为带符号的文本（如 "-100"），orderType 1、2 为采购订单
     */
    public static class ListBean {
        private String type;
        private String createDate;
        /**
         * Summing entries means parsing this text first; the sign travels inside the string, and
         * it is null until set.
         */
        private String point;
        /**
         * An int, so it reads 0 if never set, which is neither of the two codes the class comment
         * names.
         */
        private int orderType;
        private String orderId;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
