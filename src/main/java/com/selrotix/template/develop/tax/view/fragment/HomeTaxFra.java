/*
 * Shows a tax home screen with a banner, two tab rows and a two-column product list inside a
 * nested scroll view, with refresh and paging through a SmartRefreshLayout. initView fixes the
 * request type, wires the views, then starts the banner and catalog requests. The catalog response
 * builds the tabs and requests the first product page. Later tab clicks, refreshes and load-mores
 * all go through loadChildData, which shares pageNum, currentCatalogId and currentClickTabtag with
 * them. Each tab row has a second copy that the scroll listener shows or hides while posting
 * ShowHiddeTop events, and the EventBus registration in initView is undone in onDestroy.
 */
package com.selrotix.template.develop.tax.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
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
import com.selrotix.template.develop.fitment.view.HomeFitmentTabView;
import com.selrotix.template.develop.main.model.HomeMainFragmentNewModel;
import com.selrotix.template.develop.product.adapter.CommonProductListAdapter;
import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import com.selrotix.template.develop.product.model.CommonProductCatalogModel;
import com.selrotix.template.event.BaseEvent;
import com.selrotix.template.event.ShowHiddeTop;
import com.selrotix.template.event.SwitchHomeFraEvent;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.HomeTopTabView;
import com.selrotix.template.view.SpacesItemDecoration;
import com.selrotix.template.view.SupportNestedScrollView;
import com.selrotix.template.view.banner.HomeCommonBannerView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :我税
 */

public class HomeTaxFra extends HttpFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.nt_scroll)
    SupportNestedScrollView ntScroll;
    @BindView(R.id.hometoptabview)
    HomeTopTabView hometoptabview;
    @BindView(R.id.hometoptabviewCopy)
    HomeTopTabView hometoptabviewCopy;
    @BindView(R.id.homefitmenttabview)
    HomeFitmentTabView homefitmenttabview;
    @BindView(R.id.homefitmenttabviewCopy)
    HomeFitmentTabView homefitmenttabviewCopy;
    @BindView(R.id.ll_top_tab_copy)
    LinearLayout lltopTabCopy;
    @BindView(R.id.ll_top_tab)
    LinearLayout llTopTab;
    @BindView(R.id.ll_tab_copy)
    LinearLayout llTabCopy;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.commonbanner)
    HomeCommonBannerView commonbanner;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvc_content)
    RecyclerView rvcContent;
    boolean initialize = false;
    /**
     * Catalog tabs from the last catalog response, given to both fitment tab views; a position
     * passed to onTabChange indexes this list.
     */
    List<HomeFitmentTabView.Tab> tabs = new ArrayList<>();
    private List<CommonOfficeListItem> mCommonOfficeList = new ArrayList<>();
    CommonNavigatorAdapter indexNaviAdapter;
    CommonProductListAdapter listAdapter;
    String fromType;
    /**
     * 1-based product page. Refresh and tab change set it to 1, load-more raises it before its
     * request, and a failed load-more lowers it again.
     */
    int pageNum = 1;
    String currentCatalogId;
    /**
     * Tag of the fitment tab view last clicked; the page-1 response scrolls to the tab row only
     * when this equals the tag set on the copy in initTab.
     */
    String currentClickTabtag;
    /**
     * Measured height of the in-page tab row. It stays -1 until the posted measurement runs, and
     * while it is -1 the scroll listener never moves the top tab copy, because offY starts at 0
     * and so is never below it.
     */
    int tabHeight = -1;

    public static void start(Activity activity, String fromType, String title) {
        Intent intent = new Intent(activity, HomeTaxFra.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // bannerType is derived from fromType ("CS" gives "CSB"), so both must be set before
        // loadBanner and loadData read them.
        fromType = "CS";
        bannerType = fromType + "B";
        initialize = true;
        initScroll();
        initTopTab();
        initTab();

        commonbanner.setActivity(getHoldingActivity());
        // Nested scrolling is turned off on the list so that scrolling is handled by the outer
        // nested scroll view.
        rvcContent.setNestedScrollingEnabled(false);
        rvcContent.setHasFixedSize(true);
        rvcContent.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        rvcContent.setNestedScrollingEnabled(false);
        rvcContent.addItemDecoration(new SpacesItemDecoration(30));
        listAdapter = new CommonProductListAdapter(getHoldingActivity());
        rvcContent.setAdapter(listAdapter);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableScrollContentWhenLoaded(false);// 是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableAutoLoadMore(false);// 是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setEnableNestedScroll(true);
        // This fragment listens for both gestures, so pull-down runs onRefresh and pull-up runs
        // onLoadMore below.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // The banner and catalog requests run independently; products are requested only after the
        // catalog response supplies a catalog id.
        loadBanner();
        loadData();

        // Top tab position 2 is selected on both copies at start, and onHiddenChanged restores the
        // same selection when the fragment is hidden.
        hometoptabview.selectTab(2);
        hometoptabviewCopy.selectTab(2);
    }

    public void initScroll() {
        // The height is read in a posted runnable so it is taken after layout has measured the
        // row; until then tabHeight stays -1.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                tabHeight = llTab.getHeight();
            }
        });
        ntScroll.setOnScrollChangeListener(new SupportNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int tabY = llTab.getTop();
                // Scrolling toward the bottom: once scrollY comes within tabHeight of the tab row,
                // the top tab copy is pushed up by the scroll distance, and offY never goes past
                // tabHeight. Example: with tabHeight 120 and offY 100, a scroll from 500 to 540
                // gives offY 140, which is clamped to 120, so topMargin becomes -120.
                if (scrollY > oldScrollY) {//向上滑动
                    if (scrollY >= tabY - tabHeight) {
                        if(offY<tabHeight){
                            int scrollDelta = scrollY - oldScrollY;
                            offY = offY + scrollDelta;
                            if (offY > tabHeight) {
                                offY = tabHeight;
                            }


                            Log.d("offY===","scrollDelta="+scrollDelta+"  offY="+offY);
                            // The cast requires the parent of lltopTabCopy to be a RelativeLayout;
                            // a negative top margin moves the view up by offY pixels.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lltopTabCopy.getLayoutParams();
                            layoutParams.topMargin = -offY;
                            lltopTabCopy.setLayoutParams(layoutParams);
                        }

                    }
                } else {
                    // Scrolling toward the top brings the copy back only while scrollY is less
                    // than the tab row's top.
                    if (scrollY < tabY) {
                        if(offY>0){
                            // Scrolling down makes scrollDelta negative, so offY shrinks and is
                            // clamped at 0.
                            int scrollDelta = scrollY - oldScrollY;
                            offY = offY + scrollDelta;
                            if (offY <= 0) {
                                offY = 0;
                            }

                            Log.d("offY===---","scrollDelta="+scrollDelta+"  offY="+offY);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lltopTabCopy.getLayoutParams();
                            layoutParams.topMargin = -offY;
                            lltopTabCopy.setLayoutParams(layoutParams);
                        }

                    }
                }


                // This block hides the top tab copy only at scroll position 0. The next block sets
                // llTab again, so llTab ends up visible whenever scrollY is at most tabY and is
                // hidden only past it, whatever this block chose.
                if (scrollY == 0) {
                    lltopTabCopy.setVisibility(View.GONE);
                    llTab.setVisibility(View.VISIBLE);
                } else {
                    lltopTabCopy.setVisibility(View.VISIBLE);
                    llTab.setVisibility(View.GONE);
                }

                // Past the tab row, its copy replaces llTab and an event with value 1 is posted,
                // otherwise value 2; one of these is posted on every scroll event, not only when
                // the state changes.
                if (scrollY > tabY) {
                    EventBus.getDefault().post(new ShowHiddeTop("showscrolltopicon", 1));
                    llTabCopy.setVisibility(View.VISIBLE);
                    llTab.setVisibility(View.GONE);
                } else {
                    EventBus.getDefault().post(new ShowHiddeTop("showscrolltopicon", 2));
                    llTabCopy.setVisibility(View.GONE);
                    llTab.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Distance in pixels that the top tab copy is pushed up; the scroll listener keeps it between
     * 0 and tabHeight.
     */
    int offY = 0;

    /**
     * 切换tabbar
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding resets the selection, so the fragment is shown again with position 2
        // selected.
        if (hidden) {
            hometoptabview.selectTab(2);
            hometoptabviewCopy.selectTab(2);
        }
    }


    public void initTopTab() {
        // One listener serves both top tab views, so a click on either keeps both selections in
        // step; the posted SwitchHomeFraEvent carries the clicked position.
        HomeTopTabView.OnTabClickListener onTabClickListener = new HomeTopTabView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                hometoptabview.selectTab(position);
                hometoptabviewCopy.selectTab(position);
                EventBus.getDefault().post(new SwitchHomeFraEvent("Switchtab", position));
            }
        };
        hometoptabview.setOnTabClickListener(onTabClickListener);
        hometoptabviewCopy.setOnTabClickListener(onTabClickListener);
    }

    public void initTab() {
        // Both fitment tab views share this listener; the tag strings set on them below include
        // the "homefitmenttabviewCopy" value that loadChildData compares with currentClickTabtag.
        final HomeFitmentTabView.OnTabClickListener onTabClickListener = new HomeFitmentTabView.OnTabClickListener() {
            @Override
            public void onTabClick(int position, HomeFitmentTabView.Tab tab, String tag) {
                homefitmenttabview.selectTab(position);
                homefitmenttabviewCopy.selectTab(position);
                onTabChange(position);
                // The tag is stored after onTabChange has started the request; the page-1 response
                // reads it when it arrives to decide whether to scroll back to the tab row.
                currentClickTabtag = tag;
            }
        };
        homefitmenttabview.setOnTabClickListener(onTabClickListener);
        homefitmenttabview.setTag("HomeFitmentTabView");
        homefitmenttabviewCopy.setOnTabClickListener(onTabClickListener);
        homefitmenttabviewCopy.setTag("homefitmenttabviewCopy");
    }


    /**
     * 切换列表类型
     */
    public void onTabChange(int position) {
        // Restarts at the first page of the chosen catalog; position must lie within tabs, or get
        // throws.
        pageNum = 1;
        currentCatalogId = tabs.get(position).getCatalogId();
        loadChildData();
    }


    String bannerType;

    //加载轮播图
    private void loadBanner() {
        // A failed banner request does nothing in onError, so the banner keeps whatever it showed
        // before.
        HttpNewManager.getInstance().getBanner(bannerType)
                .compose(this.<HomeMainFragmentNewModel>bindRecycler())
                .subscribe(new BaseSubscriber<HomeMainFragmentNewModel>(new HttpOnNextListener<HomeMainFragmentNewModel>() {
                    @Override
                    public void onNext(final HomeMainFragmentNewModel model) {
                        loadingFinished();
                        commonbanner.setBannerUrls(model.getBanners());
                    }

                    @Override
                    public void onError(String message) {
                    }
                }, this));
    }


    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // A refresh reloads the first page of the current catalog; clearing currentClickTabtag
        // keeps that response from scrolling to the tab row.
        pageNum = 1;
        loadChildData();
        currentClickTabtag = "";
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is raised before the request so loadChildData asks for the next one; its
        // onError lowers the page again if this request fails.
        ++pageNum;
        loadChildData();
    }


    /**
     * 加载数据
     */
    public void loadData() {
        // Requests the catalog list for the current user and fromType; the response defines the
        // tabs and the catalog used by the first product page.
        HttpNewManager.getInstance().getProductCatalog(AppUtil.getUserId(getContext()), fromType)
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<List<CommonProductCatalogModel>>(new HttpOnNextListener<List<CommonProductCatalogModel>>() {
                    @Override
                    public void onNext(List<CommonProductCatalogModel> productCatalogModel) {
                        loadingFinished();
                        // Tabs are rebuilt on each load. An empty catalog list clears the tabs and
                        // loads no products.
                        tabs.clear();
                        for (int i = 0; i < productCatalogModel.size(); i++) {
                            CommonProductCatalogModel catalogModel = productCatalogModel.get(i);
                            HomeFitmentTabView.Tab tab = new HomeFitmentTabView.Tab(catalogModel.getCatalogId(), catalogModel.getName());
                            tabs.add(tab);
                        }
                        if (tabs.isEmpty()) {
                            homefitmenttabview.setData(tabs);
                            homefitmenttabviewCopy.setData(tabs);
                            return;
                        }
                        // The first catalog becomes current before the product request that
                        // follows, so that request uses it.
                        currentCatalogId = tabs.get(0).getCatalogId();
                        homefitmenttabview.setData(tabs);
                        homefitmenttabviewCopy.setData(tabs);
                        loadChildData();
                    }
                }, this));
    }


    private void loadChildData() {
        //从缓存中获取城市，如果获取不到，默认设置为全国
        String locationCity = (String) SharedPreferencesUtils.get(getContext(), "location_city", "全国");
        // The page is captured so a response can be checked against the current state. Example:
        // load-more raises pageNum to 3, then a refresh resets it to 1; when the page-3 response
        // arrives, requestPage 3 differs from pageNum 1 and the response is dropped, so it cannot
        // append to the refreshed list.
        final int requestPage = pageNum;
        HttpNewManager.getInstance().commonProductList(AppUtil.getUserId(getContext()), locationCity,
                "" + pageNum, currentCatalogId)
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<List<CommonOfficeListItem>>(new HttpOnNextListener<List<CommonOfficeListItem>>() {
                    @Override
                    public void onNext(List<CommonOfficeListItem> officeListList) {
                        loadingFinished();
                        if (requestPage != pageNum) {
                            return;
                        }
                        // A null list ends both the refresh and load-more indicators and stops
                        // further load-more.
                        if (officeListList == null) {
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // Page 1 replaces the list and allows load-more again; later pages append,
                        // and an empty later page marks the end of the data.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                            listAdapter.setNewInstance(officeListList);
                        } else {
                            refreshLayout.finishLoadMore();
                            if (officeListList.size() == 0) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                                listAdapter.addData(officeListList);
                            }
                        }

                        if (pageNum == 1 && "homefitmenttabviewCopy".equals(currentClickTabtag)) {
                            // The scroll is posted so it runs after the adapter change just made,
                            // not in the middle of it.
                            ntScroll.post(new Runnable() {
                                @Override
                                public void run() {
                                    ntScroll.smoothScrollTo(0, llTab.getTop() + 10);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        // Only a load-more that is still current is rolled back. Example: a failed
                        // page-2 request puts pageNum back to 1, so the next pull-up asks for page
                        // 2 again; a failed page 1 leaves pageNum at 1.
                        if (requestPage > 1 && requestPage == pageNum) {
                            pageNum--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }, this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homefitment;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollTop(BaseEvent event) {
        // Only events tagged "scrolltop" move the page back to the top; the MAIN thread mode lets
        // the handler touch the view directly.
        if ("scrolltop".equals(event.getTag())) {
            ntScroll.fullScroll(View.FOCUS_UP);
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play runs only between onStart and onStop.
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
        // Undoes the register call in initView; EventBus throws if the same object is registered
        // again before this runs.
        EventBus.getDefault().unregister(this);
    }

}
