/*
 * Clips the image view's drawing to a path kept in one field. The path is rebuilt whenever the
 * size or the radius changes. buildClipPath is the only place that decides the path's shape, so a
 * subclass that overrides it gets the same rebuild and clip steps.
 */
package com.selrotix.template.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.selrotix.template.view.tagview.Utils;

/**
 * ImageView whose content is clipped to a rounded rectangle (4dp corners unless setRadius says
 * otherwise). Subclasses may clip to another shape through buildClipPath.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    /**
     * In pixels. It starts at 4dp converted for the screen.
     */
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = Utils.dpToPx(context, 4);
    }

    /**
     * Corner radius in pixels.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        // Rebuilt at once so the new radius shows on the next draw, not only after a resize.
        // Before the first layout the size is 0 by 0.
        rebuildPath(getWidth(), getHeight());
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildPath(w, h);
    }

    private void rebuildPath(int w, int h) {
        // Reset comes first because buildClipPath only adds to the path.
        clipPath.reset();
        buildClipPath(clipPath, w, h);
    }

    protected void buildClipPath(Path path, int w, int h) {
        path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the view is first sized the path is empty, and clipping to it would hide
        // everything, so the image draws unclipped.
        if (clipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // Saving and restoring limits the clip to this view's own drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
