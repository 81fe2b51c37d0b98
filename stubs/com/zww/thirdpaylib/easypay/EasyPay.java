// Stand-in for the third-party payment library: the Alipay, WeChat Pay and UnionPay apps and
// servers can't be reached here, so no money moves and every payment answers as failed through
// the callback (tests alone may change the answer through the outcome hook).
package com.zww.thirdpaylib.easypay;

import android.app.Activity;

import com.zww.thirdpaylib.alipay.AliPay;
import com.zww.thirdpaylib.alipay.AlipayInfoImpli;
import com.zww.thirdpaylib.easypay.callback.IPayCallback;
import com.zww.thirdpaylib.unionpay.unionpay.UnionPay;
import com.zww.thirdpaylib.unionpay.unionpay.UnionPayInfoImpli;
import com.zww.thirdpaylib.wechatpay.wxpay.WXPay;
import com.zww.thirdpaylib.wechatpay.wxpay.WXPayInfoImpli;

/**
 * Starts a payment with one of the pay channels and reports its end to the callback, once and
 * before pay returns.
 */
public class EasyPay {

    /**
     * How a payment attempt ends.
     */
    public enum Outcome {
        SUCCESS,
        FAILED,
        CANCEL
    }

    /**
     * The answer every payment gets. It stays FAILED in the app; only tests may set another value,
     * to drive the paid or cancelled paths.
     */
    public static volatile Outcome outcome = Outcome.FAILED;

    private EasyPay() {
    }

    public static void pay(AliPay payWay, Activity activity, AlipayInfoImpli info, IPayCallback callback) {
        answer(callback);
    }

    public static void pay(WXPay payWay, Activity activity, WXPayInfoImpli info, IPayCallback callback) {
        answer(callback);
    }

    public static void pay(UnionPay payWay, Activity activity, UnionPayInfoImpli info, IPayCallback callback) {
        answer(callback);
    }

    private static void answer(IPayCallback callback) {
        if (callback == null) {
            return;
        }
        Outcome current = outcome;
        if (current == Outcome.SUCCESS) {
            callback.success();
        } else if (current == Outcome.CANCEL) {
            callback.cancel();
        } else {
            callback.failed();
        }
    }
}
