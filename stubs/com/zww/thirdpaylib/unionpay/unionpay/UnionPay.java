// Stand-in for the third-party payment library (the UnionPay app and servers can't be reached
// here): the UnionPay channel handed to EasyPay.pay, which answers every payment as not paid.
package com.zww.thirdpaylib.unionpay.unionpay;

/**
 * The UnionPay pay channel.
 */
public class UnionPay {
}
