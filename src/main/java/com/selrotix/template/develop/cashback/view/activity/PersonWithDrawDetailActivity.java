/*
 * Shows the user's cashback records as a paged list, with pull-to-refresh and load-more. onRefresh
 * sets pageNum to 1, and that response replaces mUserCommissionDataList. onLoad adds one to
 * pageNum, and that response is appended to the list. A later page that comes back empty or fails
 * steps pageNum back. isRefresh records which gesture started the request, so the matching
 * indicator can be finished. Tapping a row opens one of three order-detail screens, chosen by the
 * first two characters of that row's order id.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.selrotix.template.develop.cashback.adapter.PerSonWithDrawAdapter;
import com.selrotix.template.develop.cashback.model.UserCommissionDetailModel;
import com.selrotix.template.develop.order.orderdetail.view.activity.MyOrderDetailActivity;
import com.selrotix.template.develop.order.view.activity.MyAllPartOrderDetailActivity;
import com.selrotix.template.develop.order.view.activity.OfficeProcurementOrderDetailActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.wheel.refresh.LoadBottomView;
import com.selrotix.template.wheel.refresh.RefreshHeadView;
import com.selrotix.template.wheel.refresh.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人账户返现明细
 */

public class PersonWithDrawDetailActivity extends HttpActivity implements RefreshUtil.OnRefreshListener{

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, through the generated binding
     * class.
     */
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.rv_cash_back)
    RecyclerView rvCashBack;
    @BindView(R.id.tw_cash_back)
    TwinklingRefreshLayout twCashBack;
    @BindView(R.id.empty)
    LinearLayout empty;

    private PerSonWithDrawAdapter drawAdapter;
    private Intent intent;
    private String orderNum;
    /**
     * Holds the most recent page response as received in onNext.
     */
    private UserCommissionDetailModel muserCommissionDetailModel;
    /**
     * Holds the 1-based page to request. onRefresh resets it to 1, onLoad adds one, and the
     * response handlers step it back after an empty or failed later page.
     */
    private int pageNum = 1;
    private int pageSize=10;
    /**
     * True while the current request came from a pull-to-refresh. It decides whether
     * finishRefreshing or finishLoadmore is called when the request ends.
     */
    private boolean isRefresh;
    /**
     * Collects rows from every loaded page. Item clicks index into this list, so it must stay in
     * step with what the adapter was last given.
     */
    private List<UserCommissionDetailModel.ListBean> mUserCommissionDataList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_with_draw_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        //设置标题
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolbar.setTitle("返现明细");

        toolbar.setRightImg(R.mipmap.cashback_yiwen_icon);
        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                new TextPopUpWindow(PersonWithDrawDetailActivity.this, llMain, "实际获得的返现，以商品实际支付金额乘以商品返点比例为准。", "知道了");
            }
        });
        //设置加载刷新
        twCashBack.setBottomView(new LoadBottomView(this));
        twCashBack.setHeaderView(new RefreshHeadView(this));
        // RefreshUtil is given this activity as its OnRefreshListener, so pull and load gestures
        // reach onRefresh and onLoad below.
        twCashBack.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());
        //设置adapter
        initAdapter();
        //获取数据
        initData();
    }
    /**
     * 设置adapter
     */
    private void initAdapter() {
        drawAdapter = new PerSonWithDrawAdapter(this);
        rvCashBack.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the RecyclerView does not pass nested scroll events to its
        // parents.
        rvCashBack.setNestedScrollingEnabled(false);
        rvCashBack.setAdapter(drawAdapter);
        drawAdapter.setOnItemClickListner(new PerSonWithDrawAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The position is looked up in the accumulated list, which is the same list last
                // passed to the adapter.
                orderNum = mUserCommissionDataList.get(position).getOrderId();
                // The order-id prefix picks the screen, and each screen gets the id under the
                // extra "orderNum". For example, "CG…" opens OfficeProcurementOrderDetailActivity.
                // An id with any other prefix matches no case, so nothing opens.
                switch (orderNum.substring(0, 2)) {
                    case "ZX":
                    case "SB":
                        intent = new Intent(PersonWithDrawDetailActivity.this, MyOrderDetailActivity.class);
                        intent.putExtra("orderNum", orderNum);
                        startActivity(intent);
                        break;

                    case "FW":
                    case "CS":
                    case "HY":
                    case "YD":
                        intent = new Intent(PersonWithDrawDetailActivity.this, MyAllPartOrderDetailActivity.class);
                        intent.putExtra("orderNum", orderNum);
                        startActivity(intent);
                        break;
                    case "CG":
                        intent = new Intent(PersonWithDrawDetailActivity.this, OfficeProcurementOrderDetailActivity.class);
                        intent.putExtra("orderNum", orderNum);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData() {
        // The page number and size are sent as strings, for example "2" and "10" on the first
        // load-more after a refresh.
        HttpNewManager.getInstance().getUserCommissionDetail(AppUtil.getUserId(this), pageNum + "", pageSize + "")
                .compose(this.<UserCommissionDetailModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserCommissionDetailModel>() {
                    @Override
                    public void onNext(UserCommissionDetailModel userCommissionDetailModel) {
                        loadingFinished();
                        muserCommissionDetailModel = userCommissionDetailModel;
                        //如果没有数据提示信息
                        if (pageNum > 1 && userCommissionDetailModel.getList() != null && userCommissionDetailModel.getList().size() == 0) {
                            ToastUtils.showToast(PersonWithDrawDetailActivity.this, "只有这么多了");
                        }
                        // A first-page response replaces everything. A refresh after 30 loaded
                        // rows clears them before the new rows are added.
                        if (pageNum == 1) {
                            mUserCommissionDataList.clear();
                        } else if (userCommissionDetailModel.getList() == null || userCommissionDetailModel.getList().size() == 0) {
                            // An empty later page is not kept, so the next load-more asks for it again.
                            pageNum--;
                        }
                        if (userCommissionDetailModel.getList() != null) {
                            mUserCommissionDataList.addAll(userCommissionDetailModel.getList());
                        }
                        //判断是否隐藏暂无数据界面
                        if (userCommissionDetailModel != null && mUserCommissionDataList.size() != 0) {
                            empty.setVisibility(View.GONE);
                            twCashBack.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.VISIBLE);
                            twCashBack.setVisibility(View.GONE);
                        }
                        //刷新控件
                        if (isRefresh) {
                            twCashBack.finishRefreshing();
                        } else {
                            twCashBack.finishLoadmore();
                        }
                        drawAdapter.notifyDataChanged(mUserCommissionDataList);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // A failed refresh keeps the rows already shown and leaves pageNum at 1.
                        if (isRefresh) {
                            twCashBack.finishRefreshing();
                        } else {
                            // A failed later page is stepped back so the next load-more asks for it again.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            twCashBack.finishLoadmore();
                        }
                    }
                }, PersonWithDrawDetailActivity.this));
    }
    @Override
    public void onRefresh() {
        isRefresh=true;
        // A refresh always starts again from the first page.
        pageNum = 1;
        initData();
    }
    @Override
    public void onLoad() {
        isRefresh=false;
        // For example, pageNum goes from 1 to 2. If page 2 is empty or fails, it drops back to 1,
        // and the next load-more asks for page 2 again.
        pageNum++;
        initData();
    }

}
