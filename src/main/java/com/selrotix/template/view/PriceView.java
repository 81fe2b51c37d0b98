/*
 * Builds a row of two TextViews in code, the currency sign and the amount, both in the same red.
 * Setters change each view's text size, or the amount's left margin, after construction. The
 * constructor applies its defaults through those same setters.
 */
package com.selrotix.template.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.template.view.tagview.Utils;

/**
 * A price in red: a "¥" sign, a gap, then the amount, bottom-aligned. Sign and amount sizes are
 * in sp and the gap in dp.
 */
public class PriceView extends LinearLayout {

    private final TextView logoView;
    private final TextView priceView;

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        // Baseline alignment lines up the small sign and the larger amount on their text
        // baselines, not just on their bottom edges.
        setBaselineAligned(true);
        int red = Color.parseColor("#FF4C4C");
        logoView = new TextView(context);
        logoView.setText("¥");
        logoView.setTextColor(red);
        priceView = new TextView(context);
        priceView.setTextColor(red);
        addView(logoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(priceView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // These defaults run after both views are added; setSpace in particular casts priceView's
        // layout params, which exist only once addView has given them.
        setLogoSize(12);
        setPirceSize(18);
        setSpace(2);
    }

    /**
     * The amount as shown, already formatted (for example "12.50").
     */
    public void setPrice(String price) {
        priceView.setText(price);
    }

    public String getPrice() {
        // Returns an empty string before setPrice has been called.
        return priceView.getText().toString();
    }

    public void setPirceSize(float sp) {
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setLogoSize(float sp) {
        logoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setSpace(float dp) {
        // Setting the params again makes the view lay itself out with the changed margin.
        LayoutParams lp = (LayoutParams) priceView.getLayoutParams();
        lp.leftMargin = Utils.dpToPx(getContext(), dp);
        priceView.setLayoutParams(lp);
    }
}
