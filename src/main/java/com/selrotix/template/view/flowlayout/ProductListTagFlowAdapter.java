/*
 * Makes one styled single-line TextView per string for a FlowLayout, which calls getCount and then
 * getView for each position when the adapter is set. getView hands each new label to styleTag,
 * which subclasses override to restyle it.
 */
package com.selrotix.template.view.flowlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.selrotix.template.view.tagview.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Small outlined red labels (such as "特价" or a coupon name) for the product list cards.
 */
public class ProductListTagFlowAdapter extends FlowLayout.Adapter {

    protected final Context context;
    protected final List<String> tags;

    public ProductListTagFlowAdapter(Context context, List<String> tags) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 and the FlowLayout gets no
        // children.
        this.tags = tags == null ? new ArrayList<>() : tags;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public View getView(FlowLayout parent, int position) {
        // A new TextView is made on every call; none are reused.
        TextView tv = new TextView(context);
        tv.setText(tags.get(position));
        // The label never wraps inside itself; when it is too wide, FlowLayout moves it to a new
        // row instead.
        tv.setSingleLine(true);
        styleTag(tv);
        return tv;
    }

    /**
     * 10sp red text inside a 1px red border with 2dp corners.
     */
    protected void styleTag(TextView tv) {
        int red = Color.parseColor("#FF4C4C");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv.setTextColor(red);
        tv.setPadding(Utils.dpToPx(context, 3), Utils.dpToPx(context, 1),
                Utils.dpToPx(context, 3), Utils.dpToPx(context, 1));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(Utils.dpToPx(context, 2));
        // The stroke width is one raw pixel, not dp, so the border stays one pixel thick on every
        // screen density.
        bg.setStroke(1, red);
        tv.setBackground(bg);
    }
}
