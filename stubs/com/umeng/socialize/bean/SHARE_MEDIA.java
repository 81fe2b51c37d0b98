// Stand-in for the Umeng share SDK, whose platforms (WeChat, QQ, Weibo apps) can't be reached
// here: only the platform names the app offers.
package com.umeng.socialize.bean;

/**
 * The platforms a share can go to.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
