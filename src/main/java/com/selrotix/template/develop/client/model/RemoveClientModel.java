/*
 * Holds one page of removed clients, each with an icon, name, phone, removal date and referrer
 * name, all kept as strings. The outer class only wraps the list.
 */
package com.selrotix.template.develop.client.model;

import java.util.List;

/**
 * 已移除的客户列表（一页）
 */
public class RemoveClientModel {
    /**
     * Null until set; empty means no removed clients on this page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个已移除的客户；unbundingData 为移除日期，recommendName 为推荐人
     */
    public static class ListBean {
        private String icon;
        private String name;
        private String phone;
        /**
         * Date text, not parsed here. Like recommendName it has a getter but no setter, so only
         * code that writes the field directly can fill it.
         */
        private String unbundingData;
        private String recommendName;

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

        public String getUnbundingData() {
            return unbundingData;
        }

        public String getRecommendName() {
            return recommendName;
        }
    }
}
