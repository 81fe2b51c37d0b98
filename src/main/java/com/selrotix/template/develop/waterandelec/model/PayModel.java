/*
 * Carries the payment parameters that the pay and qbBillPay calls answer with, one flat object for
 * every channel. Gson fills the fields from the reply by name, so the fields of a channel the
 * reply leaves out stay null. prepayid and noncestr have only getters, yet they still get values
 * because Gson writes fields directly.
 */
package com.selrotix.template.develop.waterandelec.model;

/**
 * 下单支付接口返回的支付参数：支付宝 orderInfo，银联 tn，其余为微信支付参数
 */
public class PayModel {
    private String orderInfo;
    private String tn;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * Read from a JSON key named packageValue, since no other key name is mapped onto this field
     * here.
     */
    private String packageValue;
    private String sign;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
