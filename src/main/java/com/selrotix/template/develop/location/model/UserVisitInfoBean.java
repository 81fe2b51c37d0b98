/*
 * Holds one visit's details only as text fields, from company and contact data to demand and
 * follow-up data. Six fields (visitDate, company, address, type, mode, remark) have setters; the
 * rest are read-only through this class's methods.
 */
package com.selrotix.template.develop.location.model;

/**
 * 一次拜访的详情；visitType "0" 为已拜访，scope 为公司规模代码 "1"～"5"，followType 为建议跟进方式代码（"4" 时看 followDate）
 */
public class UserVisitInfoBean {
    private String visitDate;
    private String position;
    private String positionDetail;
    private String company;
    private String address;
    private String type;
    private String mode;
    /**
     * A String code, so tests should use equals with the literal first: with a null field,
     * "1".equals(scope) is false, while scope.equals("1") throws.
     */
    private String scope;
    private String remark;
    private String gion;
    /**
     * Compared as text like scope: "0".equals(visitType) copes with null, and an int 0 from
     * elsewhere never equals this String.
     */
    private String visitType;
    private String mainProject;
    private String customer;
    private String customerPhone;
    private String customerSource;
    /**
     * These three flags are Strings, not booleans, and this class does not fix which text means
     * yes.
     */
    private String isRegister;
    private String isFollow;
    private String isDownload;
    private String requireWay;
    /**
     * followDate is read alongside this code, but nothing here ties the two, so followDate can be
     * null whatever followType holds.
     */
    private String followType;
    private String followDate;
    /**
     * Both ends of the receiving window are plain text; this class neither parses them nor checks
     * that the start comes before the end.
     */
    private String receiveStartDate;
    private String receiveEndDate;
    private String demandArea;
    /**
     * Separate from visitDate and, unlike it, has no setter.
     */
    private String visitedTime;
    private String receiveTwo;

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionDetail() {
        return positionDetail;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getScope() {
        return scope;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGion() {
        return gion;
    }

    public String getVisitType() {
        return visitType;
    }

    public String getMainProject() {
        return mainProject;
    }

    public String getCustomer() {
        return customer;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public String getRequireWay() {
        return requireWay;
    }

    public String getFollowType() {
        return followType;
    }

    public String getFollowDate() {
        return followDate;
    }

    public String getReceiveStartDate() {
        return receiveStartDate;
    }

    public String getReceiveEndDate() {
        return receiveEndDate;
    }

    public String getDemandArea() {
        return demandArea;
    }

    public String getVisitedTime() {
        return visitedTime;
    }

    public String getReceiveTwo() {
        return receiveTwo;
    }
}
