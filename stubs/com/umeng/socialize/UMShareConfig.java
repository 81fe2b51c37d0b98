// Stand-in for the Umeng share SDK, whose platforms can't be reached here: the share settings,
// kept and never used.
package com.umeng.socialize;

/**
 * Settings for UMShareAPI.
 */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean needAuthOnGetUserInfo) {
        this.needAuthOnGetUserInfo = needAuthOnGetUserInfo;
    }
}
