// Stand-in for the third-party payment library (the Alipay app and servers can't be reached
// here): the signed order string for an Alipay payment, kept and never sent.
package com.zww.thirdpaylib.alipay;

/**
 * What an Alipay payment needs: the order string signed by the server.
 */
public class AlipayInfoImpli {

    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
