/*
 * Holds app-wide string constants: a WeChat app id and two Chinese user prompts, one for an
 * expired login and one for a claimed coupon.
 */
package com.selrotix.template.base;

public class Constants {

    /*微信的APP_ID*/
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /*============================================= 提示 ============================================= */
    /**
     * 未登录提示
     */
    public static final String TIP_UNLOGIN = "由于您长时间未操作，登录已失效，请重新登录";

    /**
     * 优惠券领取成功提示
     */
    public static final String TIP_RECEIVECOUPON = "请到【个人中心-优惠券】查看该优惠券";

}
