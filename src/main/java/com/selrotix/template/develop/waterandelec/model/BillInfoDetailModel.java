/*
 * Holds the detail of one utility bill as the billInfoDetail call of the Service answers it, with
 * every value kept as a String. Gson fills the private fields straight from the reply's JSON keys,
 * not through the setters. So the fields that have only a getter (billingCycle, details, offline)
 * still receive values, and a key missing from the reply leaves its field null.
 */
package com.selrotix.template.develop.waterandelec.model;

/**
 * 水电费账单详情；invoice "0" 表示未开票，offline "1" 表示有待审核的线下支付
 */
public class BillInfoDetailModel {
    private String paymentId;
    private String name;
    private String address;
    private String companyName;
    /**
     * The amount stays text as sent, so any arithmetic on it needs parsing and a check for null or
     * malformed input first.
     */
    private String amount;
    private String billingCycle;
    private String deadLineTime;
    private String details;
    private String invoice;
    private String offline;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillingCycle() {
        return billingCycle;
    }

    public String getDeadLineTime() {
        return deadLineTime;
    }

    public void setDeadLineTime(String deadLineTime) {
        this.deadLineTime = deadLineTime;
    }

    public String getDetails() {
        return details;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getOffline() {
        return offline;
    }
}
