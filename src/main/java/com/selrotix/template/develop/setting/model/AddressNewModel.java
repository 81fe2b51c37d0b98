/*
 * Holds the user's delivery addresses as a list of nested beans, each with a contact name and
 * phone, province, city and district names, a street detail and a default flag. The values are
 * stored and returned without checks or formatting, so a full address line has to be joined from
 * the three region names and the detail by the caller.
 */
package com.selrotix.template.develop.setting.model;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressNewModel {
    /**
     * The list has only a getter here and is null until it is filled.
     */
    private List<AddressListBean> addressList;

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    /**
     * 一条收货地址，isdef 表示默认地址
     */
    public static class AddressListBean {
        private int id;
        private String name;
        private String phone;
        private String provName;
        private String cityName;
        private String distName;
        private String detail;
        private boolean isdef;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getProvName() {
            return provName;
        }

        public void setProvName(String provName) {
            this.provName = provName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistName() {
            return distName;
        }

        public void setDistName(String distName) {
            this.distName = distName;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        /**
         * isIsdef is the bean-style getter name for the boolean field isdef; the flag has no
         * setter here, so it keeps whatever value the object was given when filled, and false by
         * default.
         */
        public boolean isIsdef() {
            return isdef;
        }
    }
}
