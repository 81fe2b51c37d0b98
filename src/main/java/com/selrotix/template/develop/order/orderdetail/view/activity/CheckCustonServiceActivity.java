/*
 * Lists the after-sale records of one order, given by the "orderId" extra, for the current user in
 * a pull-to-refresh list, and shows an empty image when there are none. initView sets up the
 * toolbar and the refresh header, footer and listener, builds the list and adapter in initData,
 * and then requests the first page. onRefresh resets to page 1 and onLoad moves to the next page,
 * and both call freshNewData. freshNewData replaces the list on page 1 or appends on later pages,
 * then ends the refresh or load-more animation according to isRefresh.
 */
package com.selrotix.template.develop.order.orderdetail.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.order.orderdetail.model.AfterSaleRecordModel;
import com.selrotix.template.develop.order.orderdetail.view.adapter.CustonServiceAdapter;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.SpacesItemDecoration;
import com.selrotix.template.wheel.refresh.LoadBottomView;
import com.selrotix.template.wheel.refresh.RefreshHeadView;
import com.selrotix.template.wheel.refresh.RefreshUtil;

import java.util.ArrayList;

/**
 * 查看售后
 */
public class CheckCustonServiceActivity extends HttpActivity implements RefreshUtil.OnRefreshListener {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_custom_service)
    RecyclerView rvCustomService;
    @BindView(R.id.tw_custom_service)
    TwinklingRefreshLayout twCustomService;
    @BindView(R.id.empty)
    ImageView empty;
    /**
     * Shared with the adapter by reference; responses change it in place and then notify the
     * adapter.
     */
    private ArrayList<AfterSaleRecordModel.AfterSaleListBean> customLists;
    private CustonServiceAdapter adapter;
    /**
     * Starts false, so when the first automatic load completes it ends the load-more animation,
     * not the refresh one.
     */
    private boolean isRefresh = false;
    private int currentPage = 1; //  1  开始
    /**
     * Ten records per request; for example, page 3 asks for records 21 to 30.
     */
    private int pageSize = 10;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_custon_service;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("查看售后");
        orderId = getIntent().getStringExtra("orderId");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        twCustomService.setHeaderView(new RefreshHeadView(this));
        twCustomService.setBottomView(new LoadBottomView(this));
        // RefreshUtil gets this activity as its OnRefreshListener, and the adapter it returns
        // becomes the layout's listener.
        twCustomService.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());
        // The list and adapter must exist before the first response arrives, so initData runs
        // before the request.
        initData();
        freshNewData(AppUtil.getUserId(this));
    }

    private void freshNewData(String userId) {
        HttpReleaseManager
                .getInstance()
                .afterSaleRecord(currentPage, pageSize, orderId, userId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<AfterSaleRecordModel>() {
                    @Override
                    public void onNext(AfterSaleRecordModel afterSaleRecordModel) {
                        loadingFinished();
                        // The "only this many" toast appears only for an empty later page; an
                        // empty first page shows the empty image instead.
                        if (currentPage > 1 && (afterSaleRecordModel.getAfterSaleList() == null
                                || afterSaleRecordModel.getAfterSaleList().size() == 0)) {
                            ToastUtils.showToast(CheckCustonServiceActivity.this, "只有这么多了");
                        }
                        // Page 1 replaces the list; for example, with 30 items loaded, a refresh
                        // that returns 10 leaves 10.
                        if (currentPage == 1) {
                            customLists.clear();
                        }
                        if (afterSaleRecordModel.getAfterSaleList() != null) {
                            customLists.addAll(afterSaleRecordModel.getAfterSaleList());
                        }
                        // The empty image and the list are toggled by the total count, not by this
                        // response's size.
                        if (customLists.size() == 0) {
                            twCustomService.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            twCustomService.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        }
                        if (isRefresh) {//根据刷新来执行关闭函数
                            twCustomService.finishRefreshing();
                        } else {
                            twCustomService.finishLoadmore();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // A failed refresh keeps the rows already shown.
                        if (isRefresh) {
                            twCustomService.finishRefreshing();
                        } else {
                            // A failed later page is stepped back so the next load-more asks for it again.
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            twCustomService.finishLoadmore();
                        }
                    }
                }, this));
    }

    private void initData() {
        customLists = new ArrayList<>();
        adapter = new CustonServiceAdapter(customLists, this);
        rvCustomService.setLayoutManager(new LinearLayoutManager(this));
        rvCustomService.addItemDecoration(new SpacesItemDecoration(16));
        rvCustomService.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the response clear the list before adding.
        currentPage = 1;
        isRefresh = true;
        freshNewData(AppUtil.getUserId(this));
    }

    @Override
    public void onLoad() {
        // Moving from page 2 gives page 3; if that request fails, onError steps back to 2.
        currentPage++;
        isRefresh = false;
        freshNewData(AppUtil.getUserId(this));
    }
}
