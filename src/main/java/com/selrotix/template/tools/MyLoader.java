package com.selrotix.template.tools;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner loader that shows each item, an image URL, as it is.
 */
public class MyLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        com.selrotix.template.utils.ImageLoader.getInstance().initGlide(context).loadImage((String) path, imageView);
    }
}
