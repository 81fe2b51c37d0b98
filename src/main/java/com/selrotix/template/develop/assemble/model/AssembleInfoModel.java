/*
 * Holds the data of a group-buy share page as plain fields with getters and setters, plus a nested
 * holder for each member avatar in the icon list. No method computes, checks or converts anything:
 * each getter returns its field as last set, and a field never set keeps the Java default, which
 * is null for the strings and the list and 0 for the numbers. activityStatus, iconList,
 * assGoodDetailUrl and h5Url have getters only, so no method of this class can change them.
 */
package com.selrotix.template.develop.assemble.model;

import java.util.List;

/**
 * 拼团详情（分享页）数据
 */
public class AssembleInfoModel {
    /**
     * Stored as a long and returned unchanged; no unit or time zone is applied here.
     */
    private long endTime;
    private String coverUrl;
    private String productName;
    /**
     * Price is kept as text, so no rounding or currency formatting happens in this class.
     */
    private String price;
    /**
     * total and num are separate counters; nothing here relates num to total.
     */
    private int total;
    private int num;
    /**
     * status and activityStatus are two independent strings; no set of allowed values is defined
     * or checked here.
     */
    private String status;
    private String activityStatus;
    /**
     * The getter returns the same list object, so changes made through it by a caller show here
     * too.
     */
    private List<IconListBean> iconList;
    private String assGoodDetailUrl;
    private String h5Url;
    /**
     * An int here, while GroupBookingHtmlDetailModel holds assembleInfoId as a String, so moving
     * the value between the two needs a conversion.
     */
    private int assembleInfoId;
    private String shareUrl;
    private String desc;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public List<IconListBean> getIconList() {
        return iconList;
    }

    public String getAssGoodDetailUrl() {
        return assGoodDetailUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public int getAssembleInfoId() {
        return assembleInfoId;
    }

    public void setAssembleInfoId(int assembleInfoId) {
        this.assembleInfoId = assembleInfoId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 拼团成员头像
     */
    public static class IconListBean {
        private String icon;
        private String isSelf;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIsSelf() {
            return isSelf;
        }
    }
}
