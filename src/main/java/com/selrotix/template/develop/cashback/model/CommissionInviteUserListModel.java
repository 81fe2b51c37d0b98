/*
 * Holds one page of invited users, each with an id, icon, name, contribution amount and date, all
 * as strings. Fields are only stored and returned, and contributionCommission is the only entry
 * field with no setter.
 */
package com.selrotix.template.develop.cashback.model;

import java.util.List;

/**
 * 成功邀请的用户列表（一页）
 */
public class CommissionInviteUserListModel {
    /**
     * setList keeps the given list object, and the list is null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个被邀请用户及其贡献的返现金额
     */
    public static class ListBean {
        private String userId;
        private String icon;
        private String name;
        /**
         * Amount text, returned as given with no parsing.
         */
        private String contributionCommission;
        private String createDate;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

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

        public String getContributionCommission() {
            return contributionCommission;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
