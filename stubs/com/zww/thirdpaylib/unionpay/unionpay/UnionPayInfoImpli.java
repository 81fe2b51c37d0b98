// Stand-in for the third-party payment library (the UnionPay app and servers can't be reached
// here): the transaction number and environment of a UnionPay payment, kept and never sent.
package com.zww.thirdpaylib.unionpay.unionpay;

/**
 * What a UnionPay payment needs: the server's transaction number and the environment.
 */
public class UnionPayInfoImpli {

    private String tn;
    private Mode mode;

    public void setTn(String tn) {
        this.tn = tn;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
