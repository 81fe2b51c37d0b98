/*
 * Holds one string, the deadline date, which is stored and returned as text with no parsing.
 */
package com.selrotix.template.develop.cashback.model;

/**
 * 合伙人订单校验结果，含权益截止日期
 */
public class CheckCreatePartnerOrderModel {
    private String deadLineDate;

    public String getDeadLineDate() {
        return deadLineDate;
    }

    public void setDeadLineDate(String deadLineDate) {
        this.deadLineDate = deadLineDate;
    }
}
