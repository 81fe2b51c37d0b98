// Stand-in for the PreviewLibrary (not served here): the image loader that the app gives to
// ZoomMediaLoader.init and that the preview uses to show each image.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the images of the preview; the app implements it with its image library.
 */
public interface IZoomMediaLoader {
    /**
     * Shows the image at path (a URL or a local path) in imageView.
     */
    void displayImage(Context context, String path, ImageView imageView);
}
