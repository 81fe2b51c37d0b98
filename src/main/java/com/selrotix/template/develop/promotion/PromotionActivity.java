/*
 * Shows a promotion page with a banner, a horizontal tab strip holding one title per section, a
 * vertical list of sections and a countdown. Each onResume fetches the promotion for the
 * activityId intent extra. The result sets configData once, then fills the tab titles, the section
 * list, the share fields and the timer, and the end of the countdown fetches again. Scrolling
 * fades the toolbar to white, swaps icons and status-bar mode, keeps the selected tab in step with
 * the section in view and shows the pinned tab copy. Tapping a tab scrolls to its section.
 */
package com.selrotix.template.develop.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.promotion.model.PromotionBean;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.share.wechat.WechatShareModel;
import com.selrotix.template.share.wechat.WechatShareTools;
import com.selrotix.template.utils.ScreenUtils;
import com.selrotix.template.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class PromotionActivity extends HttpActivity implements NestedScrollView.OnScrollChangeListener {


    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.nsl_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.status)
    View status;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.ll_indicator2)
    LinearLayout lltopTabCopy;
    @BindView(R.id.index_indicator2)
    MagicIndicator indexIndicator2;
    @BindView(R.id.tv_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rcv_product)
    RecyclerView rcvProduct;
    @BindView(R.id.cd_time_view)
    CountDownView cdTimeView;
    @BindView(R.id.rl_over)
    RelativeLayout rlOver;
    @BindView(R.id.tv_over)
    TextView tvOver;


    /**
     * Full screen height in pixels, read once in initView and used by onScrollChange to judge
     * which section has come into view.
     */
    int screenHeight;
    /**
     * One title per detail-list entry, rebuilt on each fetch. The navigator adapter reads its
     * count and texts from here, so it must be told with notifyDataSetChanged after every change.
     */
    List<String> titles = new ArrayList<>();
    CommonNavigatorAdapter indexNaviAdapter2;

    PromotionAdapter promotionAdapter;
    /**
     * Share fields stay empty strings until a fetch succeeds, and onShare sends whatever they hold
     * when tapped.
     */
    private String shareCoverUrl = "";
    private String shareDescribe = "";
    private String pagePath = "";
    private String activityname = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion;
    }

    @Override
    protected void initView() {
        screenHeight = ScreenUtils.getScreenHeight(this);
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, toolbar);
        int statusHeight = StatusBarUtil.getStatusBarHeight(this);
        // Sizes the status placeholder view to the status bar height, because the window is drawn
        // behind a transparent status bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusHeight);
        //设置参数
        status.setLayoutParams(params);
        nestedScrollView.setOnScrollChangeListener(this);

        // The id arrives as a string extra, as put by action, and is parsed here. getHomeProduct
        // sends this value with every request.
        activityId = Integer.valueOf(getIntent().getStringExtra("activityId"));

        // onNext calls notifyDataSetChanged on indexNaviAdapter2, which initIndicator creates.
        initIndicator();
        promotionAdapter = new PromotionAdapter(this);
        rcvProduct.setLayoutManager(new LinearLayoutManager(this));
        rcvProduct.setAdapter(promotionAdapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the ended-promotion overlay text closes the page, the same as the back icon.
        tvOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Entry point for other screens. The id travels as a String and is turned into an int in
     * initView.
     */
    public static void action(Activity activity, String activityId) {
        Intent intent = new Intent(activity, PromotionActivity.class);
        intent.putExtra("activityId", activityId);
        activity.startActivity(intent);
    }

    public void initIndicator() {
        CommonNavigator indexNavi2 = new CommonNavigator(this);
        // With adjust mode off, tabs keep their own widths and the strip scrolls sideways instead
        // of squeezing them to fit.
        indexNavi2.setAdjustMode(false);
        indexIndicator2.setNavigator(indexNavi2);
        indexNavi2.setAdapter(indexNaviAdapter2 = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                View tabRootViews = LayoutInflater.from(context).inflate(R.layout.item_promotion_indicator, null);

                final TextView tvTitle = tabRootViews.findViewById(R.id.tv_title);
                tvTitle.setText(titles.get(index));
                tvTitle.setTypeface(null, Typeface.BOLD);
                TextView line = (TextView) tabRootViews.findViewById(R.id.line);
                // Every tab gets a grey divider line whose colour has 0x80 alpha, about half
                // transparent.
                line.setBackgroundColor(Color.parseColor("#80BBBBBB"));
                titleView.setContentView(tabRootViews);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    // Selected and unselected text colours come from the promotion's colour
                    // config. Before the first fetch sets configData, the text keeps its layout
                    // colour.
                    @Override
                    public void onSelected(int index, int totalCount) {
                        if (configData != null) {
                            tvTitle.setTextColor(Color.parseColor(configData.getColours().getTabCheckedColor()));
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        if (configData != null) {
                            tvTitle.setTextColor(Color.parseColor(configData.getColours().getTabUnCheckedColor()));
                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // There is no pager, so a tab tap both moves the highlight and scrolls the page to
                // that section.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handlerIndicatorClick(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(final Context context) {
                // No underline or marker is drawn. Selection shows only through the text colour.
                return null;
            }


            @Override
            public float getTitleWeight(Context context, int index) {
                // Both branches return 1.0, so every tab gets the same weight.
                if (index == 0)
                    return 1.0f;
                return 1.0f;
            }
        });
    }

    /**
     * Scroll target is the section's top inside the list, plus the banner height as the list's
     * offset, minus the toolbar and pinned tab strip that cover the top, minus a 40 px margin. For
     * example, section top 1200, banner 600, toolbar 150 and strip 100 give 1200 + 600 - 150 - 100
     * - 40 = 1510.
     */
    public void handlerIndicatorClick(int pos) {
        handlerIndicatorSelected(pos);
        nestedScrollView.smoothScrollTo(0, rcvProduct.getChildAt(pos).getTop() + ivBanner.getHeight() - toolbar.getHeight() - lltopTabCopy.getHeight() - 40);
    }

    /**
     * Moves the highlight without a ViewPager. onPageSelected fires the select and deselect
     * callbacks, and onPageScrolled with zero offset settles the strip on that tab.
     */
    public void handlerIndicatorSelected(int pos) {
        indexIndicator2.onPageSelected(pos);
        indexIndicator2.onPageScrolled(pos, 0, 0);
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float scrollYs = scrollView.getScrollY();
        //总高度
        float allHeights = ivBanner.getHeight() - toolbar.getHeight();
        //比例
        float alpha = 1 - Math.max((allHeights - scrollYs) / allHeights, 0f);
        // Alpha rises from 0 at the top to 1 once the scroll reaches banner height minus toolbar
        // height, and stays at 1 past that. For example, banner 600 and toolbar 150 give 450, so
        // scrollY 225 yields 1 - 225/450 = 0.5, a half-opaque white toolbar.
        toolbar.setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
        // Above 80% opacity the bar is nearly white, so dark icons, the title and dark status-bar
        // text are used whatever the theme.
        if (alpha > 0.8) {
            ivBack.setImageResource(R.mipmap.ic_promotion_blackback);
            ivShare.setImageResource(R.mipmap.ic_promotion_blackshare);
            tvToolbarTitle.setVisibility(View.VISIBLE);
            StatusBarUtil.setDarkMode(this);
        } else {
            // While over the banner, themeColor "1" picks dark icons and status bar and any other
            // value picks light ones, matching configView.
            if (configData != null && "1".equals(configData.getColours().getThemeColor())) {
                ivBack.setImageResource(R.mipmap.ic_promotion_blackback);
                ivShare.setImageResource(R.mipmap.ic_promotion_blackshare);
                StatusBarUtil.setDarkMode(this);
            } else {
                ivBack.setImageResource(R.mipmap.back_white2);
                ivShare.setImageResource(R.mipmap.ic_share);
                StatusBarUtil.setLightMode(this);
            }
            tvToolbarTitle.setVisibility(View.GONE);
        }
        // Selects the section before the first one whose top has not yet come within
        // visibleListHeight of the scroll position. If every section has been reached, the loop
        // ends with the last one selected. For example, screen 2000, banner 600 and strip 100 give
        // 1300, so a child top of 2500 counts as reached once scrollY passes 1200.
        for (int i = 0; i < rcvProduct.getChildCount(); i++) {
            int visibleListHeight = screenHeight - ivBanner.getHeight() - lltopTabCopy.getHeight();
            int reachedAtScrollY = rcvProduct.getChildAt(i).getTop() - visibleListHeight;
            if (scrollY <= reachedAtScrollY) {
                // The decrement also changes i, but the loop breaks right after, so that value is
                // not used again. A first section not yet reached is clamped to 0.
                int pos = --i;
                if (pos < 0)
                    pos = 0;
                handlerIndicatorSelected(pos);
                break;
            } else {
                handlerIndicatorSelected(i);
            }
        }
        // The pinned tab strip appears once the list's top has scrolled under the toolbar and
        // hides again above that point.
        if (scrollY > rcvProduct.getTop() - toolbar.getHeight()) {
            lltopTabCopy.setVisibility(View.VISIBLE);
        } else {
            lltopTabCopy.setVisibility(View.GONE);
        }
    }

    int activityId;

    /**
     * A negative timestamp skips the countdown. When the countdown ends it is stopped and the
     * promotion fetched again, and onNext can then start a fresh countdown from the new timestamp.
     */
    public void handlerTimer(long timestamp) {
        if (timestamp < 0) {
            return;
        }
        cdTimeView.start(timestamp);
        cdTimeView.setOnCountdownEndListener(new CountDownView.OnCountdownEndListener() {
            @Override
            public void onEnd() {
                cdTimeView.stop();
                getHomeProduct();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the status and countdown. onStop stops the timer, and
        // the next resume restarts it through onNext and handlerTimer.
        getHomeProduct();
    }

    @Override
    protected void onStop() {
        super.onStop();
        cdTimeView.stop();
    }

    public void getHomeProduct() {
        HttpNewManager.getInstance().getPromotion(activityId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<PromotionBean>() {
                    @Override
                    public void onNext(PromotionBean bean) {
                        // configView applies only the first response's activity config. Later
                        // fetches keep the colours and banner but refresh titles, list, status and
                        // share fields.
                        loadingFinished();
                        configView(bean.getActivity());
                        titles.clear();
                        for (int i = 0; i < bean.getDetailList().size(); i++) {
                            titles.add(bean.getDetailList().get(i).getDetail().getActivitydetailname());
                        }
                        // Without this call the tab strip keeps its old count and texts.
                        indexNaviAdapter2.notifyDataSetChanged();
                        promotionAdapter.setList(bean.getDetailList());
                        cdTimeView.setStatus(bean.getActivity().getStatus());
                        // Status 3 shows the ended overlay on top of the page.
                        if (bean.getActivity().getStatus() == 3) {
                            rlOver.setVisibility(View.VISIBLE);
                        }
                        shareCoverUrl = bean.getActivity().getShareimg();
                        shareDescribe = bean.getActivity().getSharedescribe();
                        pagePath = bean.getActivity().getSharePath();
                        activityname = bean.getActivity().getActivityname();
                        tvToolbarTitle.setText(activityname);
                        handlerTimer(bean.getActivity().getTimeStamp());
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }
                }, this));
    }

    @OnClick(R.id.iv_share)
    public void onShare(View view) {
        //分享
        WechatShareTools.shareMiniProgram(new WechatShareModel("", activityname, shareCoverUrl,
                shareDescribe, pagePath, "https://h5.promo.example/"));
    }

    /**
     * Null until the first response reaches configView, which is why the tab colour callbacks and
     * onScrollChange check it before use.
     */
    PromotionBean.ActivityBean configData;

    public void configView(PromotionBean.ActivityBean activity) {
        // This guard makes configView take effect once per activity instance.
        if (configData != null)
            return;
        configData = activity;
        // Once the bitmap arrives, the banner is set as the view's background, not its image
        // source.
        Glide.with(this).load(activity.getBanner())
                .asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                BitmapDrawable bd = new BitmapDrawable(resource);
                ivBanner.setBackground(bd);
            }
        });
        // The adapter must have the config before rows bind, since convert reads it without a null
        // check. onNext calls configView before setList for this reason.
        promotionAdapter.setConfigData(activity);
        PromotionBean.ActivityBean.ColoursBean colours = activity.getColours();
        rlContainer.setBackgroundColor(Color.parseColor(colours.getModuleUndertoneColor()));
        cdTimeView.setConfigData(activity);
        if ("1".equals(colours.getThemeColor())) {
            ivBack.setImageResource(R.mipmap.ic_promotion_blackback);
            ivShare.setImageResource(R.mipmap.ic_promotion_blackshare);
            StatusBarUtil.setDarkMode(this);
        } else {
            ivBack.setImageResource(R.mipmap.back_white2);
            ivShare.setImageResource(R.mipmap.ic_share);
            StatusBarUtil.setLightMode(this);
        }
    }
}
