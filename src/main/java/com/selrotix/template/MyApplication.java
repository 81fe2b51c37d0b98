package com.selrotix.template;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.base.Constants;
import com.selrotix.template.share.wechat.WechatShareTools;

/**
 * The app: its instance and main-thread handler for code without a context, the invite code of
 * the link that opened it, and the SDKs that start once the user has accepted the agreement.
 */
public class MyApplication extends Application {
    private static MyApplication application;
    private static Handler mMainThreadHandler;
    /**
     * The inviting user's code from the link that opened the app, for the registration form.
     */
    public static String inviteCode;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        mMainThreadHandler = new Handler(Looper.getMainLooper());
        // The agreement was accepted on the first start, before the guide could be left.
        if (!(boolean) SharedPreferencesUtils.get(this, "first_time", true)) {
            initSDk();
        }
    }

    public static MyApplication getApplication() {
        return application;
    }

    public static Handler getmMainThreadHandler() {
        return mMainThreadHandler;
    }

    /**
     * Starts the SDKs that need the user's agreement: WeChat, for sharing (the API that
     * WechatShareTools sends through) and paying.
     */
    public void initSDk() {
        WechatShareTools.init(this, Constants.WX_APP_ID);
    }
}
