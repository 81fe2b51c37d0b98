package com.selrotix.template.view;

import android.graphics.Paint;

/**
 * Text measures of a paint, for views that draw their own text.
 */
public class FontUtil {

    /** The height of a line: from the top of the highest glyph to the bottom of the lowest. */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public static float getFontlength(Paint paint, String text) {
        return paint.measureText(text);
    }

    /** The distance from a line's top to its baseline, where drawText puts the text. */
    public static float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return -fm.ascent;
    }
}
