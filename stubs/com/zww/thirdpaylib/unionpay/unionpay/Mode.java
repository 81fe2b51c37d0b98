// Stand-in for the third-party payment library (the UnionPay app and servers can't be reached
// here): the UnionPay environment choice.
package com.zww.thirdpaylib.unionpay.unionpay;

/**
 * The UnionPay environment a payment runs in.
 */
public enum Mode {
    RELEASE
}
