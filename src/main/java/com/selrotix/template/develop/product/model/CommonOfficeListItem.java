/*
 * Describes one product in a shared list view, keeping every price and amount as text with plain
 * accessors. PromotionBean reuses this type for the products in each promotion section.
 */
package com.selrotix.template.develop.product.model;

import java.util.List;

/**
 * 通用商品列表项
 */
public class CommonOfficeListItem {
    private String productId;
    private String productTitle;
    private String desc;
    private String imageUrl;
    /**
     * The price is a String here, while SearchSolrProductModel.DocsBean keeps productPrice as a
     * double, so code copying a search result into this type must convert it, for example 19.9
     * becoming "19.9".
     */
    private String productPrice;
    private String priceText;
    /**
     * jdPrice is a separate text price beside productPrice and priceText, and nothing here relates
     * the three or checks them.
     */
    private String jdPrice;
    private String especiallyType;
    private String couponName;
    /**
     * The cash-back amount is text here, whereas ConfirmOrderProductModel holds cashBackAmount as
     * a float.
     */
    private String cashBackAmount;
    private String linkurl;
    /**
     * A list of tags with a getter but no setter, so it is null unless written directly; check for
     * null before iterating. DocsBean has a single productTag String instead.
     */
    private List<String> productTags;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getJdPrice() {
        return jdPrice;
    }

    public void setJdPrice(String jdPrice) {
        this.jdPrice = jdPrice;
    }

    public String getEspeciallyType() {
        return especiallyType;
    }

    public void setEspeciallyType(String especiallyType) {
        this.especiallyType = especiallyType;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCashBackAmount() {
        return cashBackAmount;
    }

    public void setCashBackAmount(String cashBackAmount) {
        this.cashBackAmount = cashBackAmount;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public List<String> getProductTags() {
        return productTags;
    }
}
