/*
 * Holds the invoice record of one utility bill as getBillInvoiceInfo answers it: its state and
 * times, the amount, the invoice title and tax data, and how the invoice is delivered. Gson fills
 * every field from the reply by key name, so applyTime, updateTime, paymentType and email get
 * values although they have no setters.
 */
package com.selrotix.template.develop.waterandelec.model;

/**
 * 账单发票详情；status "0" 为已申请，其他为已开票；paymentType "1" 电子发票（手机、邮箱），"2" 邮寄
 */
public class WEBillDetailModel {
    private String status;
    private String applyTime;
    private String updateTime;
    private String amount;
    private String title;
    /**
     * The taxNo, address, tel, bankName and bankNo fields are plain text copied from the reply;
     * nothing here checks their format or that they belong together.
     */
    private String taxNo;
    private String address;
    private String tel;
    private String bankName;
    private String bankNo;
    private String paymentType;
    /**
     * Phone and email are kept apart from tel above, and each is null when its key is absent from
     * the reply.
     */
    private String phone;
    private String email;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }
}
