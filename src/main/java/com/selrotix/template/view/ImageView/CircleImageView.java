/*
 * Narrows its parent's rounded-rectangle clip to a circle by overriding only the step that builds
 * the clip path. Rebuilding and clipping stay in the parent.
 */
package com.selrotix.template.view.ImageView;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * ImageView clipped to the largest circle centred in it, for avatars.
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void buildClipPath(Path path, int w, int h) {
        // The radius is half the shorter side, so a 100x60 view gets a circle of radius 30 centred
        // at (50, 30).
        path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }
}
