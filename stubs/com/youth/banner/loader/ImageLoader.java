// Stand-in for the com.youth.banner library (not served here): the loader through which Banner
// shows each of its items in an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one banner item in an image view. Subclasses load the item (usually a URL) with their
 * image library.
 */
public abstract class ImageLoader {

    /**
     * Makes the view of one page. The default is a plain ImageView that fills the page.
     */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * @param path the item from the list given to Banner.setImages
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
