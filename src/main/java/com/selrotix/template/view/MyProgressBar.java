/*
 * Overlays centred white text on a standard horizontal progress bar. setProgress recomputes the
 * text, and onDraw paints it after the bar itself.
 */
package com.selrotix.template.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.selrotix.template.view.tagview.Utils;

/**
 * Horizontal progress bar with its state written in the middle: "n%" while below the maximum,
 * then "前往安装" (go and install). getText returns that text.
 */
public class MyProgressBar extends android.widget.ProgressBar {

    public static final String TEXT_DONE = "前往安装";

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    /**
     * Shown until the first setProgress call, whatever the initial progress.
     */
    private String text = "0%";

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        // Defaults to the platform's horizontal style, so the bar draws as a track rather than a
        // spinner.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(Utils.spToPx(context, 14));
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        int max = getMax();
        // getProgress is read back after super has clamped the value. The percent rounds down: 37
        // of 120 gives 3700 / 120 = 30, so "30%". A max of 0 skips the division.
        int percent = max > 0 ? getProgress() * 100 / max : 0;
        // Reaching the max shows TEXT_DONE instead of "100%".
        text = getProgress() >= max ? TEXT_DONE : percent + "%";
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        float x = (getWidth() - textPaint.measureText(text)) / 2f;
        // Centres the glyphs' ink height vertically. Subtracting bounds.bottom lifts the baseline
        // by the part of the text that hangs below it.
        float y = (getHeight() + bounds.height()) / 2f - bounds.bottom;
        canvas.drawText(text, x, y, textPaint);
    }
}
