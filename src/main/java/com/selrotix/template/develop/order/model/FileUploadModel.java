/*
 * Holds the URL of one uploaded file; null until setImgUrl assigns it.
 */
package com.selrotix.template.develop.order.model;

/**
 * 文件上传结果
 */
public class FileUploadModel {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
