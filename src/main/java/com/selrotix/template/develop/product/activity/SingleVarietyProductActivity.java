/*
 * Shows a banner and a two-column, pull-to-refresh, paged product list for one product type, which
 * arrives in the start intent as fromType. The banner is fetched once, using the type with "B"
 * appended. For types "LP" and "YX", each page comes straight from getProductList. For other
 * types, loadData first fetches the catalog tree and keeps the first child catalog's id in
 * currentCatalogId, and loadChildData then pages through that catalog. Both loaders share pageNum:
 * refresh resets it to 1, load-more increments it, and a failed later page rolls it back.
 */
package com.selrotix.template.develop.product.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.main.model.HomeMainFragmentNewModel;
import com.selrotix.template.develop.order.view.activity.MyAllPartOrderListActivity;
import com.selrotix.template.develop.product.adapter.CommonProductListAdapter;
import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import com.selrotix.template.develop.product.model.CommonProductCatalogModel;
import com.selrotix.template.develop.product.model.ProductLP;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.tools.RoundCornerLoader;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.SpacesItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一品种产品列表
 */

public class SingleVarietyProductActivity extends HttpActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    CommonToolBar toolBar;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rvc_content)
    RecyclerView rvcContent;

    /**
     * Product type read from the intent; it selects the banner key, the list loader, and whether
     * the toolbar gets its right-hand action.
     */
    String fromType;
    String title;
    String bannerType;
    /**
     * Set only by loadData from the first child catalog, and sent with every loadChildData
     * request.
     */
    String currentCatalogId;
    /**
     * One-based page number sent with the next list request; only a page-1 response replaces the
     * list, and every later page appends.
     */
    int pageNum = 1;
    CommonProductListAdapter listAdapter;

    /**
     * Puts the two extras that initView reads back; the title is shown in the toolbar.
     */
    public static void start(Activity ac, String fromType, String title) {
        Intent intent = new Intent(ac, SingleVarietyProductActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("title", title);
        ac.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_singlevariety;
    }

    @Override
    protected void initView() {
        fromType = getIntent().getStringExtra("fromType");
        title = getIntent().getStringExtra("title");
        // The banner key is the type with "B" appended, so "HY" gives "HYB".
        bannerType = fromType + "B";
        //初始化
        initToolbar();

        // Two columns in a staggered grid, so items of unequal height pack without row gaps.
        rvcContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvcContent.setNestedScrollingEnabled(false);
        rvcContent.addItemDecoration(new SpacesItemDecoration(30));
        listAdapter = new CommonProductListAdapter(this);
        rvcContent.setAdapter(listAdapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Lets the footer follow the content once no-more-data has been set, instead of staying
        // pinned to the bottom.
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setEnableNestedScroll(true);

        // The banner and the first list page are requested independently, and neither waits for
        // the other.
        loadBanner();
        // LP and YX load products by type directly, while every other type must first resolve a
        // catalog id through loadData.
        if ("LP".equals(fromType) || "YX".equals(fromType)) {
            loadProductLPorYX();
        } else {
            loadData();
        }
    }

    //=========== 设置 Toolbar
    public void initToolbar() {
        //左侧按钮的点击
        toolBar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });

        //标题
        toolBar.setTitle(title);
        // Only the "HY" type gets a right-hand text button; it opens the order list with type
        // "HY", and only when AppUtil.isExamined returns true.
        if (fromType.equals("HY")) {
            toolBar.setRightText("预定记录");
            toolBar.setRightClick(new CommonToolBar.OnRightClick() {
                @Override
                public void clickRight() {
                    if (AppUtil.isExamined(SingleVarietyProductActivity.this)) {
                        Intent intent = new Intent(SingleVarietyProductActivity.this, MyAllPartOrderListActivity.class);
                        intent.putExtra("type", "HY");
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * 设置 Banner
     */
    public void initBanner(List<String> list) {
        // An empty list hides the banner instead of starting it with nothing to show, and
        // loadBanner passes an empty list whenever the response has no banners.
        if (list.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            //设置图片加载器
            banner.setImageLoader(new RoundCornerLoader());
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置图片集合
            banner.setImages(list);
            //设置自动轮播，默认为true
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            //设置banner样式
            banner.setBannerStyle(0);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }

    /**
     * 加载 Banner 信息
     */
    private void loadBanner() {
        HttpNewManager.getInstance()
                .getBanner(bannerType)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<HomeMainFragmentNewModel>() {
                    @Override
                    public void onNext(HomeMainFragmentNewModel model) {
                        loadingFinished();
                        List<String> list = new ArrayList<>();
                        // A null model, a null banner list or an empty one all leave the list
                        // empty, which hides the banner.
                        if (!(model == null || model.getBanners() == null || model.getBanners().size() <= 0)) {
                            for (int i = 0; i < model.getBanners().size(); i++) {
                                // Only each banner's target_imageUrl is kept, in response order,
                                // which becomes the display order.
                                list.add(model.getBanners().get(i).getTarget_imageUrl());
                            }
                        }
                        initBanner(list);
                    }

                    // A failed request is ignored, so the banner stays as laid out and the page
                    // list is unaffected.
                    @Override
                    public void onError(String msg) {
                    }
                }, this));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, so the response handler replaces the list rather than
        // appending to it.
        pageNum = 1;
        if ("LP".equals(fromType) || "YX".equals(fromType)) {
            loadProductLPorYX();
        } else {
            loadChildData();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, and onError steps it back on failure: if the request for
        // page 4 fails, pageNum returns to 3, and the next pull asks for page 4 again.
        pageNum++;
        if ("LP".equals(fromType) || "YX".equals(fromType)) {
            loadProductLPorYX();
        } else {
            loadChildData();
        }
    }

    /**
     * 加载数据
     */
    public void loadData() {
        HttpNewManager
                .getInstance()
                .getProductCatalog(AppUtil.getUserId(this), fromType)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<List<CommonProductCatalogModel>>() {
                    @Override
                    public void onNext(List<CommonProductCatalogModel> productCatalogModels) {
                        loadingFinished();
                        // If there are no catalogs, or the first catalog has no children, no list
                        // request is made and the list stays empty.
                        if (productCatalogModels == null || productCatalogModels.isEmpty()
                                || productCatalogModels.get(0).getChildCatalog() == null
                                || productCatalogModels.get(0).getChildCatalog().isEmpty()) {
                            return;
                        }
                        // Only the first child of the first catalog is used; all other catalogs
                        // are ignored.
                        currentCatalogId = productCatalogModels.get(0).getChildCatalog().get(0).getCatalogId();
                        loadChildData();
                    }
                }, this));
    }

    /**
     * 加载二级目录数据
     */
    private void loadChildData() {
        // Reads the city saved in shared preferences, and falls back to the literal default when
        // none is stored.
        String current_location_city = (String) SharedPreferencesUtils.get(SingleVarietyProductActivity.this, "current_location_city", "全国");
        HttpNewManager
                .getInstance()
                .commonProductList(
                        AppUtil.getUserId(this),
                        current_location_city,
                        pageNum + "",
                        currentCatalogId
                )
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<List<CommonOfficeListItem>>() {
                    @Override
                    public void onNext(List<CommonOfficeListItem> data) {
                        loadingFinished();
                        // A null list is treated as the end of data, and both the refresh and
                        // load-more indicators are closed, whichever one started the request.
                        if (data == null) {
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // Page 1 replaces all items and re-enables load-more, even when the
                        // returned list is empty.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                            listAdapter.setNewInstance(data);
                        } else {
                            refreshLayout.finishLoadMore();
                            // An empty later page marks the end of data; otherwise its items are
                            // appended.
                            if (data.size() == 0) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                                listAdapter.addData(data);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // super.onError runs the listener's default error handling before the page
                        // counter is restored.
                        super.onError(msg);
                        // Only a load-more page is rolled back, so pageNum never drops below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Both indicators are closed, since either a refresh or a load-more may
                        // have started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }, this));
    }

    /**
     * 获取LP或YX类型的产品信息
     */
    public void loadProductLPorYX() {
        // Uses the same city lookup as loadChildData, but this request sends no user id and passes
        // fromType as the product type.
        String current_location_city = (String) SharedPreferencesUtils.get(SingleVarietyProductActivity.this, "current_location_city", "全国");
        HttpNewManager
                .getInstance()
                .getProductList(
                        current_location_city,
                        pageNum + "",
                        fromType
                )
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ProductLP>() {
                    @Override
                    public void onNext(ProductLP data) {
                        loadingFinished();
                        // The products arrive wrapped in ProductLP; from here on the handling
                        // matches loadChildData.
                        List<CommonOfficeListItem> list = data.getProductList();
                        if (list == null) {
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }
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
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
