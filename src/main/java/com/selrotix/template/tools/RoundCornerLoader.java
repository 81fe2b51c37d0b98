package com.selrotix.template.tools;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner loader that shows each item, an image URL, center-cropped with 5 dp rounded corners.
 */
public class RoundCornerLoader extends ImageLoader {

    private static final int RADIUS_DP = 5;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        com.selrotix.template.utils.ImageLoader.loadRoundImage(context, (String) path, imageView, RADIUS_DP);
    }
}
