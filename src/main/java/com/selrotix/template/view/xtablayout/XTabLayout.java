/*
 * Keeps a row of tab views in step with a ViewPager and its adapter through three listeners:
 * adapter data changes and adapter swaps rebuild the tabs in populate, page selection recolours
 * them in select, and page scrolling stores the position and fraction that dispatchDraw uses to
 * slide the underline. populate clears the strip, creates one tab per page, wires each tap to
 * setCurrentItem, and selects the pager's current page. onMeasure writes each tab's width into its
 * layout params before the scroll view measures the strip. The underline is painted over the
 * children after they are drawn.
 */
package com.selrotix.template.view.xtablayout;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrotix.template.view.tagview.Utils;

/**
 * Tab strip bound to a ViewPager: one tab per page titled by the adapter's getPageTitle, a tap
 * switches page, and a swipe moves the highlight and an underline. setxTabDisplayNum(n) makes
 * each tab 1/n of the width, scrolling when there are more than n; by default tabs share the
 * width, never narrower than their text. With setJustIcon(true) a title of the form
 * "normalIconId,selectedIconId,text" shows the icon for the tab's state instead of the text.
 */
public class XTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#31B877");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    /**
     * The only direct child of this scroll view; each tab is a child of it, so tab index equals
     * page index.
     */
    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private int displayNum;
    private boolean justIcon;
    private int selected;
    /**
     * Page at the left of an ongoing swipe, with scrollOffset as the ViewPager's fraction of the
     * way to the next page (0 when settled).
     */
    private int scrollPosition;
    private float scrollOffset;

    /**
     * Rebuilds every tab when the watched adapter reports a data change, so titles and count
     * follow the adapter.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Only stores state and redraws; the underline position is computed later in
            // dispatchDraw from these two values.
            scrollPosition = position;
            scrollOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    /**
     * Moves the data observer from the old adapter to the new one before rebuilding, so a stale
     * adapter no longer triggers populate.
     */
    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager vp, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            watchAdapter(newAdapter);
            populate();
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to at least the viewport width even though its own width is
        // WRAP_CONTENT.
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
        indicatorHeight = Utils.dpToPx(context, 2);
    }

    /**
     * Number of tabs that fill the width; 0 or less goes back to the default.
     */
    public void setxTabDisplayNum(int num) {
        this.displayNum = num;
        // Only a new measure pass is needed, since tab widths are set in onMeasure.
        requestLayout();
    }

    public void setJustIcon(boolean justIcon) {
        this.justIcon = justIcon;
        // Tabs are rebuilt because the icon or text choice is made when each tab is created.
        populate();
    }

    /**
     * Binds to viewPager, replacing any earlier binding; null unbinds and clears the tabs.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // The previous pager's listeners are removed first so it can no longer select pages or
        // rebuild tabs here.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
            this.viewPager.removeOnAdapterChangeListener(adapterListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
            viewPager.addOnAdapterChangeListener(adapterListener);
            watchAdapter(viewPager.getAdapter());
        } else {
            watchAdapter(null);
        }
        populate();
    }

    public int getTabCount() {
        return strip.getChildCount();
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    private void watchAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
    }

    private void populate() {
        // Clearing first means an adapter with no pages, or no adapter at all, leaves an empty
        // strip.
        strip.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            View tab = createTab(title == null ? "" : title.toString());
            final int position = i;
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Without a pager the first tab is selected; the underline is also reset to rest under the
        // selected tab.
        int current = viewPager != null ? viewPager.getCurrentItem() : 0;
        scrollPosition = current;
        scrollOffset = 0;
        select(current);
        requestLayout();
    }

    /**
     * A TextView, or in icon mode an ImageView holding both icons when the ids resolve; a title
     * whose ids don't resolve falls back to its text part.
     */
    private View createTab(String title) {
        if (justIcon) {
            // For a title "12,34,Home", parts[0] and parts[1] are parsed as drawable ids and
            // "Home" is the text fallback.
            String[] parts = title.split(",");
            if (parts.length >= 2) {
                Drawable normal = loadDrawable(parts[0]);
                Drawable checked = loadDrawable(parts[1]);
                if (normal != null && checked != null) {
                    ImageView iv = new ImageView(getContext());
                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    iv.setTag(new Drawable[]{normal, checked});
                    iv.setImageDrawable(normal);
                    return iv;
                }
            }
            // Taking the last part gives "Home" for "12,34,Home" whose ids don't resolve, and
            // leaves a title with no commas unchanged.
            title = parts[parts.length - 1];
        }
        TextView tv = new TextView(getContext());
        tv.setText(title);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = Utils.dpToPx(getContext(), 12);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    private Drawable loadDrawable(String id) {
        try {
            // A part that is not a number, or a number that names no drawable, gives null so the
            // tab falls back to text.
            return ContextCompat.getDrawable(getContext(), Integer.parseInt(id.trim()));
        } catch (NumberFormatException | Resources.NotFoundException e) {
            return null;
        }
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            boolean isSelected = i == position;
            tab.setSelected(isSelected);
            // Text tabs change colour and weight, while icon tabs swap between the normal [0] and
            // selected [1] drawables stored in their tag.
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(isSelected ? SELECTED_COLOR : NORMAL_COLOR);
                ((TextView) tab).setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            } else if (tab instanceof ImageView && tab.getTag() instanceof Drawable[]) {
                ((ImageView) tab).setImageDrawable(((Drawable[]) tab.getTag())[isSelected ? 1 : 0]);
            }
        }
        // For a tab at left 800 and 270 wide in a 1080 wide view, it scrolls to 800 - 405 = 395;
        // the post waits for layout because a new tab's left is still 0.
        View tab = strip.getChildAt(position);
        if (tab != null) {
            // Brings the selected tab towards the middle once its place is known.
            post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
        invalidate();
    }

    /**
     * Sets each tab's width before measuring: width / displayNum, or an equal share of the width
     * but at least the tab's own width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = strip.getChildCount();
        // With UNSPECIFIED width there is no width to divide, so the tabs keep their wrap-content
        // widths.
        if (count > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            for (int i = 0; i < count; i++) {
                View tab = strip.getChildAt(i);
                int tabWidth;
                if (displayNum > 0) {
                    // With a width of 1080 and displayNum 4, each tab is 270 wide; a fifth tab
                    // lies beyond the edge and is reached by scrolling.
                    tabWidth = width / displayNum;
                } else {
                    tab.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    // With a width of 1080 and 3 tabs, each gets 360 unless its own text needs
                    // more, say 420, which makes the strip wider than the view and scrollable.
                    tabWidth = Math.max(width / count, tab.getMeasuredWidth());
                }
                tab.getLayoutParams().width = tabWidth;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Draws the underline below the text tabs, sliding between two tabs during a swipe.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Icon tabs get no underline, and during a swipe towards an icon tab the underline stays
        // on the text tab.
        View tab = strip.getChildAt(scrollPosition);
        if (!(tab instanceof TextView)) {
            return;
        }
        float left = underlineLeft((TextView) tab);
        float right = left + underlineWidth((TextView) tab);
        View next = strip.getChildAt(scrollPosition + 1);
        if (scrollOffset > 0 && next instanceof TextView) {
            float nextLeft = underlineLeft((TextView) next);
            float nextRight = nextLeft + underlineWidth((TextView) next);
            // Linear interpolation: going from left 100 to nextLeft 400 with offset 0.25 gives 100
            // + 300 * 0.25 = 175.
            left += (nextLeft - left) * scrollOffset;
            right += (nextRight - right) * scrollOffset;
        }
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }

    private float underlineWidth(TextView tab) {
        float textWidth = tab.getPaint().measureText(tab.getText().toString());
        // Capped at the tab width so an ellipsized title does not get an underline wider than its
        // tab.
        return Math.min(textWidth, tab.getWidth());
    }

    private float underlineLeft(TextView tab) {
        // The underline is centred in the tab; for a tab at 360 that is 360 wide with 120 of text,
        // it starts at 360 + 120 = 480 plus the strip's own left.
        return strip.getLeft() + tab.getLeft() + (tab.getWidth() - underlineWidth(tab)) / 2f;
    }
}
