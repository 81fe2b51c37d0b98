/*
 * Lists the current user's visits for one day, along with that day's statistics. initView sets up
 * the toolbar, name label, date picker and list, then loads today's records using the current time
 * in milliseconds. Picking a date in the picker reloads the records for that timestamp. bindData
 * refills the list that the adapter shares, fills the counters, highlights the visit count, and
 * hides two statistics cells for user type "4". An empty list or a failed request switches the
 * screen to the empty layout.
 */
package com.selrotix.template.develop.location.view.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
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
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.datepicker.CustomDatePicker;
import com.selrotix.template.view.datepicker.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitRecordActivity extends HttpActivity {


    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_visit_record)
    RecyclerView rvVisitRecord;
    @BindView(R.id.tv_visit_record_choose_date)
    TextView tvVisitRecordChooseDate;
    @BindView(R.id.tv_visit_record_name)
    TextView tvVisitRecordName;
    @BindView(R.id.tv_visit_record_success_num)
    TextView tvVisitRecordSuccessNum;
    @BindView(R.id.tv_visit_record_need_user)
    TextView tvVisitRecordNeedUser;
    @BindView(R.id.tv_visit_record_order_num)
    TextView tvVisitRecordOrderNum;
    @BindView(R.id.tv_visit_record_order_amount)
    TextView tvVisitRecordOrderAmount;
    @BindView(R.id.tv_visit_record_total_num)
    TextView tvVisitRecordTotalNum;
    @BindView(R.id.ll_visit_record_empty)
    LinearLayout llVisitRecordEmpty;
    @BindView(R.id.ll_visit_record_success)
    LinearLayout llVisitRecordSuccess;

    //日期选择器
    private CustomDatePicker mDatePicker;

    private VisitRecordRVAdapter mVisitRecordRVAdapter;
    /**
     * This is the same list instance that initRV hands to the adapter. bindData changes its
     * contents in place and never replaces it, so the adapter keeps seeing the current rows.
     */
    private List<VisitRecordBean.ListBean> data = new ArrayList<>();
    @BindView(R.id.ll_visit_record_choose_date)
    LinearLayout llVisitRecordChooseDate;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_record;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("拜访记录");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        // The right toolbar action opens the statistics screen.
        toolbar.setRightText("统计");
        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                StatisticAnalysisActivity.actionStatisticAnalysisActivity(VisitRecordActivity.this);
            }
        });
        // The name shown is the logged-in user's name from AppUtil.
        tvVisitRecordName.setText(AppUtil.getUserName(VisitRecordActivity.this));
        // initRV must run before initData, because a successful response calls
        // notifyDataSetChanged on the adapter that initRV creates.
        initDatePicker();
        initRV();
        initData(System.currentTimeMillis());
    }

    //拜访记录
    private void initData(long time) {
        // Sends the user id and the timestamp as a decimal string of milliseconds.
        HttpNewManager.getInstance().getUserVisitList(AppUtil.getUserId(this), time + "")
                .compose(this.<VisitRecordBean>bindRecycler())
                .subscribe(new BaseSubscriber<VisitRecordBean>(new HttpOnNextListener<VisitRecordBean>() {
                    @Override
                    public void onNext(VisitRecordBean visitRecordBean) {
                        loadingFinished();

                        // Only a non-empty list is bound. Zero records show the same empty layout
                        // and text as the error path below.
                        if (visitRecordBean.getList().size() > 0)
                            bindData(visitRecordBean);
                        else {
                            tvVisitRecordTotalNum.setText("今日无拜访记录");
                            llVisitRecordEmpty.setVisibility(View.VISIBLE);
                            llVisitRecordSuccess.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        tvVisitRecordTotalNum.setText("今日无拜访记录");
                        llVisitRecordEmpty.setVisibility(View.VISIBLE);
                        llVisitRecordSuccess.setVisibility(View.GONE);
                    }
                }, VisitRecordActivity.this));
    }

    /**
     * Clears and refills the shared list, then calls notifyDataSetChanged so the adapter redraws
     * it. The counter values are set on the text views as returned by the response.
     */
    private void bindData(VisitRecordBean visitRecordBean) {
        llVisitRecordEmpty.setVisibility(View.GONE);
        llVisitRecordSuccess.setVisibility(View.VISIBLE);
        data.clear();
        data.addAll(visitRecordBean.getList());
        mVisitRecordRVAdapter.notifyDataSetChanged();

        tvVisitRecordSuccessNum.setText(visitRecordBean.getRegisterNum());
        tvVisitRecordNeedUser.setText(visitRecordBean.getRequireNum());
        tvVisitRecordOrderNum.setText(visitRecordBean.getOrderNum());
        tvVisitRecordOrderAmount.setText(visitRecordBean.getAmount());
        // The prefix "本日共拜访" is five characters long, so the red span starts at index 5 and runs
        // for the length of the visit count. For a visit count of "12" it covers indices 5 to 7.
        SpannableString spannableString = new SpannableString("本日共拜访" + visitRecordBean.getVisitNum() + "家客户");
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 5, visitRecordBean.getVisitNum().length() + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvVisitRecordTotalNum.setText(spannableString);

        // Runs after every successful bind. It only hides cells and never shows them again.
        hiddenSomeCell();
    }

    //用户类型为4时，隐藏部分统计项
    private void hiddenSomeCell() {
        // The user type is compared as text, so only the exact value "4" hides the registration
        // and demand cells.
        if (AppUtil.getUserType(VisitRecordActivity.this).toString().equals("4")) {
            tv_visit_record_success_num_cell.setVisibility(View.GONE);
            tv_visit_record_need_user_cell.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.tv_visit_record_success_num_cell)
    LinearLayout tv_visit_record_success_num_cell;
    @BindView(R.id.tv_visit_record_need_user_cell)
    LinearLayout tv_visit_record_need_user_cell;

    private void initRV() {
        // Sets up a vertical list whose adapter reads from the shared data list.
        rvVisitRecord.setLayoutManager(new LinearLayoutManager(this));
        mVisitRecordRVAdapter = new VisitRecordRVAdapter(this, data);
        rvVisitRecord.setAdapter(mVisitRecordRVAdapter);
    }

    /**
     * 初始化日期选择器
     */
    private void initDatePicker() {
        // The selectable range runs from the fixed start date to the moment the picker is built.
        // Dates after that moment cannot be chosen while this screen stays open.
        long beginTimestamp = DateFormatUtils.str2Long("2009/05/01", false);
        long endTimestamp = System.currentTimeMillis();

        // 通过时间戳初始化日期，毫秒级别
        tvVisitRecordChooseDate.setText(DateFormatUtils.long2Str(endTimestamp, false));
        // Each selection updates the label and reloads the records for the chosen timestamp.
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tvVisitRecordChooseDate.setText(DateFormatUtils.long2Str(timestamp, false));
                initData(timestamp);
            }
        }, beginTimestamp, endTimestamp);

        // With cancelable set to false, the picker cannot be dismissed by touching outside it.
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 允许滚动动画
        mDatePicker.setCanShowAnim(true);
    }

    @OnClick(R.id.ll_visit_record_choose_date)
    public void onViewClicked() {
        // Opens the picker preset to the date currently shown in the label, which starts as today.
        mDatePicker.show(tvVisitRecordChooseDate.getText().toString());
    }

}
