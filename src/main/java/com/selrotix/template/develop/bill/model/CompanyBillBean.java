/*
 * Plain holder for invoice title form data, built by the handData methods of CompanyBillView and
 * PersonalBillView after they validate their input. The personal form fills only the name and the
 * default flag, so its other strings stay null and isZZS stays false.
 */
package com.selrotix.template.develop.bill.model;

public class CompanyBillBean {
    /**
     * When true, CompanyBillView requires address, phone, bank and bank account to be non-empty
     * before it builds this bean.
     */
    boolean isZZS = false;
    boolean isDefault = false;

    /**
     * Each string holds the text of the matching form field. When isZZS is false, the address,
     * phone and bank fields may be empty or null.
     */
    String etCompanyName;
    String etCompanyTax;
    String etCompanyAddress;
    String etCompanyPhone;
    String etCompanyBank;
    String etCompanyBankAccount;

    public CompanyBillBean(){

    }

    /**
     * All six strings are positional and share one type, so callers must keep this order: name,
     * tax, address, phone, bank, bank account.
     */
    public CompanyBillBean(boolean isZZS, boolean isDefault, String etCompanyName, String etCompanyTax, String etCompanyAddress, String etCompanyPhone, String etCompanyBank, String etCompanyBankAccount) {
        this.isZZS = isZZS;
        this.isDefault = isDefault;
        this.etCompanyName = etCompanyName;
        this.etCompanyTax = etCompanyTax;
        this.etCompanyAddress = etCompanyAddress;
        this.etCompanyPhone = etCompanyPhone;
        this.etCompanyBank = etCompanyBank;
        this.etCompanyBankAccount = etCompanyBankAccount;
    }

    public boolean isZZS() {
        return isZZS;
    }

    public void setZZS(boolean ZZS) {
        isZZS = ZZS;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getEtCompanyName() {
        return etCompanyName;
    }

    public void setEtCompanyName(String etCompanyName) {
        this.etCompanyName = etCompanyName;
    }

    public String getEtCompanyTax() {
        return etCompanyTax;
    }

    public void setEtCompanyTax(String etCompanyTax) {
        this.etCompanyTax = etCompanyTax;
    }

    public String getEtCompanyAddress() {
        return etCompanyAddress;
    }

    public void setEtCompanyAddress(String etCompanyAddress) {
        this.etCompanyAddress = etCompanyAddress;
    }

    public String getEtCompanyPhone() {
        return etCompanyPhone;
    }

    public void setEtCompanyPhone(String etCompanyPhone) {
        this.etCompanyPhone = etCompanyPhone;
    }

    public String getEtCompanyBank() {
        return etCompanyBank;
    }

    public void setEtCompanyBank(String etCompanyBank) {
        this.etCompanyBank = etCompanyBank;
    }

    public String getEtCompanyBankAccount() {
        return etCompanyBankAccount;
    }

    public void setEtCompanyBankAccount(String etCompanyBankAccount) {
        this.etCompanyBankAccount = etCompanyBankAccount;
    }
}
