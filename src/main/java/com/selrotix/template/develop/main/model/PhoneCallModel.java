/*
 * Holds one phone number as a String, which is null until set.
 */
package com.selrotix.template.develop.main.model;

/**
 * 客服电话
 */
public class PhoneCallModel {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
