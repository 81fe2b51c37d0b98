// Stand-in for the LargeImageView library (not served here): a view that shows a possibly very
// large image file, decoded at about screen size.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

/**
 * Image view for large images: the image is decoded no larger than the screen needs and fitted
 * into the view.
 */
public class LargeImageView extends ImageView {

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Shows the image of factory. */
    public void setImage(FileBitmapDecoderFactory factory) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        setImageBitmap(factory.decode(metrics.widthPixels, metrics.heightPixels));
    }
}
