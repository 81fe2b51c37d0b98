/*
 * Pairs a status code kept as text with an int point count. Compare status with equals; pointNum
 * reads 0 until set.
 */
package com.selrotix.template.develop.main.model;

/**
 * 新用户首次登录奖励：status 为 "1" 时展示赠送积分
 */
public class NewUserModel {
    private String status;
    private int pointNum;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }
}
