/*
 * Shows the user's coupons on three pages, one MyCouponlistFragment per type code, in a ViewPager
 * under a tab strip. initView adds the fragments in the same order as titles, so titles[i] labels
 * page i, and the navigator takes its tab count from titles. Each tab is an inflated text view
 * that switches between two colors as it is selected or deselected. Tapping a tab moves the pager,
 * and ViewPagerHelper.bind keeps the strip following swipes. The three view fields are filled by
 * MyCouponListActivity_ViewBinding and must be set before initView uses them.
 */
package com.selrotix.template.develop.coupon.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selrotix.template.R;
import com.selrotix.template.base.BaseFragmentAdapter;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.view.CommonToolBar;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 我的优惠券列表
 */
public class MyCouponListActivity extends HttpActivity {

    /**
     * Opens this screen with no extras; the set of pages is fixed and needs no input.
     */
    public static void action(Activity activity){
        Intent intent =new Intent(activity,MyCouponListActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.commontoolbar)
    CommonToolBar commonToolBar;
    @BindView(R.id.index_indicator)
    MagicIndicator indexIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index order must match the order of the fragments added in initView.
     */
    String[] titles = new String[]{"未使用", "已使用", "已过期"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * These type codes go to each tab's fragment, which compares against these constants. The
     * fragment also sends the code to the server as the coupon type, so the values must not change.
     */
    public static final int UNUSER =1;
    public static final int USED = 2;
    public static final int PAST=3;

    @Override
    protected void initView() {
        commonToolBar.setTitle("优惠券");
        commonToolBar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });

        // The order here pairs each page with the title at the same index: page 0 is UNUSER, page
        // 1 is USED and page 2 is PAST.
        fragments.add(MyCouponlistFragment.newInstance(UNUSER));
        fragments.add(MyCouponlistFragment.newInstance(USED));
        fragments.add(MyCouponlistFragment.newInstance(PAST));

        BaseFragmentAdapter pageAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pageAdapter);
        // With three pages, a limit of two or more keeps every page alive, so switching tabs does
        // not destroy the other pages' views.
        viewPager.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode shares the strip width among the tabs by getTitleWeight instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        indexIndicator.setNavigator(commonNavigator);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each call inflates a fresh title view, and the listener captures tvTitle, so
                // each tab recolors only its own text.
                View view = LayoutInflater.from(context).inflate(R.layout.item_indicator, null);
                final TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(titles[index]);

                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextColor(Color.parseColor("#31B877"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(Color.parseColor("#666666"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the tab's own position from getTitleView, so tab 2 always goes
                        // to page 2.
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; only the title color marks the selected tab.
                return null;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every branch returns 1f, so the three tabs get equal shares; on a 360dp-wide
                // strip each would get 120dp.
                if (index == 0) {
                    return 1f;
                } else if (index == 1) {
                    return 1f;
                } else {
                    return 1f;
                }
            }
        });
        // Binding after the navigator is set lets page scrolls and selections drive the tab
        // listeners above.
        ViewPagerHelper.bind(indexIndicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_couponlist;
    }
}
