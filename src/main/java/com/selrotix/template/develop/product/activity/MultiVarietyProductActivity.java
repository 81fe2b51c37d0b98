/*
 * Shows a product list for one category group chosen by fromType: a banner, a row of tabs, and a
 * two-column staggered grid with pull-to-refresh and load-more. initView requests the banner,
 * keyed by fromType plus "B", and the catalog. The catalog response builds the tabs, picks the
 * first one and loads its products. Tab clicks, refresh and load-more each reset or advance
 * pageNum before calling loadChildData. That method fetches one page for currentCatalogId and
 * either replaces or extends the list. The banner is started in onStart and its auto-play is
 * stopped in onStop.
 */
package com.selrotix.template.develop.product.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.main.model.CommonBannerModel;
import com.selrotix.template.develop.main.model.HomeMainFragmentNewModel;
import com.selrotix.template.develop.product.adapter.CommonProductListAdapter;
import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import com.selrotix.template.develop.product.model.CommonProductCatalogModel;
import com.selrotix.template.develop.product.model.MultiVarietyTab;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.tools.RoundCornerLoader;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.SpacesItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 多品类商品列表
 */
public class MultiVarietyProductActivity extends HttpActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    CommonToolBar toolBar;
    @BindView(R.id.magicindicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rvc_content)
    RecyclerView rvcContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * tabs feeds indexNaviAdapter; pageNum is the 1-based page the next loadChildData requests;
     * currentCatalogId is the catalog whose products are shown.
     */
    CommonNavigatorAdapter indexNaviAdapter;
    String fromType, title, bannerType;
    List<MultiVarietyTab> tabs = new ArrayList<>();
    CommonProductListAdapter listAdapter;
    int pageNum = 1;
    String currentCatalogId;

    /**
     * initView reads these extras back under the same keys. title goes to the toolbar, and
     * fromType selects both the catalog and the banner.
     */
    public static void start(Activity from, String fromType, String title) {
        Intent intent = new Intent(from, MultiVarietyProductActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("title", title);
        from.startActivity(intent);
    }

    @Override
    protected void initView() {
        fromType = getIntent().getStringExtra("fromType");
        title = getIntent().getStringExtra("title");
        // For example, fromType "ZX" gives the banner type "ZXB"; a missing fromType gives
        // "nullB", since string concatenation writes null as "null".
        bannerType = fromType + "B";
        initToolbar();
        initTab();
        rvcContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvcContent.setNestedScrollingEnabled(false);
        rvcContent.addItemDecoration(new SpacesItemDecoration(30));
        listAdapter = new CommonProductListAdapter(this);
        rvcContent.setAdapter(listAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Keeps the footer following the content once no more data is flagged, so the end-of-list
        // footer stays in view.
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setEnableNestedScroll(true);
        // The banner and the catalog are requested independently; the product list waits for the
        // catalog because it needs a catalog id.
        loadBanner();
        loadData();
    }

    public void initToolbar() {
        toolBar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolBar.setTitle(title);
    }

    public void initTab() {
        //顶部tab
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the tab titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        //2适配器的绑定
        indexNaviAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads tabs each time it is asked, so calling notifyDataSetChanged after tabs
                // changes is what rebuilds the titles.
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(MultiVarietyProductActivity.this);
                View view = LayoutInflater.from(MultiVarietyProductActivity.this).inflate(R.layout.item_indicator, null);
                final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                tvTitle.setText(tabs.get(index).getName());
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextColor(Color.parseColor("#ff333333"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(Color.parseColor("#ff666666"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                // No ViewPager drives this indicator, so a click moves it by hand: onPageScrolled
                // places the line on the tab, and onPageSelected updates the title colours. After
                // that the products are reloaded for the chosen tab.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        magicIndicator.onPageScrolled(index, 0, 0);
                        magicIndicator.onPageSelected(index);
                        onTabChange(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 64dp width set below instead of the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtil.dp2px(2));
                indicator.setLineWidth(DensityUtil.dp2px(64));
                indicator.setRoundRadius(DensityUtil.dp2px(5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#F3A000"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(indexNaviAdapter);
    }

    /**
     * A tab change always starts again from page 1 of the chosen catalog; loadChildData replaces
     * the list when that page arrives.
     */
    public void onTabChange(int index) {
        pageNum = 1;
        currentCatalogId = tabs.get(index).getCatalogId();
        loadChildData();
    }

    /**
     * Called on each banner response, even when the image list is empty; slides change every 3000
     * ms with auto-play on and no indicator drawn.
     */
    public void initBanner(List<String> imgs) {
        banner.setImageLoader(new RoundCornerLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.setImages(imgs);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.start();
    }

    private void loadBanner() {
        HttpNewManager.getInstance().getBanner(bannerType)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<HomeMainFragmentNewModel>(new HttpOnNextListener<HomeMainFragmentNewModel>() {
                    @Override
                    public void onNext(HomeMainFragmentNewModel model) {
                        loadingFinished();
                        List<String> imgs = new ArrayList<>();
                        // A missing model or banner list gives an empty image list. Each banner
                        // element is cast to CommonBannerModel to read its image URL. onError is
                        // empty, so a failed request leaves the banner as it was.
                        if (model != null && model.getBanners() != null && model.getBanners().size() > 0) {
                            for (int i = 0; i < model.getBanners().size(); i++) {
                                imgs.add(((CommonBannerModel) model.getBanners().get(i)).getTarget_imageUrl());
                            }
                        }
                        initBanner(imgs);
                    }

                    @Override
                    public void onError(String msg) {
                    }
                }, this));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadChildData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is advanced before loading; onError in loadChildData steps it back, so the next
        // load-more asks for the same page again.
        pageNum++;
        loadChildData();
    }

    public void loadData() {
        HttpNewManager.getInstance().getProductCatalog(AppUtil.getUserId(this), fromType)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<List<CommonProductCatalogModel>>(new HttpOnNextListener<List<CommonProductCatalogModel>>() {
                    @Override
                    public void onNext(List<CommonProductCatalogModel> models) {
                        loadingFinished();
                        // Cleared first so that a repeated catalog response replaces the old tabs
                        // instead of adding to them.
                        tabs.clear();
                        // "ZX" takes the children of the first catalog as tabs, "CS" takes the
                        // top-level catalogs. With no tabs, nothing further is loaded.
                        if ("ZX".equals(fromType) && !models.isEmpty()) {
                            for (int i = 0; i < models.get(0).getChildCatalog().size(); i++) {
                                CommonProductCatalogModel.ChildCatalogBean model = (CommonProductCatalogModel.ChildCatalogBean) models.get(0).getChildCatalog().get(i);
                                tabs.add(new MultiVarietyTab(model.getCatalogId(), model.getName()));
                            }
                        } else if ("CS".equals(fromType)) {
                            for (int i = 0; i < models.size(); i++) {
                                CommonProductCatalogModel model = models.get(i);
                                tabs.add(new MultiVarietyTab(model.getCatalogId(), model.getName()));
                            }
                        }
                        // Notifying here still removes any old titles from the indicator.
                        if (tabs.isEmpty()) {
                            indexNaviAdapter.notifyDataSetChanged();
                            return;
                        }
                        // currentCatalogId must be set before loadChildData, which reads it.
                        currentCatalogId = tabs.get(0).getCatalogId();
                        indexNaviAdapter.notifyDataSetChanged();
                        loadChildData();
                    }
                }, this));
    }

    private void loadChildData() {
        // The city comes from saved preferences and falls back to "全国" when none is stored; the
        // page number is sent as a string.
        String cityStr = (String) SharedPreferencesUtils.get(this, "location_city", "全国");
        HttpNewManager.getInstance().commonProductList(AppUtil.getUserId(this), cityStr, pageNum + "", currentCatalogId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<List<CommonOfficeListItem>>(new HttpOnNextListener<List<CommonOfficeListItem>>() {
                    @Override
                    public void onNext(List<CommonOfficeListItem> models) {
                        loadingFinished();
                        // A null response counts as the end of the data: both spinners stop and
                        // load-more is turned off.
                        if (models == null) {//加载数据为空
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // Page 1, reached on first load, a tab change or a refresh, replaces the
                        // list and turns load-more back on. Later pages are added to the end, and
                        // an empty later page only sets the no-more-data state. Example: pages 1
                        // and 2 return 10 items each and page 3 returns 0, so 20 items are shown
                        // and the footer reports no more data.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                            listAdapter.setNewInstance(models);
                        } else {
                            refreshLayout.finishLoadMore();
                            if (models.size() == 0) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                                listAdapter.addData(models);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // Undoes the increment from onLoadMore so pageNum again names the last
                        // page that loaded; page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multivariety;
    }

    /**
     * The banner is restarted each time the activity becomes visible, and onStop pauses auto-play
     * while it is hidden.
     */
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
