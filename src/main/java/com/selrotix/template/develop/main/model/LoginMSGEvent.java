/*
 * Holds one message string given at construction and no other state.
 */
package com.selrotix.template.develop.main.model;

/**
 * 登录成功的 EventBus 事件
 */
public class LoginMSGEvent {
    private String message;

    public LoginMSGEvent(String message) {
        this.message = message;
    }
}
