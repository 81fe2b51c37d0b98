/*
 * Shows a list of visit records filtered by a time window, a search text and a follow-up choice,
 * and reloads it from the server whenever any of these change. Every filter change goes through
 * setStartTimeAndEndTime, which recomputes the millisecond window from the start date and the
 * period label (day, month or custom) and then calls initData. The response replaces the contents
 * of the list the RecyclerView adapter was built with. The period label's visible text is the mode
 * state that several methods read back. The user type checked at start decides both the toolbar
 * title and the source code sent with every request.
 */
package com.selrotix.template.develop.location.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.location.model.VisitRecordBean;
import com.selrotix.template.develop.location.view.adapter.VisitRecordRVAdapter;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.CompanyNamePopupWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.datepicker.CustomDatePicker;
import com.selrotix.template.view.datepicker.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Description: 拜访记录（sq端）
 */
public class SQVisitRecordActivity extends HttpActivity {
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;

    @BindView(R.id.sq_visit_type)
    LinearLayout sqVisitType;

    @BindView(R.id.sq_visit_type_text)
    TextView sq_visit_type_text;

    @BindView(R.id.tex_sq_visit_time1)
    TextView texSqVisitTime1;

    @BindView(R.id.tex_sq_visit_time_spce)
    TextView texSqVisitTimeSpce;

    @BindView(R.id.tex_sq_visit_time2)
    TextView texSqVisitTime2;

    @BindView(R.id.tex_sq_visit_time2_icon)
    ImageView texSqVisitTime2Icon;

    @BindView(R.id.edit_sq_visit_search)
    EditText editSqVisitSearch;

    @BindView(R.id.im_sq_close_search)
    ImageView imCloseSearch;

    @BindView(R.id.tex_sq_visit_follow_type)
    TextView texSqVisitFollowType;

    @BindView(R.id.rv_sq_visit_record)
    RecyclerView rvSqVisitRecord;

    /**
     * The first picker sets the window start and the second sets the window end; the second is
     * reachable only while the custom period's end-date views are shown.
     */
    private CustomDatePicker mDatePicker1, mDatePicker2;//时间选择器
    /**
     * Both bounds are epoch milliseconds and are sent to the server as decimal strings.
     */
    private long beginTime;
    private long endedTime;//开始时间和结束时间
    /**
     * Stays null until the first Enter press or clear; clearing the box makes it an empty string,
     * not null.
     */
    private String searchKey;
    /**
     * Stays null until a follow option is picked; after that it is "" for the first option and "1"
     * to "4" for the others.
     */
    private String followKey;

    private VisitRecordRVAdapter mVisitRecordRVAdapter;

    /**
     * This same instance is given to the adapter in initRV and is refilled in place by bindData.
     */
    private List<VisitRecordBean.ListBean> data = new ArrayList<>();

    /**
     * Becomes true only when the user type reads "4".
     */
    private boolean isAttract = false;
    /**
     * "2" when isAttract is set, "1" otherwise; sent with each list request.
     */
    private String visitSource;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_s_q_visit_record;
    }

    @Override
    protected void initView() {
        // Order matters: judgeUserType must run before setToolBarText, which reads isAttract, and
        // the pickers, default times and adapter must exist before setVisitTimeType triggers the
        // first load.
        judgeUserType();
        setToolBarText();
        setToolBarClicked();
        initDatePicker();
        hiddenNormalView();
        initRV();
        setVisitTimeType("天");
    }

    public static void actionVisitRecordActivity(Activity activity) {
        Intent intent = new Intent(activity, SQVisitRecordActivity.class);
        activity.startActivity(intent);
    }

    private void judgeUserType(){
        if(AppUtil.getUserType(this).toString().equals("4")){
            isAttract=true;
        }
    }
    private void setToolBarText() {
        if(isAttract){
            toolbar.setTitle("来访记录");
            visitSource = "2";
        }else {
            toolbar.setTitle("拜访记录");
            visitSource = "1";
        }

        toolbar.setRightText("统计");
    }

    private void setToolBarClicked() {
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                // The right-hand "统计" action opens the statistics screen.
                StatisticAnalysisActivity.actionStatisticAnalysisActivity(SQVisitRecordActivity.this);
            }
        });
    }

    /**
     * Hides the separator, the end date and its icon; only the custom period shows them again.
     */
    private void hiddenNormalView() {
        texSqVisitTimeSpce.setVisibility(View.GONE);
        texSqVisitTime2.setVisibility(View.GONE);
        texSqVisitTime2Icon.setVisibility(View.GONE);
    }

    private void displayNormalView() {
        texSqVisitTimeSpce.setVisibility(View.VISIBLE);
        texSqVisitTime2.setVisibility(View.VISIBLE);
        texSqVisitTime2Icon.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the current window, search key, follow key and visit source to the server. On success
     * it ends the loading state and replaces the shown list.
     */
    private void initData() {
        String userId = AppUtil.getUserId(this);
        String start_time = String.valueOf(beginTime);
        String end_time = String.valueOf(endedTime);
        HttpNewManager.getInstance().sqgetUserVisitList(userId, start_time, end_time, searchKey, followKey, visitSource)
            .compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<VisitRecordBean>() {
            @Override
            public void onNext(VisitRecordBean visitRecordBean) {
                loadingFinished();
                bindData(visitRecordBean);
            }

            @Override
            public void onError(String msg) {

            }
        }, this));
    }

    private void initDatePicker() {
        // Turns the search box into a single-line text field with a search action before the
        // pickers are built.
        editSqVisitSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSqVisitSearch.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        editSqVisitSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                //按确定键执行相应操作
                if (i == KeyEvent.KEYCODE_ENTER) {
                    searchKey = editSqVisitSearch.getText().toString();
                    setStartTimeAndEndTime(beginTime, 0);
                    return true;
                }
                return false;
            }
        });

        String beginTimeStr = "2009/05/01";

        // Parsed once and used as the earliest bound for both pickers.
        long beginTimestamp = DateFormatUtils.str2Long(beginTimeStr, false);
        // The default window runs from now to now plus 86,400,000 ms, which is one day.
        beginTime = System.currentTimeMillis();
        endedTime = beginTime + 24 * 60 * 60 * 1000;
        texSqVisitTime1.setText(DateFormatUtils.long2Str(beginTime, false));//显示当前时间
        texSqVisitTime2.setText(DateFormatUtils.long2Str(endedTime, false));
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // A picked start date goes through the zero-end path, which also recomputes the
                // end for the current period.
                setStartTimeAndEndTime(timestamp,0);
            }
        }, beginTimestamp, beginTime);
        mDatePicker1.setCancelable(false);
        mDatePicker1.setCanShowPreciseTime(false);
        mDatePicker1.setScrollLoop(false);
        mDatePicker1.setCanShowAnim(true);

        // 通过时间戳初始化日期，毫秒级别
        mDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Passing 0 as the start selects the end-date branch of setStartTimeAndEndTime.
                setStartTimeAndEndTime(0,timestamp);
            }
        }, beginTimestamp, beginTime);
        mDatePicker2.setCancelable(false);
        mDatePicker2.setCanShowPreciseTime(false);
        mDatePicker2.setScrollLoop(false);
        mDatePicker2.setCanShowAnim(true);

    }

    private void initRV() {
        rvSqVisitRecord.setLayoutManager(new LinearLayoutManager(SQVisitRecordActivity.this));
        // The adapter gets the shared data list, so bindData only has to refill it and notify.
        mVisitRecordRVAdapter = new VisitRecordRVAdapter(SQVisitRecordActivity.this, data);
        rvSqVisitRecord.setAdapter(mVisitRecordRVAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads with the current filters for any returning result, whatever the request or
        // result codes are.
        initData();
    }

    private void bindData(VisitRecordBean visitRecordBean) {
        // Clears before adding, so each response replaces the rows instead of appending to them.
        data.clear();
        data.addAll(visitRecordBean.getList());
        mVisitRecordRVAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the chosen period as the label text and shows the end-date views only for "自定义"
     * (custom). It hides the picker's day column only for the month option, writes the start text
     * in the matching format, and then reapplies the start so the end time is recomputed and the
     * list reloads.
     */
    private void setVisitTimeType(String showTime) {
        sq_visit_type_text.setText(showTime);
        if (showTime.equals("自定义")) {
            displayNormalView();
            mDatePicker1.setCanShowDay(true);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Date d1 = new Date(beginTime);
            String showTime1 = sdf.format(d1);
            texSqVisitTime1.setText(showTime1);

        } else if (showTime.equals("天")) {
            hiddenNormalView();
            mDatePicker1.setCanShowDay(true);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Date d1 = new Date(beginTime);
            String showTime1 = sdf.format(d1);
            texSqVisitTime1.setText(showTime1);
        } else {
            hiddenNormalView();
            mDatePicker1.setCanShowDay(false);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
            Date d1 = new Date(beginTime);
            String showTime1 = sdf.format(d1);
            texSqVisitTime1.setText(showTime1);
        }
        setStartTimeAndEndTime(beginTime, 0);
    }

    /**
     * A zero end argument means "set the start"; any other value sets the end. After storing that
     * value, the end time is derived from the period label's text, and the list is reloaded.
     */
    private void setStartTimeAndEndTime(long beginstartTime, long beginendedTime) {
        if (beginendedTime == 0) {
            String showTime1 = DateFormatUtils.long2Str(beginstartTime, false);
            texSqVisitTime1.setText(showTime1);
            // Reads the start back from the text it just wrote, so beginTime holds exactly what
            // long2Str shows rather than the raw picked timestamp.
            String beginstartTimeStr = texSqVisitTime1.getText().toString();
            beginTime = DateFormatUtils.str2Long(beginstartTimeStr, false);
        } else {
            String showTime2 = DateFormatUtils.long2Str(beginendedTime, false);
            texSqVisitTime2.setText(showTime2);
            endedTime = DateFormatUtils.str2Long(showTime2, false);
        }
        //根据时间段类型计算结束时间（天：开始时间+1天；月：下个月1号）
        String showTypeText = (String) sq_visit_type_text.getText();
        if (showTypeText.equals("自定义")) {
            // In custom mode the end is whatever the second date text shows.
            endedTime = DateFormatUtils.str2Long(texSqVisitTime2.getText().toString(),false);
        } else if (showTypeText.equals("天")) {
            // In day mode the end is the start plus 86,400,000 ms.
            endedTime = beginTime + 24 * 60 * 60 * 1000;
        } else {
            // In month mode this relies on the start text still being long2Str's full date with
            // separators at positions 4 and 7. The day is forced to "01", and the month is
            // advanced: "08" becomes "09" with padding and "11" becomes "12". A month of "12"
            // wraps to "01" and the year field increases by one, so a December start ends on the
            // first day of January of the next year.
            String showTime1 = texSqVisitTime1.getText().toString();
            StringBuilder st1 = new StringBuilder(showTime1);
            st1.replace(8, 10, "01");
            String beginTimeStr = st1.toString();
            String beginMonth = beginTimeStr.substring(5, 7);
            int nextMonth = Integer.parseInt(beginMonth) + 1;
            if (nextMonth > 12) {
                nextMonth = 1;
            }
            String nextMonthStr;
            if (nextMonth < 10) {
                nextMonthStr = "0" + nextMonth;
            } else {
                nextMonthStr = Integer.toString(nextMonth);
            }
            StringBuilder st2 = new StringBuilder(beginTimeStr);
            st2.replace(5, 7, nextMonthStr);
            if (nextMonth == 1) {
                String beginYear = beginTimeStr.substring(0, 4);
                int nextYear = Integer.parseInt(beginYear) + 1;
                st2.replace(0, 4, "" + nextYear);
            }
            String endedTimeStr = st2.toString();
            // The start also moves to the first of its month, so the window covers the whole
            // calendar month.
            beginTime = DateFormatUtils.str2Long(beginTimeStr, false);
            endedTime = DateFormatUtils.str2Long(endedTimeStr, false);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
            Date d1 = new Date(beginTime);
            String showTime2 = sdf.format(d1);
            // The start text is rewritten as year and month only, which matches what month mode
            // shows.
            texSqVisitTime1.setText(showTime2);
        }
        // Every path ends in a reload, so any filter change refreshes the list.
        initData();
    }

    /**
     * Returns the position of the period label in the same option order the period popup uses
     * ("天", "月", "自定义" give 0, 1, 2), or 100 when the text matches none of them.
     */
    private int getTimeTypeMainColorIndex() {
        int timeIndex = 100;
        String showText = sq_visit_type_text.getText().toString();
        if (showText.equals("天")) {
            timeIndex = 0;
        } else if (showText.equals("月")) {
            timeIndex = 1;
        } else if (showText.equals("自定义")) {
            timeIndex = 2;
        }
        return timeIndex;
    }

    /**
     * Returns the follow label's position in the follow popup's option order, 0 to 4, or 100 when
     * the text matches no option.
     */
    private int getFollowTypeMainColorIndex() {
        int followIndex = 100;
        String followText = texSqVisitFollowType.getText().toString();
        if (followText.equals("全部")) {
            followIndex = 0;
        } else if (followText.equals("暂不跟进")) {
            followIndex = 1;
        } else if (followText.equals("尽快跟进")) {
            followIndex = 2;
        } else if (followText.equals("随时跟进")) {
            followIndex = 3;
        } else if (followText.equals("具体时间")) {
            followIndex = 4;
        }
        return followIndex;
    }

    /**
     * Sets the alpha of the whole activity window; 0.5 dims it while the period popup is open, and
     * 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = bgAlpha;
        getWindow().setAttributes(layoutParams);
    }

    @OnClick({R.id.sq_visit_type,
            R.id.tex_sq_visit_time1,
            R.id.tex_sq_visit_time2,
            R.id.im_sq_close_search,
            R.id.tex_sq_visit_follow_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sq_visit_type:
                //时间段
                int timeTypeIndex = getTimeTypeMainColorIndex();
                String[] timeType = {"天", "月", "自定义"};
                // Dims the window before the period popup appears; the dismiss listener below
                // restores full opacity however the popup closes.
                backgroundAlpha(0.5f);
                CompanyNamePopupWindow timePopup = new CompanyNamePopupWindow(SQVisitRecordActivity.this,
                        "时间段",
                        rvSqVisitRecord,
                        Arrays.asList(timeType),
                        true,
                        timeTypeIndex);
                timePopup.setCompanyInfoName(new CompanyNamePopupWindow.CompanyInfoNameListener() {
                    @Override
                    public void getName(String showTime, int position) {
                        // Picking a period applies the new mode, which reloads the list, before
                        // the popup is closed.
                        setVisitTimeType(showTime);
                        timePopup.dismiss();
                    }
                });
                timePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                break;
            case R.id.tex_sq_visit_time1:
                // Opens the start picker at beginTime as a full year/month/day string, even in
                // month mode, where the label shows only year and month.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                Date d1 = new Date(beginTime);
                String showTime1 = sdf.format(d1);
                mDatePicker1.show(showTime1);
                break;
            case R.id.tex_sq_visit_time2:
                // The end picker opens at whatever end date is currently shown.
                mDatePicker2.show(texSqVisitTime2.getText().toString());
                break;
            case R.id.im_sq_close_search:
                // Clearing the box and reading it back makes the search key an empty string, then
                // the list reloads with the same window.
                editSqVisitSearch.setText("");
                searchKey = editSqVisitSearch.getText().toString();
                setStartTimeAndEndTime(beginTime, 0);
                break;
            case R.id.tex_sq_visit_follow_type:
                int followTypeIndex = getFollowTypeMainColorIndex();
                String[] followType = {"全部", "暂不跟进", "尽快跟进", "随时跟进", "具体时间"};
                CompanyNamePopupWindow followPopup = new CompanyNamePopupWindow(SQVisitRecordActivity.this,
                        "跟进时间",
                        rvSqVisitRecord,
                        Arrays.asList(followType),
                        true,
                        followTypeIndex);
                followPopup.setCompanyInfoName(new CompanyNamePopupWindow.CompanyInfoNameListener() {
                    @Override
                    public void getName(String showTime, int position) {
                        texSqVisitFollowType.setText(showTime);
                        // Maps the chosen label to the key sent to the server; the first option,
                        // or any other text, sends an empty key.
                        if (showTime.equals("暂不跟进")) {
                            followKey = "1";
                        } else if (showTime.equals("尽快跟进")) {
                            followKey = "2";
                        } else if (showTime.equals("随时跟进")) {
                            followKey = "3";
                        } else if (showTime.equals("具体时间")) {
                            followKey = "4";
                        } else {
                            followKey = "";
                        }
                        // Reloads through the start path so the window is unchanged and only the
                        // follow filter differs.
                        setStartTimeAndEndTime(beginTime, 0);
                        followPopup.dismiss();
                    }
                });
                break;
        }
    }
}
