/*
 * Holds the coupon product page's header data: the coupon's type, name and validity window, and
 * the filter options. Despite its name, list is one ListBean holding two option lists, brands and
 * categories. Both lists use ProductsByCouponDrawerBean, so brand options also fill categoryId and
 * categoryName.
 */
package com.selrotix.template.develop.coupon.model;

import java.util.List;

/**
 * 优惠券可用商品页的券信息与筛选条件
 */
public class ProductsByCouponConfigModel {
    private int couponType;
    private String name;
    /**
     * Start and end times are kept as text; nothing here parses or orders them.
     */
    private String startTime;
    private String endTime;
    /**
     * A single object, not a list; null until set.
     */
    private ListBean list;

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * 可筛选的品牌与分类
     */
    public static class ListBean {
        /**
         * Both getter-only, so only code that writes the fields directly can fill them; each reads
         * null otherwise.
         */
        private List<ProductsByCouponDrawerBean> brand;
        private List<ProductsByCouponDrawerBean> category;

        public List<ProductsByCouponDrawerBean> getBrand() {
            return brand;
        }

        public List<ProductsByCouponDrawerBean> getCategory() {
            return category;
        }
    }
}
