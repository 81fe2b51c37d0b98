// Stand-in for the MagicWindow deep-link SDK, whose servers can't be reached here: starting it
// does nothing.
package cn.magicwindow;

/**
 * The deep-link SDK's start point.
 */
public class MagicWindowSDK {

    private MagicWindowSDK() {
    }

    public static void initSDK(MWConfiguration config) {
    }
}
