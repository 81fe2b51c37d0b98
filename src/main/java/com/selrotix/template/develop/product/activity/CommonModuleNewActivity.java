/*
 * Shows a landing page for one service type taken from the launching intent: a banner carousel, a
 * two-column grid of function entries and a search bar, fetched for the city stored under
 * "location_city". initView wires the views and starts three flows: the hot-keyword request that
 * fills the search hint, loadDecorationData for banners and grid, and the scroll listener that
 * fades the header in. Pull-to-refresh and the city-change event rerun loadDecorationData, which
 * hands only non-empty lists to flashBannerData and loadDecorationListData. Grid taps, and taps on
 * banners of every target type except "6", go through CommonSkipUtils. Banners of type "6" play in
 * an inline video player until the user closes it or the activity pauses. For type "CG" only,
 * onResume fetches the cart count that drives the badge and the popup's cart entry.
 */
package com.selrotix.template.develop.product.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.main.adapter.HomeMainAdapter;
import com.selrotix.template.develop.main.model.CityChangeMSGEvent;
import com.selrotix.template.develop.main.model.CommonBannerModel;
import com.selrotix.template.develop.main.model.HomeMainFragmentNewModel;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.product.model.HotSearchKeywordsModel;
import com.selrotix.template.develop.shoppingcart.view.activity.ShoppingCartActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.HomeIconPopWindow;
import com.selrotix.template.tools.MyLoader;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CommonSkipUtils;
import com.selrotix.template.utils.StatusBarUtil;
import com.selrotix.template.utils.StatusBarUtils;
import com.selrotix.template.view.MyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonModuleNewActivity extends HttpActivity {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_common_office_empty)
    ImageView ivCommonOfficeEmpty;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.tr_refresh)
    SmartRefreshLayout trRefresh;
    @BindView(R.id.iv_category)
    ImageView ivCategory;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_red_top)
    ImageView ivRedTop;
    @BindView(R.id.flash_view_header)
    Banner flashViewHeader;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard jzVideo;
    @BindView(R.id.ic_close_video)
    ImageView ivCloseVideo;
    @BindView(R.id.rv_office_decoration)
    RecyclerView rvOfficeDecoration;
    @BindView(R.id.my_scroll)
    MyScrollView myScroll;
    @BindView(R.id.ll_office_decoration)
    RelativeLayout llOfficeDecoration;
    @BindView(R.id.fl_top)
    RelativeLayout flTop;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_logo)
    ImageView toolbarLogo;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subimg)
    ImageView toolbarSubimg;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_subimg_two)
    ImageView toolbarSubimgTwo;
    @BindView(R.id.ll_sub_bg)
    LinearLayout llSubBg;
    @BindView(R.id.perch)
    LinearLayout perch;
    @BindView(R.id.header_view)
    LinearLayout headerView;
    /**
     * Banners from the last non-empty response; banner click positions index into this list, which
     * is kept in the same order as imageUrls.
     */
    private List<CommonBannerModel> mBannersBeanList;
    /**
     * Copy of the last non-empty function list; the adapter itself is handed the model's list
     * directly, not this copy.
     */
    private ArrayList<CommonBannerModel> dataList = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    private HomeMainAdapter homeMainAdapter;
    private String cityName;
    /**
     * Last response whose function list was non-empty; grid item clicks read their targets from it
     * by position, so it must be set before any item can be tapped.
     */
    private HomeMainFragmentNewModel mCommonOfficeModel;
    /**
     * Position of the last tapped banner, handed on to ininVideo.
     */
    private int mCurrentClickBannerPosition;
    private AnimationDrawable anim;
    /**
     * Service type code from the CommonSkipUtils.TYPE intent extra; it selects the title, the data
     * queried, the search scope and whether cart features appear.
     */
    private String newType = "";
    /**
     * Whether the cart badge is showing, per the latest cart count; it is read when the popup is
     * built.
     */
    private boolean showRed;
    /**
     * Popup from the most recent toolbar logo tap; the listeners dismiss it through this
     * reference, so it stays null until the first tap.
     */
    private HomeIconPopWindow homeIconPopWindow;
    private View.OnClickListener topClickListener;
    private View.OnClickListener centerClickListener;
    private View.OnClickListener bottomClickListener;
    private View.OnClickListener fourClickListener;


    /**
     * Maps a type code to the toolbar title and, as a side effect, shows the category icon with
     * the matching image or hides it; SB and unknown codes hide it, and unknown codes keep the
     * default title. A switch on a null String throws NullPointerException, so the intent must
     * carry the type extra.
     */
    public String getTypeTitle(String dataString) {
        String title = "公共首页";
        switch (dataString) {
            case "SB"://项目申报
                ivCategory.setVisibility(View.GONE);
                title = "项目申报";
                break;
            case "ZX"://公司装修
                ivCategory.setVisibility(View.VISIBLE);
                ivCategory.setImageResource(R.mipmap.decorate_classification_icon);
                title = "办公装修";
                break;
            case "YD"://商标注册
                ivCategory.setVisibility(View.VISIBLE);
                ivCategory.setImageResource(R.mipmap.trademarkregistration_classification_icon);
                title = "商标注册";
                break;
            case "HY"://会议室
                ivCategory.setVisibility(View.VISIBLE);
                ivCategory.setImageResource(R.mipmap.classify_hy_icon);
                title = "会议室预订";
                break;
            case "CS"://财税工商
                ivCategory.setVisibility(View.VISIBLE);
                ivCategory.setImageResource(R.mipmap.financeandtaxation_classification_icon_copy);
                title = "工商财税";
                break;
            case "CG"://公司采购
                ivCategory.setVisibility(View.VISIBLE);
                ivCategory.setImageResource(R.mipmap.officeprocurement_classification_icon);
                title = "办公采购";
                break;
            case "FW"://人才服务
                ivCategory.setVisibility(View.VISIBLE);
                ivCategory.setImageResource(R.mipmap.talentservice_classification_icon_copy2);
                title = "人才服务";
                break;

            default:
                ivCategory.setVisibility(View.GONE);
                break;

        }
        return title;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_module_new;
    }

    @Override
    protected void initView() {
        // Lets the window draw under the status bar and pads the perch view by the status bar
        // height, so the toolbar content sits below it.
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(CommonModuleNewActivity.this, perch);
        smartListener();
        // The badge starts hidden until initRedCount reports a positive cart count.
        ivRedTop.setVisibility(View.GONE);
        newType = getIntent().getStringExtra(CommonSkipUtils.TYPE);
        String dataString = newType;
        toolbarTitle.setText(getTypeTitle(dataString));
        // Puts the animation-list drawable into the refresh image and starts it; the cast only
        // holds while progress_round is an AnimationDrawable.
        ivRefresh.setImageResource(R.drawable.progress_round);
        anim = (AnimationDrawable) ivRefresh.getDrawable();
        anim.start();
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The header and perch start fully transparent; the scroll listener fades them in.
        headerView.setAlpha(0f);
        perch.setAlpha(0f);

        // 处理滑动逻辑
        final int headerHeight = AppUtil.dip2px(CommonModuleNewActivity.this, 55);
        myScroll.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldX, int oldY) {
                // Between the top and headerHeight, the alpha is the scrolled fraction. With
                // headerHeight at 165px, a scrollY of 66 gives an alpha of 0.4.
                if (scrollY > 0 && scrollY < headerHeight) {//滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    float scale = (float) scrollY / headerHeight;
                    headerView.setVisibility(View.VISIBLE);
                    headerView.setAlpha(scale);
                    perch.setAlpha(scale);
                    StatusBarUtils.setStatusBar(CommonModuleNewActivity.this, false, false, false);
                } else {
                    // At the very top the header is hidden. Past headerHeight it becomes opaque
                    // with white backgrounds on both the header and perch.
                    if (scrollY == 0) {
                        headerView.setVisibility(View.GONE);
                        StatusBarUtils.setStatusBar(CommonModuleNewActivity.this, false, false, true);
                    } else {
                        headerView.setAlpha(1f);
                        perch.setAlpha(1f);
                        headerView.setVisibility(View.VISIBLE);
                        headerView.setBackgroundColor(Color.parseColor("#ffffffff"));
                        perch.setBackgroundColor(Color.parseColor("#ffffffff"));
                        StatusBarUtils.setStatusBar(CommonModuleNewActivity.this, false, false, true);
                    }
                }

                // Icon and text colours switch at the same threshold: light variants while the
                // header is not fully opaque, dark ones once scrollY reaches headerHeight.
                if (scrollY < headerHeight) {
                    toolbarBack.setImageResource(R.mipmap.back_white);
                    toolbarTitle.setTextColor(-1);
                    llSubBg.setBackgroundResource(R.drawable.shape_location_bg_1);
                    toolbarTitle.setTextColor(Color.parseColor("#ffffff"));
                    toolbarSubtitle.setTextColor(Color.parseColor("#ccffffff"));
                    toolbarSubimgTwo.setImageResource(R.mipmap.nav_location_icon_1);
                    toolbarLogo.setImageResource(R.mipmap.home_more_white_icon);
                } else {
                    toolbarBack.setImageResource(R.mipmap.back_black);
                    toolbarTitle.setTextColor(Color.parseColor("#333333"));
                    toolbarSubtitle.setTextColor(Color.parseColor("#666666"));
                    llSubBg.setBackgroundResource(R.drawable.shape_location_bg_2);
                    toolbarSubimgTwo.setImageResource(R.mipmap.nav_location_black_icon);
                    toolbarLogo.setImageResource(R.mipmap.home_more_icon);
                }

            }

            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void onScrolledBottomContinueUp() {

            }

        });
        // 消息(客服)
        topClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens first; the popup is dismissed only if one has been built.
                showCallDialog();
                if (homeIconPopWindow != null) {
                    homeIconPopWindow.dismiss();
                }
            }
        };
        // 首页
        centerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MainActivity; unlike the other entries, this one does not dismiss the
                // popup.
                Intent intent = new Intent(CommonModuleNewActivity.this, MainActivity.class);
                startActivity(intent);
            }
        };
        // 购物车
        bottomClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the cart only when AppUtil.isExamined passes; otherwise the tap does
                // nothing and the popup stays open.
                if (AppUtil.isExamined(CommonModuleNewActivity.this)) {
                    ShoppingCartActivity.actionShoppingCartActivity(CommonModuleNewActivity.this);
                    if (homeIconPopWindow != null) {
                        homeIconPopWindow.dismiss();
                    }
                }
            }
        };
        // 根据总分类
        fourClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the catalog for the current type, passed as the "type" extra, then
                // dismisses the popup.
                Intent intent = new Intent(CommonModuleNewActivity.this, CommonProductCatalogActivity.class);
                intent.putExtra("type", newType);
                startActivity(intent);
                if (homeIconPopWindow != null) {
                    homeIconPopWindow.dismiss();
                }
            }
        };
        toolbarLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type CG gets the three-entry popup with the cart entry and the badge state;
                // other types get just the message and home entries. A new popup is created on
                // every tap.
                if ("CG".equals(newType)){
                    homeIconPopWindow = new HomeIconPopWindow(CommonModuleNewActivity.this, toolbarLogo, showRed, topClickListener, centerClickListener, bottomClickListener);
                }else {
                    homeIconPopWindow = new HomeIconPopWindow(CommonModuleNewActivity.this, toolbarLogo, topClickListener, centerClickListener);
                }
            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search page is scoped to the current type.
                SearchActivity.actionSearchActivity(CommonModuleNewActivity.this, newType);
            }
        });

        // Shows the stored city with the same key and default that loadDecorationData queries
        // with, so the label matches the data shown.
        toolbarSubtitle.setText((String) SharedPreferencesUtils.get(this, "location_city", "全国"));
        toolbarSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickCity();
            }
        });
        initCommonAdapter();
        loadDecorationData();
        // Hot keywords are fetched for the classify id derived from the type. The first keyword
        // becomes the search hint text, and an empty list leaves the hint unchanged.
        HttpNewManager.getInstance().getHotKeywords(SearchActivity.getClassifyIdFromType(newType))
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<HotSearchKeywordsModel>(new HttpOnNextListener<HotSearchKeywordsModel>() {
                    @Override
                    public void onNext(HotSearchKeywordsModel model) {
                        loadingFinished();
                        if (model.getList().size() > 0) {
                            tvSearch.setText(model.getList().get(0));
                        }
                    }
                }, CommonModuleNewActivity.this));
    }

    private void initCommonAdapter() {

        // Two-column staggered grid. Nested scrolling is turned off so the enclosing MyScrollView
        // scrolls the whole page rather than the grid scrolling on its own.
        rvOfficeDecoration.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        homeMainAdapter = new HomeMainAdapter(CommonModuleNewActivity.this);
        rvOfficeDecoration.setAdapter(homeMainAdapter);
        rvOfficeDecoration.setNestedScrollingEnabled(false);//处理下滑卡顿

        homeMainAdapter.setOnItemClickListener(new HomeMainAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position maps straight into the model's function list, because the adapter
                // displays that same list.
                CommonSkipUtils.getInstance().openType(CommonModuleNewActivity.this, mCommonOfficeModel.getFunctions().get(position).getTarget_type(),
                        mCommonOfficeModel.getFunctions().get(position).getTarget_module(),
                        mCommonOfficeModel.getFunctions().get(position).getTarget_param(),
                        mCommonOfficeModel.getFunctions().get(position).getTarget_title());
            }
        });

    }

    /**
     * Switches the header from carousel to inline video. It hides search and the top bar, stops
     * banner autoplay, clears the player's previous source and saved progress, then plays the
     * banner's target_param with its image as the thumbnail. The close-video click and onPause
     * undo these view changes.
     */
    private void ininVideo(int position) {
        llSearch.setVisibility(View.GONE);
        flashViewHeader.stopAutoPlay();
        jzVideo.setVisibility(View.VISIBLE);
        ivCloseVideo.setVisibility(View.VISIBLE);
        flTop.setVisibility(View.GONE);
        jzVideo.dataSourceObjects = null;
        JZUtils.clearSavedProgress(CommonModuleNewActivity.this, null);
        jzVideo.setUp(mBannersBeanList.get(position).getTarget_param(), 0, "");
        Glide.with(CommonModuleNewActivity.this).load(mBannersBeanList.get(position).getTarget_imageUrl()).into(jzVideo.thumbImageView);
        jzVideo.startVideo();
    }

    /**
     * 加载广告和list数据信息
     */
    private void loadDecorationData() {
        //判断城市，是全国还是定位

        cityName = (String) SharedPreferencesUtils.get(this, "location_city", "全国");
        // Requests banners and functions for the user, type and city; the same path serves the
        // first load, pull-to-refresh and city changes.
        HttpNewManager.getInstance().getNewCommonOffice(AppUtil.getUserId(this), newType, cityName)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<HomeMainFragmentNewModel>(new HttpOnNextListener<HomeMainFragmentNewModel>() {
                    @Override
                    public void onNext(HomeMainFragmentNewModel model) {
                        loadingFinished();
                        // Closes the refresh header after a one-second delay.
                        trRefresh.finishRefresh(1 * 1000);
                        // The empty state needs a null model or both lists empty; model is checked
                        // first, so a null never reaches getBanners.
                        if (model == null || (model.getBanners().size() == 0 && model.getFunctions().size() == 0)) {
                            trRefresh.setVisibility(View.GONE);
                            ivCommonOfficeEmpty.setVisibility(View.VISIBLE);
                        } else {
                            trRefresh.setVisibility(View.VISIBLE);
                            ivCommonOfficeEmpty.setVisibility(View.GONE);
                            // Each list is applied only when non-empty. A refresh that returns no
                            // banners but some functions leaves the previous banners showing, and
                            // the reverse also holds.
                            if (model.getBanners().size() != 0) {
                                flashBannerData(model);
                            }

                            if (model.getFunctions().size() != 0) {
                                loadDecorationListData(model);
                            }
                        }


                    }

                    @Override
                    public void onError(String message) {
                        // On failure only the refresh header is closed; the current content and
                        // the empty-state views stay as they were.
                        trRefresh.finishRefresh(1 * 1000);
                    }

                }, this));
    }

    private void loadDecorationListData(HomeMainFragmentNewModel homeFragmentModel) {
        mCommonOfficeModel = homeFragmentModel;
        dataList.clear();
        // dataList is cleared and refilled entry by entry, so it mirrors only the latest function
        // list.
        for (int i = 0; i < homeFragmentModel.getFunctions().size(); i++) {
            dataList.add(homeFragmentModel.getFunctions().get(i));
        }
        homeMainAdapter.notifyDataChange(mCommonOfficeModel.getFunctions());

    }

    private void flashBannerData(HomeMainFragmentNewModel homeFragmentModel) {
        // Stores the banner list and rebuilds imageUrls in the same order, so a carousel position
        // indexes both alike.
        mBannersBeanList = homeFragmentModel.getBanners();
        imageUrls.clear();
        for (int i = 0; i < homeFragmentModel.getBanners().size(); i++) {
            imageUrls.add(homeFragmentModel.getBanners().get(i).getTarget_imageUrl());
        }
        //设置banner样式
        flashViewHeader.setBannerStyle(1);
        //设置图片加载器
        flashViewHeader.setImageLoader(new MyLoader());
        //设置图片集合
        flashViewHeader.setImages(imageUrls);
        //设置banner动画效果
        flashViewHeader.setBannerAnimation(Transformer.Default);
        // 设置轮播时间
        flashViewHeader.setDelayTime(3000);
        //设置是否自动轮播（不设置则默认自动）
        flashViewHeader.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        flashViewHeader.setIndicatorGravity(6);
        //设置图片点击事件
        flashViewHeader.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                mCurrentClickBannerPosition = position;
                // A banner whose target type is "6" plays inline through ininVideo; every other
                // type is routed through CommonSkipUtils with its target fields.
                CommonBannerModel modelBeans = mBannersBeanList.get(position);
                if ("6".equals(modelBeans.getTarget_type())) {
                    ininVideo(mCurrentClickBannerPosition);
                } else {
                    CommonSkipUtils.getInstance().openType(CommonModuleNewActivity.this, modelBeans.getTarget_type(), modelBeans.getTarget_module(), modelBeans.getTarget_param(), modelBeans.getTarget_title());
                }
            }
        });
        flashViewHeader.start();
    }

    private void smartListener() {
        // Header height 60, no footer and load-more off leave pull-down as the only refresh
        // gesture, and it reruns loadDecorationData.
        trRefresh.setHeaderHeight(60);
        trRefresh.setFooterHeight(0);
        trRefresh.setEnableLoadMore(false);
        trRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDecorationData();
            }
        });
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @OnClick({R.id.iv_category, R.id.ic_close_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing the video releases every player and restores the carousel autoplay, top bar
            // and search bar that ininVideo changed.
            case R.id.ic_close_video:
                JZVideoPlayerStandard.releaseAllVideos();
                jzVideo.setVisibility(View.GONE);
                ivCloseVideo.setVisibility(View.GONE);
                flashViewHeader.startAutoPlay();
                flTop.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_category:
                // The category icon opens the catalog for the current type; getTypeTitle makes it
                // visible only for the types it gives an icon.
                CommonProductCatalogActivity.actionCommonOfficeListActivity(this, newType);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page always stops video and restores the header views, so a return shows the
        // carousel; autoplay itself restarts in onResume.
        JZVideoPlayerStandard.releaseAllVideos();
        jzVideo.setVisibility(View.GONE);
        ivCloseVideo.setVisibility(View.GONE);
        flTop.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart count is fetched only for type CG, the only type whose popup has the cart
        // entry.
        if ("CG".equals(newType)){
            initRedCount();
        }
        flashViewHeader.startAutoPlay();
        // Logs an analytics event each time the page comes to the foreground.
        MobclickAgent.onEvent(this, "enter_modularPage");
    }

    private void initRedCount() {
        // With no user id, no request is made: the badge is hidden and showRed is false.
        if (TextUtils.isEmpty(AppUtil.getUserId(this))) {
            ivRedTop.setVisibility(View.INVISIBLE);
            showRed = false;
        } else {
            HttpNewManager.getInstance().getCartProductCount(AppUtil.getUserId(this))
                    .compose(bindRecycler())
                    .subscribe(new BaseSubscriber<Integer>(new HttpOnNextListener<Integer>() {
                        @Override
                        public void onNext(Integer count) {
                            loadingFinished();
                            // A count of zero or less hides the badge; INVISIBLE keeps its layout
                            // space, so the toolbar does not shift.
                            if (count <= 0) {
                                // 隐藏
                                showRed = false;
                                ivRedTop.setVisibility(View.INVISIBLE);
                            } else {
                                showRed = true;
                                // 显示
                                ivRedTop.setVisibility(View.VISIBLE);
                            }
                        }
                    }, this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for city-change events; the unregister call in onDestroy is its pair.
        EventBus.getDefault().register(this);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
    //切换城市后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCityChange(CityChangeMSGEvent cityChangeMSGEvent) {
        // The city label is updated only when the view is bound; the data reload for the newly
        // stored city runs either way.
        if (null != toolbarSubtitle) {
            toolbarSubtitle.setText((String) SharedPreferencesUtils.get(this, "location_city", "全国"));
        }
        loadDecorationData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so no further city-change events reach the destroyed page.
        EventBus.getDefault().unregister(this);
    }
}
