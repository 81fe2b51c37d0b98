/*
 * Shows the user's point balance, its cash value and a paged list of point records, and opens the
 * withdrawal, withdrawal account and withdrawal record screens. initView sets up the views and
 * sends two requests. getPoint stores the minimum withdrawal amount in minBringMoney. getPointData
 * loads page pageNum of records together with the balance, and sets convertMoney. onResume repeats
 * both requests from page 1, and onLoadMore moves pageNum forward before fetching the next page.
 * The withdraw tap compares convertMoney with minBringMoney, so its result depends on whichever
 * responses last set those two fields.
 */
package com.selrotix.template.develop.integral.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.MyApplication;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.integral.adapter.IntegralAdapter;
import com.selrotix.template.develop.integral.model.PointModel;
import com.selrotix.template.develop.integral.model.UserPointModel;
import com.selrotix.template.develop.order.view.activity.OfficeProcurementOrderDetailActivity;
import com.selrotix.template.event.BaseEvent;
import com.selrotix.template.http.HttpPointManager;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.CommonItemDecoration;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.ImageView.CircleImageView;
import com.selrotix.template.view.SupportNestedScrollView;
import com.selrotix.template.view.dialog.CommonTipDialog;
import com.selrotix.template.view.tagview.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  我的积分
 */


public class IntegralActivity extends HttpActivity implements OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.toolBar)
    CommonToolBar toolBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_totalpoint)
    TextView tvTotalPoint;
    @BindView(R.id.tv_convertmoney)
    TextView tvConvertmoney;
    @BindView(R.id.rvc_content)
    RecyclerView rvcContent;
    @BindView(R.id.tv_bringmoney)
    TextView tvBringMoney;
    @BindView(R.id.srf_refresh)
    SmartRefreshLayout srfRefresh;
    @BindView(R.id.nsl_scroll)
    SupportNestedScrollView nslScroll;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.rl_bringaccount)
    RelativeLayout rlBringAccount;
    @BindView(R.id.rl_bringrecord)
    RelativeLayout rlBringRecord;
    /**
     * Holds the point records: a first-page response replaces its data and later pages are
     * appended to it.
     */
    IntegralAdapter integralAdapter;
    /**
     * Page index starting at 1 and sent to the server as a string. onLoadMore raises it, a failed
     * later page lowers it again, and initView and onResume set it back to 1.
     */
    int pageNum = 1;
    /**
     * Minimum cash amount needed to withdraw, parsed from the remark of the getPoint response. It
     * stays 0 until that response arrives, so before then the withdraw check passes for any
     * convertMoney of 0 or more.
     */
    int minBringMoney = 0;
    /**
     * Cash value of the current points, copied from every getPointData response whose model is
     * non-null.
     */
    int convertMoney = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    /**
     * Passes the avatar string in the "avatar" extra, which initView reads to load the circular
     * avatar.
     */
    public static void start(Activity activity, String avatar) {
        Intent intent = new Intent(activity, IntegralActivity.class);
        intent.putExtra("avatar", avatar);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy, so BringMoneySuccess receives events only
        // while this activity is alive.
        EventBus.getDefault().register(this);
        ImageLoader.loadCircleImage(this, getIntent().getStringExtra("avatar"), ivAvatar, R.mipmap.ic_mine_default_avatar);
        srfRefresh.setEnableFooterFollowWhenLoadFinished(true);
        srfRefresh.setEnableNestedScroll(true);
        // Only load-more paging is enabled, and this activity itself receives the load-more
        // callback.
        srfRefresh.setEnableRefresh(false);
        srfRefresh.setEnableLoadMore(true);
        srfRefresh.setOnLoadMoreListener(this);
        rvcContent.setLayoutManager(new LinearLayoutManager(this));
        // Adds a row divider, passing 15dp converted to pixels for both inset arguments and the
        // common_cutline colour.
        rvcContent.addItemDecoration(new CommonItemDecoration(this, 1,
                Utils.dpToPx(MyApplication.getApplication(), 15.0F), Utils.dpToPx(MyApplication.getApplication(), 15.0F),
                getResources().getColor(R.color.common_cutline), true));
        integralAdapter = new IntegralAdapter();
        integralAdapter.setOnItemClickListener(this);
        CommonEmptyView commonEmptyView = new CommonEmptyView(this);
        commonEmptyView.setTip("你还没有积分哟~");
        rvcContent.setAdapter(integralAdapter);
        // The empty view with its tip appears whenever the adapter holds no records.
        integralAdapter.setEmptyView(commonEmptyView);
        // The toolbar starts out transparent, and the scroll listener below switches it between
        // transparent and colorPrimaryDark.
        toolBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolBar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolBar.setTitle("我的积分");
        pageNum = 1;
        toolBar.setRightImg(R.mipmap.cashback_yiwen_icon);
        toolBar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                // The tip says that the points actually earned are the product's actual paid
                // amount multiplied by its point ratio.
                CommonTipDialog dialog = CommonTipDialog.getInstance();
                dialog.setTitle("提示");
                dialog.setContent("实际获得的积分，以商品实际支付金额乘以商品积分比例为准");
                dialog.setContentColor("#ff666666");
                dialog.setDialogType("sigleoperate");
                dialog.show(getSupportFragmentManager(), "CommonTipDialog");
            }
        });
        nslScroll.setOnScrollChangeListener(new SupportNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The check uses scroll pixels and runs on every scroll change. For example,
                // scrollY 101 sets the dark colour, and scrollY 100 or less sets transparent
                // again.
                if (scrollY > 100) {
                    toolBar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                } else {
                    toolBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
        getPoint();
        getPointData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs again on every return to the screen, e.g. after a withdrawal. pageNum is
        // reset here, so the list request reloads from the first page.
        getPoint();
        pageNum = 1;
        getPointData();
    }

    /**
     * All three bound views call this one handler, and the branches below are chosen by view id.
     */
    @OnClick({R.id.tv_bringmoney, R.id.rl_bringaccount, R.id.rl_bringrecord})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bringmoney:
                // Example: with minBringMoney 50 and convertMoney 30, the dialog names the 50 yuan
                // threshold. With convertMoney 50, the withdrawal screen opens with argument -1.
                if (convertMoney >= minBringMoney) {
                    BringMoneyActivity.start(this, -1);
                } else {
                    CommonTipDialog dialog = CommonTipDialog.getInstance();
                    dialog.setTitle("提示");
                    dialog.setContent("满" + minBringMoney + "元才可提现哦,继续加油吧");
                    dialog.setContentColor("#ff666666");
                    dialog.setDialogType("sigleoperate");
                    dialog.show(getSupportFragmentManager(), "CommonTipDialog");
                    dialog.setCommonTipCommitClick(new CommonTipDialog.OnCommonTipCommitClick() {
                        @Override
                        public boolean onCommit() {
                            return false;
                        }
                    });
                }
                break;
            case R.id.rl_bringaccount:
                BringAccountActivity.start(this, false);
                break;
            case R.id.rl_bringrecord:
                // BringMoneyRecordActivity exposes its start method through a Kotlin companion
                // object.
                BringMoneyRecordActivity.Companion.start(this);
                break;

        }
    }


    /**
     * Requests page pageNum of point records. On success it updates the list, the footer's loading
     * state, the balance text and convertMoney. When a page after the first fails, it takes back
     * the page advance that onLoadMore made.
     */
    public void getPointData() {
        HttpPointManager.getInstance().getUserPointList(String.valueOf(pageNum))
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<UserPointModel>() {
                    @Override
                    public void onNext(UserPointModel model) {

                        loadingFinished();
                        // For a non-empty page, clearing the no-more-data flag lets load-more
                        // trigger again. Page 1 replaces the rows, so a reload from onResume does
                        // not duplicate them, and later pages are appended.
                        if (null != model && null != model.getList() && model.getList().size() > 0) {
                            srfRefresh.setNoMoreData(false);
                            if (pageNum == 1) {
                                srfRefresh.finishRefresh();
                                integralAdapter.setNewInstance(model.getList());
                            } else {
                                srfRefresh.finishLoadMore();
                                srfRefresh.setNoMoreData(false);
                                integralAdapter.addData(model.getList());
                            }
                        } else {
                            // An empty or missing list after page 1 marks the end of the data, so
                            // the footer stops asking for more. On page 1 only the refresh is
                            // finished.
                            if (pageNum > 1) {
                                srfRefresh.finishRefresh();
                                srfRefresh.finishLoadMore();
                                srfRefresh.setNoMoreData(true);
                            } else {
                                srfRefresh.finishRefresh();
                            }
                        }
                        // The balance and cash value update whenever the model exists, even if its
                        // list is empty.
                        if (null != model) {
                            tvTotalPoint.setText(String.valueOf(model.getPointNum()));
                            tvConvertmoney.setText(String.valueOf(model.getPointToAmount()));
                            convertMoney = model.getPointToAmount();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // Only later pages roll back. For example, a failed page 3 sets pageNum to
                        // 2, so the next load-more asks for page 3 again. A failed page 1 leaves
                        // pageNum at 1.
                        if (pageNum > 1) {
                            pageNum--;
                            srfRefresh.finishLoadMore();
                        }
                    }
                }, this));
    }


    /**
     * Requests the point summary, whose remark field carries the minimum withdrawal amount as
     * text.
     */
    public void getPoint() {
        HttpPointManager.getInstance().getUserPoint()
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<PointModel>() {
                    @Override
                    public void onNext(PointModel model) {

                        loadingFinished();
                        // The remark must be decimal integer text, because Integer.valueOf throws
                        // NumberFormatException otherwise.
                        minBringMoney = Integer.valueOf(model.getRemark());
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }
                }, this));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BringMoneySuccess(BaseEvent event) {
        if ("bringmoneysuccess".equals(event.getTag())) {

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request is sent. It is stepped back if the
        // request fails.
        pageNum++;
        // Sends the request for the page number that was just advanced.
        getPointData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that initView registered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Position i indexes straight into the adapter's data, which holds ListBean items from
        // getUserPointList.
        UserPointModel.ListBean data = (UserPointModel.ListBean) baseQuickAdapter.getData().get(i);
        // Order types 1 and 2 both open the order detail screen, with payType "1" or "2"
        // respectively. Any other type does nothing.
        if (data.getOrderType() == 1) {
            Intent intent = new Intent(this,OfficeProcurementOrderDetailActivity.class);
            intent.putExtra("orderNum",data.getOrderId());
            intent.putExtra("payType","1");
            startActivity(intent);
        }else if (data.getOrderType() == 2){
            Intent intent = new Intent(this,OfficeProcurementOrderDetailActivity.class);
            intent.putExtra("orderNum",data.getOrderId());
            intent.putExtra("payType","2");
            startActivity(intent);
        }
    }
}
