/*
 * Shows, page by page, the orders placed by one invited user, whose id arrives as the "userId"
 * intent extra. initView sets up the toolbar, refresh layout and adapter, then loads page 1.
 * Pull-to-refresh resets pageNum to 1 and load-more raises it; both then call initData, which
 * requests that page for the signed-in user and the invited user. Rows build up in
 * inviteUserDetailList, and isRefresh tells the callbacks which refresh-layout animation to end.
 */
package com.selrotix.template.develop.cashback.view.activity;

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
import com.selrotix.template.develop.cashback.adapter.InviteUserOrderDetailListAdapter;
import com.selrotix.template.develop.cashback.model.InviteUserOrderDetailListModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.wheel.refresh.LoadBottomView;
import com.selrotix.template.wheel.refresh.RefreshHeadView;
import com.selrotix.template.wheel.refresh.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class InviteUserOrderListActivity extends HttpActivity implements RefreshUtil.OnRefreshListener {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_invite_user_detail)
    RecyclerView rvInviteUserDetail;
    @BindView(R.id.tw_user_invite)
    TwinklingRefreshLayout twUserInvite;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * One-based page index sent with each request. onRefresh resets it and onLoad raises it before
     * calling initData.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set to true by onRefresh and false by onLoad, so each callback knows whether to end the
     * header refresh or the footer load.
     */
    private boolean isRefresh;
    private InviteUserOrderDetailListAdapter userListDetailAdapter;
    /**
     * Every row fetched since the last page-1 load, passed whole to the adapter after each
     * response.
     */
    private List<InviteUserOrderDetailListModel.ListBean> inviteUserDetailList = new ArrayList<>();
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_user_order_list;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("邀请成员下单明细");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolbar.setRightImg(R.mipmap.cashback_yiwen_icon);
        // Null if the starting intent lacks this extra. It is passed to the request unchanged.
        userId = getIntent().getStringExtra("userId");
        twUserInvite.setHeaderView(new RefreshHeadView(this));
        twUserInvite.setBottomView(new LoadBottomView(this));
        // RefreshUtil wraps this activity as its OnRefreshListener, so pulls and loads come back
        // through onRefresh and onLoad.
        twUserInvite.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());
        // Must run before initData, so the adapter exists when the first response calls
        // notifyDataChanged.
        initListener();
        initData();
    }

    private void initData() {
        // Page number and size are sent as strings. For example, the second load-more after
        // opening sends "3" and "10".
        HttpNewManager.getInstance().getInviteUserOrderDetailList(AppUtil.getUserId(this),userId,pageNum+"",pageSize+"")
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<InviteUserOrderDetailListModel>() {
                    @Override
                    public void onNext(InviteUserOrderDetailListModel model) {
                        loadingFinished();
                        // The notice is skipped for page 1, so an empty first page only shows the
                        // empty view below.
                        if (pageNum > 1 && (model.getList() == null || model.getList().size() == 0)) {
                            ToastUtils.showToast(InviteUserOrderListActivity.this, "只有这么多了");
                        }
                        // Page 1 replaces the list, so a refresh drops old rows instead of
                        // repeating them.
                        if (pageNum == 1) {
                            inviteUserDetailList.clear();
                        }
                        if (model.getList() != null) {
                            inviteUserDetailList.addAll(model.getList());
                        }
                        // Visibility follows the whole list, not the latest page. An empty page 3
                        // after 20 rows keeps the list shown.
                        if (inviteUserDetailList.size() == 0) {
                            twUserInvite.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            twUserInvite.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        }
                        if (isRefresh) {
                            twUserInvite.finishRefreshing();
                        } else {
                            twUserInvite.finishLoadmore();
                        }
                        // The adapter receives the whole list, not just the new page.
                        userListDetailAdapter.notifyDataChanged(inviteUserDetailList);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        if (isRefresh) {
                            twUserInvite.finishRefreshing();
                        } else {
                            // A failed later page is stepped back so the next load-more asks for it again.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            twUserInvite.finishLoadmore();
                        }
                    }
                },this));
    }

    private void initListener() {
        userListDetailAdapter = new InviteUserOrderDetailListAdapter(this);
        rvInviteUserDetail.setLayoutManager(new LinearLayoutManager(this));
        rvInviteUserDetail.setNestedScrollingEnabled(false);
        rvInviteUserDetail.setAdapter(userListDetailAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through
        // InviteUserOrderListActivity_ViewBinding, searching the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoad() {
        // A plain load sets this to false, so its callback ends the footer animation and, on
        // error, undoes the page increment below.
        isRefresh = false;
        pageNum++;
        initData();
    }
}
