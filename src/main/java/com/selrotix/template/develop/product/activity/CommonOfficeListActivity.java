/*
 * Shows a paged two-column product grid for one catalog. Launch extras pick the source: the common
 * product list filtered by the stored city when fromType is 1, or the brand list when it is 2.
 * initView reads the extras, wires the toolbar, refresh layout and sort bar, then calls loadData.
 * Pull-to-refresh, load-more, a sort change, a tap on the empty view and a city-change event each
 * first adjust pageNum and the sort fields, then call loadData again. For the "CG" type, onResume
 * also fetches the cart count to toggle a red dot on the toolbar.
 */
package com.selrotix.template.develop.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.selrotix.template.develop.main.model.CityChangeMSGEvent;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.product.adapter.CommonProductListAdapter;
import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import com.selrotix.template.develop.purchase.model.HomePurchaseProductModel;
import com.selrotix.template.develop.shoppingcart.view.activity.ShoppingCartActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.HomeIconPopWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.PurchaseChooseView;
import com.selrotix.template.view.SpacesItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 办公或装修商品列表页面
 */

public class CommonOfficeListActivity extends HttpActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv_office_decoration)
    RecyclerView rvOfficeDecoration;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_office_decoration)
    LinearLayout llOfficeDecoration;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.iv_common_office_empty)
    ImageView ivEmpty;
    @BindView(R.id.iv_red_top)
    ImageView ivRedTop;
    @BindView(R.id.toolbar_logo)
    ImageView toolbarLogo;
    @BindView(R.id.chooseview)
    PurchaseChooseView chooseView;

    /**
     * One-based page that the next loadData requests. It is reset to 1 for any fresh list, raised
     * by load-more, and stepped back when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Overwritten in initView by the "commonType" extra, which is null when the activity is
     * started through actionBrand. The checks use "CG".equals(...), so null simply skips the
     * cart-related branches.
     */
    private String mCommonType = "";
    private String catalogId;
    /**
     * Re-read from preferences on every common-list load, so a city change takes effect on the
     * next request.
     */
    private String cityName;
    private CommonProductListAdapter listAdapter;

    private HomeIconPopWindow homeIconPopWindow;
    private View.OnClickListener topClickListener;
    private View.OnClickListener centerClickListener;
    private View.OnClickListener bottomClickListener;
    private View.OnClickListener fourClickListener;
    /**
     * Result of the last cart-count query. It is handed to the pop window only when that window is
     * built, so a later count change reaches only the next window.
     */
    private boolean showRed;
    /**
     * Each sort choice maps to this pair. For example, new items descending gives sort 2 and
     * sortText 3, and the general choice restores 1 and 1.
     */
    int sort = 1, sortText = 1, fromType = 1;//sortText 1:常规 2:价格 3:新品 ;sort:1升;2:降序

    /**
     * Does not put "fromType", so initView falls back to 1 and the city-filtered common list is
     * used.
     */
    public static void actionCommonOfficeListActivity(Activity activity, String commonType, String title, String catalogId) {
        Intent intent = new Intent(activity, CommonOfficeListActivity.class);
        intent.putExtra("commonType", commonType);
        intent.putExtra("title", title);
        intent.putExtra("catalogId", catalogId);
        activity.startActivity(intent);

    }

    /**
     * Puts fromType 2 and no "commonType", so loadData takes the brand branch and the cart dot and
     * cart menu entry stay off.
     */
    public static void actionBrand(Activity activity, String title, String catalogId) {
        Intent intent = new Intent(activity, CommonOfficeListActivity.class);
        intent.putExtra("fromType", 2);
        intent.putExtra("title", title);
        intent.putExtra("catalogId", catalogId);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so city-change events reach this screen
        // only between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so views can be touched directly. The null check skips the
     * label when the view field is not bound. The list restarts at page 1; the brand branch sends
     * no city, so for it this is only a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCityChange(CityChangeMSGEvent cityChangeMSGEvent) {
        if (toolbarSubtitle != null) {
            toolbarSubtitle.setText((String) SharedPreferencesUtils.get(this, "location_city", "全国"));
        }
        pageNum = 1;
        loadData();
    }

    /**
     * Runs on every return to the screen, so cart changes made elsewhere (for example in the
     * shopping cart screen) update the dot.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("CG".equals(mCommonType)) {
            initRedCount();
        }
    }

    /**
     * With no user id no request is sent and the dot is hidden. Otherwise the count decides: 3
     * shows the dot and sets showRed, and 0 hides it and clears showRed.
     */
    private void initRedCount() {
        if (TextUtils.isEmpty(AppUtil.getUserId(CommonOfficeListActivity.this))) {
            ivRedTop.setVisibility(View.INVISIBLE);
            showRed = false;
            return;
        }
        HttpNewManager.getInstance()
                .getCartProductCount(AppUtil.getUserId(CommonOfficeListActivity.this))
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<Integer>(new HttpOnNextListener<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        loadingFinished();
                        if (count > 0) {
                            showRed = true;
                            ivRedTop.setVisibility(View.VISIBLE);
                        } else {
                            showRed = false;
                            ivRedTop.setVisibility(View.INVISIBLE);
                        }
                    }

                }, this));
    }


    @Override
    protected void initView() {

        // Starts fully GONE. Later, initRedCount only switches between VISIBLE and INVISIBLE, so
        // the space is reserved once a count has been checked.
        ivRedTop.setVisibility(View.GONE);

        // Defaults to 1 when the extra is absent.
        fromType = getIntent().getIntExtra("fromType", 1);
        mCommonType = getIntent().getStringExtra("commonType");
        catalogId = getIntent().getStringExtra("catalogId");
        toolbarTitle.setText(getIntent().getStringExtra("title"));

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These four listeners are built once and passed to every pop window created from the
        // logo. All except centerClickListener dismiss the current window after acting.
        topClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallDialog();

                if (homeIconPopWindow != null) {
                    homeIconPopWindow.dismiss();
                }
            }
        };
        centerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommonOfficeListActivity.this, MainActivity.class);
                startActivity(intent);

            }
        };
        bottomClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart opens only when AppUtil.isExamined passes. Otherwise the tap does
                // nothing and the window stays open.
                if (AppUtil.isExamined(CommonOfficeListActivity.this)) {
                    ShoppingCartActivity.actionShoppingCartActivity(CommonOfficeListActivity.this);
                    if (homeIconPopWindow != null) {
                        homeIconPopWindow.dismiss();
                    }
                }
            }
        };
        fourClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonProductCatalogActivity.actionCommonOfficeListActivity(
                        CommonOfficeListActivity.this, mCommonType);

                if (homeIconPopWindow != null) {
                    homeIconPopWindow.dismiss();
                }
            }
        };

        // Each tap builds a new HomeIconPopWindow and replaces the field. The "CG" variant gets
        // showRed and the cart listener; the other variant gets three listeners and no cart entry.
        toolbarLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("CG".equals(mCommonType)) {
                    homeIconPopWindow = new HomeIconPopWindow(
                            CommonOfficeListActivity.this, toolbarLogo, showRed, topClickListener, centerClickListener,
                            bottomClickListener, fourClickListener);
                } else {
                    homeIconPopWindow = new HomeIconPopWindow(
                            CommonOfficeListActivity.this, toolbarLogo, topClickListener, centerClickListener, fourClickListener);
                }

            }
        });
        // Shows the stored city, or the default label when none is saved; loadData reads the same
        // key and default.
        toolbarSubtitle.setText((String) SharedPreferencesUtils.get(this, "location_city", "全国"));
        toolbarSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickCity();
            }
        });

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Keeps the footer following the content after the no-more-data flag is set at the end of
        // the list.
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setEnableNestedScroll(true);

        // Nested scrolling is turned off on the list while the refresh layout has it on.
        rvOfficeDecoration.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvOfficeDecoration.setNestedScrollingEnabled(false);
        rvOfficeDecoration.addItemDecoration(new SpacesItemDecoration(30));
        listAdapter = new CommonProductListAdapter(this);
        // Tapping the empty view restarts from page 1, which replaces whatever the adapter holds.
        CommonEmptyView emptyView = new CommonEmptyView(this);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                loadData();
            }
        });
        listAdapter.setEmptyView(emptyView);
        rvOfficeDecoration.setAdapter(listAdapter);

        // Sort listeners are attached before the first load, so any later choice goes through the
        // same reset-and-reload path.
        initChooseView();

        loadData();


    }

    /**
     * Every choice resets pageNum to 1 before loading, so re-sorted results replace the list
     * instead of being appended to the old order.
     */
    public void initChooseView() {
        chooseView.setPurchaseChooseListener(new PurchaseChooseView.PurchaseChooseListener() {
            @Override
            public void onGeneralChoose() {
                pageNum = 1;
                sort = 1;
                sortText = 1;
                loadData();
            }

            @Override
            public void onPriceChoose(boolean isUp) {
                pageNum = 1;
                if (isUp) {
                    sort = 1;
                    sortText = 2;
                } else {
                    sort = 2;
                    sortText = 2;
                }
                loadData();
            }

            @Override
            public void onNewChoose(boolean isUp) {
                pageNum = 1;
                if (isUp) {
                    sort = 1;
                    sortText = 3;
                } else {
                    sort = 2;
                    sortText = 3;
                }
                loadData();
            }
        });
    }

    /**
     * Both branches apply the same page rules; they differ only in endpoint and arguments. The
     * common branch sends the user id, city, page, catalog and sort pair. The brand branch sends
     * only the catalog, page and sort pair.
     */
    private void loadData() {
        if (fromType == 1) {
            // Read on each call rather than cached, so a city picked since the last load is used.
            cityName = (String) SharedPreferencesUtils.get(this, "location_city", "全国");
            HttpNewManager.getInstance()
                    .commonProductList(AppUtil.getUserId(this), cityName, "" + pageNum, catalogId, sort, sortText)
                    .compose(bindRecycler())
                    .subscribe(new BaseSubscriber<List<CommonOfficeListItem>>(new HttpOnNextListener<List<CommonOfficeListItem>>() {
                        @Override
                        public void onNext(List<CommonOfficeListItem> commonOfficeListItems) {
                            loadingFinished();
                            // A null list ends loading: both indicators stop, no-more-data is set
                            // and the adapter is left unchanged.
                            if (commonOfficeListItems == null) {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                return;
                            }
                            // Page 1 replaces the data, clears no-more-data and scrolls to the
                            // top. On a later page, an empty result sets no-more-data without
                            // touching the adapter; for example, page 4 returning 0 items leaves
                            // pages 1 to 3 on screen.
                            if (pageNum == 1) {
                                refreshLayout.finishRefresh();
                                refreshLayout.setNoMoreData(false);
                                listAdapter.setNewInstance(commonOfficeListItems);
                                rvOfficeDecoration.smoothScrollToPosition(0);
                            } else {
                                refreshLayout.finishLoadMore();
                                if (commonOfficeListItems.size() == 0) {
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    listAdapter.addData(commonOfficeListItems);
                                }
                            }

                        }

                        // Errors stop both indicators and keep the list. A failed later page is
                        // stepped back so the next load-more asks for it again.
                        @Override
                        public void onError(String message) {
                            super.onError(message);
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }, this));
        } else {//品牌
            HttpNewManager.getInstance()
                    .BrandProductList(catalogId, "" + pageNum, sort, sortText)
                    .compose(bindRecycler())
                    .subscribe(new BaseSubscriber<HomePurchaseProductModel>(new HttpOnNextListener<HomePurchaseProductModel>() {
                        @Override
                        public void onNext(HomePurchaseProductModel homePurchaseProductModel) {
                            loadingFinished();
                            // Items come wrapped in the model here instead of as a bare list;
                            // after unwrapping, the handling matches the common branch.
                            List<CommonOfficeListItem> commonOfficeListItems = homePurchaseProductModel.getList();
                            if (commonOfficeListItems == null) {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                return;
                            }
                            if (pageNum == 1) {
                                refreshLayout.finishRefresh();
                                refreshLayout.setNoMoreData(false);
                                listAdapter.setNewInstance(commonOfficeListItems);
                                rvOfficeDecoration.smoothScrollToPosition(0);
                            } else {
                                refreshLayout.finishLoadMore();
                                if (commonOfficeListItems.size() == 0) {
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    listAdapter.addData(commonOfficeListItems);
                                }
                            }

                        }

                        @Override
                        public void onError(String message) {
                            super.onError(message);
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }, this));
        }

    }


    /**
     * Advances the page before loading. If the request fails, onError decrements it again, so a
     * retry asks for the same page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        loadData();

    }

    /**
     * Restarts from page 1 with the current sort, so the result replaces the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.decoration_office_list;
    }
}
