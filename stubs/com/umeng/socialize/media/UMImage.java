// Stand-in for the Umeng share SDK, whose platforms can't be reached here: an image to share,
// kept as given and never uploaded.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/**
 * An image for a share or a share thumbnail: a web address, a drawable resource or a file.
 */
public class UMImage {

    private final String url;
    private final int resId;
    private final File file;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
        this.file = null;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
        this.file = null;
    }

    public UMImage(Context context, File file) {
        this.url = null;
        this.resId = 0;
        this.file = file;
    }
}
