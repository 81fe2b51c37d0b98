/*
 * Describes one coupon as listed to a user: its ids, name, type, value, threshold, boundary,
 * expiry, status and a claimed flag. Numbers are ints and doubles while the expiry and status are
 * strings, so callers compare status as text.
 */
package com.selrotix.template.develop.coupon.model;

/**
 * 优惠券信息
 */
public class CouponlistBean {
    /**
     * Three separate int ids; several have no setter, so only code that writes them directly can
     * fill them.
     */
    private int id;
    private int couponId;
    private int couponStockId;
    private String name;
    private int couponType;
    /**
     * Doubles default to 0.0; amount is the coupon's value and threshold has no setter.
     */
    private double amount;
    private double threshold;
    /**
     * Getter-only int, stored as given.
     */
    private int boundary;
    private String endTime;
    /**
     * A string code, unlike the int couponType; it has no setter.
     */
    private String couponStatus;
    /**
     * Bean naming gives isGet and setGet for this boolean; it defaults to false.
     */
    private boolean get;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getCouponStockId() {
        return couponStockId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getThreshold() {
        return threshold;
    }

    public int getBoundary() {
        return boundary;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public boolean isGet() {
        return get;
    }

    public void setGet(boolean get) {
        this.get = get;
    }
}
