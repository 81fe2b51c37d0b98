/*
 * Shows the two group-buying phases, ongoing and ready, for the current user. initData fetches
 * both product lists in one request. onNext then picks one of four layouts, depending on which
 * lists have items. In the two-list layout, a two-page pager shows one phase per page, and
 * onPageSelected shows the countdown bar for the current page. A countdown started in onNext calls
 * initData again when it ends, so the screen rebuilds from fresh server data whenever a phase runs
 * out. A failed request or two empty lists both show the empty view, which the user can tap to
 * fetch again.
 */
package com.selrotix.template.develop.assemble.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.assemble.model.AssembleActivityProductListModel;
import com.selrotix.template.develop.main.view.activity.WebViewActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.xtablayout.XTabLayout;

/**
 * The activity is added as the pager's page-change listener only in the two-list layout, so
 * onPageSelected can switch which countdown bar is visible.
 */
public class GroupBookingActivity extends HttpActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.ic_group_booking_back)
    ImageView icGroupBookingBack;
    @BindView(R.id.ll_group_booking_protocol)
    LinearLayout llGroupBookingProtocol;
    @BindView(R.id.tv_group_booking_count_down_text_ongoing)
    TextView tvGroupBookingCountDownTextOngoing;
    @BindView(R.id.tv_group_booking_count_down_ongoing)
    CountdownView cdvGroupBookingCountDownOngoing;
    @BindView(R.id.ll_group_booking_count_down_ongoing)
    LinearLayout llGroupBookingCountDownOngoing;
    @BindView(R.id.tv_group_booking_count_down_text_ready)
    TextView tvGroupBookingCountDownTextReady;
    @BindView(R.id.tv_group_booking_count_down_ready)
    CountdownView cdvGroupBookingCountDownReady;
    @BindView(R.id.ll_group_booking_count_down_ready)
    LinearLayout llGroupBookingCountDownReady;
    @BindView(R.id.xtb_group_booking)
    XTabLayout xtbGroupBooking;
    @BindView(R.id.vp_group_booking)
    ViewPager vpGroupBooking;
    @BindView(R.id.ll_group_booking_content)
    LinearLayout llGroupBookingContent;
    @BindView(R.id.tv_group_booking_empty)
    TextView tvGroupBookingEmpty;
    @BindView(R.id.ll_group_booking_empty)
    LinearLayout llGroupBookingEmpty;

    /**
     * Launcher that takes no extras; the screen loads everything it needs from the user id inside
     * initData.
     */
    public static void actionGroupBookingActivity(Activity activity) {
        Intent intent=new Intent(activity, GroupBookingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void beforeLayout() {
        setFullScreen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are stopped so that neither keeps running or fires its end listener, which
        // would call initData, after the screen is destroyed.
        cdvGroupBookingCountDownOngoing.stop();
        cdvGroupBookingCountDownReady.stop();
    }

    @Override
    protected void initView() {
        // The data is fetched first; the end listeners set below only fire once onNext has started
        // a countdown and it reaches zero.
        initData();
        cdvGroupBookingCountDownOngoing.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // When the ongoing phase ends, the lists are fetched again and the layout is
                // rebuilt. For example, an empty ongoing list would now lead to the ready-only
                // branch.
                cdvGroupBookingCountDownOngoing.stop();
                initData();
            }
        });
        cdvGroupBookingCountDownReady.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                cdvGroupBookingCountDownReady.stop();
                // Same as the ongoing listener: stop this countdown, then rebuild the screen from
                // a new request.
                initData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_booking;
    }

    /**
     * Fetches both lists for the current user and rebuilds the whole screen from the result. It is
     * called on start, when either countdown ends, and when the empty view is tapped.
     */
    private void initData() {
        HttpNewManager.getInstance().getActivityProductList(AppUtil.getUserId(
                GroupBookingActivity.this
        )).compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<AssembleActivityProductListModel>() {
                    @Override
                    public void onNext(AssembleActivityProductListModel data) {
                        loadingFinished();
                        // A phase counts only if the phase object and its list are non-null and
                        // the list has at least one item. The two flags select one of the four
                        // branches below.
                        boolean isHasOngoing = data.getOngoing() != null && data.getOngoing().getList() != null && data.getOngoing().getList().size() > 0;
                        boolean isHasReady = data.getReady() != null && data.getReady().getList() != null && data.getReady().getList().size() > 0;
                        if (isHasOngoing && isHasReady) {
                            llGroupBookingContent.setVisibility(View.VISIBLE);
                            llGroupBookingEmpty.setVisibility(View.GONE);
                            xtbGroupBooking.setVisibility(View.VISIBLE);
                            llGroupBookingCountDownOngoing.setVisibility(View.VISIBLE);
                            llGroupBookingCountDownReady.setVisibility(View.GONE);
                            // Two pages: page 0 shows the ongoing phase and page 1 the ready
                            // phase, matching the cases in onPageSelected.
                            vpGroupBooking.setAdapter(new GroupBookingVPAdapter(getSupportFragmentManager(), 2, true));
                            xtbGroupBooking.setJustIcon(true);
                            xtbGroupBooking.setupWithViewPager(vpGroupBooking);
                            vpGroupBooking.addOnPageChangeListener(GroupBookingActivity.this);
                            // A limit of 2 keeps both pages in memory, so swiping does not rebuild
                            // either fragment.
                            vpGroupBooking.setOffscreenPageLimit(2);
                            // endTime is text passed straight to start(), so it is read as
                            // milliseconds left; parseLong throws NumberFormatException on null or
                            // non-numeric text. A value of 1000 or less is treated as already
                            // over.
                            if (Long.parseLong(data.getOngoing().getEndTime()) > 1000) {
                                long time = Long.parseLong(data.getOngoing().getEndTime());
                                cdvGroupBookingCountDownOngoing.start(time);
                                // Days are shown only above 86400000 ms (24 hours). For example,
                                // 90000000 shows days, while 3600000 shows only hours, minutes and
                                // seconds; the last flag always leaves out milliseconds.
                                cdvGroupBookingCountDownOngoing.customTimeShow(time > 86400000, true, true, true, false);
                                cdvGroupBookingCountDownOngoing.setVisibility(View.VISIBLE);
                            } else {
                                cdvGroupBookingCountDownOngoing.setVisibility(View.GONE);
                                // Instead of a zero countdown, the label is set to '已结束'
                                // ("ended").
                                tvGroupBookingCountDownTextOngoing.setText("已结束");
                            }
                            // The ready phase counts down on startTime, using the same 1000 ms
                            // cutoff and day rule as endTime above.
                            if (Long.parseLong(data.getReady().getStartTime()) > 1000) {
                                long time = Long.parseLong(data.getReady().getStartTime());
                                cdvGroupBookingCountDownReady.start(time);
                                cdvGroupBookingCountDownReady.customTimeShow(time > 86400000, true, true, true, false);
                                cdvGroupBookingCountDownReady.setVisibility(View.VISIBLE);
                            } else {
                                cdvGroupBookingCountDownReady.setVisibility(View.GONE);
                                // The label reads '已开始' ("started") when the ready countdown is
                                // 1000 ms or less.
                                tvGroupBookingCountDownTextReady.setText("已开始");
                            }
                        } else if (isHasOngoing) {
                            llGroupBookingContent.setVisibility(View.VISIBLE);
                            llGroupBookingEmpty.setVisibility(View.GONE);
                            // With only one page the tabs are hidden, but the tab layout is still
                            // linked to the pager below.
                            xtbGroupBooking.setVisibility(View.GONE);
                            // A single page whose last argument is true, unlike the ready-only
                            // branch, which passes false.
                            vpGroupBooking.setAdapter(new GroupBookingVPAdapter(getSupportFragmentManager(), 1, true));
                            xtbGroupBooking.setJustIcon(true);
                            xtbGroupBooking.setupWithViewPager(vpGroupBooking);
                            // No page listener is added in this branch, so nothing switches
                            // countdown bars; only the ongoing bar is shown.
                            llGroupBookingCountDownReady.setVisibility(View.GONE);
                            llGroupBookingCountDownOngoing.setVisibility(View.VISIBLE);
                            // Same parsing and 1000 ms cutoff as the two-list branch.
                            long time = Long.parseLong(data.getOngoing().getEndTime());
                            if (time > 1000) {
                                cdvGroupBookingCountDownOngoing.start(time);
                                cdvGroupBookingCountDownOngoing.customTimeShow(time > 86400000, true, true, true, false);
                                cdvGroupBookingCountDownOngoing.setVisibility(View.VISIBLE);
                            } else {
                                cdvGroupBookingCountDownOngoing.setVisibility(View.GONE);
                                tvGroupBookingCountDownTextOngoing.setText("已结束");
                            }
                        } else if (isHasReady) {
                            llGroupBookingContent.setVisibility(View.VISIBLE);
                            llGroupBookingEmpty.setVisibility(View.GONE);
                            xtbGroupBooking.setVisibility(View.GONE);
                            // A single page whose last argument is false, the ready-only setup.
                            vpGroupBooking.setAdapter(new GroupBookingVPAdapter(getSupportFragmentManager(), 1, false));
                            xtbGroupBooking.setJustIcon(true);
                            xtbGroupBooking.setupWithViewPager(vpGroupBooking);
                            llGroupBookingCountDownOngoing.setVisibility(View.GONE);
                            llGroupBookingCountDownReady.setVisibility(View.VISIBLE);
                            long time = Long.parseLong(data.getReady().getStartTime());
                            if (time > 1000) {
                                cdvGroupBookingCountDownReady.start(time);
                                cdvGroupBookingCountDownReady.customTimeShow(time > 86400000, true, true, true, false);
                                cdvGroupBookingCountDownReady.setVisibility(View.VISIBLE);
                            } else {
                                cdvGroupBookingCountDownReady.setVisibility(View.GONE);
                                tvGroupBookingCountDownTextReady.setText("已开始");
                            }
                        } else {
                            // Neither list has items, so both countdown bars are hidden along with
                            // the content.
                            llGroupBookingContent.setVisibility(View.GONE);
                            llGroupBookingEmpty.setVisibility(View.VISIBLE);
                            llGroupBookingCountDownOngoing.setVisibility(View.GONE);
                            llGroupBookingCountDownReady.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // A failed request gives the same layout as two empty lists, so tapping
                        // the empty view also works as retry.
                        llGroupBookingContent.setVisibility(View.GONE);
                        llGroupBookingEmpty.setVisibility(View.VISIBLE);
                        llGroupBookingCountDownOngoing.setVisibility(View.GONE);
                        llGroupBookingCountDownReady.setVisibility(View.GONE);
                    }
                }, this));
    }

    @OnClick({R.id.ic_group_booking_back, R.id.ll_group_booking_protocol, R.id.ll_group_booking_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_group_booking_back:
                finish();
                break;
            case R.id.ll_group_booking_protocol:
                Intent intent = new Intent(GroupBookingActivity.this, WebViewActivity.class);
                // The agreement page address is passed to WebViewActivity under the "url" extra.
                intent.putExtra("url", "https://h5.groupbuy.example/asspact.html");
                startActivity(intent);
                break;
            case R.id.ll_group_booking_empty:
                // Retry: this runs the same request as a fresh start and rebuilds whichever layout
                // the result selects.
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This only runs in the two-list layout, since that is the only branch that registers the
        // listener. Any position other than 0 or 1 leaves both bars unchanged.
        switch (position) {
            case 0:
                llGroupBookingCountDownOngoing.setVisibility(View.VISIBLE);
                llGroupBookingCountDownReady.setVisibility(View.GONE);
                break;
            case 1:
                llGroupBookingCountDownOngoing.setVisibility(View.GONE);
                llGroupBookingCountDownReady.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
