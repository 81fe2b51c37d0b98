/*
 * Wraps one int height reported by a web page, and a missing value reads as 0.
 */
package com.selrotix.template.develop.product.model;

/**
 * 网页传回的滚动高度
 */
public class HeightDetailModel {
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
