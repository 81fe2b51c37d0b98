/*
 * Describes one utility contract as the weCompact call answers it in a list, with every value kept
 * as a String. Gson sets the fields from the reply's keys directly, so contractNum, area and
 * connect are filled even though they have no setters.
 */
package com.selrotix.template.develop.waterandelec.model;

/**
 * 一份水电合同
 */
public class WECompactModel {
    private String contractNum;
    private String companyName;
    private String gionName;
    private String address;
    /**
     * Area is text as sent, so sorting or summing contracts by it needs parsing with a check for
     * bad or missing values.
     */
    private String area;
    private String connect;
    private String phone;
    private String deadLineTime;
    private String remarks;

    public String getContractNum() {
        return contractNum;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getGionName() {
        return gionName;
    }

    public void setGionName(String gionName) {
        this.gionName = gionName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public String getConnect() {
        return connect;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeadLineTime() {
        return deadLineTime;
    }

    public void setDeadLineTime(String deadLineTime) {
        this.deadLineTime = deadLineTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
