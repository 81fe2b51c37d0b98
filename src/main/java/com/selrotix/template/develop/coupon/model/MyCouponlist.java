/*
 * Holds one page of the user's coupons as CouponlistBean rows, null until set.
 */
package com.selrotix.template.develop.coupon.model;

import java.util.List;

/**
 * 我的优惠券分页列表
 */
public class MyCouponlist {
    private List<CouponlistBean> list;

    public List<CouponlistBean> getList() {
        return list;
    }

    public void setList(List<CouponlistBean> list) {
        this.list = list;
    }
}
