/*
 * Carries six text values of a share as plain mutable fields, filled by the constructor and read
 * or replaced one by one through getters and setters, with no checks or derived values.
 */
package com.selrotix.template.share.wechat;

/**
 * 微信分享内容（网页或小程序）
 */
public class WechatShareModel {
    private String url;
    private String title;
    private String coverUrl;
    private String description;
    private String miniPath;
    private String compatibleUrl;

    /**
     * The arguments are stored in the order given and nothing is checked, so a null or empty value
     * stays as passed and reaches whatever reads it through the getter.
     */
    public WechatShareModel(String url, String title, String coverUrl, String description, String miniPath, String compatibleUrl) {
        this.url = url;
        this.title = title;
        this.coverUrl = coverUrl;
        this.description = description;
        this.miniPath = miniPath;
        this.compatibleUrl = compatibleUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Each setter replaces a value in place, so every holder of the same instance sees the change;
     * copy the model first if one holder needs different text.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public String getCompatibleUrl() {
        return compatibleUrl;
    }

    public void setCompatibleUrl(String compatibleUrl) {
        this.compatibleUrl = compatibleUrl;
    }
}
