/*
 * Holds the data of the withdrawable-balance page: the grade, four amount strings and one page of
 * income and expense entries. The accessors only store and return fields, and minWithdrawal and
 * extraCashAmount have getters but no setters. Nothing here compares cashWithdrawal with
 * minWithdrawal, so any such check has to parse the strings.
 */
package com.selrotix.template.develop.cashback.model;

import java.util.List;

/**
 * 可提现金额页数据：金额汇总、合伙人等级和收支明细（一页）；金额均为数字字符串
 */
public class CommissionCashInfo {
    private String grade;
    private String cashWithdrawal;
    private String minWithdrawal;
    private String fullCashBack;
    private String extraCashAmount;
    /**
     * Null until setList is called; the getter returns the same object that was given.
     */
    private List<ListBean> list;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCashWithdrawal() {
        return cashWithdrawal;
    }

    public void setCashWithdrawal(String cashWithdrawal) {
        this.cashWithdrawal = cashWithdrawal;
    }

    public String getMinWithdrawal() {
        return minWithdrawal;
    }

    public String getFullCashBack() {
        return fullCashBack;
    }

    public void setFullCashBack(String fullCashBack) {
        this.fullCashBack = fullCashBack;
    }

    public String getExtraCashAmount() {
        return extraCashAmount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条收支明细，type 为文字说明（如“下单返现”“申请提现”“提现失败”）
     */
    public static class ListBean {
        private String price;
        /**
         * Display text rather than a code, so nothing branches on it here.
         */
        private String type;
        private String createDate;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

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
    }
}
