/*
 * Fitment home screen with a banner, a top switch bar, a strip of catalog tabs and a two-column
 * product grid, all inside a nested scroll view with pull-to-refresh and load-more. initView wires
 * the views and then runs loadBanner and loadData. loadData turns the first catalog's children
 * into tabs, picks the first tab and calls loadChildData, which fetches one page of products for
 * currentCatalogId and pageNum. Each bar exists twice, once in the page and once as a floating
 * copy shown while scrolled, and shared listeners keep both selections alike. EventBus brings in
 * scroll-to-top requests and sends out top-bar switch and scroll-icon events; registration in
 * initView is undone in onDestroy.
 */
package com.selrotix.template.develop.fitment.view.fragment;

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

public class HomefitmentFra extends HttpFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.commonbanner)
    HomeCommonBannerView commonbanner;
    @BindView(R.id.homefitmenttabview)
    HomeFitmentTabView homefitmenttabview;
    @BindView(R.id.rvc_content)
    RecyclerView rvcContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nt_scroll)
    SupportNestedScrollView ntScroll;

    CommonProductListAdapter listAdapter;
    @BindView(R.id.hometoptabview)
    HomeTopTabView hometoptabview;

    @BindView(R.id.ll_top_tab)
    LinearLayout llTopTab;
    @BindView(R.id.ll_top_tab_copy)
    LinearLayout lltopTabCopy;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.ll_tab_copy)
    LinearLayout llTabCopy;
    @BindView(R.id.homefitmenttabviewCopy)
    HomeFitmentTabView homefitmenttabviewCopy;
    @BindView(R.id.hometoptabviewCopy)
    HomeTopTabView hometoptabviewCopy;
    CommonNavigatorAdapter indexNaviAdapter;
    /**
     * Tag of the catalog strip clicked last. When it names the floating copy, a first-page load
     * scrolls back to the in-page strip. It is cleared on pull-to-refresh.
     */
    String currentClickTabtag;
    private List<CommonOfficeListItem> mCommonOfficeList = new ArrayList<>();


    public static void start(Activity context, String fromType, String title) {
        Intent intent = new Intent(context, HomefitmentFra.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homefitment;
    }

    String fromType;
    String bannerType;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Fixed catalog type for this screen. The banner type is derived from it by appending B,
        // giving "ZXB".
        fromType = "ZX";
        bannerType = fromType + "B";
        initScroll();
        initTopTab();
        initTab();
        commonbanner.setActivity(getHoldingActivity());

        // Nested scrolling is off so the outer scroll view carries the grid's scrolling.
        rvcContent.setNestedScrollingEnabled(false);
        rvcContent.setHasFixedSize(true);
        rvcContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvcContent.setNestedScrollingEnabled(false);
        rvcContent.addItemDecoration(new SpacesItemDecoration(30));
        listAdapter = new CommonProductListAdapter(getHoldingActivity());

        rvcContent.setAdapter(listAdapter);


        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableScrollContentWhenLoaded(false);
        // With auto load-more off, a new page is fetched only when the user pulls up, not when the
        // end of the list comes into view.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        loadBanner();
        loadData();
        // Both top bars start on index 1, and onHiddenChanged resets them to it again.
        hometoptabview.selectTab(1);
        hometoptabviewCopy.selectTab(1);
    }

    /**
     * tabHeight is -1 until it is measured after layout. offY is how far the floating top bar is
     * pushed up, kept between 0 and tabHeight.
     */
    int tabHeight = -1;
    int offY = 0;

    public void initScroll() {
        // Posted so the height is read after layout has run; reading it directly in initView would
        // give 0.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                tabHeight = llTab.getHeight();
            }
        });

        ntScroll.setOnScrollChangeListener(new SupportNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling down from topPos - tabHeight onward pushes the floating top bar up by
                // the scroll delta until it is fully hidden. Scrolling up while above topPos
                // brings it back down until offY reaches 0. For example, with tabHeight 120, offY
                // 100 and a delta of 40, offY becomes 140, is clamped to 120, and the top margin
                // becomes -120.
                int topPos = llTab.getTop();
                if (scrollY > oldScrollY) {
                    if (scrollY < (topPos - tabHeight)) {

                    } else {

                        if (offY < tabHeight) {
                            int scrollDelta = scrollY - oldScrollY;
                            offY += scrollDelta;
                            if (offY > tabHeight) {
                                offY = tabHeight;
                            }

                            Log.d("offY===", "scrollDelta=" + scrollDelta + "  offY=" + offY);
                            RelativeLayout.LayoutParams mTmpParam = (RelativeLayout.LayoutParams) lltopTabCopy.getLayoutParams();
                            mTmpParam.topMargin = -offY;
                            lltopTabCopy.setLayoutParams(mTmpParam);
                        }

                    }

                } else {
                    if (scrollY < topPos) {
                        if (offY > 0) {
                            int scrollDelta = scrollY - oldScrollY;
                            offY += scrollDelta;
                            if (offY <= 0) {
                                offY = 0;
                            }
                            Log.d("offY===---", "scrollDelta=" + scrollDelta + "  offY=" + offY);
                            RelativeLayout.LayoutParams mTmpParam = (RelativeLayout.LayoutParams) lltopTabCopy.getLayoutParams();
                            mTmpParam.topMargin = -offY;
                            lltopTabCopy.setLayoutParams(mTmpParam);
                        }

                    }

                }
                // At the very top the in-page bar shows and the floating copy hides; at any other
                // position the copy shows.
                if (scrollY == 0) {
                    lltopTabCopy.setVisibility(View.GONE);
                    llTab.setVisibility(View.VISIBLE);
                } else {
                    lltopTabCopy.setVisibility(View.VISIBLE);
                    llTab.setVisibility(View.GONE);
                }
                // Past the in-page catalog strip, the copy strip replaces it and scroll-icon state
                // 1 is posted; otherwise state 2 is posted. This block runs last, so it decides
                // llTab's final visibility.
                if (scrollY > topPos) {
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hometoptabview.selectTab(1);
            hometoptabviewCopy.selectTab(1);
        }
    }

    public void initTopTab() {
        // One listener serves both top bars, so a tap on either keeps them in step. It then posts
        // the index in a SwitchHomeFraEvent.
        HomeTopTabView.OnTabClickListener listener = new HomeTopTabView.OnTabClickListener() {
            @Override
            public void onTabClick(int tabIndex) {

                hometoptabview.selectTab(tabIndex);
                hometoptabviewCopy.selectTab(tabIndex);
                EventBus.getDefault().post(new SwitchHomeFraEvent("Switchtab", tabIndex));
            }
        };
        hometoptabview.setOnTabClickListener(listener);
        hometoptabviewCopy.setOnTabClickListener(listener);
    }

    public void initTab() {
        // Shared listener for both catalog strips. It syncs the two strips, reloads page 1 of the
        // tapped catalog and records which strip was tapped.
        HomeFitmentTabView.OnTabClickListener listener = new HomeFitmentTabView.OnTabClickListener() {
            @Override
            public void onTabClick(int tabIndex, HomeFitmentTabView.Tab tab, String tag) {
                homefitmenttabview.selectTab(tabIndex);
                homefitmenttabviewCopy.selectTab(tabIndex);
                onTabChange(tabIndex);
                // loadChildData's response handler reads this tag to decide whether to scroll back
                // to the strip.
                currentClickTabtag = tag;
            }
        };
        homefitmenttabview.setOnTabClickListener(listener);
        homefitmenttabview.setTag("HomeFitmentTabView");
        homefitmenttabviewCopy.setOnTabClickListener(listener);
        homefitmenttabviewCopy.setTag("homefitmenttabviewCopy");
    }

    /**
     * tabIndex must fall within tabs, which loadData fills from the same list it hands to both
     * strips.
     */
    public void onTabChange(int tabIndex) {
        pageNum = 1;
        currentCatalogId = tabs.get(tabIndex).getCatalogId();
        loadChildData();
    }


    String currentCatalogId;
    List<HomeFitmentTabView.Tab> tabs = new ArrayList<>();

    /**
     * Banner failures are ignored, leaving the banner as it was.
     */
    private void loadBanner() {
        HttpNewManager.getInstance()
                .getBanner(bannerType)
                .compose(this.<HomeMainFragmentNewModel>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<HomeMainFragmentNewModel>() {
                    @Override
                    public void onNext(HomeMainFragmentNewModel model) {
                        loadingFinished();
                        commonbanner.setBannerUrls(model.getBanners());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                }, this));
    }

    /**
     * One-based page index of the product list. Refresh and tab changes reset it, load-more
     * increments it before loading, and onError rolls a failed later page back.
     */
    int pageNum = 1;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh keeps the current catalog and reloads its first page.
        pageNum = 1;
        loadChildData();
        currentClickTabtag = "";

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum += 1;
        loadChildData();
    }


    public void loadData() {
        HttpNewManager.getInstance()
                .getProductCatalog(AppUtil.getUserId(getContext()), fromType)
                .compose(this.<List<CommonProductCatalogModel>>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<List<CommonProductCatalogModel>>() {
                    @Override
                    public void onNext(List<CommonProductCatalogModel> list) {
                        loadingFinished();
                        tabs.clear();
                        // Only the first catalog's children become tabs. An empty answer, or a
                        // first catalog with no children, leaves tabs empty, leaves the strips
                        // unchanged and starts no product load.
                        if (list == null || list.size() == 0 || list.get(0).getChildCatalog() == null
                                || list.get(0).getChildCatalog().size() == 0) {
                            return;
                        }

                            for (int i = 0; i < list.get(0).getChildCatalog().size(); i++) {
                                CommonProductCatalogModel.ChildCatalogBean tCatalog = (CommonProductCatalogModel.ChildCatalogBean) list.get(0).getChildCatalog().get(i);
                                tabs.add((new HomeFitmentTabView.Tab(tCatalog.getCatalogId(), tCatalog.getName())));
                        }
                        // The first child becomes the current catalog, and both strips receive the
                        // same tabs.
                        currentCatalogId = tabs.get(0).getCatalogId();
                        homefitmenttabview.setData(tabs);
                        homefitmenttabviewCopy.setData(tabs);
                        loadChildData();
                    }
                }, this));
    }

    private void loadChildData() {
        // City name saved under location_city, falling back to the literal default shown.
        String cityName = (String) SharedPreferencesUtils.get(getContext(), "location_city", "全国");
        // Records which page this request is for. A response whose page no longer matches pageNum
        // is dropped, for example a page 2 answer that arrives after a refresh has reset pageNum
        // to 1.
        final int requestPage = pageNum;
        HttpNewManager.getInstance()
                .commonProductList(AppUtil.getUserId(getContext()), cityName, pageNum + "", currentCatalogId)
                .compose(this.<List<CommonOfficeListItem>>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<List<CommonOfficeListItem>>() {
                    @Override
                    public void onNext(List<CommonOfficeListItem> list) {

                        loadingFinished();
                        if (requestPage != pageNum) {
                            return;
                        }

                        // A null list stops both the refresh and load-more animations and marks
                        // that there is no more data.
                        if (list == null) {
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();

                            return;
                        }

                        // Page 1 replaces the list contents. A later page is appended, and an
                        // empty later page marks the end of the data.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                            listAdapter.setNewInstance(list);
                        } else {
                            refreshLayout.finishLoadMore();
                            if (list.size() == 0) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                                listAdapter.addData(list);
                            }

                        }

                        // After a first page loaded from a tap on the floating strip, the view
                        // scrolls to just past the in-page strip's top. The scroll is posted so it
                        // runs after the pending layout.
                        if (pageNum == 1) {
                            if ("homefitmenttabviewCopy".equals(currentClickTabtag)) {
                                ntScroll.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ntScroll.smoothScrollTo(0, llTab.getTop() + 10);
                                    }
                                });
                            }
                        }


                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // Only a failed later page that is still current rolls pageNum back, so
                        // the next load-more retries that page. For example, if loading page 3
                        // fails, pageNum returns to 2.
                        if (requestPage > 1 && requestPage == pageNum) {
                            pageNum -= 1;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }, this));
    }


    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play runs only while the fragment is started.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollTop(BaseEvent event) {
        if ("scrolltop".equals(event.getTag())) {
            ntScroll.fullScroll(NestedScrollView.FOCUS_UP);
        }
    }
}
