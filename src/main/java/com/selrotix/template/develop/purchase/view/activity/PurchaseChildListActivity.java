/*
 * Shows a two-column product grid for the subcategories of one catalog, whose id arrives by
 * intent. Startup requests that catalog's subcategory list. On success, the strip is filled, the
 * first entry becomes currentThreeCatalogId, and its first product page is requested. The
 * horizontal strip, the full-category picker and the sort bar each change the shared request state
 * (selectIndex, currentThreeCatalogId, sort, sortText, pageNum) and then call
 * getPurchaseThreeList, which replaces the grid on page 1 and appends on later pages.
 * Pull-to-refresh and load-more reuse the same request after setting pageNum to 1 or raising it by
 * one.
 */
package com.selrotix.template.develop.purchase.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.product.activity.SearchActivity;
import com.selrotix.template.develop.product.adapter.CommonProductListAdapter;
import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import com.selrotix.template.develop.purchase.adapter.HorizontalClassifyAdapter;
import com.selrotix.template.develop.purchase.model.HomePurchaseProductModel;
import com.selrotix.template.develop.purchase.model.ThreeClassifyModel;
import com.selrotix.template.develop.purchase.view.AllClassifyView;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.StatusBarUtil;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.PurchaseChooseView;
import com.selrotix.template.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购子列表页（三级类别列表）
 */
public class PurchaseChildListActivity extends HttpActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Shown when the subcategory request fails or returns nothing. Tapping it retries that request
     * through onEmpty, not the product request.
     */
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.toolbar)
    CommonToolBar toolBar;
    @BindView(R.id.rcv_horclassify)
    RecyclerView rcvHorcalssify;
    @BindView(R.id.rl_allclassify)
    RelativeLayout rlAllclassify;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.chooseview)
    PurchaseChooseView chooseView;
    /**
     * Stays null until the picker is first opened with data, so the strip's listener must check it
     * before syncing the selection.
     */
    AllClassifyView allClassifyView;


    //intent需要的参数
    String title;
    String catalogId;


    private List<CommonOfficeListItem> mCommonOfficeList = new ArrayList<>();


    /**
     * Shown by the adapter when the grid is empty. Unlike the empty layout, tapping it retries
     * only the product request, with the current page and sort state.
     */
    CommonEmptyView emptyView;
    CommonProductListAdapter listAdapter;
    HorizontalClassifyAdapter mHorizontalClassifyAdapter;

    //头部筛选的三级分类数据
    List<ThreeClassifyModel> classifyData;

    //-------------------------------------------数据请求需要的参数
    //选中的分类的下标
    int selectIndex = 0;
    //页码
    int pageNum = 1;
    //排序方向
    int sort=1;
    //排序类别 1综合排序 2价格排序 3最新排序
    int sortText=1;
    //请求数据的三级分类id ，
    String currentThreeCatalogId;


    /**
     * The title and catalogId extras are read back in initView under the same keys, so the keys
     * here and there must match.
     */
    public static void start(Activity activity, String catalogId, String title) {
        Intent intent = new Intent(activity, PurchaseChildListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("catalogId", catalogId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchasechild;
    }

    /**
     * The extras are read before the toolbar title is set and before getPurchaseClassify uses
     * catalogId. The adapters and listeners are attached before that first request, so its result
     * has somewhere to land.
     */
    @Override
    protected void initView() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setPaddingTop(this, toolBar);

        title = getIntent().getStringExtra("title");
        catalogId = getIntent().getStringExtra("catalogId");
        toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        toolBar.setLeftImg(R.mipmap.homepage_back_icon);
        toolBar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolBar.setTitle(title);
        toolBar.getTvTitle().setTextColor(getResources().getColor(R.color.black));
        toolBar.setRightImg(R.mipmap.home_search_icon_2);
        toolBar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                SearchActivity.actionSearchActivity(PurchaseChildListActivity.this, "");
            }
        });


        //商品展示列表
        rcvContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rcvContent.setNestedScrollingEnabled(false);
        rcvContent.addItemDecoration(new SpacesItemDecoration(30));
        listAdapter = new CommonProductListAdapter(this);
        emptyView = new CommonEmptyView(this);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPurchaseThreeList();
            }
        });
        // The adapter switches to emptyView whenever its data is empty, including after
        // setNewInstance(null) on an empty first page.
        listAdapter.setEmptyView(emptyView);
        rcvContent.setAdapter(listAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Keeps the footer after the content once setNoMoreData(true) ends paging.
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setEnableNestedScroll(true);

        //头部三级类别列表
        initHorClassify();
        //筛选view
        initChooseView();

        //请求头部的筛选数据
        getPurchaseClassify();
    }

    /**
     * Selecting a strip entry takes the id from the tapped model, records the index, mirrors it
     * into the picker if one exists, and reloads page 1. The current sort is kept.
     */
    public void initHorClassify() {
        rcvHorcalssify.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHorizontalClassifyAdapter = new HorizontalClassifyAdapter();
        rcvHorcalssify.setAdapter(mHorizontalClassifyAdapter);
        mHorizontalClassifyAdapter.setOnClassSelectListener(new HorizontalClassifyAdapter.OnClassSelectListener() {
            @Override
            public void onSelected(int selectIndex, ThreeClassifyModel model) {
                // The numeric id is turned into text for the request; an id of 42 becomes "42".
                currentThreeCatalogId = String.valueOf(model.getCatalogId());
                // The qualified name is needed because the listener's selectIndex parameter
                // shadows the field.
                PurchaseChildListActivity.this.selectIndex = selectIndex;
                if (allClassifyView != null) {
                    allClassifyView.setSelectedIndex(PurchaseChildListActivity.this.selectIndex);
                }
                pageNum = 1;
                getPurchaseThreeList();
            }
        });
    }

    /**
     * Maps the sort bar onto (sort, sortText). General gives (1,1). Price gives (1,2) ascending
     * and (2,2) descending. Newest gives (1,3) ascending and (2,3) descending. Each choice
     * restarts at page 1 and keeps the current subcategory; for example, price descending sends
     * sort=2 and sortText=2.
     */
    public void initChooseView() {
        chooseView.setPurchaseChooseListener(new PurchaseChooseView.PurchaseChooseListener() {
            @Override
            public void onGeneralChoose() {
                pageNum = 1;
                sort=1;
                sortText=1;
                getPurchaseThreeList();
            }

            @Override
            public void onPriceChoose(boolean ascending) {
                pageNum = 1;
                if (ascending){
                    sort=1;
                    sortText=2;
                }else {
                    sort=2;
                    sortText=2;
                }
                getPurchaseThreeList();
            }

            @Override
            public void onNewChoose(boolean ascending) {
                pageNum = 1;
                if (ascending){
                    sort=1;
                    sortText=3;
                }else {
                    sort=2;
                    sortText=3;
                }
                getPurchaseThreeList();
            }


        });
    }


    /**
     * Retries the whole startup chain: the subcategories first, which on success go on to request
     * products.
     */
    @OnClick(R.id.empty)
    public void onEmpty() {
        getPurchaseClassify();
    }

    /**
     * Toggles the full-category picker over the content. With no subcategories loaded it only
     * shows a toast. The first open builds the view, fills rlContainer with it and stores it as
     * rlContainer's tag. Later taps show or hide that same view depending on whether it is GONE.
     */
    @OnClick(R.id.rl_allclassify)
    public void showAllClassify() {
        if (classifyData == null||classifyData.size()==0) {
            ToastUtils.showToast(this, "没有更多类别");
            return;
        }
        // The tag, not the field, records whether the picker has been built.
        allClassifyView = (AllClassifyView) rlContainer.getTag();
        if (allClassifyView == null) {
            allClassifyView = new AllClassifyView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            rlContainer.addView(allClassifyView, params);
            rlContainer.setTag(allClassifyView);
            // Names are copied in classifyData order, so an index chosen in the picker maps
            // straight back to classifyData.get(index).
            List<String> list = new ArrayList<>();
            for (int i = 0; i < classifyData.size(); i++) {
                list.add(classifyData.get(i).getName());
            }
            allClassifyView.setData(list);
            allClassifyView.setSelectedIndex(selectIndex);
            allClassifyView.setOnClassSelectListener(new AllClassifyView.OnClassSelectListener() {
                @Override
                public void onSelected(int selectIndex, String name) {
                    // Picker selection reuses the index on classifyData to get the id. It then
                    // scrolls and highlights the same index in the strip, so both views agree
                    // before page 1 is reloaded.
                    currentThreeCatalogId = String.valueOf(classifyData.get(selectIndex).getCatalogId());
                    pageNum = 1;
                    rcvHorcalssify.smoothScrollToPosition(selectIndex);
                    mHorizontalClassifyAdapter.setSelected(selectIndex);
                    PurchaseChildListActivity.this.selectIndex = selectIndex;
                    getPurchaseThreeList();
                }
            });
        } else {
            if (allClassifyView.getVisibility() == View.GONE) {
                // The selection is re-applied before showing, because the strip may have changed
                // it while the picker was hidden.
                allClassifyView.setSelectedIndex(selectIndex);
                allClassifyView.show();
            } else {
                allClassifyView.hide();
            }
        }
    }


    /**
     * Requests the subcategories of catalogId. A non-empty result hides the empty layout, becomes
     * classifyData and the strip's data, and starts the product load for its first entry.
     */
    public void getPurchaseClassify() {
        HttpNewManager.getInstance().getPurchaseClassify(catalogId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<List<ThreeClassifyModel>>() {
                    @Override
                    public void onNext(List<ThreeClassifyModel> list) {
                        loadingFinished();
                        // A null or empty list shows the empty layout, and no product request is
                        // made.
                        if (list != null && list.size() > 0) {
                            empty.setVisibility(View.GONE);
                            classifyData = list;
                            mHorizontalClassifyAdapter.setNewInstance(classifyData);
                            // The first entry is the default; for [A with id 7, B with id 9] the
                            // products of "7" are loaded.
                            currentThreeCatalogId = String.valueOf(list.get(0).getCatalogId());
                            getPurchaseThreeList();
                        } else {
                            empty.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onError(String e) {
                        super.onError(e);
                        empty.setVisibility(View.VISIBLE);
                    }
                }, this));
    }

    /**
     * Reloads page 1 with the current subcategory and sort.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getPurchaseThreeList();
    }

    /**
     * The page is raised before the request; the error handler lowers it again if that page fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        getPurchaseThreeList();
    }

    /**
     * Requests one page using the shared state. Page 1 stops the refresh indicator, re-enables
     * load-more, replaces the grid and scrolls to the top. A later page stops the load-more
     * indicator and appends its items; an empty later page instead ends paging.
     */
    private void getPurchaseThreeList() {
        HttpNewManager.getInstance().getPurchaseThreeList(currentThreeCatalogId, pageNum, sort,sortText)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<HomePurchaseProductModel>() {
                    @Override
                    public void onNext(HomePurchaseProductModel product) {
                        loadingFinished();
                        // A missing response or list is treated as the end of data. Both
                        // indicators stop, and on page 1 the grid is cleared so the empty view
                        // appears.
                        if (product!=null&&product.getList()!=null) {
                            if (pageNum == 1) {
                                refreshLayout.finishRefresh();
                                // Clears any earlier end-of-data flag, so load-more works again
                                // after a refresh or a new selection.
                                refreshLayout.setNoMoreData(false);
                                listAdapter.setNewInstance(product.getList());
                                rcvContent.smoothScrollToPosition(0);
                            } else {
                                refreshLayout.finishLoadMore();
                                // An empty later page ends paging but keeps pageNum; for example,
                                // an empty page 3 leaves pageNum at 3.
                                if (product.getList().size() == 0) {
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    listAdapter.addData(product.getList());
                                }
                            }
                        } else {
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if(pageNum==1){
                                listAdapter.setNewInstance(null);
                            }
                        }
                    }
                    // Stops the refresh and load-more indicators. A failed later page is stepped
                    // back so the next load-more asks for it again; the items shown are kept.
                    @Override
                    public void onError(String e) {
                        super.onError(e);
                        // Page 1 is never stepped back, so pageNum stays at least 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }, this));
    }


}
