/*
 * Wraps one message string, set once by the constructor, in an event object.
 */
package com.selrotix.template.develop.shoppingcart.model;

/**
 * 订单创建成功的 EventBus 事件
 */
public class CreateOrderMSGEvent {
    private String message;

    public CreateOrderMSGEvent(String message) {
        this.message = message;
    }
}
