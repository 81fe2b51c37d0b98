// Stand-in for the Umeng analytics SDK, whose servers can't be reached here: events are accepted
// and recorded nowhere.
package com.umeng.analytics;

import android.content.Context;

/**
 * Umeng event reporting. This stand-in records nothing.
 */
public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        // Analytics are not recorded here.
    }
}
