// Stand-in for the third-party payment library (the WeChat app and payment servers can't be
// reached here): the WeChat Pay channel handed to EasyPay.pay, which answers every payment as
// not paid.
package com.zww.thirdpaylib.wechatpay.wxpay;

import android.content.Context;

/**
 * The WeChat Pay channel for one WeChat app id.
 */
public class WXPay {

    private final String appId;

    private WXPay(String appId) {
        this.appId = appId;
    }

    public static WXPay getInstance(Context context, String appId) {
        return new WXPay(appId);
    }
}
