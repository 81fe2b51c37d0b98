// Stand-in for the Umeng share SDK, whose platforms can't be reached here: its calls are accepted
// and do nothing.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share and third-party login entry point. No share or login is ever in progress here, so
 * there is nothing to configure or to hand activity results to.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
