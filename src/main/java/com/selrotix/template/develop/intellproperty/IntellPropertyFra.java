/*
 * Shows a scrolling page with a tab strip, an image banner and a two-column product grid that
 * pages through pull-to-refresh and load-more. initView wires the views and triggers the first
 * refresh. onRefresh and onLoadMore set the shared pageNum before calling getList. getList's
 * callback then either replaces or appends rows and updates the no-more-data state, using that
 * same pageNum. Tab clicks and scroll-to-top requests travel over EventBus, so registration in
 * initView must be matched by the unregister in onDestroy.
 */
package com.selrotix.template.develop.intellproperty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.main.model.HomeMainFragmentNewModel;
import com.selrotix.template.develop.product.adapter.CommonProductListAdapter;
import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import com.selrotix.template.event.BaseEvent;
import com.selrotix.template.event.SwitchHomeFraEvent;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.HomeTopTabView;
import com.selrotix.template.view.SpacesItemDecoration;
import com.selrotix.template.view.SupportNestedScrollView;
import com.selrotix.template.view.banner.HomeCommonBannerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntellPropertyFra extends HttpFragment implements OnRefreshListener, OnLoadMoreListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homeintellproperty;
    }

    @BindView(R.id.nt_scroll)
    SupportNestedScrollView ntScroll;
    @BindView(R.id.hometoptabview)
    HomeTopTabView hometoptabview;
    @BindView(R.id.commonbanner)
    HomeCommonBannerView commonbanner;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvc_content)
    RecyclerView rvcContent;
    CommonProductListAdapter listAdapter;
    /**
     * Assigned in initView before loadBanner reads it as the banner request parameter.
     */
    String bannerType;
    /**
     * Page to request next. It is 1-based, and 1 means "replace the list" in getList's callback,
     * so it must only be changed by onRefresh, onLoadMore and the error rollback.
     */
    int pageNum = 1;

    @Override
    protected void initView() {
        // Registration is needed for onScrollTop to receive events; it is undone only in
        // onDestroy.
        EventBus.getDefault().register(this);
        bannerType = "YDB";
        initTopTab();
        commonbanner.setActivity(getHoldingActivity());
        rvcContent.setNestedScrollingEnabled(false);
        rvcContent.setHasFixedSize(true);
        // Two vertical columns of varying item height.
        rvcContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvcContent.setNestedScrollingEnabled(false);
        rvcContent.addItemDecoration(new SpacesItemDecoration(30));
        listAdapter = new CommonProductListAdapter(getHoldingActivity());
        rvcContent.setAdapter(listAdapter);
        // Starts the refresh animation, which leads to onRefresh and so loads page 1 without a
        // user pull.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableScrollContentWhenLoaded(false);//加载完成时不滚动内容
        refreshLayout.setEnableAutoLoadMore(false);//设置是否可以自动加载更多
        refreshLayout.setEnableNestedScroll(true);//设置是否启用嵌套滚动

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loadBanner();
        // Index 3 is the tab this fragment marks as selected; onHiddenChanged restores the same
        // index.
        hometoptabview.selectTab(3);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Once the fragment is hidden the strip is reset to its own tab, so a click made before
        // switching away does not stay highlighted.
        if (hidden) {
            hometoptabview.selectTab(3);
        }
    }

    public void initTopTab() {
        HomeTopTabView.OnTabClickListener onTabClickListener = new HomeTopTabView.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                hometoptabview.selectTab(index);
                // Highlights the clicked tab locally, then posts its index under the "Switchtab"
                // tag for whichever subscriber switches home content.
                EventBus.getDefault().post(new SwitchHomeFraEvent("Switchtab",index));
            }
        };
        hometoptabview.setOnTabClickListener(onTabClickListener);
    }

    //请求Banner的数据
    private void loadBanner() {
        HttpNewManager.getInstance().getBanner(bannerType)
                .compose(this.<HomeMainFragmentNewModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<HomeMainFragmentNewModel>() {
                    @Override
                    public void onNext(HomeMainFragmentNewModel model) {
                        loadingFinished();
                        // Hands the returned banner list to the banner view on success.
                        commonbanner.setBannerUrls(model.getBanners());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                }, this));
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the callback take the replace branch rather than append.
        pageNum = 1;
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, after pages 1 and 2 are shown pageNum is 2, and this requests page 3.
        pageNum++;
        getList();

    }

    private void getList(){
        // City comes from the stored "location_city" preference, falling back to the given default
        // when none is saved.
        String locationCity = (String) SharedPreferencesUtils.get(getHoldingActivity(), "location_city", "全国");
        HttpNewManager.getInstance().commonProductList(AppUtil.getUserId(getHoldingActivity()), locationCity, pageNum + "", "54")
                .compose(this.<List<CommonOfficeListItem>>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<CommonOfficeListItem>>() {
                    @Override
                    public void onNext(List<CommonOfficeListItem> model) {
                        loadingFinished();
                        // A null body ends both refresh and load-more and marks the list as
                        // exhausted, leaving existing rows untouched.
                        if (model==null) {
                            refreshLayout.setNoMoreData(true);//刷新功能，这里表示没有更多数据
                            refreshLayout.finishRefresh();//完成刷新功能
                            refreshLayout.finishLoadMore();//完成加载更多
                            return;
                        }
                        // Page 1 replaces all rows and re-enables load-more even when the list is
                        // empty.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();//完成刷新功能
                            refreshLayout.setNoMoreData(false);//刷新功能，这里表示有更多数据
                            listAdapter.setNewInstance(model);
                        } else {
                            refreshLayout.finishLoadMore();//完成加载更多
                            // An empty later page only flags the end. pageNum keeps its
                            // incremented value, but further load-more is disabled by the
                            // no-more-data flag.
                            if (model.size() == 0) {
                                refreshLayout.setNoMoreData(true);//刷新功能，这里表示没有更多数据
                            } else {
                                refreshLayout.setNoMoreData(false);//刷新功能，这里表示有更多数据
                                listAdapter.addData(model);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        refreshLayout.finishRefresh();//完成刷新功能
                        refreshLayout.finishLoadMore();//完成加载更多
                        // Undoes onLoadMore's increment so the next pull retries the same page.
                        // For example, a failed page 3 returns pageNum to 2, and the retry asks
                        // for 3 again; a failed refresh stays at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                }, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollTop(BaseEvent event) {
        // Any other BaseEvent tag is ignored.
        if ("scrolltop".equals(event.getTag())) {
            ntScroll.fullScroll(View.FOCUS_UP);//控制scrollview到顶点
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play runs only while the fragment is started and is stopped again in onStop.
        commonbanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        commonbanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
