package com.selrotix.template.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.Collections;

/**
 * Loads images from URLs into image views with Glide 3: plain, as a circle (optionally with a
 * border) or with rounded corners, each with an optional placeholder that also shows when the
 * load fails.
 *
 * <p>All loads go through one application-wide Glide request manager, so they are not bound to
 * an activity's lifecycle. It is built directly rather than through {@code Glide.with}, whose
 * overloads need the old support library that this app does not have.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private static RequestManager requestManager;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Makes sure Glide is ready; returns the loader for chaining. */
    public ImageLoader initGlide(Context context) {
        manager(context);
        return this;
    }

    /** Loads {@code url} into the view, scaled as the view's scale type says. */
    public void loadImage(String url, ImageView imageView) {
        manager(imageView.getContext()).load(url).into(imageView);
    }

    /** Like {@link #loadImage(String, ImageView)}, showing {@code placeholder} until and unless it loads. */
    public void loadImage(String url, ImageView imageView, int placeholder) {
        manager(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** Loads the image cropped to a circle, e.g. an avatar. */
    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        circle(context, manager(context).load(url).placeholder(placeholder).error(placeholder), imageView);
    }

    /** Shows a drawable resource cropped to a circle, with a placeholder. */
    public static void loadCircleImage(Context context, int resId, ImageView imageView, int placeholder) {
        circle(context, manager(context).load(resId).placeholder(placeholder).error(placeholder), imageView);
    }

    /** Shows a drawable resource cropped to a circle. */
    public static void loadCircleImage(Context context, int resId, ImageView imageView) {
        circle(context, manager(context).load(resId), imageView);
    }

    private static void circle(Context context, DrawableRequestBuilder<?> request, ImageView imageView) {
        request.transform(new CenterCrop(context), new CircleTransform(context, 0, 0)).into(imageView);
    }

    /**
     * Loads the image cropped to a circle with a ring of {@code borderWidthDp} dp in
     * {@code borderColor} around it.
     */
    public static void loadCircleBorderImage(Context context, String url, ImageView imageView,
                                             int borderWidthDp, int borderColor) {
        manager(context).load(url)
                .transform(new CenterCrop(context),
                        new CircleTransform(context, AppUtil.dip2px(context, borderWidthDp), borderColor))
                .into(imageView);
    }

    /** Loads the image center-cropped with corners rounded by {@code radiusDp} dp. */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radiusDp) {
        manager(context).load(url)
                .transform(new CenterCrop(context), new RoundTransform(context, AppUtil.dip2px(context, radiusDp)))
                .into(imageView);
    }

    /** Like {@link #loadRoundImage(Context, String, ImageView, int)} with a placeholder. */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radiusDp, int placeholder) {
        request(context, url, placeholder)
                .transform(new CenterCrop(context), new RoundTransform(context, AppUtil.dip2px(context, radiusDp)))
                .into(imageView);
    }

    private static DrawableRequestBuilder<String> request(Context context, String url, int placeholder) {
        return manager(context).load(url).placeholder(placeholder).error(placeholder);
    }

    private static synchronized RequestManager manager(Context context) {
        if (requestManager == null) {
            // The application lifecycle: the manager starts at once and never stops.
            requestManager = new RequestManager(context.getApplicationContext(),
                    listener -> listener.onStart(), Collections::emptySet);
        }
        return requestManager;
    }

    /** Crops a square bitmap to a circle, drawing an optional ring inside its edge. */
    private static class CircleTransform extends BitmapTransformation {
        private final int borderWidth;
        private final int borderColor;

        CircleTransform(Context context, int borderWidth, int borderColor) {
            super(context);
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap result = obtain(pool, size, size);
            Canvas canvas = new Canvas(result);
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, shaderPaint(source,
                    (size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f));
            if (borderWidth > 0) {
                Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
                border.setStyle(Paint.Style.STROKE);
                border.setStrokeWidth(borderWidth);
                border.setColor(borderColor);
                canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);
            }
            return result;
        }

        @Override
        public String getId() {
            return "CircleTransform(" + borderWidth + "," + borderColor + ")";
        }
    }

    /** Rounds the corners of a bitmap by a radius in pixels. */
    private static class RoundTransform extends BitmapTransformation {
        private final int radius;

        RoundTransform(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            Bitmap result = obtain(pool, source.getWidth(), source.getHeight());
            Canvas canvas = new Canvas(result);
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius,
                    shaderPaint(source, 0, 0));
            return result;
        }

        @Override
        public String getId() {
            return "RoundTransform(" + radius + ")";
        }
    }

    private static Bitmap obtain(BitmapPool pool, int width, int height) {
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        return bitmap != null ? bitmap : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** A paint that fills with the source bitmap, moved by (dx, dy). */
    private static Paint shaderPaint(Bitmap source, float dx, float dy) {
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(dx, dy);
            shader.setLocalMatrix(matrix);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        return paint;
    }
}
