/*
 * Carries a user's profile and account figures, each field a String with no checks, so any may be
 * null. About a third of the fields have only getters, and the rest have setters as well.
 */
package com.selrotix.template.develop.personalcenter.model;

/**
 * 用户信息
 */
public class UserInfoModel {
    private String userName;
    private String userHeaderImage;
    private String phoneNumber;
    private String description;
    private String type;
    /**
     * There is no setter in this class, so userType can only be read here and stays null unless
     * something writes the field directly.
     */
    private String userType;
    private String inviteCode;
    private String shareId;
    /**
     * Points are held as text, so a caller doing arithmetic must parse pointNum and cope with a
     * null or non-numeric value.
     */
    private String pointNum;
    /**
     * Like userType, couponCount, showPoint and commentStatus have getters only, and each count
     * here is text that must be parsed before any arithmetic.
     */
    private String couponCount;
    private String showPoint;
    private String commentStatus;
    private String address;
    /**
     * This count is also text, but unlike couponCount it has a setter.
     */
    private String companyInfoCount;
    /**
     * Getter only, so it is null unless the field is written directly.
     */
    private String dist;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeaderImage() {
        return userHeaderImage;
    }

    public void setUserHeaderImage(String userHeaderImage) {
        this.userHeaderImage = userHeaderImage;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserType() {
        return userType;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getPointNum() {
        return pointNum;
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getShowPoint() {
        return showPoint;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyInfoCount() {
        return companyInfoCount;
    }

    public void setCompanyInfoCount(String companyInfoCount) {
        this.companyInfoCount = companyInfoCount;
    }

    public String getDist() {
        return dist;
    }
}
