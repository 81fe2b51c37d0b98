package com.selrotix.template.utils;

import android.content.Context;
import android.widget.ImageView;

import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * The image loader of the zoomable picture preview: loads each picture with Glide through
 * {@link ImageLoader}.
 */
public class PreViewImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        ImageLoader.getInstance().initGlide(context).loadImage(path, imageView);
    }
}
