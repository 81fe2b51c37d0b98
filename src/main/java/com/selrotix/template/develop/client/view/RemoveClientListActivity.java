/*
 * Shows a paged list of removed customers, with pull-to-refresh and pull-up load-more. Both
 * gestures change the shared pageNum and then call getRemoveClient. Its callback replaces the list
 * for page 1 or appends later pages, and it stops whichever indicator is running.
 */
package com.selrotix.template.develop.client.view;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.MyApplication;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.client.adapter.RemoveClientAdapter;
import com.selrotix.template.develop.client.model.RemoveClientModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.CommonItemDecoration;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.tagview.Utils;

public class RemoveClientListActivity extends HttpActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rcv_container)
    RecyclerView rcvContainer;
    RemoveClientAdapter removeClientAdapter;

    /**
     * 1-based page number: reset by refresh, incremented by load-more and stepped back by a failed
     * later page.
     */
    int pageNum = 1;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RemoveClientListActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void initView() {
        toolbar.setTitle("移除客户");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });

        srlRefresh.setEnableLoadMore(true);
        srlRefresh.setEnableFooterFollowWhenLoadFinished(true);
        srlRefresh.setEnableScrollContentWhenLoaded(false);
        // Pages beyond the first load only when the user pulls up, not automatically at the end of
        // the list.
        srlRefresh.setEnableAutoLoadMore(false);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);

        removeClientAdapter = new RemoveClientAdapter();
        CommonEmptyView commonEmptyView = new CommonEmptyView(RemoveClientListActivity.this);
        commonEmptyView.setTip("暂无移除人员");
        removeClientAdapter.setEmptyView(commonEmptyView);

        rcvContainer.setLayoutManager(new LinearLayoutManager(this));
        // Draws divider lines in the common cutline color, inset 15dp on each side converted to
        // pixels for the screen density.
        rcvContainer.addItemDecoration(new CommonItemDecoration(this, 1, Utils.dpToPx(MyApplication.getApplication(), 15), Utils.dpToPx(MyApplication.getApplication(), 15), getResources().getColor(R.color.common_cutline), true));
        rcvContainer.setAdapter(removeClientAdapter);

        // First page is requested as soon as the view is set up.
        getRemoveClient();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_removeclientlist;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request so the callback can tell a load-more (pageNum
        // above 1) from a refresh.
        pageNum++;
        getRemoveClient();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        getRemoveClient();
    }

    public void getRemoveClient() {
        // The callbacks read pageNum when the response arrives, so page 1 versus later pages is
        // decided at that point.
        HttpNewManager.getInstance().getRemoveCustomerList(pageNum).compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<RemoveClientModel>() {
            @Override
            public void onNext(RemoveClientModel result) {
                loadingFinished();
                if (result != null && result.getList() != null) {
                    // The first page replaces the whole list and re-enables load-more.
                    if (pageNum == 1) {
                        srlRefresh.finishRefresh();
                        srlRefresh.setNoMoreData(false);
                        removeClientAdapter.setNewInstance(result.getList());
                    } else {
                        srlRefresh.finishLoadMore();
                        // An empty later page marks the end of the data and adds nothing.
                        if (result.getList().size() == 0) {
                            srlRefresh.setNoMoreData(true);
                        } else {
                            srlRefresh.setNoMoreData(false);
                            removeClientAdapter.addData(result.getList());
                        }
                    }
                } else {
                    // A missing result or list is treated as no more data, and both indicators are
                    // stopped.
                    srlRefresh.setNoMoreData(true);
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();
                }
            }

            @Override
            public void onError(String error) {
                // Both indicators stop on error, and a failed later page is rolled back.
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
