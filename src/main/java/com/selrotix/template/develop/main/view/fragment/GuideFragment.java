/*
 * First-launch guide shown inside SplashActivity. initView shows a non-cancelable agreement
 * dialog, attaches the enter-button handler to the foreground banner and fills that banner with
 * four guide images. Tapping enter stores first_time as false and hands control back through
 * finishGuide.
 */
package com.selrotix.template.develop.main.view.fragment;

import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.main.view.activity.SplashActivity;
import com.selrotix.template.view.dialog.AgreementDialog;

public class GuideFragment extends HttpFragment   {

    @BindView(R.id.banner_guide_background)
    BGABanner bannerGuideBackground;

    @BindView(R.id.banner_guide_foreground)
    BGABanner bannerGuideForeground;
    @BindView(R.id.btn_guide_enter)
    TextView btnGuideEnter;


    private SplashActivity mSplashActivity;

    @Override
    protected void initView() {
        // The cast requires the host to be SplashActivity. The reference is used later from the
        // click handler.
        mSplashActivity = (SplashActivity) getActivity();
        AgreementDialog instance = AgreementDialog.getInstance();
        // Non-cancelable, so the dialog cannot be dismissed by a back press or a tap outside it.
        instance.setCancelable(false);
        instance.show(getChildFragmentManager(), "AgreementDialog");
        setListener();
        processLogic();
    }

    /**
     * 设置点击事件监听
     */
    private void setListener() {
        // Passing 0 gives no skip-view id, so only the enter button is registered with the
        // delegate.
        bannerGuideForeground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // The flag is saved before finishGuide, so the guide is recorded as seen before
                // the activity moves on.
                SharedPreferencesUtils.put(mSplashActivity, "first_time", false);
                mSplashActivity.finishGuide();
            }
        });
    }

    /**
     * 处理业务逻辑
     */
    private void processLogic() {
        bannerGuideForeground.setData(R.mipmap.guide_bg1, R.mipmap.guide_bg2, R.mipmap.guide_bg3, R.mipmap.guide_bg);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_start;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume, not only once.
        bannerGuideBackground.setBackgroundResource(android.R.color.white);
    }
}
