/*
 * Shows the water and electricity bills screen for the current user and city. It fetches a banner
 * list and a list of companies with bills, then shows either that company list or an empty
 * container that prompts the user to add a company. initView wires the toolbar, the scroll-driven
 * header fade and the list click handlers, then calls initData. initData runs again on
 * pull-to-refresh and after a successful add-company result. Banner taps either play a video in
 * the inline player or hand off to CommonSkipUtils. cityName, companyBillList and bannerList are
 * fields shared between these callbacks, and EventBus registration spans onCreate to onDestroy.
 */
package com.selrotix.template.develop.waterandelec.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpToolBarActivity;
import com.selrotix.template.develop.main.model.CityChangeMSGEvent;
import com.selrotix.template.develop.main.model.LoginMSGEvent;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.personalcenter.activity.AddCompanyInfoActivity;
import com.selrotix.template.develop.waterandelec.model.WaterAndElecTopModel;
import com.selrotix.template.develop.waterandelec.view.adapter.CompanyBillListAdapter;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.HomeIconPopWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CommonSkipUtils;
import com.selrotix.template.utils.ScreenUtils;
import com.selrotix.template.utils.StatusBarUtils;
import com.selrotix.template.view.MyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaterAndElectricTop extends HttpToolBarActivity {

    /**
     * Inline player that is visible only while a banner video plays; the close icon and onPause
     * both release it.
     */
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard jzVideo;
    @BindView(R.id.ic_close_video)
    ImageView ivCloseVideo;
    @BindView(R.id.srl_home)
    SmartRefreshLayout srlHome;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.stickscrollview)
    MyScrollView stickscrollview;
    @BindView(R.id.header_view)
    LinearLayout headerView;
    @BindView(R.id.toolbar_logo)
    ImageView toolbarLogo;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_subimg)
    ImageView toolbarSubimg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_subimg_two)
    ImageView toolbarSubimgTwo;
    @BindView(R.id.ll_sub_bg)
    LinearLayout llSubBg;
    @BindView(R.id.tv_submit_center)
    TextView tvSubmitCenter;
    @BindView(R.id.tv_submit_bottom)
    TextView tvSubmitBottom;
    @BindView(R.id.rv_list_water_electric)
    RecyclerView rvListWaterElectric;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_red_top)
    ImageView ivRedTop;
    @BindView(R.id.rl_bottom_white)
    RelativeLayout rlBottomWhite;
    @BindView(R.id.rl_banner_video)
    RelativeLayout rlBannerVideo;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.fl_top)
    FrameLayout flTop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_water_and_electric_top;
    }

    /**
     * Request code for the add-company screen; onActivityResult reloads only when this code comes
     * back with result 100.
     */
    private static final int COMPANY_ADD_REQUEST = 10;//添加公司信息

    /**
     * Rebuilt on every logo tap and kept here so the call listener can dismiss the most recent
     * instance.
     */
    private HomeIconPopWindow homeIconPopWindow;
    private View.OnClickListener topClickListener;
    private View.OnClickListener bottomClickListener;
    private CompanyBillListAdapter adapter;
    /**
     * Replaced by the server list on each non-empty response and passed to the adapter, so the
     * item click handlers index into the latest data.
     */
    private List<WaterAndElecTopModel.CompanyBillListBean> companyBillList;
    /**
     * Kept so ininVideo can look up the clicked banner's video URL and thumbnail by position.
     */
    private List<WaterAndElecTopModel.BannersBean> bannerList;

    private int mCurrentClickBannerPosition;
    private String cityName;
    private String mType;

    /**
     * Shared by both add-company buttons; each click overwrites it before launching.
     */
    private Intent intent;
    /**
     * Extra key for the add-company screen; both launches here send the value "1".
     */
    public static final String TYPE="type";
    private AnimationDrawable anim;
    public static final int WATER_FINISH_CODE=1100;

    /**
     * initWaterList must run before initData, because the response handler calls adapter.setData
     * and would throw on a null adapter.
     */
    @Override
    protected void initView() {
        smartListener();
        ivRedTop.setVisibility(View.GONE);
        topClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打电话
                showCallDialog();
                if (homeIconPopWindow != null) {
                    homeIconPopWindow.dismiss();
                }
            }
        };


        // Opens MainActivity without finishing this screen.
        bottomClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WaterAndElectricTop.this, MainActivity.class);
                startActivity(intent);
            }
        };

        //显示popwindow
        toolbarLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners are passed in; the call listener later closes the popup through
                // the stored field.
                homeIconPopWindow = new HomeIconPopWindow(WaterAndElectricTop.this, toolbarLogo,
                        topClickListener,
                        bottomClickListener);
            }
        });

        // Read here and again on each city change. Every later initData call, including
        // pull-to-refresh and the reload after adding a company, queries with the current value.
        cityName = (String) SharedPreferencesUtils.get(this, "location_city", "全国");
        // The cast below only works if progress_round is an animation-list drawable; any other
        // drawable type throws ClassCastException.
        ivRefresh.setImageResource(R.drawable.progress_round);
        anim = (AnimationDrawable) ivRefresh.getDrawable();
        anim.start();


        // The empty-state container starts at full screen height; initData later shortens it by
        // 160dp when banners exist.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)llContainer.getLayoutParams();
        layoutParams1.height = ScreenUtils.getScreenHeight(this);
        llContainer.setLayoutParams(layoutParams1);
        // The bottom add button stays hidden until a response with at least one company arrives.
        tvSubmitBottom.setVisibility(View.GONE);


        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow posts the same LoginMSGEvent as onBackPressed, so subscribers are
                // notified whichever way the user leaves.
                EventBus.getDefault().post(new LoginMSGEvent("success"));
                finish();
            }
        });

        // The header starts transparent and fades in over the first h pixels of scroll.
        headerView.setAlpha(0f);
        // A 55dp threshold converted to pixels; the same h drives both the header alpha and the
        // icon colour switch below.
        final int h = AppUtil.dip2px(this, 55);
        stickscrollview.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void onScrolledBottomContinueUp() {

            }

            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScroll(int l, int scrollY, int oldl, int oldt) {

                // For 0 < scrollY < h, alpha is scrollY / h; with h = 165 and scrollY = 66 that
                // gives 0.4. At exactly 0 the header is hidden, and at h or more it is opaque
                // white.
                if ((scrollY > 0) && (scrollY < h)) {
                    headerView.setVisibility(View.VISIBLE);
                    headerView.setAlpha((float) scrollY / h);
                    StatusBarUtils.setStatusBar(WaterAndElectricTop.this, false, false, false);
                } else if (scrollY == 0) {
                    headerView.setVisibility(View.GONE);
                    StatusBarUtils.setStatusBar(WaterAndElectricTop.this, false, false, true);
                } else {
                    headerView.setAlpha(1f);
                    headerView.setVisibility(View.VISIBLE);
                    headerView.setBackgroundColor(Color.parseColor("#ffffffff"));
                    StatusBarUtils.setStatusBar(WaterAndElectricTop.this, false, false, true);
                }


                // This test includes scrollY 0, so the white icons and text show whenever the
                // header is not yet fully opaque; dark variants take over from h onward.
                if (scrollY < h) {
                    toolbarBack.setImageResource(R.mipmap.back_white);
                    toolbarTitle.setTextColor(Color.WHITE);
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
        });


        // Uses the same preference key and default as cityName, so the subtitle and the query city
        // start in step.
        toolbarSubtitle.setText((String) SharedPreferencesUtils.get(WaterAndElectricTop.this, "location_city", "全国"));
        // pickCity is expected to end in a city-change event that onReceiveCityChange handles.
        toolbarSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickCity();
            }
        });

        initWaterList();
        initData();
    }

    /**
     * Runs on the main thread; it updates only cityName and the subtitle and does not reload, so
     * the list keeps the old city until the next initData call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCityChange(CityChangeMSGEvent event){
       cityName = (String) SharedPreferencesUtils.get(WaterAndElectricTop.this, "location_city", "全国");
       // Skips the text update when the subtitle binding is null, for example if the event arrives
       // outside the bound view lifetime.
       if(toolbarSubtitle!=null){
           toolbarSubtitle.setText(cityName);
       }
    }

    /**
     * Only pull-down refresh is active: the footer height is 0 and load-more is off. Each pull
     * reruns initData, whose success and error paths both call finishRefresh(1000).
     */
    private void smartListener() {
        srlHome.setHeaderHeight(60);
        srlHome.setFooterHeight(0);
        srlHome.setEnableLoadMore(false);
        srlHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                initData();
            }
        });
    }


    @OnClick({R.id.ic_close_video, R.id.tv_submit_bottom, R.id.tv_submit_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_close_video:
                // Resumes banner autoplay, which ininVideo stopped when the video began.
                JZVideoPlayerStandard.releaseAllVideos();
                jzVideo.setVisibility(View.GONE);
                ivCloseVideo.setVisibility(View.GONE);
                banner.startAutoPlay();
                break;
            // The bottom and centre buttons launch the same screen with the same extra;
            // onActivityResult handles the outcome of either.
            case R.id.tv_submit_bottom:
                intent=new Intent(this, AddCompanyInfoActivity.class);
                intent.putExtra(TYPE,"1");
                startActivityForResult(intent,COMPANY_ADD_REQUEST);
                break;

            case R.id.tv_submit_center:
                //去添加公司信息
                intent=new Intent(this, AddCompanyInfoActivity.class);
                intent.putExtra(TYPE,"1");
                WaterAndElectricTop.this.startActivityForResult(intent,COMPANY_ADD_REQUEST);

                break;

        }
    }

    /**
     * The click handlers read the companyBillList field at click time, not the empty list given to
     * the constructor. After initData swaps in new data they therefore index the same list the
     * adapter shows.
     */
    private void initWaterList() {
        companyBillList = new ArrayList<>();
        adapter = new CompanyBillListAdapter(getApplicationContext(), companyBillList);
        rvListWaterElectric.setLayoutManager(new LinearLayoutManager(WaterAndElectricTop.this));
        rvListWaterElectric.setAdapter(adapter);
        adapter.setWaterClickListener(new CompanyBillListAdapter.WaterItemClickListener() {
            @Override
            public void waterItemClick(int position) {
                //去水费详情页
                Intent intent = new Intent(WaterAndElectricTop.this, WaterFeeUnPayListActivity.class);
                // Each item click sends the clicked company's id, and position must be valid in
                // the current list. Here type "0" selects water; the electricity handler sends "1"
                // to the same activity.
                intent.putExtra("companyId", companyBillList.get(position).getCompanyId());
                //0水费
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });

        adapter.setElecClickListener(new CompanyBillListAdapter.ElecItemClickListener() {
            @Override
            public void elecItemClick(int position) {
                //去电费详情页
                Intent intent = new Intent(WaterAndElectricTop.this, WaterFeeUnPayListActivity.class);
                intent.putExtra("companyId", companyBillList.get(position).getCompanyId());
                //1电费
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });

        adapter.setBillClickListener(new CompanyBillListAdapter.BillItemClickListener() {
            @Override
            public void billItemClick(int position) {
                //跳到水电账单
                Intent intent = new Intent(WaterAndElectricTop.this, WEBillActivity.class);
                intent.putExtra("companyId", companyBillList.get(position).getCompanyId());
                startActivity(intent);
            }
        });
        adapter.setContactClickListener(new CompanyBillListAdapter.ContactItemClickListener() {
            @Override
            public void contactItemClick(int position) {
                //跳转到水电合约
                Intent intent = new Intent(WaterAndElectricTop.this, WECompactActivity.class);
                intent.putExtra("companyId", companyBillList.get(position).getCompanyId());
                startActivity(intent);
            }
        });


    }

    /**
     * Queries by user id and the current cityName. On success it sets the banner area and then
     * either the company list or the empty-state container. On error it only stops the refresh
     * animation, leaving the views as they were.
     */
    private void initData() {
        // 查询水电费列表
        HttpNewManager.getInstance().payWaterAndElecList(AppUtil.getUserId(WaterAndElectricTop.this),
                cityName)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<WaterAndElecTopModel>(new HttpOnNextListener<WaterAndElecTopModel>() {
                    @Override
                    public void onNext(WaterAndElecTopModel waterListModel) {
                        loadingFinished();
                        // Ends the pull-to-refresh animation on success; onError does the same so
                        // the header never stays stuck.
                        srlHome.finishRefresh(1000);
                        if (null != waterListModel) {
                            // Assumes getBanners() is non-null. An empty list hides the banner and
                            // video area, and bannerList keeps its previous value.
                            if(waterListModel.getBanners().size()!=0){
                                bannerList = waterListModel.getBanners();
                                rlBannerVideo.setVisibility(View.VISIBLE);
                                //水电的Banner
                                showBanner(waterListModel.getBanners());
                            }else{
                                rlBannerVideo.setVisibility(View.GONE);

                            }

                            // When the company list is empty, the field and adapter keep their old
                            // data but the RecyclerView is hidden, so stale rows are never
                            // visible.
                            if(waterListModel.getCompanyBillList().size()>0){
                                companyBillList = waterListModel.getCompanyBillList();
                                adapter.setData(companyBillList);
                                adapter.notifyDataSetChanged();
                                llContainer.setVisibility(View.GONE);
                                rvListWaterElectric.setVisibility(View.VISIBLE);
                                tvSubmitBottom.setVisibility(View.VISIBLE);
                            }else{


                                if(waterListModel.getBanners().size()!=0){

                                    // With banners, the empty container is the screen height minus
                                    // 160dp so it fits under the banner area; for example, 1920px
                                    // minus 480px on a 3x screen gives 1440px. Without banners it
                                    // takes the full screen height.
                                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)llContainer.getLayoutParams();
                                    layoutParams1.height = ScreenUtils.getScreenHeight(WaterAndElectricTop.this) - AppUtil.dip2px(WaterAndElectricTop.this,160);
                                    llContainer.setLayoutParams(layoutParams1);
                                }else{
                                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)llContainer.getLayoutParams();
                                    layoutParams1.height = ScreenUtils.getScreenHeight(WaterAndElectricTop.this) ;
                                    llContainer.setLayoutParams(layoutParams1);

                                }


                                    // INVISIBLE rather than GONE keeps the button's space reserved
                                    // in the layout.
                                    tvSubmitBottom.setVisibility(View.INVISIBLE);

                                    llContainer.setVisibility(View.VISIBLE);
                                    rvListWaterElectric.setVisibility(View.GONE);




                            }

                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Calls the base handler first, then stops the refresh.
                        super.onError(msg);
                        srlHome.finishRefresh(1000);
                    }
                }, WaterAndElectricTop.this));
    }

    /**
     * Maps banners to image URLs in the same order, so a page position from the click listener is
     * a valid index into the bannerList argument. Pages change every 3000 ms with autoplay on.
     */
    private void showBanner(final List<WaterAndElecTopModel.BannersBean> bannerList) {
        final List bannerImages = new ArrayList<String>();
        for (int i = 0; i < bannerList.size(); i++) {
            bannerImages.add(bannerList.get(i).getTarget_imageUrl());
        }

        banner.setBannerStyle(1);
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(bannerImages);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        mCurrentClickBannerPosition = position;
                        WaterAndElecTopModel.BannersBean b = bannerList.get(position);
                        // Banners of target type "6" play inline through ininVideo; every other
                        // type is routed by CommonSkipUtils using the banner's type, module, param
                        // and title.
                        if ("6".equals(b.getTarget_type())) {
                            ininVideo(mCurrentClickBannerPosition);
                        } else {
                            CommonSkipUtils.getInstance().openType(
                                    WaterAndElectricTop.this,
                                    b.getTarget_type(),
                                    b.getTarget_module(),
                                    b.getTarget_param(),
                                    b.getTarget_title());
                        }
                    }
                })
                .start();
    }

    /**
     * Reads the bannerList field, which initData set to the same list given to showBanner, so
     * positions agree. Autoplay stops so pages do not scroll behind the player. The previous
     * sources and saved progress are cleared before setUp loads the banner's target_param as the
     * video and Glide loads its image as the thumbnail.
     */
    private void ininVideo(int position) {
        banner.stopAutoPlay();
        jzVideo.setVisibility(View.VISIBLE);
        ivCloseVideo.setVisibility(View.VISIBLE);
        jzVideo.dataSourceObjects = null;

        JZUtils.clearSavedProgress(WaterAndElectricTop.this, null);
        jzVideo.setUp(bannerList.get(position).getTarget_param(), 0, "");
        Glide.with(WaterAndElectricTop.this).load(bannerList.get(position).getTarget_imageUrl())
                .into(jzVideo.thumbImageView);
        jzVideo.startVideo();
    }

    /**
     * Bridges the banner library's loader to the app's own Glide-based loader. The cast to String
     * holds because showBanner supplies only URL strings.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            com.selrotix.template.utils.ImageLoader.getInstance().initGlide(context).loadImage((String) path, imageView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so this activity receives city-change events only
        // during its lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or any other result code for this request, leave the screen
        // unchanged.
        if(requestCode==COMPANY_ADD_REQUEST&&resultCode==100){
            //添加成功后重新刷新界面
            initData();
        }
    }

    public JZVideoPlayerStandard getJzVideo() {
        return jzVideo;
    }

    @Override
    public void onBackPressed() {
        getJzVideo();
        // When the player consumes the back press, the activity stays open and no event is posted.
        // Otherwise LoginMSGEvent is sent, matching the toolbar back arrow, before the normal back
        // handling.
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        EventBus.getDefault().post(new LoginMSGEvent("success"));
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground. The player and close icon
        // stay visible until the user taps close.
        JZVideoPlayerStandard.releaseAllVideos();

    }
}
