/*
 * Holds the user's bound withdrawal cards. WithDrawDepositAdapter shows each entry's bank name,
 * holder name and masked card number. The top-level list has a getter only.
 */
package com.selrotix.template.develop.cashback.model;

import java.util.List;

/**
 * 用户已绑定的提现银行卡列表
 */
public class DepositAccountListModel {
    private List<AccountListBean> accountList;

    public List<AccountListBean> getAccountList() {
        return accountList;
    }

    /**
     * 一张提现银行卡
     */
    public static class AccountListBean {
        /**
         * Not read by WithDrawDepositAdapter, which shows only the other three fields.
         */
        private String accountId;
        private String name;
        private String bankName;
        /**
         * The full number; the adapter masks all but the last four characters and shows a number
         * of four or fewer whole.
         */
        private String bankNo;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
