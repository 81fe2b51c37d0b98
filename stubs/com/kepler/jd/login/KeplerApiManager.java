// Stand-in for the JD Kepler SDK: the JD app and servers can't be reached here, so opening a JD
// page opens nothing and reports to the callback that no JD app is there.
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

/**
 * Entry point of the JD Kepler SDK.
 */
public class KeplerApiManager {

    private static final WebViewService WEB_VIEW_SERVICE = new WebViewService();

    private KeplerApiManager() {
    }

    public static WebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    /**
     * Opens JD pages in the JD app.
     */
    public static class WebViewService {

        /** Status told to OpenAppAction when the JD app is not installed. */
        static final int STATUS_NO_JD_APP = 3;

        public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context,
                                  OpenAppAction action, int timeout) {
            if (action != null) {
                action.onStatus(STATUS_NO_JD_APP);
            }
        }
    }
}
