/*
 * Holds version data as strings: two version fields, a description, a download URL and an update
 * flag. Only description has a setter, so the other four are read-only through this class.
 */
package com.selrotix.template.develop.main.model;

/**
 * 应用版本信息（安卓版本号、下载地址、是否强制更新）
 */
public class AppVersionModel {
    private String androidVersion;
    private String version;
    private String description;
    private String downloadUrl;
    private String update;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdate() {
        return update;
    }
}
