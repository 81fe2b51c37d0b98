/*
 * Horizontal tab strip built on MagicIndicator's CommonNavigator, showing one title per Tab passed
 * to setData. init inflates the layout, appends a 20-pixel spacer and builds the navigator and
 * adapter, so setData and selectTab depend on construction having finished. Each title restyles
 * itself when selected or deselected. A click moves the selection and reports the index, the Tab
 * and the tag string to the registered OnTabClickListener.
 */
package com.selrotix.template.develop.fitment.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.template.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeFitmentTabView extends LinearLayout {
    MagicIndicator magicindicator;
    /**
     * Backing list read by the adapter. setData replaces its contents, not the list object, so the
     * adapter keeps reading the same instance.
     */
    List<Tab> tabs = new ArrayList<>();
    CommonNavigatorAdapter NaviAdapter;
    CommonNavigator commonNavigator;
    OnTabClickListener onTabClickListener;

    public HomeFitmentTabView(Context context) {
        super(context);
        init();
    }

    public HomeFitmentTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeFitmentTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * Free string passed back with every click, so one listener shared by several strips can tell
     * which strip was tapped.
     */
    public String tag;
    /**
     * String overload that stores into the tag field above. Calls with a String argument land here
     * rather than in View.setTag(Object).
     */
    public void  setTag(String tag){
        this.tag =tag;
    }
    public void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_hometab, this);
        magicindicator = (MagicIndicator) findViewById(R.id.magicindicator);
        //占位条
        View view = new View(getContext());
        // Spacer 20 pixels tall, appended after the inflated content.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 20));
        // The adapter must exist before setData is called, because setData notifies it.
        initPuchaseTab();
    }

    public void setData(List<Tab> tabs) {
        this.tabs.clear();
        this.tabs.addAll(tabs);
        NaviAdapter.notifyDataSetChanged();
    }

    public void initPuchaseTab() {
        commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own widths and the strip scrolls, instead of the
        // titles being spread to fill the width.
        commonNavigator.setAdjustMode(false);
        magicindicator.setNavigator(commonNavigator);
        NaviAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // A fresh title view is inflated for each index whenever the navigator asks, so a
                // setData call rebuilds every title.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getContext());
                View customLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_fitmentindicator, null);
                TextView tv_title = customLayout.findViewById(R.id.tv_title);
                View indicator_viiew = customLayout.findViewById(R.id.indicator);
                tv_title.setText(tabs.get(index).getName());
                commonPagerTitleView.setContentView(customLayout);
                // A selected title turns dark and bold and shows its underline view; a deselected
                // title turns lighter and plain and hides it. Enter and leave progress are
                // ignored, so nothing changes gradually while scrolling.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tv_title.setTextColor(Color.parseColor("#333333"));
                        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
                        indicator_viiew.setVisibility(VISIBLE);

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tv_title.setTextColor(Color.parseColor("#666666"));
                        tv_title.setTypeface(Typeface.DEFAULT);
                        indicator_viiew.setVisibility(GONE);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A zero-offset scroll followed by a selection moves the highlight
                        // straight to this tab without a ViewPager.
                        magicindicator.onPageScrolled(index, 0, 0);
                        magicindicator.onPageSelected(index);
                        if (onTabClickListener != null) {
                            // The listener receives this strip's tag so a shared listener knows
                            // which strip fired.
                            onTabClickListener.onTabClick(index, tabs.get(index), tag);
                        }
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The navigator draws no indicator; each title shows its own underline view
                // instead.
                return null;
            }
        };
        commonNavigator.setAdapter(NaviAdapter);
    }

    public OnTabClickListener getOnTabClickListener() {
        return onTabClickListener;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * Same zero-offset scroll plus selection as a click, but no listener is called, so callers can
     * sync one strip to another without looping back.
     */
    public void selectTab(int index) {
        commonNavigator.onPageScrolled(index, 0, 0);
        commonNavigator.onPageSelected(index);
    }

    public interface OnTabClickListener {
        void onTabClick(int tabIndex, Tab tab, String tag);
    }

    /**
     * Pairs the catalog id that callers use to load content with the title text shown on the tab.
     */
    public static class Tab {
        private String catalogId;
        private String name;

        public Tab(String catalogId, String name) {
            this.catalogId = catalogId;
            this.name = name;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
