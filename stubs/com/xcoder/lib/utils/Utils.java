// Stand-in for the XCoder library (not served here): its string helper.
package com.xcoder.lib.utils;

/**
 * Small helpers.
 */
public final class Utils {

    private Utils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
