// Stand-in for the third-party payment library (the Alipay app and servers can't be reached
// here): the Alipay channel handed to EasyPay.pay, which answers every payment as not paid.
package com.zww.thirdpaylib.alipay;

/**
 * The Alipay pay channel.
 */
public class AliPay {
}
