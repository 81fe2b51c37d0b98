package com.selrotix.template.view.tagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.selrotix.template.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapping rows of text tags. Each add...Tags call replaces the shown tags with the given texts
 * in one look (small product labels, search chips or selectable SKU values), and a tap reports
 * the tag and its index to the OnTagClickListener.
 */
public class TagView extends FlowLayout {

    private static final int STYLE_PRODUCT = 0;
    private static final int STYLE_SEARCH = 1;
    private static final int STYLE_SKU = 2;

    private final List<Tag> tags = new ArrayList<>();
    private OnTagClickListener onTagClickListener;
    private boolean pressMode = true;
    private int defaultSelected = -1;
    private int selectedIndex = -1;
    private int style = STYLE_PRODUCT;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * In press mode (the default) a tap only reports the click. With it off, the tapped SKU tag
     * also becomes the selected one.
     */
    public void setPressMode(boolean pressMode) {
        this.pressMode = pressMode;
    }

    /**
     * Index shown as selected by the next addSKUTags call; that call uses it up, so a recycled
     * row without a match shows no selection.
     */
    public void setDefaultSelected(int index) {
        this.defaultSelected = index;
    }

    /**
     * Small outlined red labels for product rows.
     */
    public void addTags(List<String> texts) {
        show(texts, STYLE_PRODUCT);
    }

    /**
     * Same labels as addTags, for the good-product list and product detail.
     */
    public void addCoomonProductTags(List<String> texts) {
        show(texts, STYLE_PRODUCT);
    }

    public void addSearchHotTags(List<String> texts) {
        show(texts, STYLE_SEARCH);
    }

    public void addSearchHistoryTags(List<String> texts) {
        show(texts, STYLE_SEARCH);
    }

    /**
     * SKU values as chips; the one given to setDefaultSelected is highlighted.
     */
    public void addSKUTags(List<String> texts) {
        selectedIndex = defaultSelected;
        defaultSelected = -1;
        show(texts, STYLE_SKU);
    }

    public List<Tag> getTags() {
        return tags;
    }

    private void show(List<String> texts, int style) {
        this.style = style;
        removeAllViews();
        tags.clear();
        int spacing = Utils.dpToPx(getContext(), style == STYLE_PRODUCT ? 4 : 10);
        horizontalSpacing = spacing;
        verticalSpacing = spacing;
        if (texts == null) {
            return;
        }
        for (int i = 0; i < texts.size(); i++) {
            Tag tag = new Tag(texts.get(i));
            tags.add(tag);
            TextView tv = new TextView(getContext());
            tv.setText(tag.text);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER);
            final int position = i;
            tv.setOnClickListener(v -> onTagTapped(position));
            addView(tv);
            applyStyle(tv, i);
        }
    }

    private void onTagTapped(int position) {
        if (!pressMode && style == STYLE_SKU) {
            selectedIndex = position;
            for (int i = 0; i < getChildCount(); i++) {
                applyStyle((TextView) getChildAt(i), i);
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tags.get(position), position);
        }
    }

    private void applyStyle(TextView tv, int position) {
        Context c = getContext();
        GradientDrawable bg = new GradientDrawable();
        if (style == STYLE_PRODUCT) {
            int red = Color.parseColor("#FF4C4C");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setTextColor(red);
            tv.setPadding(Utils.dpToPx(c, 3), Utils.dpToPx(c, 1), Utils.dpToPx(c, 3), Utils.dpToPx(c, 1));
            bg.setCornerRadius(Utils.dpToPx(c, 2));
            bg.setStroke(1, red);
        } else {
            boolean selected = style == STYLE_SKU && position == selectedIndex;
            int green = Color.parseColor("#31B877");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(selected ? green : Color.parseColor("#333333"));
            tv.setPadding(Utils.dpToPx(c, 12), Utils.dpToPx(c, 5), Utils.dpToPx(c, 12), Utils.dpToPx(c, 5));
            bg.setCornerRadius(Utils.dpToPx(c, 14));
            bg.setColor(selected ? Color.parseColor("#EFFAF4") : Color.parseColor("#F5F5F5"));
            if (selected) {
                bg.setStroke(Utils.dpToPx(c, 1), green);
            }
        }
        tv.setBackground(bg);
    }
}
