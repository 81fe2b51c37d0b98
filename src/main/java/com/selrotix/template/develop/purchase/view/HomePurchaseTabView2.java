/*
 * The same hand-driven tab strip as HomePurchaseTabView, styled differently. A selected title
 * turns dark and bold, and a fixed-width green line slides beneath the selected tab. Data flows
 * the same way: setData refreshes the navigator, a tap or selectTab pushes scroll and selection
 * events, and only a tap notifies the listener with the tab's index and this view's tag. The view
 * stacks the strip vertically, centred, above a small spacer.
 */
package com.selrotix.template.develop.purchase.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.selrotix.template.R;
import com.selrotix.template.develop.purchase.model.HomePurchaseModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomePurchaseTabView2 extends LinearLayout {
    MagicIndicator magicindicator;
    public String tag;

    public HomePurchaseTabView2(Context context) {
        super(context);
        init();
    }

    public HomePurchaseTabView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomePurchaseTabView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void init() {
        // Set before inflating, so the inflated strip and the spacer added later are stacked
        // vertically and centred.
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_hometab, this);
        magicindicator = findViewById(R.id.magicindicator);
        initPuchaseTab();
        // LayoutParams take pixels, so this spacer is 20 px tall whatever the screen density.
        addView(new View(getContext()), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
    }

    List<HomePurchaseModel.TypeListBean> purchaseTypes = new ArrayList<>();

    /**
     * Keeps the adapter's list reference and only replaces its contents, then asks the navigator
     * to rebuild the titles.
     */
    public void setData(List<HomePurchaseModel.TypeListBean> data) {
        purchaseTypes.clear();
        purchaseTypes.addAll(data);
        NaviAdapter.notifyDataSetChanged();
    }

    CommonNavigator commonNavigator;
    CommonNavigatorAdapter NaviAdapter;

    public void initPuchaseTab() {
        commonNavigator = new CommonNavigator(getContext());
        // Tabs keep their own width and the strip scrolls horizontally when they overflow.
        commonNavigator.setAdjustMode(false);
        magicindicator.setNavigator(commonNavigator);
        NaviAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return purchaseTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getContext());
                final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_homepurchaseindicator, null);
                final TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
                tvTitle.setText(purchaseTypes.get(index).getName());
                commonPagerTitleView.setContentView(contentView);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Colour and typeface are both reset in onDeselected, so a title that
                        // loses the selection returns fully to its normal look.
                        tvTitle.setTextColor(Color.parseColor("#333333"));
                        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(Color.parseColor("#666666"));
                        tvTitle.setTypeface(Typeface.DEFAULT);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The navigator is fed a scroll to the tab, then a selection, which also
                        // moves the line indicator to the tapped tab.
                        commonNavigator.onPageScrolled(index, 0, 0);
                        commonNavigator.onPageSelected(index);
                        if (onTabClickListener != null) {
                            onTabClickListener.onTabClick(index, tag);
                        }
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width below (25 dp), centred under the
                // tab, rather than matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtil.dp2px(4));
                indicator.setLineWidth(DensityUtil.dp2px(25));
                indicator.setRoundRadius(DensityUtil.dp2px(5));
                // Different start and end interpolators let the line's ends move at different
                // speeds, so it stretches and then settles as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#31B877"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(NaviAdapter);
    }

    OnTabClickListener onTabClickListener;

    public OnTabClickListener getOnTabClickListener() {
        return onTabClickListener;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * Moves the selection and the line from code without calling the listener.
     */
    public void selectTab(int index) {
        commonNavigator.onPageScrolled(index, 0, 0);
        commonNavigator.onPageSelected(index);
    }
}
