/*
 * Has the same five text fields as CommonBannerModel: an image URL plus the type, module, param
 * and title of the tap target. The two classes share no type, so moving data between them means
 * copying each field through its getter and setter.
 */
package com.selrotix.template.develop.main.model;

/**
 * 启动页广告
 */
public class SplashAdModel {
    private String target_imageUrl;
    private String target_type;
    private String target_module;
    private String target_param;
    private String target_title;

    public String getTarget_imageUrl() {
        return target_imageUrl;
    }

    public void setTarget_imageUrl(String target_imageUrl) {
        this.target_imageUrl = target_imageUrl;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getTarget_module() {
        return target_module;
    }

    public void setTarget_module(String target_module) {
        this.target_module = target_module;
    }

    public String getTarget_param() {
        return target_param;
    }

    public void setTarget_param(String target_param) {
        this.target_param = target_param;
    }

    public String getTarget_title() {
        return target_title;
    }

    public void setTarget_title(String target_title) {
        this.target_title = target_title;
    }
}
