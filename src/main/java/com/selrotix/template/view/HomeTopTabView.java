/*
 * Builds a horizontal strip of equally wide tabs in code, one per entry of TITLES, each a centred
 * title above a short green bar. The title and bar of each tab are kept in two parallel arrays by
 * index, and selectTab walks both to restyle them. Each tab's click handler carries its own index
 * to whatever listener is set at click time. The first tab is highlighted at construction.
 */
package com.selrotix.template.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.template.view.tagview.Utils;

/**
 * The home page's top row of four section tabs (办公采购, 办公装修, 工商财税, 知识产权), indexed 0 to 3
 * as the home fragment switches them. selectTab only changes the highlight; a tap reports its
 * index to the OnTabClickListener.
 */
public class HomeTopTabView extends LinearLayout {

    private static final String[] TITLES = {"办公采购", "办公装修", "工商财税", "知识产权"};

    /**
     * titles[i] and indicators[i] belong to the same tab. Both arrays are filled only in the
     * constructor loop, so selectTab works only once that loop is done.
     */
    private final TextView[] titles = new TextView[TITLES.length];
    private final View[] indicators = new View[TITLES.length];
    private OnTabClickListener onTabClickListener;

    public HomeTopTabView(Context context) {
        this(context, null);
    }

    public HomeTopTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            TextView title = new TextView(context);
            title.setText(TITLES[i]);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            View indicator = new View(context);
            indicator.setBackgroundColor(Color.parseColor("#31B877"));
            // The bar is 16dp wide and 3dp tall, with 4dp above it. These are LinearLayout params
            // because the tab itself is a LinearLayout.
            LayoutParams lp = new LayoutParams(Utils.dpToPx(context, 16), Utils.dpToPx(context, 3));
            lp.topMargin = Utils.dpToPx(context, 4);
            tab.addView(indicator, lp);
            // Copied into a final local because the lambda needs a value that stays fixed, while i
            // changes on each pass.
            final int index = i;
            tab.setOnClickListener(v -> {
                // A click before any listener is set does nothing. The field is read when the
                // click happens, so setting a listener later still works for every tab.
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(index);
                }
            });
            // Width 0 with weight 1 splits the strip's width evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titles[i] = title;
            indicators[i] = indicator;
        }
        // Runs after both arrays are full, so the loop in selectTab finds no null entries.
        selectTab(0);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * Highlights tab index; an index outside 0..3 leaves every tab plain.
     */
    public void selectTab(int index) {
        for (int i = 0; i < titles.length; i++) {
            boolean selected = i == index;
            // Example: selectTab(2) makes the third title 17sp, bold and dark grey, and the others
            // 15sp, regular and lighter grey.
            titles[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 17 : 15);
            titles[i].setTextColor(Color.parseColor(selected ? "#333333" : "#666666"));
            titles[i].setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // INVISIBLE rather than GONE keeps the bar's space, so the titles don't shift up or
            // down when the selection moves.
            indicators[i].setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
