/*
 * Shows a purchase home screen with a banner, a classification grid, a preferred-product strip,
 * catalog tabs and a paged product grid, all inside one nested scroll view with pull-to-refresh.
 * initView wires every section and then fires two requests. getHomePurchase fills the banner,
 * icons, preferred list and tab data, while getHomeProduct loads one page of products for the
 * shared currentCatalogId and pageNum. Refresh, load-more, tab clicks and the empty view all
 * change that shared paging state before calling getHomeProduct. The scroll listener swaps the tab
 * bars for their copies so a bar stays visible while scrolling, and every click updates both
 * copies together. EventBus is registered in initView and unregistered in onDestroy; the fragment
 * posts tab-switch and scroll-top-icon events and receives scroll-to-top events.
 */
package com.selrotix.template.develop.purchase.view.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.goodproduct.view.GoodProductActivity;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.develop.product.adapter.CommonProductListAdapter;
import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import com.selrotix.template.develop.purchase.adapter.PurchaseClassifyAdapter;
import com.selrotix.template.develop.purchase.adapter.YxAadapter;
import com.selrotix.template.develop.purchase.model.HomePurchaseModel;
import com.selrotix.template.develop.purchase.model.HomePurchaseProductModel;
import com.selrotix.template.develop.purchase.view.HomePurchaseTabView;
import com.selrotix.template.develop.purchase.view.HomePurchaseTabView2;
import com.selrotix.template.develop.purchase.view.OnTabClickListener;
import com.selrotix.template.develop.purchase.view.activity.PurchaseChildListActivity;
import com.selrotix.template.event.BaseEvent;
import com.selrotix.template.event.ShowHiddeTop;
import com.selrotix.template.event.SwitchHomeFraEvent;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.HomeTopTabView;
import com.selrotix.template.view.RecyclerViewSlidingBar;
import com.selrotix.template.view.SpacesItemDecoration;
import com.selrotix.template.view.SupportNestedScrollView;
import com.selrotix.template.view.banner.HomeCommonBannerView;
import com.selrotix.template.view.tagview.Utils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePurchaseFra extends HttpFragment {

    @BindView(R.id.nt_scroll)
    SupportNestedScrollView ntScroll;
    @BindView(R.id.commonbanner)
    HomeCommonBannerView commonbanner;
    @BindView(R.id.hometoptabview)
    HomeTopTabView hometoptabview;
    /**
     * Second top tab view; every selection is applied to both views so the two never disagree.
     */
    @BindView(R.id.hometoptabviewCopy)
    HomeTopTabView hometoptabviewCopy;
    @BindView(R.id.recyclerviewslidingbar)
    RecyclerViewSlidingBar mRecyclerViewSlidingBar;
    @BindView(R.id.rcv_classify)
    RecyclerView rcvClassify;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rcv_yxtm)
    RecyclerView rcvYxtm;
    @BindView(R.id.rl_yx_top)
    RelativeLayout rlYxTop;
    @BindView(R.id.homepurchasetabview)
    HomePurchaseTabView homePurchaseTabView;
    /**
     * Copy of the catalog tab view; its tag "HomePurchaseTabViewCopy" makes a page-1 product load
     * scroll back to the tab position.
     */
    @BindView(R.id.homepurchasetabviewCopy)
    HomePurchaseTabView2 homePurchaseTabViewCopy2;
    @BindView(R.id.rcv_product)
    RecyclerView rcvProduct;

    @BindView(R.id.empty)
    RelativeLayout empty;

    @BindView(R.id.ll_tab)
    LinearLayout llTab;//本tab
    @BindView(R.id.ll_top_tab)
    LinearLayout llTopTab;//顶部

    @BindView(R.id.ll_tab_copy)
    LinearLayout llTabCopy;//复制的 本tab
    @BindView(R.id.ll_top_tab_copy)
    LinearLayout lltopTabCopy;//复制的 顶部

    @BindView(R.id.classifyIndicator)
    MagicIndicator classifyIndicator;
    CommonNavigatorAdapter classifyNaviAdapter;


    PurchaseClassifyAdapter mPurchaseClassifyAdapter;  //分级菜单
    CommonProductListAdapter productAdapter;//商品列表adapter


    /**
     * Last non-null home response; the catalog tab listener reads its type list to turn a tab
     * position into a catalog id.
     */
    HomePurchaseModel homePurchaseModel;//首页

    YxAadapter yxAadapter;//优选商品adapter


    /**
     * Stays -1 until the posted runnable in initScroll reads the real height after layout.
     */
    int tabHeight = -1;//动态获取的tab View 高度
    /**
     * How far the copied top bar is pushed up through a negative top margin; kept between 0 and
     * tabHeight.
     */
    int offY = 0;//需要移动的距离
    /**
     * 1-based page for getHomeProduct; reset to 1 on refresh, retry and tab click, raised on
     * load-more and lowered again if that load fails.
     */
    int pageNum = 1;

    /**
     * Catalog id sent with product requests until a catalog tab is clicked.
     */
    String currentCatalogId = "-2";//记录当前选中的分类
    /**
     * Tag of the catalog tab view last clicked, read when page 1 arrives; refresh and retry clear
     * it so their results do not scroll.
     */
    String currentClickTabtag;
    List<CommonOfficeListItem> mCommonOfficeList = new ArrayList<>();


    /**
     * Number of 8-icon pages in the classification grid, set in getHomePurchase.
     */
    int classifyIndicators = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepurchase;
    }

    /**
     * Banner auto-play runs only while the fragment is started and is stopped again in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        commonbanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        commonbanner.stopAutoPlay();
    }


    @Override
    protected void initView() {

        // Registered before any event can arrive; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initScroll();//初始化scrollview

        initTopTab();//顶部tabview

        initClassify();//分级

        initYx();//优选推荐

        initPuchaseTab();//精品好货  tab初始化

        initProductList();//精品好货列表

        commonbanner.setActivity(getHoldingActivity());

        // Load-more fires only on an explicit pull, and nested scroll is enabled because the
        // content sits in a nested scroll view.
        srlRefresh.setEnableLoadMore(true);
        srlRefresh.setEnableScrollContentWhenLoaded(false);
        srlRefresh.setEnableAutoLoadMore(false);
        srlRefresh.setEnableNestedScroll(true);

        // Refresh reloads both sections from page 1 and clears the clicked-tab tag so the new
        // first page does not trigger a scroll.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getHomePurchase();
                getHomeProduct();
                currentClickTabtag = "";
            }
        });

        // The page is raised before the request; onError in getHomeProduct lowers it back so the
        // same page is retried next time.
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getHomeProduct();
            }
        });

        // Both top tab views start on the first tab.
        hometoptabview.selectTab(0);
        hometoptabviewCopy.selectTab(0);

        getHomePurchase();
        getHomeProduct();

    }


    /**
     * The preferred header opens the good-product screen; the empty view works as a retry and
     * repeats the refresh steps.
     */
    @OnClick({R.id.rl_yx_top, R.id.empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_yx_top:
                GoodProductActivity.start(getActivity());
                break;
            case R.id.empty:
                pageNum = 1;
                getHomePurchase();
                getHomeProduct();
                currentClickTabtag = "";
                break;
        }
    }


    /**
     * When the fragment is hidden, both top tab views go back to the first tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hometoptabview.selectTab(0);
            hometoptabviewCopy.selectTab(0);
        }
    }

    /**
     * One listener serves both top tab views: it selects the position in each and posts
     * SwitchHomeFraEvent with that position.
     */
    public void initTopTab() {
        HomeTopTabView.OnTabClickListener listener = new HomeTopTabView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                hometoptabview.selectTab(position);
                hometoptabviewCopy.selectTab(position);

                EventBus.getDefault().post(new SwitchHomeFraEvent("Switchtab", position));
            }
        };
        hometoptabview.setOnTabClickListener(listener);
        hometoptabviewCopy.setOnTabClickListener(listener);
    }

    public void initScroll() {

        // Posting to the decor view delays the read until after layout, when llTab has a real
        // height.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                tabHeight = llTab.getHeight();
            }
        });

        ntScroll.setOnScrollChangeListener(new SupportNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Position of the in-content tab bar, compared against scrollY on every change.
                int top = llTab.getTop();
                // Scrolling up: once scrollY reaches top minus tabHeight, the copied top bar
                // slides up by the scroll delta, capped at tabHeight. Example: tabHeight 120, offY
                // 100, delta 40 gives 140, clamped to 120, so topMargin becomes -120 and the bar
                // is fully hidden.
                if (scrollY > oldScrollY) {
                    if (scrollY >= top - tabHeight) {

                        //往上滑动 去掉bannertab
                        if (offY < (tabHeight)) {
                            int scrollDelta = scrollY - oldScrollY;
                            offY += scrollDelta;
                            if (offY > tabHeight) {
                                offY = tabHeight;
                            }

                            Log.d("offY===", "scrollDelta=" + scrollDelta + "  offY=" + offY);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lltopTabCopy.getLayoutParams();
                            layoutParams.topMargin = -offY;
                            lltopTabCopy.setLayoutParams(layoutParams);
                        }

                    }
                } else {

                    // Scrolling down above the tab bar's top pulls the copied bar back into view.
                    if (scrollY < top) {

                        //往下滑动 显示 bannertab
                        if (offY > (0)) {
                            // scrollDelta is negative when scrolling down, so offY shrinks back
                            // toward 0. Example: offY 50, delta -80 gives -30, clamped to 0, so the
                            // bar is fully shown again.
                            int scrollDelta = scrollY - oldScrollY;
                            offY += scrollDelta;
                            if (offY <= 0) {
                                offY = 0;
                            }
                            Log.d("offY===---", "scrollDelta=" + scrollDelta + "  offY=" + offY);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lltopTabCopy.getLayoutParams();
                            layoutParams.topMargin = -offY;
                            lltopTabCopy.setLayoutParams(layoutParams);
                        }

                    }
                }

                // At the very top the original bar is shown and the copy is hidden; anywhere else
                // the copy takes over.
                if (scrollY == 0) {
                    lltopTabCopy.setVisibility(View.GONE);
                    llTab.setVisibility(View.VISIBLE);
                } else {
                    lltopTabCopy.setVisibility(View.VISIBLE);
                    llTab.setVisibility(View.GONE);
                }

                // This block runs last, so its llTab visibility overrides the one set just above.
                // Once the tab bar is scrolled past, value 1 is posted and the pinned copy is
                // shown; otherwise value 2 is posted and the in-content bar is shown.
                if (scrollY > top) {
                    //已滚过本tab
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
     * Four items fit across the screen minus 30dp of padding. Example: 1080 px width at density 3
     * gives (1080 - 90) / 4 = 247 px per item, laid out in two horizontal rows.
     */
    public void initClassify() {

        int left_right_padding = Utils.dpToPx(getContext(), 30);


        int itemwidth = (AppUtil.getScreenWith() - left_right_padding) / 4;
        rcvClassify.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false));
        mPurchaseClassifyAdapter = new PurchaseClassifyAdapter(itemwidth);

        rcvClassify.setAdapter(mPurchaseClassifyAdapter);

        mPurchaseClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                HomePurchaseModel.IconsBean mclicklist = (HomePurchaseModel.IconsBean) adapter.getData().get(position);
                // The catalog id is passed on as a string together with the icon's name.
                PurchaseChildListActivity.start(getHoldingActivity(), String.valueOf(mclicklist.getCatalogId()), mclicklist.getName());
            }
        });


    }

    /**
     * 优选推荐
     **/
    public void initYx() {
        // Tapping the last item opens the good-product screen; any other item opens product detail
        // with its id.
        yxAadapter = new YxAadapter();
        rcvYxtm.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rcvYxtm.setAdapter(yxAadapter);
        yxAadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == adapter.getData().size() - 1) {
                    GoodProductActivity.start(getActivity());
                } else {
                    HomePurchaseModel.YxProductListBean mpm = (HomePurchaseModel.YxProductListBean) adapter.getData().get(position);
                    ProductDetailActivity.start(getHoldingActivity(), mpm.getProductId());
                }

            }
        });

        // The enter flag is set on the first idle at the right end and cleared by any actual
        // scroll. So the screen opens only when a second idle comes at the right end with no
        // movement in between, for example after dragging against the end.
        rcvYxtm.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // 第二次停在最右端时才跳转
            boolean enter = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollHorizontally(1)) {
                    if (enter) {
                        GoodProductActivity.start(getActivity());
                    }
                    enter = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                enter = false;

            }
        });
    }


    /**
     * One listener serves both catalog tab views: it selects both, maps the position to a catalog
     * id, reloads from page 1 and records which view was clicked. The tag is set after the request
     * starts, but the response arrives asynchronously and reads it later.
     */
    public void initPuchaseTab() {


        OnTabClickListener listener = new OnTabClickListener() {
            @Override
            public void onTabClick(int position, String tag) {
                homePurchaseTabView.selectTab(position);
                homePurchaseTabViewCopy2.selectTab(position);
                currentCatalogId = homePurchaseModel.getTypeList().get(position).getCatalogId();
                pageNum = 1;
                getHomeProduct();
                currentClickTabtag = tag;
            }
        };


        homePurchaseTabView.setOnTabClickListener(listener);
        homePurchaseTabView.setTag("HomePurchaseTabView");
        homePurchaseTabViewCopy2.setOnTabClickListener(listener);
        homePurchaseTabViewCopy2.setTag("HomePurchaseTabViewCopy");
    }


    /**
     * 商品展示
     */
    public void initProductList() {
        // Two-column grid with spacing 30; nested scrolling is off so the outer scroll view
        // handles all scrolling.
        productAdapter = new CommonProductListAdapter(getActivity());
        rcvProduct.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcvProduct.addItemDecoration(new SpacesItemDecoration(30));
        rcvProduct.setNestedScrollingEnabled(false);
        rcvProduct.setHasFixedSize(true);
        rcvProduct.setAdapter(productAdapter);

    }

    /**
     * Scrolls the whole page back to the top when a BaseEvent tagged "scrolltop" is received on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollTop(BaseEvent event) {
        if ("scrolltop".equals(event.getTag())) {
            ntScroll.fullScroll(NestedScrollView.FOCUS_UP);
        }
    }

    /**
     * A null result or an error shows the empty view; a result fills the banner, classification
     * grid, preferred strip and both catalog tab views.
     */
    public void getHomePurchase() {
        HttpNewManager.getInstance().getHomePurchase()
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<HomePurchaseModel>(new HttpOnNextListener<HomePurchaseModel>() {
                    @Override
                    public void onNext(HomePurchaseModel meg) {
                        loadingFinished();
                        if (meg == null) {
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                            homePurchaseModel = meg;
                            commonbanner.setBannerUrls(homePurchaseModel.getBanners());
                            mPurchaseClassifyAdapter.setNewInstance(meg.getIcons());
                            // Example: 17 icons gives ceil(17 / 8) = 3.
                            classifyIndicators = (int) Math.ceil(meg.getIcons().size() * 1.0 / 8);
                            yxAadapter.setNewInstance(meg.getYxProductList());
                            homePurchaseTabView.setData(meg.getTypeList());
                            homePurchaseTabViewCopy2.setData(meg.getTypeList());
                            // The sliding bar is bound after the grid has its data.
                            mRecyclerViewSlidingBar.bindRecyclerView(rcvClassify);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        empty.setVisibility(View.VISIBLE);
                    }
                }, HomePurchaseFra.this));

    }

    /**
     * Requests the current catalog and page. A null result or list ends both refresh and load-more
     * and marks no more data.
     */
    public void getHomeProduct() {
        HttpNewManager.getInstance().getHomePurchaseProduct(currentCatalogId, pageNum)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<HomePurchaseProductModel>(new HttpOnNextListener<HomePurchaseProductModel>() {
                    @Override
                    public void onNext(HomePurchaseProductModel meg) {
                        loadingFinished();
                        if (meg == null || meg.getList() == null) {
                            srlRefresh.setNoMoreData(true);
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadMore();
                        } else {
                            //分一下页
                            if (pageNum == 1) {
                                srlRefresh.finishRefresh();
                                srlRefresh.setNoMoreData(false);
                                productAdapter.setNewInstance(meg.getList());

                            } else {
                                srlRefresh.finishLoadMore();
                                if (meg.getList().size() == 0) {
                                    srlRefresh.setNoMoreData(true);
                                } else {
                                    srlRefresh.setNoMoreData(false);
                                    productAdapter.addData(meg.getList());
                                }
                            }

                            // After a first page loaded from the copied tab bar, the scroll is
                            // posted so it runs after the new items are laid out. It lands 10 px
                            // past the in-content tab bar, which keeps the pinned copy in view.
                            if (pageNum == 1) {
                                if ("HomePurchaseTabViewCopy".equals(currentClickTabtag)) {
                                    ntScroll.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ntScroll.fling(0);
                                            ntScroll.smoothScrollTo(0, llTab.getTop() + 10);
                                        }
                                    });
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // Undoes the increment from load-more; page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                    }
                }, HomePurchaseFra.this));
    }


    /**
     * Pairs with the register call in initView so the fragment stops receiving events once
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
