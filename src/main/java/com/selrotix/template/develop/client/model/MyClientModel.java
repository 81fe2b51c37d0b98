/*
 * Holds the client-list screen's data: one page of clients plus totals for the chosen period. Each
 * ListBean repeats the same three totals (order count, amount, pay amount) for a single client.
 * None of the totals is computed here; each is a stored value, and the top-level numbers are not
 * derived from the per-client rows in this list.
 */
package com.selrotix.template.develop.client.model;

import java.util.List;

/**
 * 我的客户列表（一页）及所选时间段内的订单汇总
 */
public class MyClientModel {
    /**
     * An int stored apart from the list. Because the list holds only one page, the two values can
     * differ.
     */
    private int count;
    /**
     * Getter-only, so only code that writes the field directly can fill it; it reads 0 otherwise.
     */
    private int removeManagerCount;
    private int orderNum;
    /**
     * Doubles default to 0.0. For example, 0.1 + 0.2 gives 0.30000000000000004, so format before
     * showing money.
     */
    private double amount;
    private double payAmount;
    /**
     * Null until set; one page of clients.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRemoveManagerCount() {
        return removeManagerCount;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个客户及其订单汇总；customerName 为推荐人
     */
    public static class ListBean {
        private String icon;
        private String name;
        private String phone;
        /**
         * Holds a person's name string, separate from this client's own name.
         */
        private String customerName;
        private String createDate;
        /**
         * Per-client totals with the same types as the top-level ones; each defaults to 0 or 0.0
         * when absent.
         */
        private int orderNum;
        private double amount;
        private double payAmount;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }
    }
}
