/*
 * A horizontally scrolling strip of purchase-type tabs built on MagicIndicator's CommonNavigator,
 * with no ViewPager attached. Each title marks its selected state with a filled background and a
 * small triangle, and no indicator line is drawn. Selection is driven by hand: a tap, or
 * selectTab, feeds the navigator a scroll and a selection event, and its title callbacks then
 * restyle the tabs. A tap also reports the index, with this view's tag, to the listener.
 */
package com.selrotix.template.develop.purchase.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.template.R;
import com.selrotix.template.develop.purchase.model.HomePurchaseModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomePurchaseTabView extends LinearLayout {
    MagicIndicator magicindicator;
    /**
     * Returned with every tab click so one listener can tell several strips apart.
     */
    public String tag;

    public HomePurchaseTabView(Context context) {
        super(context);
        init();
    }

    public HomePurchaseTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomePurchaseTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_hometab, this);
        magicindicator = findViewById(R.id.magicindicator);
        initPuchaseTab();
    }

    List<HomePurchaseModel.TypeListBean> purchaseTypes = new ArrayList<>();

    /**
     * Copies into the list the adapter already holds, then refreshes the navigator so it rebuilds
     * the titles from the new list.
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
        // With adjust mode off, tabs keep their natural width and the strip scrolls instead of
        // splitting the width evenly.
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
                final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_purchaseindicator, null);
                final TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
                // getCount is the list size, so index always points into purchaseTypes when titles
                // are built.
                tvTitle.setText(purchaseTypes.get(index).getName());
                final ImageView ivTrigon = (ImageView) contentView.findViewById(R.id.iv_trigon);
                commonPagerTitleView.setContentView(contentView);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextColor(Color.parseColor("#ffffffff"));
                        tvTitle.setBackgroundResource(R.drawable.sp_purchaseindicator);
                        ivTrigon.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(Color.parseColor("#ff666666"));
                        tvTitle.setBackground(null);
                        ivTrigon.setVisibility(INVISIBLE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // With no pager attached, the navigator is given the events a pager would send:
                // the scroll places the strip at the tab, and the selection fires onSelected and
                // onDeselected on the titles.
                commonPagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                // A null indicator means no line or shape is drawn under the tabs; the title
                // restyling alone shows the selection.
                return null;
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
     * This is an overload of View.setTag(Object) that takes a String. It stores the value in the
     * field above, not in the view's own tag.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The same event pair as a tap, but the listener is not called, so selecting from code does
     * not echo back to the caller.
     */
    public void selectTab(int index) {
        commonNavigator.onPageScrolled(index, 0, 0);
        commonNavigator.onPageSelected(index);
    }
}
