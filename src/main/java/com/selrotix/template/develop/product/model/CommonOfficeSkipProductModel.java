/*
 * Carries the display data for one target entry: a title, a normal and a selected image URL, an
 * image size, and module, type and param strings, all read and written through plain getters and
 * setters. Every value, including the image height and width, is kept as a String, so callers must
 * parse numbers themselves. Nothing is validated or defaulted, so a field that was never set reads
 * back as null.
 */
package com.selrotix.template.develop.product.model;

public class CommonOfficeSkipProductModel {

    /**
     * Nested size object; it stays null until setTarget_imageSize is called, so check it before
     * reading its height or width.
     */
    private TargetImageSizeBean target_imageSize;
    private String target_imageUrl;
    private String target_module;
    private String target_param;
    private String target_sel_imageUrl;
    private String target_title;
    private String target_type;

    public TargetImageSizeBean getTarget_imageSize() {
        return target_imageSize;
    }

    public void setTarget_imageSize(TargetImageSizeBean target_imageSize) {
        this.target_imageSize = target_imageSize;
    }

    public String getTarget_imageUrl() {
        return target_imageUrl;
    }

    public void setTarget_imageUrl(String target_imageUrl) {
        this.target_imageUrl = target_imageUrl;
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

    public String getTarget_sel_imageUrl() {
        return target_sel_imageUrl;
    }

    public void setTarget_sel_imageUrl(String target_sel_imageUrl) {
        this.target_sel_imageUrl = target_sel_imageUrl;
    }

    public String getTarget_title() {
        return target_title;
    }

    public void setTarget_title(String target_title) {
        this.target_title = target_title;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    /**
     * Static nested class, so it can be created without an enclosing CommonOfficeSkipProductModel
     * instance.
     */
    public static class TargetImageSizeBean {

        private String height;
        private String width;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
