/*
 * Shows a two-level purchase catalog, where a vertical list of top-level categories drives a
 * three-column grid of subcategories. The grid's header stack holds an image banner, a brand grid
 * and a title, and a footer image sits below the items. initView wires the adapters and listeners,
 * then fires three independent requests (hot keyword, catalog, banner) that fill the search hint,
 * both lists and the banner; tapping the empty view repeats the same three. Selecting a category
 * swaps the grid and brand data in place, and city changes posted on the EventBus update the
 * location label.
 */
package com.selrotix.template.develop.product.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.main.model.CityChangeMSGEvent;
import com.selrotix.template.develop.main.model.CommonBannerModel;
import com.selrotix.template.develop.main.model.HomeMainFragmentNewModel;
import com.selrotix.template.develop.product.activity.CommonOfficeListActivity;
import com.selrotix.template.develop.product.activity.PurchaseClassifyActivity;
import com.selrotix.template.develop.product.activity.SearchActivity;
import com.selrotix.template.develop.product.adapter.BrandAdapter;
import com.selrotix.template.develop.product.adapter.CompanyPurchaseAdapter;
import com.selrotix.template.develop.product.adapter.CompanyPurchaseChildAdapter;
import com.selrotix.template.develop.product.model.CommonProductCatalogModel;
import com.selrotix.template.develop.product.model.HotSearchKeywordsModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.tools.RoundCornerLoader;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseClassifyFra extends HttpFragment {

    /**
     * Catalog type code sent with the keyword request, the catalog request and the search screen;
     * nothing in this class reassigns it.
     */
    private String type = "CG";
    /**
     * Assigned in initView from the inflated banner header, so onStart and onStop depend on
     * initView having already run.
     */
    Banner banner;
    BrandAdapter brandAdapter;
    CompanyPurchaseAdapter mCompanyPurchaseAdapter;
    CompanyPurchaseChildAdapter mCompanyPurchaseChildAdapter;

    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_searchword)
    TextView tvSearchWord;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rvc_level_1)
    RecyclerView rvcLevel1;
    @BindView(R.id.rvc_level_2)
    RecyclerView rvcLevel2;


    /**
     * Copied from the arguments in initView; the value 2 reveals the back button, and any other
     * value leaves the button's layout visibility as it is.
     */
    int fromType;

    /**
     * Stores fromType in the argument bundle so it is kept with the fragment; initView reads it
     * back through getArguments, so the fragment should be built through this method.
     */
    public static PurchaseClassifyFra getInstance(int fromType) {
        PurchaseClassifyFra fra = new PurchaseClassifyFra();
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_companypurchase;
    }

    /**
     * Starts the banner each time the fragment becomes visible, paired with stopAutoPlay in onStop
     * so the carousel stops cycling while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }


    /**
     * Brand grid header, inflated in BrandView and handed to BrandAdapter; it starts hidden.
     */
    View brandView;

    @Override
    protected void initView() {
        // Registration here is undone in onDestroy, and onReceiveCityChange only receives city
        // events while it holds.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentForWindow(getActivity());
        StatusBarUtil.setPaddingTop(getContext(), toolbar);
        StatusBarUtil.setDarkMode(getActivity());
        fromType = getArguments().getInt("fromType");
        if (fromType == 2) {
            ivBack.setVisibility(View.VISIBLE);
        }
        // Reads the saved city, falling back to the default "全国", and drops a trailing "市"
        // character, so "X市" is shown as "X"; the substring check expects a non-empty value.
        String storedCity = (String) SharedPreferencesUtils.get(getContext(), "current_location_city", "全国");
        if ("市".equals(storedCity.substring(storedCity.length() - 1, storedCity.length()))) {
            storedCity = storedCity.substring(0, storedCity.length() - 1);
        }
        tvLocation.setText(storedCity);

        mCompanyPurchaseAdapter = new CompanyPurchaseAdapter();
        rvcLevel1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvcLevel1.setAdapter(mCompanyPurchaseAdapter);
        // Tapping a top-level category replaces the subcategory grid and the brand grid with that
        // category's children and brands. The callback uses the child adapter and brandAdapter,
        // both created later in this method, before any tap can occur.
        mCompanyPurchaseAdapter.setmItemClickLitener(new CompanyPurchaseAdapter.ItemClickLitener() {
            @Override
            public void ItemClick(CommonProductCatalogModel model) {
                mCompanyPurchaseChildAdapter.setNewInstance(model.getChildCatalog());
                brandAdapter.setNewInstance(model.getBrandList());
            }
        });

        mCompanyPurchaseChildAdapter = new CompanyPurchaseChildAdapter();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_banner, null);
        View viewtitle = LayoutInflater.from(getContext()).inflate(R.layout.layout_classify_title, null);
        View viewFoot = LayoutInflater.from(getContext()).inflate(R.layout.item_cgbottom, null);

        // The footer image opens the office list for whichever top-level category the first
        // adapter reports as selected, passing an empty first argument.
        ImageView imageView = viewFoot.findViewById(R.id.iv_bottom);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonProductCatalogModel currentSelected = mCompanyPurchaseAdapter.getCurrentSelected();
                CommonOfficeListActivity.actionCommonOfficeListActivity(getActivity(),
                        "",
                        currentSelected.getName(),
                        currentSelected.getCatalogId());
            }
        });
        banner = view.findViewById(R.id.banner);

        // Header order sets the display order above the grid: banner, then brand grid, then title,
        // with the footer image after the items. BrandView must run here because it creates
        // brandAdapter.
        mCompanyPurchaseChildAdapter.addHeaderView(view);
        mCompanyPurchaseChildAdapter.addHeaderView(BrandView());//头部品牌
        mCompanyPurchaseChildAdapter.addHeaderView(viewtitle);
        mCompanyPurchaseChildAdapter.addFooterView(viewFoot);
        rvcLevel2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvcLevel2.setAdapter(mCompanyPurchaseChildAdapter);
        mCompanyPurchaseChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes the grid's data are ChildCatalogBean items, as set from
                // getChildCatalog.
                CommonProductCatalogModel.ChildCatalogBean data = (CommonProductCatalogModel.ChildCatalogBean) adapter.getData().get(position);
                CommonOfficeListActivity.actionCommonOfficeListActivity(getActivity(),
                        "",
                        data.getName(),
                        data.getCatalogId());
            }
        });
        // The three requests run independently, and each success calls loadingFinished on its own.
        getSearchDefauWord();
        loadCategoryData();
        getBanner();
    }

    /**
     * Builds the hidden brand header with a four-column grid and assigns brandAdapter, which
     * receives the header view itself. A brand tap opens the brand list with that brand's name and
     * id.
     */
    public View BrandView() {
        //品牌
        brandView = LayoutInflater.from(getContext()).inflate(R.layout.layout_brandlist, null);
        brandView.setVisibility(View.GONE);
        RecyclerView recyclerView = brandView.findViewById(R.id.rcv_brands);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        brandAdapter = new BrandAdapter(brandView);
        brandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CommonProductCatalogModel.BrandBean data = (CommonProductCatalogModel.BrandBean) adapter.getData().get(position);
                CommonOfficeListActivity.actionBrand(getActivity(), data.getName(), data.getId());
            }
        });
        recyclerView.setAdapter(brandAdapter);
        return brandView;
    }

    /**
     * Runs on the main thread for each CityChangeMSGEvent. The null check skips the update when
     * the location label is not bound, and the same trailing-character trim as initView applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCityChange(CityChangeMSGEvent msgEvent) {
        if (tvLocation != null) {
            String storedCity = msgEvent.getMessage();
            if ("市".equals(storedCity.substring(storedCity.length() - 1, storedCity.length()))) {
                storedCity = storedCity.substring(0, storedCity.length() - 1);
            }
            tvLocation.setText(storedCity);

        }
    }

    /**
     * Closes the hosting activity rather than removing only the fragment.
     */
    @OnClick(R.id.iv_back)
    public void onBack(View view) {
        getHoldingActivity().finish();
    }

    @OnClick(R.id.tv_location)
    public void onLocation(View view) {
        pickCity();
    }

    /**
     * Tapping the empty placeholder retries all three requests made in initView.
     */
    @OnClick(R.id.empty)
    public void empty(View view) {
        getSearchDefauWord();
        loadCategoryData();
        getBanner();
    }

    /**
     * Opens search with the same type code used for the catalog request.
     */
    @OnClick(R.id.ll_search)
    public void onSearch(View view) {
        SearchActivity.actionSearchActivity(getActivity(), type);
    }

    /**
     * Collects each model's target image URL in list order, then configures and starts the banner
     * with a 3000 ms interval and auto play. Gravity 6 and style 0 are passed as given.
     */
    private void initBanner(List<CommonBannerModel> bannerModels) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < bannerModels.size(); i++) {
            list.add(bannerModels.get(i).getTarget_imageUrl());
        }
        banner.setImageLoader(new RoundCornerLoader());
        banner.setImages(list);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.setBannerStyle(0);
        banner.start();
    }

    /**
     * Launches PurchaseClassifyActivity with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PurchaseClassifyActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Asks for hot keywords under the classify id mapped from type and shows only the first one as
     * the search hint; an empty list leaves the hint unchanged.
     */
    public void getSearchDefauWord() {
        HttpNewManager.getInstance().getHotKeywords(SearchActivity.getClassifyIdFromType(type))
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<HotSearchKeywordsModel>() {
                    @Override
                    public void onNext(HotSearchKeywordsModel hotSearchKeywordsModel) {
                        loadingFinished();
                        if (hotSearchKeywordsModel.getList().size() > 0) {
                            tvSearchWord.setText(hotSearchKeywordsModel.getList().get(0));
                        }
                    }
                }, this));
    }

    /**
     * Loads the catalog for the current user and type. A null or empty result, or an error, shows
     * the empty placeholder; otherwise the first category's children and brands fill the two
     * grids.
     */
    private void loadCategoryData() {
        HttpNewManager.getInstance().getProductCatalog(AppUtil.getUserId(getContext()), type)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<CommonProductCatalogModel>>() {
                    @Override
                    public void onNext(List<CommonProductCatalogModel> catalogModels) {
                        loadingFinished();
                        if (catalogModels == null || catalogModels.isEmpty()) {
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                            mCompanyPurchaseAdapter.setNewInstance(catalogModels);
                            mCompanyPurchaseChildAdapter.setNewInstance(catalogModels.get(0).getChildCatalog());
                            brandAdapter.setNewInstance(catalogModels.get(0).getBrandList());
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
     * Requests banners under the fixed code "CGB" and hands them to initBanner; errors leave the
     * banner as it was.
     */
    private void getBanner() {
        HttpNewManager.getInstance().getBanner("CGB")
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<HomeMainFragmentNewModel>() {
                    @Override
                    public void onNext(HomeMainFragmentNewModel model) {
                        loadingFinished();
                        initBanner(model.getBanners());
                    }

                    @Override
                    public void onError(String e) {

                    }
                }, this));
    }

    /**
     * Unregisters from EventBus, balancing the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
