/*
 * Shows one customer's details and a paged list of their orders, filtered either by a single month
 * or by a custom start/end date range. The query range lives in the text of the start and end
 * labels: switchTimeType and the date pickers write it, and getMyClientList parses it back before
 * each request. timeType selects which of the two formats is in use, and pageNum tracks the page
 * shared by refresh, load-more and the request callbacks. Tapping an order opens a detail screen
 * chosen by the first two characters of its order number.
 */
package com.selrotix.template.develop.client.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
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
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.client.adapter.ClientOrderAdapter;
import com.selrotix.template.develop.client.model.MyClientInfoModel;
import com.selrotix.template.develop.order.model.OfficeProcirementOrderDetailModel;
import com.selrotix.template.develop.order.orderdetail.view.activity.DecorationCancelActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.MyOrderDetailActivity;
import com.selrotix.template.develop.order.view.activity.ApplyAllInvoiceDetailActivity;
import com.selrotix.template.develop.order.view.activity.MyAllPartOrderDetailActivity;
import com.selrotix.template.develop.order.view.activity.OfficeProcurementOrderDetailActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.DateUtils;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.CommonWheelViewDialog;

import java.util.Calendar;

public class ClientDetailsActivity extends HttpActivity implements OnItemChildClickListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_referrer)
    TextView tvReferrer;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_time)
    TextView tvTime;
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


    /**
     * 1 means month mode (one "year/month" label); any other value, in practice 2, means a custom
     * range with separate start and end labels.
     */
    private int timeType = 1;
    ClientOrderAdapter clientOrderAdapter;

    /**
     * Customer phone read from the launch intent in initView and sent with every request to pick
     * the customer.
     */
    String phone = "";
    /**
     * 1-based page sent to the server; reset to 1 on refresh or a new filter, incremented on
     * load-more and stepped back when a later page fails.
     */
    int pageNum = 1;

    /**
     * Puts the phone under the "phone" extra, the same key initView reads it from.
     */
    public static void start(Activity activity, String phone) {
        Intent intent = new Intent(activity, ClientDetailsActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        toolbar.setTitle("客户详情");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });

        phone = getIntent().getStringExtra("phone");

        // Must run before getMyClientList below, which splits the start label on "/" and would
        // fail on an empty label.
        switchTimeType();

        srlRefresh.setEnableLoadMore(true);
        srlRefresh.setEnableFooterFollowWhenLoadFinished(true);
        srlRefresh.setEnableScrollContentWhenLoaded(false);
        // With auto load-more off, the next page is fetched only when the user pulls up; with
        // setEnableScrollContentWhenLoaded false, the list is not scrolled after new rows are
        // added.
        srlRefresh.setEnableAutoLoadMore(false);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        CommonEmptyView commonEmptyView = new CommonEmptyView(ClientDetailsActivity.this);
        commonEmptyView.setTip("暂无数据");
        clientOrderAdapter = new ClientOrderAdapter();
        clientOrderAdapter.addChildClickViewIds(R.id.rv_order_return_detail);
        clientOrderAdapter.addChildClickViewIds(R.id.tv_order_bill_detail);
        clientOrderAdapter.setOnItemChildClickListener(this);
        clientOrderAdapter.setEmptyView(commonEmptyView);

        rcvContainer.setLayoutManager(new LinearLayoutManager(this));
        rcvContainer.setAdapter(clientOrderAdapter);
        clientOrderAdapter.addChildClickViewIds(R.id.tv_tel);
        clientOrderAdapter.setOnItemChildClickListener(this);
        clientOrderAdapter.setOnItemClickListener(this);
        // Initial load of page 1 for the current month.
        getMyClientList();

    }

    /**
     * Lets the user choose month or custom mode; confirming only rewrites the labels, and the list
     * is re-queried only on the next date pick or refresh.
     */
    @OnClick(R.id.tv_time_type)
    public void toggleTimeType(View view) {
        CommonWheelViewDialog wheelViewDialog = CommonWheelViewDialog.getInstance();
        wheelViewDialog.setData(new String[]{"月", "自定义"});
        wheelViewDialog.show(getSupportFragmentManager(), "CommonWheelViewDialog");
        wheelViewDialog.setConfirmListener(new CommonWheelViewDialog.ConfirmListener() {
            @Override
            public void confirm(String content, int type) {
                tvTimeTypy.setText(content);
                // Only the exact month option gives timeType 1; any other choice switches to the
                // custom range.
                if ("月".equals(content)) {
                    timeType = 1;
                } else {
                    timeType = 2;
                }
                switchTimeType();
            }
        });
    }

    /**
     * Resets the labels to today in the current mode. Calendar months are 0-based, hence the +1,
     * and the numbers are not zero-padded here, so month index 2 gives month 3 and a "year/3"
     * label; getMyClientList parses either form.
     */
    public void switchTimeType() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        if (timeType == 1) {
            tvStartTime.setText(mYear + "/" + mMonth);
            tvToTxt.setVisibility(View.GONE);
            tvEndTime.setVisibility(View.GONE);
        } else {
            tvStartTime.setText(mYear + "/" + mMonth + "/" + mDay);
            tvEndTime.setText(mYear + "/" + mMonth + "/" + mDay);
            tvToTxt.setVisibility(View.VISIBLE);
            tvEndTime.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time})
    public void onTime(View v) {
        TextView tv = (TextView) v;
        // In month mode the tapped label holds "year/month"; in custom mode it holds a full
        // "year/month/day" date.
        if (timeType == 1) {
            Calendar c = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // month arrives 0-based, so index 2 becomes "03".
                    String mMonthStr = String.format("%02d", month + 1);
                    tv.setText(year + "/" + mMonthStr);
                    // A new month replaces the list, so the query restarts from page 1.
                    pageNum = 1;
                    getMyClientList();
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.show();
            // hide the day column so only year and month can be picked
            DatePicker dp = datePickerDialog.getDatePicker();
            ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        } else {
            Calendar c = Calendar.getInstance();
            DatePickerDialog dateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    String mMonthStr = String.format("%02d", month + 1);
                    String mDayStr = String.format("%02d", dayOfMonth);
                    tv.setText(year + "/" + mMonthStr + "/" + mDayStr);
                    // Picking only the start date just updates the label; the query runs once the
                    // end date is chosen, so both ends are set together.
                    if(v.getId() == R.id.tv_end_time) {
                        pageNum = 1;
                        getMyClientList();
                    }
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            dateDialog.show();
        }

    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_clientdetails;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Each row is an OrderInfoBean, and position indexes the adapter's current data.
        OfficeProcirementOrderDetailModel.OrderInfoBean model = (OfficeProcirementOrderDetailModel.OrderInfoBean) adapter.getData().get(position);
        // The first two characters of the order number are passed to the cancel screen as the
        // order kind.
        String orderFlag = model.getOrderNum().substring(0, 2);
        if (view.getId() == R.id.rv_order_return_detail) {//退单详情
            DecorationCancelActivity.actionDecorationCancelActivity(this, orderFlag, model, model.getType(),5);

        } else if (view.getId() == R.id.tv_order_bill_detail) {//开票详情
            // The invoice screen takes the order id as a string under "orderId".
            Intent intent = new Intent(this, ApplyAllInvoiceDetailActivity.class);
            intent.putExtra("orderId", model.getId() + "");
            startActivity(intent);
        }

    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        OfficeProcirementOrderDetailModel.OrderInfoBean model = (OfficeProcirementOrderDetailModel.OrderInfoBean) adapter.getData().get(position);
        // The prefix decides which detail screen opens: CG, then ZX or SB, then the six listed
        // service kinds. Any other prefix opens nothing.
        String orderFlag = model.getOrderNum().substring(0, 2);
        if ("CG".equals(orderFlag)) {
            OfficeProcurementOrderDetailActivity.start(ClientDetailsActivity.this, model.getId() + "", model.getOrderNum(), model.getType(),6);
        } else if ("ZX".equals(orderFlag) || "SB".equals(orderFlag)) {
            MyOrderDetailActivity.start(ClientDetailsActivity.this, orderFlag, model.getId(), model.getOrderNum(),4);
        } else if ("CS".equals(orderFlag) || "FW".equals(orderFlag) || "YD".equals(orderFlag) || "HY".equals(orderFlag) || "LP".equals(orderFlag)|| "YX".equals(orderFlag)) {
            MyAllPartOrderDetailActivity.start(ClientDetailsActivity.this, model.getId(), orderFlag, model.getOrderNum(),4);
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before the request; getMyClientList and onError step it back if the
        // request is refused or fails.
        pageNum++;
        getMyClientList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        getMyClientList();
    }


    /**
     * Builds the date range from the labels and requests page pageNum for the customer. In month
     * mode, a label "year/3" is split into year and 3, and DateUtils turns them into the first and
     * last day of that month in yyyy/MM/dd. In custom mode the labels are sent as they are, once
     * they have been checked to be in order.
     */
    public void getMyClientList() {
        String start = "";
        String end = "";
        if (timeType == 1) {
            String startTime = tvStartTime.getText().toString();
            String[] timeArray = startTime.split("/");
            int year = Integer.valueOf(timeArray[0]);
            int month = Integer.valueOf(timeArray[1]);
            start = DateUtils.getFirstDayOfMonth1(year, month, "yyyy/MM/dd");
            end = DateUtils.getLastDayOfMonth1(year, month, "yyyy/MM/dd");
        } else {
            start = tvStartTime.getText().toString();
            end = tvEndTime.getText().toString();
            long startLong = DateUtils.date2TimeStamp(start, "yyyy/MM/dd");
            long endLong = DateUtils.date2TimeStamp(end, "yyyy/MM/dd");
            // An end date before the start date sends no request. Both indicators are stopped so
            // the pull gesture does not hang, and a load-more page increment is undone.
            if (startLong > endLong) {
                ToastUtils.showToast(this, "结束时间不能小于开始时间");
                srlRefresh.finishRefresh();
                srlRefresh.finishLoadMore();
                if (pageNum > 1) {
                    pageNum--;
                }
                return;
            }
        }

        HttpNewManager.getInstance().getMyselfCustomerInfo(phone, start, end, pageNum).compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<MyClientInfoModel>() {
            @Override
            public void onNext(MyClientInfoModel result) {
                loadingFinished();
                if (result != null && result.getList() != null) {
                    // Page 1 replaces the list and clears any earlier "no more data" flag. A later
                    // page that comes back empty sets the flag instead of appending.
                    if (pageNum == 1) {
                        srlRefresh.finishRefresh();
                        srlRefresh.setNoMoreData(false);
                        clientOrderAdapter.setNewInstance(result.getList());
                    } else {
                        srlRefresh.finishLoadMore();
                        if (result.getList().size() == 0) {
                            srlRefresh.setNoMoreData(true);
                        } else {
                            srlRefresh.setNoMoreData(false);
                            clientOrderAdapter.addData(result.getList());
                        }
                    }


                    // Header fields and totals are filled only from the first page, so loading
                    // later pages does not rewrite them.
                    if (pageNum == 1) {
                        ImageLoader.loadCircleImage(ClientDetailsActivity.this, "", ivAvatar, R.mipmap.ic_mine_default_avatar);
                        tvTel.setText(result.getCustomerInfo().getPhone());
                        tvName.setText(result.getCustomerInfo().getName());
                        tvReferrer.setText("推荐人:" + result.getCustomerInfo().getCustomerName());
                        tvTime.setText(result.getCustomerInfo().getCreateDate() + "加入");
                        tvOrderCount.setText(result.getOrderNum() + "");
                        tvOrderMoney.setText(result.getAmount() + "");
                        tvPayMoney.setText(result.getPayAmount() + "");
                    }

                } else {
                    // A null result or list is treated as the end of the data, and both indicators
                    // are stopped.
                    srlRefresh.setNoMoreData(true);
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();
                }
            }

            @Override
            public void onError(String error) {
                // Stops both indicators. A failed later page steps pageNum back so it is asked for again.
                super.onError(error);
                if (pageNum > 1) {
                    pageNum--;
                }
                srlRefresh.finishRefresh();
                srlRefresh.finishLoadMore();
            }
        }, this));
    }
}
