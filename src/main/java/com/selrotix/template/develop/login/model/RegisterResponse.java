/*
 * Holds the result of registering: a need flag, false until set, and a user id, each with a getter
 * and setter.
 */
package com.selrotix.template.develop.login.model;

public class RegisterResponse {

    private boolean isNeed;
    private String userId;

    public boolean isNeed() {
        return isNeed;
    }

    public void setNeed(boolean need) {
        isNeed = need;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
