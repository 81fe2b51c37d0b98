/*
 * A RelativeLayout that shows a banner carousel with a row of custom dots under it, driven by a
 * list of banner models. setBannerUrls pulls each model's image URL into bannerUrls, keeps the
 * model list, and then runs initBanner. initBanner sets up and starts the carousel, forwards its
 * page events to the dot indicator, and builds one dot per URL. A tap first notifies the optional
 * listener, then opens the tapped model's target through CommonSkipUtils using the activity from
 * setActivity, so setActivity should be called before taps can happen. start and stopAutoPlay pass
 * straight through to the carousel.
 */
package com.selrotix.template.view.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.selrotix.template.R;
import com.selrotix.template.develop.main.model.CommonBannerModel;
import com.selrotix.template.tools.RoundCornerLoader;
import com.selrotix.template.utils.CommonSkipUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeCommonBannerView extends RelativeLayout {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_indicator)
    MagicIndicator indicator;
    /**
     * Optional; when null, taps still open the target but nothing is notified.
     */
    HomeBannerListener homeBannerListener;
    //上下文
    private Activity mActivity;
    //banner列表
    List<String> bannerUrls = new ArrayList<>();
    /**
     * Indexed by carousel position on tap, so it must stay aligned with bannerUrls; setBannerUrls
     * stores the caller's list reference rather than a copy.
     */
    List<CommonBannerModel> bannermodels = new ArrayList<>();

    public HomeCommonBannerView(Context context) {
        super(context);
        init();
    }

    public HomeCommonBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeCommonBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setHomeBannerListener(HomeBannerListener homeBannerListener) {
        this.homeBannerListener = homeBannerListener;
    }

    /**
     * 设置Banner图
     */
    public void setBannerUrls(List<CommonBannerModel> bannermodels) {
        // Clearing first makes each call replace the images instead of appending to the previous
        // set.
        bannerUrls.clear();
        for (int i = 0; i < bannermodels.size(); i++) {
            bannerUrls.add(bannermodels.get(i).getTarget_imageUrl());
        }
        this.bannermodels = bannermodels;
        // Every call reruns the whole setup, giving a fresh image set, click listener, page
        // listener and dot navigator.
        initBanner();
    }

    public void init() {
        // Inflates the layout as children of this view, then fills the fields by id here;
        // initBanner relies on both being set.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_homecommonbanner, this);
        banner = findViewById(R.id.banner);
        indicator = findViewById(R.id.banner_indicator);
    }

    private void initBanner() {
        //设置image
        banner.setImageLoader(new RoundCornerLoader());
        //设置图片
        banner.setImages(bannerUrls);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置切换时间
        banner.setDelayTime(3000);
        // Pages advance every 3000 ms on their own once started.
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.setBannerStyle(0);
        // The tap handler reads the fields when it runs, so a listener or activity set after setup
        // is still used.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (homeBannerListener != null) {
                    homeBannerListener.OnBannerClick(position);
                }
                // Position is used directly as an index into the model list, so it assumes one
                // model for each image shown.
                CommonBannerModel model = bannermodels.get(position);
                CommonSkipUtils.getInstance().openType(mActivity, model.getTarget_type(),model.getTarget_module(), model.getTarget_param(), model.getTarget_title());
            }
        });
        banner.start();
        // Forwards every scroll, select and state event so the dot indicator follows the carousel
        // page by page.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One dot per image URL, or none for a null list; an empty model list therefore
                // yields no dots.
                return bannerUrls == null ? 0 : bannerUrls.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each dot is a title view wrapping the inflated home_banner_indicator layout,
                // whose point view is resized on selection.
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(getContext());
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.home_banner_indicator, null);
                TextView point = inflate.findViewById(R.id.point);
                simplePagerTitleView.setContentView(inflate);
                // The cast assumes point sits in a RelativeLayout in that layout; the same params
                // object is captured and mutated by both callbacks below.
                RelativeLayout.LayoutParams lp = (LayoutParams) point.getLayoutParams();
                // 5 dp on each side leaves 10 dp between neighbouring dots.
                lp.leftMargin = DensityUtil.dp2px(5);
                lp.rightMargin = DensityUtil.dp2px(5);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected dot becomes an 18×8 dp pill with the second drawable, while
                        // the others stay as 8×8 dp dots, so the current page stands out by width.
                        point.setBackgroundResource(R.drawable.home_banner_indicator2);
                        lp.width = DensityUtil.dp2px(18);
                        lp.height = DensityUtil.dp2px(8);
                        // Params are reapplied after changing them so the view lays out again at
                        // the new size.
                        point.setLayoutParams(lp);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        point.setBackgroundResource(R.drawable.home_banner_indicator1);
                        lp.width = DensityUtil.dp2px(8);
                        lp.height = DensityUtil.dp2px(8);
                        point.setLayoutParams(lp);
                    }

                    // Enter and leave progress are ignored, so dots switch size in a single step
                    // instead of animating.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No sliding indicator is drawn; selection is shown only by the dots' own
                // resizing.
                return null;
            }
        });
        // Attaching the navigator builds the dots from the adapter's count and title views.
        indicator.setNavigator(navigator);
    }

    public void start() {
        // Guards against calls made before the carousel view is available.
        if (banner != null) {
            banner.start();
        }
    }

    /**
     * Stops timed paging without clearing images; start resumes it.
     */
    public void stopAutoPlay() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }
}
