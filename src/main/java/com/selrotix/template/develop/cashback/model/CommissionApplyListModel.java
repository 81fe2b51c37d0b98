/*
 * Holds one page of withdrawal applications. WithDrawRecordAdapter reads each entry's amount,
 * date, status, bank name and card number to build a row. Every entry field is a string with a
 * plain getter and setter.
 */
package com.selrotix.template.develop.cashback.model;

import java.util.List;

/**
 * 提现申请记录列表（一页）
 */
public class CommissionApplyListModel {
    /**
     * setList keeps the caller's list object rather than a copy, and the list is null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条提现申请记录
     */
    public static class ListBean {
        /**
         * amount : 提现金额
         * createDate : 申请时间
         * status : 0申请中 1已到账 2提现失败
         * bankName : 收款银行
         * bankNo : 收款卡号
         */
        private String amount;
        private String createDate;
        /**
         * Read by WithDrawRecordAdapter.stateText, which maps only "0", "1" and "2" and shows
         * nothing for any other value.
         */
        private String status;
        private String bankName;
        /**
         * The full card number; the adapter shows only its last four characters, or the whole
         * number if it has four or fewer.
         */
        private String bankNo;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }
    }
}
