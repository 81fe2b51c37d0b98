package com.selrotix.template.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks photos before they are uploaded.
 */
public class CompressUtil {

    /** Longest side of the stored copy; larger photos are scaled down by powers of two. */
    private static final int MAX_SIDE = 1280;

    /**
     * Writes a JPEG copy of the image at {@code filePath} to {@code targetPath} (its folder is
     * made if needed), scaled down until its longest side is at most 1280 px and encoded at
     * {@code quality} (0-100). Returns the path to upload: {@code targetPath}, or the original
     * path when the image cannot be read or the copy cannot be written.
     */
    public static String compressImage(String filePath, String targetPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        File target = new File(targetPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            bitmap.recycle();
            return filePath;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) ? targetPath : filePath;
        } catch (IOException e) {
            return filePath;
        } finally {
            bitmap.recycle();
        }
    }
}
