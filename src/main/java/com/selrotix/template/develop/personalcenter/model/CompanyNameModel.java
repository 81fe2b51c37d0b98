/*
 * Holds one company found by a name search: its id, name and address, each kept as text with a
 * plain getter and setter and no checks, so any of them may be null.
 */
package com.selrotix.template.develop.personalcenter.model;

/**
 * 按名称搜索到的企业
 */
public class CompanyNameModel {
    /**
     * The id is a String, so compare ids with equals rather than ==.
     */
    private String companyId;
    private String company;
    private String address;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
