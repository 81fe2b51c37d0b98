/*
 * A plain holder of a category's int catalog id, its name and its image URL, each with a getter
 * and a setter; it has the same three fields, with the same types, as HomePurchaseModel.IconsBean.
 */
package com.selrotix.template.develop.purchase.model;

/**
 * 采购三级分类
 */
public class ThreeClassifyModel {
    private int catalogId;
    private String name;
    private String imgUrl;

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
