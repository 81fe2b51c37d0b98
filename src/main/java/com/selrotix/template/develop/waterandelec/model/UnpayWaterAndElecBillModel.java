/*
 * Describes one unpaid utility bill; unPayUtilityBillList answers with a list of them, built by
 * Gson from the reply's keys.
 */
package com.selrotix.template.develop.waterandelec.model;

/**
 * 一张未缴水电费账单；deadLineStatus "0" 未缴纳，"1" 已逾期
 */
public class UnpayWaterAndElecBillModel {
    private String billId;
    private String name;
    private String amount;
    private String deadLineTime;
    /**
     * Compare it with equals against the string codes, not ==. It has no setter, so only a parsed
     * reply or reflection gives it a value.
     */
    private String deadLineStatus;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDeadLineTime() {
        return deadLineTime;
    }

    public void setDeadLineTime(String deadLineTime) {
        this.deadLineTime = deadLineTime;
    }

    public String getDeadLineStatus() {
        return deadLineStatus;
    }
}
