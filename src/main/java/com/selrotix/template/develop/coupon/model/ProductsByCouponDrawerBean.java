/*
 * Holds one filter option, an id and a name, plus a selection flag kept only on the device.
 */
package com.selrotix.template.develop.coupon.model;

/**
 * 优惠券商品页筛选项（品牌或分类），isSelected 为本地勾选状态
 */
public class ProductsByCouponDrawerBean {
    private String categoryId;
    private String categoryName;
    /**
     * Public and also wrapped by isSelected and setSelected, so writes through either path change
     * the same flag; it defaults to false.
     */
    public boolean isSelected;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
