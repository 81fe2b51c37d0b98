/*
 * Represents one category tab as a catalog id and a display name.
 */
package com.selrotix.template.develop.product.model;

/**
 * 多品类商品页的一个分类标签
 */
public class MultiVarietyTab {
    private String catalogId;
    private String name;

    /**
     * Because this is the only constructor, Java provides no no-argument one, so each tab must be
     * built with both values. Either value may still be null, and the setters can change both
     * later.
     */
    public MultiVarietyTab(String catalogId, String name) {
        this.catalogId = catalogId;
        this.name = name;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
