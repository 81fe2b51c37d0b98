/*
 * Holds the list of image URLs opened from the product detail page, along with the position of the
 * one being shown.
 */
package com.selrotix.template.develop.product.model;

import java.util.List;

/**
 * 商品详情网页点击查看的图片列表及当前序号
 */
public class ProductDetailBannerModel {
    private List<String> images;
    /**
     * Nothing checks index against images. Before calling images.get(index), confirm that images
     * is non-null and that 0 <= index < images.size(); for example, index 3 with three images
     * throws.
     */
    private int index;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
