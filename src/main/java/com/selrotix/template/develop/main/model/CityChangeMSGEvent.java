/*
 * Carries one message string set by the constructor; with no setter, an event never changes after
 * it is built.
 */
package com.selrotix.template.develop.main.model;

/**
 * 定位城市变化的 EventBus 事件，message 为城市名
 */
public class CityChangeMSGEvent {
    private String message;

    public CityChangeMSGEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
