/*
 * Carries what the product detail H5 page reports back to native code: two heights as ints, and
 * the product, SKU, price, count and activity identifiers as strings. Each accessor only stores or
 * returns its field. Nothing is parsed, so productCount stays text and an unset string stays null.
 * activityId is the only field with a getter and no setter.
 */
package com.selrotix.template.develop.assemble.model;

/**
 * 拼团商品详情 H5 页回传给原生的数据
 */
public class GroupBookingHtmlDetailModel {
    /**
     * Both heights are plain ints that read 0 until set; no unit or range is enforced.
     */
    private int productInfoHeight;
    private int priceSheetHeight;
    private String earnest;
    private String productType;
    private String productSkuId;
    private String skuPriceId;
    /**
     * Kept as a String, so code that needs a number must parse it and handle null or non-digit
     * text.
     */
    private String productCount;
    /**
     * A String here, unlike the int assembleInfoId of AssembleInfoModel.
     */
    private String assembleInfoId;
    private String activityId;
    private String imageUrl;
    private String title;
    private String productDesc;

    public int getProductInfoHeight() {
        return productInfoHeight;
    }

    public void setProductInfoHeight(int productInfoHeight) {
        this.productInfoHeight = productInfoHeight;
    }

    public int getPriceSheetHeight() {
        return priceSheetHeight;
    }

    public void setPriceSheetHeight(int priceSheetHeight) {
        this.priceSheetHeight = priceSheetHeight;
    }

    public String getEarnest() {
        return earnest;
    }

    public void setEarnest(String earnest) {
        this.earnest = earnest;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getSkuPriceId() {
        return skuPriceId;
    }

    public void setSkuPriceId(String skuPriceId) {
        this.skuPriceId = skuPriceId;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getAssembleInfoId() {
        return assembleInfoId;
    }

    public void setAssembleInfoId(String assembleInfoId) {
        this.assembleInfoId = assembleInfoId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }
}
