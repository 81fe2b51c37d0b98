/*
 * Holds one user id as a String, which is null until setUserId runs.
 */
package com.selrotix.template.develop.login.model;

/**
 * 快捷登录补全信息后返回的用户 id
 */
public class AddUserInfoBean {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
