/*
 * Holds one int count, which reads 0 until set.
 */
package com.selrotix.template.develop.main.model;

/**
 * 未读消息数
 */
public class UnReadMsgModel {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
