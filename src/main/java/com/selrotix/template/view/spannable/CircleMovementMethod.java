package com.selrotix.template.view.spannable;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Makes the ClickableSpans of a TextView tappable. A pressed span gets a background of
 * spanPressedColor; a press elsewhere tints the whole TextView with textPressedColor, and the
 * TextView's own click listener handles that tap. A tap on a span runs only the span.
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private final int spanPressedColor;
    private final int textPressedColor;
    private ClickableSpan pressedSpan;
    private BackgroundColorSpan pressedBg;
    private Drawable savedBackground;
    private boolean textPressed;

    public CircleMovementMethod(int spanPressedColor, int textPressedColor) {
        this.spanPressedColor = spanPressedColor;
        this.textPressedColor = textPressedColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedSpan = findSpan(widget, buffer, event);
                if (pressedSpan != null) {
                    pressedBg = new BackgroundColorSpan(spanPressedColor);
                    buffer.setSpan(pressedBg, buffer.getSpanStart(pressedSpan),
                            buffer.getSpanEnd(pressedSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    savedBackground = widget.getBackground();
                    widget.setBackground(new ColorDrawable(textPressedColor));
                    textPressed = true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedSpan != null && findSpan(widget, buffer, event) != pressedSpan) {
                    release(widget, buffer);
                }
                return true;
            case MotionEvent.ACTION_UP:
                ClickableSpan span = pressedSpan;
                release(widget, buffer);
                if (span != null && findSpan(widget, buffer, event) == span) {
                    // The TextView has already queued its own click for this tap; drop it so
                    // only the span acts.
                    widget.cancelPendingInputEvents();
                    span.onClick(widget);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                release(widget, buffer);
                return true;
            default:
                return false;
        }
    }

    private void release(TextView widget, Spannable buffer) {
        if (pressedBg != null) {
            buffer.removeSpan(pressedBg);
            pressedBg = null;
        }
        pressedSpan = null;
        if (textPressed) {
            widget.setBackground(savedBackground);
            savedBackground = null;
            textPressed = false;
        }
        Selection.removeSelection(buffer);
    }

    private ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        for (ClickableSpan span : buffer.getSpans(offset, offset, ClickableSpan.class)) {
            // getSpans also returns a span that merely ends at offset; only one covering the
            // character at offset counts.
            if (buffer.getSpanStart(span) <= offset && offset < buffer.getSpanEnd(span)) {
                return span;
            }
        }
        return null;
    }
}
