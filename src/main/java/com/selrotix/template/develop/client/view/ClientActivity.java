/*
 * Shows the user's clients for one month or a custom date range, with the order count and amounts
 * for that period, paged through pull-to-refresh and load-more. The time-type picker sets
 * timeType, and switchTimeType rewrites the date labels. Those labels are the only store of the
 * chosen range: onTime presets its pickers from them and getMyClientList parses them back into a
 * start and end date before each request. pageNum is shared by refresh, load-more and the date
 * pickers. Each request captures it, and the response handler drops any result whose page no
 * longer matches. Tapping a row opens the client's details, and tapping its phone view opens a
 * call dialog.
 */
package com.selrotix.template.develop.client.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.MyApplication;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.client.adapter.ClientListAdapter;
import com.selrotix.template.develop.client.model.MyClientModel;
import com.selrotix.template.develop.setting.view.activity.InviteQRCodeActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.DateUtils;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.CommonItemDecoration;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.CommonWheelViewDialog;
import com.selrotix.template.view.dialog.CallDialog;
import com.selrotix.template.view.tagview.Utils;

import java.util.Calendar;

/**
 * description: 我的客户
 */
public class ClientActivity extends HttpActivity implements OnItemChildClickListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_time_type)
    TextView tvTimeTypy;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_to_txt)
    TextView tvToTxt;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rcv_container)
    RecyclerView rcvContainer;
    @BindView(R.id.emptyview)
    CommonEmptyView commonEmptyView;
    /**
     * Holds the rows: getMyClientList replaces its data for page 1 and appends to it for later
     * pages.
     */
    ClientListAdapter clientListAdapter;
    /**
     * 1 means a single month, where the start label shows yyyy/MM and the end label is hidden; any
     * other value means a custom range, with both labels in yyyy/MM/dd. The split("/") parsing in
     * onTime and getMyClientList relies on the labels matching the current mode.
     */
    private int timeType = 1;

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ClientActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("我的客户");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolbar.setRightText("已移除");
        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                RemoveClientListActivity.start(ClientActivity.this);
            }
        });
        // The removed-clients entry stays hidden until a page-1 response reports removed clients.
        toolbar.getTvRight().setVisibility(View.GONE);
        // Fills the date labels before the first request, because getMyClientList reads its range
        // from them.
        switchTimeType();
        srlRefresh.setEnableLoadMore(true);
        srlRefresh.setEnableFooterFollowWhenLoadFinished(true);
        srlRefresh.setEnableScrollContentWhenLoaded(false);
        // Load-more runs only from an explicit pull-up, not automatically on reaching the end of
        // the list.
        srlRefresh.setEnableAutoLoadMore(false);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        // The adapter shows this view when its list is empty; its invite button opens the invite
        // QR screen with the extra type "2".
        View emptyview = LayoutInflater.from(this).inflate(R.layout.layout_client_empty, null);
        TextView tvInvite = emptyview.findViewById(R.id.tv_invite);
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientActivity.this, InviteQRCodeActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        clientListAdapter = new ClientListAdapter();
        clientListAdapter.setEmptyView(emptyview);
        rcvContainer.setLayoutManager(new LinearLayoutManager(this));
        rcvContainer.addItemDecoration(new CommonItemDecoration(this, 1, Utils.dpToPx(MyApplication.getApplication(), 15), Utils.dpToPx(MyApplication.getApplication(), 15), getResources().getColor(R.color.common_cutline), true));
        rcvContainer.setAdapter(clientListAdapter);
        // Only tv_tel inside a row raises onItemChildClick; taps elsewhere in the row go to
        // onItemClick.
        clientListAdapter.addChildClickViewIds(R.id.tv_tel);
        clientListAdapter.setOnItemChildClickListener(this);
        clientListAdapter.setOnItemClickListener(this);
        // First load, page 1, over the range that switchTimeType just wrote.
        getMyClientList();
    }

    @OnClick(R.id.tv_time_type)
    public void toggleTimeType(View view) {
        // Confirming "月" selects month mode and any other choice selects custom mode; the labels
        // are then reset to the current month or range.
        CommonWheelViewDialog commonWheelViewDialog = CommonWheelViewDialog.getInstance();
        commonWheelViewDialog.setData(new String[]{"月", "自定义"});
        commonWheelViewDialog.show(getSupportFragmentManager(), "CommonWheelViewDialog");
        commonWheelViewDialog.setConfirmListener(new CommonWheelViewDialog.ConfirmListener() {
            @Override
            public void confirm(String data, int position) {
                tvTimeTypy.setText(data);
                if ("月".equals(data))
                    timeType = 1;
                else
                    timeType = 2;
                switchTimeType();
            }
        });
    }

    /**
     * Resets the labels from today's date. Month mode shows the current year and month as yyyy/MM
     * and hides the "to" text and the end label. Custom mode shows the first day of the current
     * month through today as yyyy/MM/dd.
     */
    public void switchTimeType() {
        Calendar cal = Calendar.getInstance();
        String y = String.format("%02d", cal.get(Calendar.YEAR));
        // Calendar months start at 0, so 1 is added; %02d pads single digits, turning 5 into 05.
        String m = String.format("%02d", cal.get(Calendar.MONTH) + 1);
        String d = String.format("%02d", cal.get(Calendar.DAY_OF_MONTH));
        if (timeType == 1) {
            tvStartTime.setText(y + "/" + m);
            tvToTxt.setVisibility(View.GONE);
            tvEndTime.setVisibility(View.GONE);
        } else {
            tvStartTime.setText(DateUtils.getFirstDayOfMonth1(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, "yyyy/MM/dd"));
            tvEndTime.setText(y + "/" + m + "/" + d);
            tvToTxt.setVisibility(View.VISIBLE);
            tvEndTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Presets the picker from the tapped label's own text, so that text must be in the current
     * mode's format.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time})
    public void onTime(View v) {
        final TextView tv = (TextView) v;
        if (timeType == 1) {
            String time = tv.getText().toString();
            String[] arr = time.split("/");
            int year = Integer.valueOf(arr[0]);
            // Turns the label's 1-based month back into the 0-based month that DatePickerDialog
            // expects, for example 05 becomes 4.
            int month = Integer.valueOf(arr[1]) - 1;
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    String m = String.format("%02d", month + 1);
                    tv.setText(year + "/" + m);
                    // A newly picked month always restarts from page 1.
                    pageNum = 1;
                    getMyClientList();
                }
            }, year, month, 1);
            datePickerDialog.show();
            // hide the day column so only year and month can be picked
            ((ViewGroup) ((ViewGroup) datePickerDialog.getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        } else {
            String time = tv.getText().toString();
            String[] arr = time.split("/");
            int year = Integer.valueOf(arr[0]);
            int month = Integer.valueOf(arr[1]) - 1;
            int day = Integer.valueOf(arr[2]);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    String m = String.format("%02d", month + 1);
                    String d = String.format("%02d", dayOfMonth);
                    tv.setText(year + "/" + m + "/" + d);
                    // In custom mode only a new end date reloads the list; a new start date only
                    // updates its label and is used by the next request.
                    if (v.getId() == R.id.tv_end_time) {
                        pageNum = 1;
                        getMyClientList();
                    }
                }
            }, year, month, day);
            datePickerDialog.show();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        // Child clicks come only from tv_tel, as registered in initView, so the row's phone number
        // is handed to the call dialog.
        MyClientModel.ListBean listBean = (MyClientModel.ListBean) baseQuickAdapter.getData().get(i);
        CallDialog instance = CallDialog.getInstance();
        instance.setPhone(listBean.getPhone());
        instance.show(getSupportFragmentManager(), "CallDialog");
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // Opens the client's detail screen, keyed by the row's phone number.
        MyClientModel.ListBean listBean = (MyClientModel.ListBean) baseQuickAdapter.getData().get(i);
        ClientDetailsActivity.start(this, listBean.getPhone());
    }

    /**
     * Page of the newest request, counting from 1. onLoadMore raises it, refreshes and date
     * changes reset it, and it is rolled back when a request is rejected or fails.
     */
    int pageNum = 1;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; getMyClientList or onError lowers it again if the load does
        // not go through.
        pageNum++;
        getMyClientList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        getMyClientList();
    }

    /**
     * Builds the date range from the labels and requests page pageNum. In month mode a label such
     * as yyyy/02 is widened by DateUtils to the first and last day of that month, both as
     * yyyy/MM/dd. In custom mode both labels are sent as they are.
     */
    public void getMyClientList() {
        String startTime;
        String endTime;
        if (timeType == 1) {
            String time = tvStartTime.getText().toString();
            String[] arr = time.split("/");
            int year = Integer.valueOf(arr[0]);
            int month = Integer.valueOf(arr[1]);
            startTime = DateUtils.getFirstDayOfMonth1(year, month, "yyyy/MM/dd");
            endTime = DateUtils.getLastDayOfMonth1(year, month, "yyyy/MM/dd");
        } else {
            startTime = tvStartTime.getText().toString();
            endTime = tvEndTime.getText().toString();
            // A custom range that starts after it ends is rejected before any request. Any
            // load-more page bump is undone, and both indicators are stopped so the layout does
            // not keep spinning.
            if (DateUtils.date2TimeStamp(startTime, "yyyy/MM/dd") > DateUtils.date2TimeStamp(endTime, "yyyy/MM/dd")) {
                ToastUtils.showToast(this, "结束时间不能小于开始时间");
                if (pageNum > 1)
                    pageNum--;
                srlRefresh.finishRefresh();
                srlRefresh.finishLoadMore();
                return;
            }
        }
        // Captured so the callbacks can compare it with pageNum, which may have changed by the
        // time the response arrives.
        final int page = pageNum;
        HttpNewManager.getInstance().getMyClientList(startTime, endTime, page).compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<MyClientModel>() {
            @Override
            public void onNext(MyClientModel result) {
                loadingFinished();
                // A response for a page that is no longer current is dropped. For example, a
                // page-3 load-more that arrives after a refresh reset pageNum to 1 only stops the
                // load-more indicator.
                if (page != pageNum) {
                    srlRefresh.finishLoadMore();
                    return;
                }
                if (result != null && result.getList() != null) {
                    // Page 1 replaces the list and clears the no-more-data flag. A later page is
                    // appended, and an empty later page marks the end of the data instead.
                    if (page == 1) {
                        srlRefresh.finishRefresh();
                        srlRefresh.setNoMoreData(false);
                        clientListAdapter.setNewInstance(result.getList());
                    } else {
                        srlRefresh.finishLoadMore();
                        if (result.getList().size() == 0) {
                            srlRefresh.setNoMoreData(true);
                        } else {
                            srlRefresh.setNoMoreData(false);
                            clientListAdapter.addData(result.getList());
                        }
                    }
                    // The summary figures and the empty and removed-client states are updated only
                    // from page-1 responses.
                    if (page == 1) {
                        tvOrderCount.setText(result.getOrderNum() + "");
                        tvOrderMoney.setText(result.getAmount() + "");
                        tvPayMoney.setText(result.getPayAmount() + "");
                        // commonEmptyView shows only when there are neither current nor removed
                        // clients. Otherwise the entry shows whenever removed clients exist.
                        if (result.getCount() == 0 && result.getRemoveManagerCount() == 0) {
                            commonEmptyView.setVisibility(View.VISIBLE);
                            toolbar.getTvRight().setVisibility(View.GONE);
                        } else {
                            commonEmptyView.setVisibility(View.GONE);
                            if (result.getRemoveManagerCount() > 0)
                                toolbar.getTvRight().setVisibility(View.VISIBLE);
                            else
                                toolbar.getTvRight().setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A null result or null list ends paging and stops both indicators, leaving
                    // the rows already shown in place.
                    srlRefresh.setNoMoreData(true);
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();
                }

            }

            @Override
            public void onError(String error) {
                super.onError(error);
                srlRefresh.finishRefresh();
                srlRefresh.finishLoadMore();
                // Rolls back a failed load-more only if no newer request has changed pageNum
                // since; after a failed page 1, pageNum stays at 1.
                if (page > 1 && page == pageNum)
                    pageNum--;
            }
        }, this));
    }
}
