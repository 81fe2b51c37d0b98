/*
 * Shows visit statistics for the current user over a chosen period. A popup picks the period kind
 * (天, 月 or 自定义), and two CustomDatePicker dialogs pick the start and end day. Every change goes
 * through setStartTimeAndEndTime, which fixes beginTime and endedTime from the picked day and the
 * kind label. It then calls initData, which requests the counts and writes them into the bound
 * text views.
 */
package com.selrotix.template.develop.location.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.location.model.VisitStatisticsBean;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.CompanyNamePopupWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.datepicker.CustomDatePicker;
import com.selrotix.template.view.datepicker.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class StatisticAnalysisActivity extends HttpActivity {


    @BindView(R.id.toolbar)
    CommonToolBar toolbar;

    @BindView(R.id.tv_statistic_analysis_total_num)
    TextView tvStatisticAnalysisTotalNum;
    @BindView(R.id.tv_statistic_analysis_total_num_type)
    TextView tvStatisticAnalysisTotalNumType;
    @BindView(R.id.ln_sq_visit_time2)
    LinearLayout lnSqVisitTime2;
    @BindView(R.id.sq_visit_type_text)
    TextView sqVisitTypeText;
    @BindView(R.id.sq_visit_type)
    LinearLayout sqVisitType;
    @BindView(R.id.tex_sq_visit_time1)
    TextView texSqVisitTime1;
    @BindView(R.id.tex_sq_visit_time_spce)
    TextView texSqVisitTimeSpce;
    @BindView(R.id.tex_sq_visit_time2)
    TextView texSqVisitTime2;
    @BindView(R.id.tex_sq_visit_time2_icon)
    ImageView texSqVisitTime2Icon;
    @BindView(R.id.tv_statistic_analysis_success_num)
    TextView tvStatisticAnalysisSuccessNum;
    /**
     * mDatePicker1 edits the start day and mDatePicker2 the end day; both are created in
     * initDatePickerByMonth and stay null until it runs.
     */
    private CustomDatePicker mDatePicker1, mDatePicker2;

    /**
     * Query window bounds in epoch milliseconds; initData sends both as decimal strings, and
     * setStartTimeAndEndTime rewrites them on every change of day or period kind.
     */
    private long endedTime;
    private long beginTime;
    @BindView(R.id.tv_statistic_analysis_gzh)
    TextView tvStatisticAnalysisGzh;
    @BindView(R.id.tv_statistic_analysis_xz)
    TextView tvStatisticAnalysisXz;
    @BindView(R.id.should_hidden_when_attract)
    LinearLayout shouldHiddenWhenAttract;
    @BindView(R.id.tv_statistic_analysis_order_num)
    TextView tvStatisticAnalysisOrderNum;
    @BindView(R.id.tv_statistic_analysis_order_amount)
    TextView tvStatisticAnalysisOrderAmount;

    private boolean isAttract = false;

    /**
     * Starts this screen with no extras; the user id and type come from AppUtil and the period
     * from the pickers.
     */
    public static void actionStatisticAnalysisActivity(Activity activity) {
        Intent intent = new Intent(activity, StatisticAnalysisActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistic_analysis;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("统计");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        // Order matters: the pickers and initial times must exist before setVisitTimeType, which
        // reads beginTime and mDatePicker1 and ends by sending the first request.
        initDatePickerByMonth();
        hiddenNormalView();
        hiddenSomeCell();
        setVisitTimeType("天");
    }

    private void initData() {
        // Arguments go in this order: user id, endedTime, an empty string, beginTime and the
        // literal "2".
        HttpNewManager.getInstance().getUserVisitStatistics(
                AppUtil.getUserId(this),
                endedTime+"",
                "",
                beginTime+"",
                "2").compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<VisitStatisticsBean>() {
                    @Override
                    public void onNext(VisitStatisticsBean visitStatisticsBean) {
                        loadingFinished();
                        //设置数据

                        tvStatisticAnalysisSuccessNum.setText(visitStatisticsBean.getRegisterNum());
                        tvStatisticAnalysisGzh.setText(visitStatisticsBean.getFollowNum());
                        tvStatisticAnalysisXz.setText(visitStatisticsBean.getDownloadNum());
                        tvStatisticAnalysisOrderNum.setText(visitStatisticsBean.getOrderNum());
                        tvStatisticAnalysisOrderAmount.setText(visitStatisticsBean.getAmount());
                        // Only user type "4" gets the alternative total label; this is the same
                        // type for which hiddenSomeCell hides the shouldHiddenWhenAttract block.
                        if (AppUtil.getUserType(StatisticAnalysisActivity.this).toString().equals("4")) {
                            tvStatisticAnalysisTotalNumType.setText("来访企业客户:");
                        }
                        tvStatisticAnalysisTotalNum.setText(visitStatisticsBean.getVisitNum());
                    }
                }, this));
    }

    /**
     * User type "4" loses the shouldHiddenWhenAttract block, while other types keep the layout's
     * default visibility.
     */
    private void hiddenSomeCell() {
        if (AppUtil.getUserType(this).toString().equals("4")) {
            shouldHiddenWhenAttract.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the separator, the end-date text and its icon so only the start text shows; the 天 and
     * 月 kinds use this.
     */
    private void hiddenNormalView() {
        texSqVisitTimeSpce.setVisibility(View.GONE);
        texSqVisitTime2.setVisibility(View.GONE);
        texSqVisitTime2Icon.setVisibility(View.GONE);
    }


    /**
     * Shows the end-date widgets again; of the period kinds, only 自定义 calls this.
     */
    private void displayNormalView() {
        texSqVisitTimeSpce.setVisibility(View.VISIBLE);
        texSqVisitTime2.setVisibility(View.VISIBLE);
        texSqVisitTime2Icon.setVisibility(View.VISIBLE);
    }




    /**********************DatePicker**********************/
    /**
     * 按照月份显示
     */
    private void initDatePickerByMonth() {
        // Both pickers share the range from this fixed earliest day up to the current moment, so
        // no later day can be picked.
        long beginTimestamp = DateFormatUtils.str2Long("2009/05/01", false);
        long endTimestamp = System.currentTimeMillis();
        // The initial window is one day from now: endedTime is beginTime plus 86,400,000 ms (3600
        // × 24 × 1000).
        beginTime = endTimestamp;
        endedTime = endTimestamp + 3600 * 24 * 1000L;


        // 设置初始显示时间
        texSqVisitTime1.setText(DateFormatUtils.long2Str(endTimestamp, false));
        texSqVisitTime2.setText(DateFormatUtils.long2Str(endedTime, false));

        // 通过时间戳初始化日期，毫秒级别
        mDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                setStartTimeAndEndTime(timestamp, 0L);
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker1.setCancelable(false);
        // 不显示时和分
        mDatePicker1.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker1.setScrollLoop(false);
        // 允许滚动动画
        mDatePicker1.setCanShowAnim(true);

        // 通过时间戳初始化日期，毫秒级别
        mDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                setStartTimeAndEndTime(0L, timestamp);
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker2.setCancelable(false);
        // 不显示时和分
        mDatePicker2.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker2.setScrollLoop(false);
        // 允许滚动动画
        mDatePicker2.setCanShowAnim(true);
    }

    /**
     * The label is set first because setStartTimeAndEndTime reads it back from sqVisitTypeText to
     * decide how to derive endedTime. 天 and 自定义 let picker 1 show days, while any other text, such
     * as 月, hides the day column and shows only year/month. The final call rebuilds the window
     * from the current beginTime and sends a new request.
     */
    private void setVisitTimeType(String type) {
        sqVisitTypeText.setText(type);
        if (type.equals("自定义")) {
            displayNormalView();
            mDatePicker1.setCanShowDay(true);
            String text1 = new SimpleDateFormat("yyyy/MM/dd").format(new Date(beginTime));
            texSqVisitTime1.setText(text1);
        } else if (type.equals("天")) {
            hiddenNormalView();
            mDatePicker1.setCanShowDay(true);
            String text1 = new SimpleDateFormat("yyyy/MM/dd").format(new Date(beginTime));
            texSqVisitTime1.setText(text1);
        } else {
            hiddenNormalView();
            mDatePicker1.setCanShowDay(false);
            String text1 = new SimpleDateFormat("yyyy/MM").format(new Date(beginTime));
            texSqVisitTime1.setText(text1);
        }
        setStartTimeAndEndTime(beginTime, 0L);
    }

    /**
     * Only one of the two times is applied: time2 == 0 means time1 is a new start day, and
     * otherwise time2 is a new end day. Each picked value is formatted and parsed back, so the
     * stored time holds only what the displayed text carries. The end is then derived from the
     * kind label: 自定义 reads the second text field, 天 adds one day to beginTime, and any other kind
     * covers the calendar month of the start text. Every call ends with initData.
     */
    private void setStartTimeAndEndTime(long time1, long time2) {
        if (time2 == 0L) {
            String textDate1 = DateFormatUtils.long2Str(time1, false);
            texSqVisitTime1.setText(textDate1);
            beginTime = DateFormatUtils.str2Long(textDate1, false);
        } else {
            String textDate2 = DateFormatUtils.long2Str(time2, false);
            texSqVisitTime2.setText(textDate2);
            endedTime = DateFormatUtils.str2Long(textDate2, false);
        }
        String type = (String) sqVisitTypeText.getText();
        if (type.equals("自定义")) {
            endedTime = DateFormatUtils.str2Long(texSqVisitTime2.getText().toString(), false);
        } else if (type.equals("天")) {
            endedTime = beginTime + 3600 * 24 * 1000L;
        } else {
            // The month case expects the start text in day form: year at characters 0–3, month at
            // 5–6 and day at 8–9. The day is forced to 01, so the window starts on the first day
            // of that month.
            String date = texSqVisitTime1.getText().toString();
            StringBuilder endDate1 = new StringBuilder(date);
            endDate1.replace(8, 10, "01");
            date = endDate1.toString();
            int nextMonth = Integer.parseInt(date.substring(5, 7));
            nextMonth++;
            // Example: month 07 becomes 08, and month 12 wraps to 01, after which the year prefix
            // is increased by one below.
            if (nextMonth > 12) {
                nextMonth = 1;
            }
            String ending = "";

            if (nextMonth < 10) {
                ending = "0" + nextMonth;
            } else {
                ending = Integer.toString(nextMonth);
            }
            StringBuilder endDate = new StringBuilder(date);
            endDate = endDate.replace(5, 7, ending);
            if (nextMonth == 1) {
                int year = 1 + Integer.parseInt(date.substring(0, 4));
                endDate = endDate.replace(0, 4, year + "");
            }
            // The end is the first day of the following month, and the start text is shortened to
            // year/month for display.
            String endingTime = endDate.toString();
            beginTime = DateFormatUtils.str2Long(date, false);
            endedTime = DateFormatUtils.str2Long(endingTime, false);
            String timeDate = new SimpleDateFormat("yyyy/MM").format(new Date(beginTime));
            texSqVisitTime1.setText(timeDate);
        }
        initData();
    }

    /**
     * Returns the position of the current kind in the popup list {天, 月, 自定义}; any other label
     * yields 100, which matches none of the three positions.
     */
    private int getTimeTypeMainColorIndex() {
        int mainColorIndex;
        String type = sqVisitTypeText.getText().toString();
        if (type.equals("天")) {
            mainColorIndex = 0;
        } else if (type.equals("月")) {
            mainColorIndex = 1;
        } else if (type.equals("自定义")) {
            mainColorIndex = 2;
        } else {
            mainColorIndex = 100;
        }
        return mainColorIndex;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields stay null until ButterKnife.bind runs after super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.sq_visit_type, R.id.tex_sq_visit_time1, R.id.tex_sq_visit_time2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sq_visit_type:
                // The popup lists the three kinds; picking one rebuilds the window through
                // setVisitTimeType and then closes the popup.
                String[] array = new String[]{"天", "月", "自定义"};
                int mainColorIndex = getTimeTypeMainColorIndex();
                CompanyNamePopupWindow popupWindow = new CompanyNamePopupWindow(
                        this, "时间段", sqVisitType, Arrays.asList(array), true, mainColorIndex);
                popupWindow.setCompanyInfoName(new CompanyNamePopupWindow.CompanyInfoNameListener() {
                    @Override
                    public void getName(String string, int position) {
                        setVisitTimeType(string);
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.tex_sq_visit_time1:
                // Picker 1 opens on the current start day formatted as yyyy/MM/dd, while picker 2
                // opens on whatever the end text currently shows.
                String text1 = new SimpleDateFormat("yyyy/MM/dd").format(new Date(beginTime));
                mDatePicker1.show(text1);
                break;
            case R.id.tex_sq_visit_time2:
                String text2 = texSqVisitTime2.getText().toString();
                mDatePicker2.show(text2);
                break;
        }
    }
}
