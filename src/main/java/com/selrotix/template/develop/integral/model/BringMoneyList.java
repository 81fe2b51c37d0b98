/*
 * Holds one page of point withdrawal records, each with the account it went to, its amount, its
 * date and a remark. The outer class only wraps the list. Unlike BringMoneyAccount, a record's
 * type is read as "1 or anything else", so an unknown code takes the second branch.
 */
package com.selrotix.template.develop.integral.model;

import java.util.List;

/**
 * 积分提现记录列表（一页）
 */
public class BringMoneyList {
    /**
     * Null until set; empty means no records on this page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条提现记录；type 1 为银行卡，其他为支付宝，remark 为失败原因
     */
    public static class ListBean {
        /**
         * An int code; the class comment maps every value other than 1 to the second account kind.
         */
        private int type;
        private String accountName;
        private String cardName;
        private String accountNo;
        /**
         * Amount as text, so totals over a page need parsing: "100.00" and "50.50" make 150.50.
         */
        private String amount;
        private String createDate;
        /**
         * A free-text reason, stored as given.
         */
        private String remark;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
