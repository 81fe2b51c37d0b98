/*
 * Carries the product and ordering details that the product detail web page passes back. It holds
 * display text, SKU and price ids, a count, point and deposit figures as text, and two int layout
 * heights.
 */
package com.selrotix.template.develop.product.model;

/**
 * 商品详情网页传回的商品与下单信息
 */
public class HtmlDetailModel {
    private String title;
    private String productDesc;
    private String imageUrl;
    private String productType;
    /**
     * The SKU and price ids are text here, while SkuPriceInfoBean keeps id and skuId as ints, so
     * matching the two needs a conversion.
     */
    private String productSkuId;
    private String skuPriceId;
    /**
     * An int count reads 0 when the page sends nothing, so a 0 cannot be told apart from a missing
     * count.
     */
    private int productCount;
    /**
     * returnPoint, needPoint and earnest are numbers kept as text; parse them before any
     * arithmetic and handle null.
     */
    private String returnPoint;
    private String needPoint;
    private String earnest;
    /**
     * Both heights are ints that default to 0, and HeightDetailModel carries its single height the
     * same way.
     */
    private int productInfoHeight;
    private int priceSheetHeight;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getReturnPoint() {
        return returnPoint;
    }

    public void setReturnPoint(String returnPoint) {
        this.returnPoint = returnPoint;
    }

    public String getNeedPoint() {
        return needPoint;
    }

    public void setNeedPoint(String needPoint) {
        this.needPoint = needPoint;
    }

    public String getEarnest() {
        return earnest;
    }

    public void setEarnest(String earnest) {
        this.earnest = earnest;
    }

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
}
