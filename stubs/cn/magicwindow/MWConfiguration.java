// Stand-in for the MagicWindow deep-link SDK, whose servers can't be reached here: its settings,
// kept and never used.
package cn.magicwindow;

import android.content.Context;

/**
 * Settings for MagicWindowSDK.initSDK.
 */
public class MWConfiguration {

    private final Context context;
    private boolean logEnable;

    public MWConfiguration(Context context) {
        this.context = context;
    }

    public MWConfiguration setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }
}
