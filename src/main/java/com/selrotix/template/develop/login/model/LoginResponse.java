/*
 * Holds the values returned for a logged-in user: a key, invite and share codes, a need flag,
 * identity and profile data, and a company-info count. Every field is a plain private value
 * reached through a getter and setter pair, with no checks or derived values.
 */
package com.selrotix.template.develop.login.model;

public class LoginResponse {

    private String key;
    private String inviteCode;
    private String shareId;
    /**
     * Primitive, so it reads false until set; its accessors are named isNeed and setNeed.
     */
    private boolean isNeed;
    private String userId;
    private String userHeaderImage;
    private String userName;
    private String phoneNumber;
    private String description;
    /**
     * A count stored as text, so a caller wanting a number has to parse it.
     */
    private String companyInfoCount;

    public String getCompanyInfoCount() {
        return companyInfoCount;
    }

    public void setCompanyInfoCount(String companyInfoCount) {
        this.companyInfoCount = companyInfoCount;
    }



    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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

    public boolean isNeed() {
        return isNeed;
    }

    public void setNeed(boolean isNeed) {
        this.isNeed = isNeed;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserHeaderImage() {
        return userHeaderImage;
    }

    public void setUserHeaderImage(String userHeaderImage) {
        this.userHeaderImage = userHeaderImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
}
