/*
 * Holds the result of a pre-withdrawal check: a status int, the bound accounts and a list of
 * CompanyInfoListModel entries. The fields are only stored and returned, and no method here
 * interprets status.
 */
package com.selrotix.template.develop.cashback.model;

import com.selrotix.template.develop.personalcenter.model.CompanyInfoListModel;

import java.util.List;

/**
 * 提现前校验结果：status 0 可提现，1 需绑定提现账号，2 需完善企业信息
 */
public class CommissionCheckCashWithdrawModel {
    /**
     * A primitive int, so a missing value cannot be told apart from 0.
     */
    private int status;
    private List<ListBean> list;
    /**
     * Has a getter only; its elements are of CompanyInfoListModel, a type from the personal-center
     * package.
     */
    private List<CompanyInfoListModel> companyList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<CompanyInfoListModel> getCompanyList() {
        return companyList;
    }

    /**
     * 一个已绑定的提现账号
     */
    public static class ListBean {
        private String accountId;
        private String bankNo;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }
    }
}
