/*
 * Holds a point balance and the amount it converts to as ints, which read 0 until set, plus a
 * remark kept as text.
 */
package com.selrotix.template.develop.integral.model;

/**
 * 用户积分：剩余积分、可抵（可提现）金额；remark 为最小提现金额（整数文本）
 */
public class PointModel {
    private int pointNum;
    private int pointToAmount;
    /**
     * Any numeric use of this value means parsing the String first, and it is null until set.
     */
    private String remark;

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public int getPointToAmount() {
        return pointToAmount;
    }

    public void setPointToAmount(int pointToAmount) {
        this.pointToAmount = pointToAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
