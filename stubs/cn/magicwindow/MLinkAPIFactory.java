// Stand-in for the MagicWindow deep-link SDK, whose servers can't be reached here: no deep link
// is ever resolved, so registered callbacks are never called and the app goes on as if it had
// been opened normally.
package cn.magicwindow;

import android.content.Context;

import cn.magicwindow.mlink.MLinkCallback;

/**
 * Gives the deep-link API on which the app registers its link handlers.
 */
public class MLinkAPIFactory {

    private MLinkAPIFactory() {
    }

    public static MLinkAPI createAPI(Context context) {
        return new MLinkAPI();
    }

    /**
     * Takes the handlers and never calls them: there is no deep link to hand over.
     */
    public static class MLinkAPI {

        public void registerDefault(MLinkCallback callback) {
        }

        public void register(String key, MLinkCallback callback) {
        }
    }
}
