// Stand-in for the MagicWindow deep-link SDK, whose servers can't be reached here: the callback
// the app registers for an opening deep link.
package cn.magicwindow.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * Called when the app was opened by a deep link, with the link's parameters.
 */
public interface MLinkCallback {

    void execute(Map<String, String> paramsMap, Uri uri, Context context);
}
