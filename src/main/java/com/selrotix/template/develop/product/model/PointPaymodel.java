/*
 * Stores a point order number, an order number, a numeric order point id, a needed point count and
 * a product name, each behind a plain getter and setter.
 */
package com.selrotix.template.develop.product.model;

public class PointPaymodel {
    public String getPointOrderNum() {
        return pointOrderNum;
    }

    public void setPointOrderNum(String pointOrderNum) {
        this.pointOrderNum = pointOrderNum;
    }

    private String pointOrderNum;
    /**
     * The int fields default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int orderPointId;
    private String orderNum;
    private int needPoint;
    private String productName;

    public int getOrderPointId() {
        return orderPointId;
    }

    public void setOrderPointId(int orderPointId) {
        this.orderPointId = orderPointId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getNeedPoint() {
        return needPoint;
    }

    public void setNeedPoint(int needPoint) {
        this.needPoint = needPoint;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
