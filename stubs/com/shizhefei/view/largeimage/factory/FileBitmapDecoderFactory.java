// Stand-in for the LargeImageView library (not served here): the source of a LargeImageView's
// image, an image file decoded down to the size asked for.
package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes an image file, subsampled so that it is not much larger than the size asked for.
 */
public class FileBitmapDecoderFactory {

    private final String mPath;

    public FileBitmapDecoderFactory(File file) {
        mPath = file.getAbsolutePath();
    }

    /**
     * @return the image, at most about twice reqWidth by reqHeight, or null if the file is not an
     * image
     */
    public Bitmap decode(int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPath, options);
        int sampleSize = 1;
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (sampleSize * 2) >= reqWidth
                && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(mPath, options);
    }
}
