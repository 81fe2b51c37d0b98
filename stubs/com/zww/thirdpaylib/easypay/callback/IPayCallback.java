// Stand-in for the third-party payment library (Alipay, WeChat Pay and UnionPay apps and servers
// can't be reached here): the callback the app implements to hear how a payment ended.
package com.zww.thirdpaylib.easypay.callback;

/**
 * Told exactly once how a payment attempt ended.
 */
public interface IPayCallback {

    void success();

    void failed();

    void cancel();
}
