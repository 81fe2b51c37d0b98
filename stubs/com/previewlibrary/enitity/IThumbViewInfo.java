// Stand-in for the PreviewLibrary (not served here): one item that GPreviewBuilder previews.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * An image (or video) to preview. The package name keeps the library's spelling.
 */
public interface IThumbViewInfo extends Parcelable {
    /** Image URL or local path. */
    String getUrl();

    /** Bounds of the thumbnail on screen, or null. */
    Rect getBounds();

    /** Video URL, or null when the item is an image only. */
    String getVideoUrl();
}
