/*
 * Holds seven visit and order statistics as plain strings, each read and written through its own
 * getter and setter. There is no parsing, validation or default, so every field stays null until
 * it is set, and any numeric use is up to the caller.
 */
package com.selrotix.template.develop.location.model;

public class VisitStatisticsBean {
    /**
     * Stored as a String like the counts below, so a price is kept exactly as given, including any
     * formatting.
     */
    private String amount;          //预约价格
    private String downloadNum;     //下载量
    private String followNum;       //收藏数
    private String orderNum;        //已预约单量
    private String registerNum;     //会员人数
    private String requireNum;      //定制单量
    private String visitNum;        //访问量

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(String downloadNum) {
        this.downloadNum = downloadNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getRegisterNum() {
        return registerNum;
    }

    public void setRegisterNum(String registerNum) {
        this.registerNum = registerNum;
    }

    public String getRequireNum() {
        return requireNum;
    }

    public void setRequireNum(String requireNum) {
        this.requireNum = requireNum;
    }

    public String getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(String visitNum) {
        this.visitNum = visitNum;
    }
}
