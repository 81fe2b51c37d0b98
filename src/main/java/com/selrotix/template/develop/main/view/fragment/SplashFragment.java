/*
 * Splash screen fragment that shows an ad image with a four-second countdown and leaves every
 * decision to the hosting SplashActivity. initView takes the ad model from the activity and loads
 * its image. It then starts the timer: each tick writes the remaining time to the label, and the
 * finish calls clickContinue. A tap on the ad or the label cancels the timer before calling the
 * activity. This keeps the timer from also firing clickContinue after the user's choice.
 */
package com.selrotix.template.develop.main.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.main.view.activity.SplashActivity;
import com.selrotix.template.utils.CountDownTimer;
import com.selrotix.template.utils.ImageLoader;

/**
 * 启动页
 */
public class SplashFragment extends HttpFragment {
    @BindView(R.id.iv_splash_ad)
    ImageView ivSplashAd;
    @BindView(R.id.tv_splash_timer)
    TextView tvSplashTimer;
    private SplashActivity mSplashActivity;
    private CountDownTimer mCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected void initView() {
        // The host must be a SplashActivity; any other activity makes this cast throw
        // ClassCastException.
        mSplashActivity = ((SplashActivity) getActivity());
        ImageLoader.getInstance().initGlide(mSplashActivity).loadImage(mSplashActivity.getSplashAdModel().getTarget_imageUrl(), ivSplashAd, R.mipmap.qidongye);
        mCountDownTimer = new CountDownTimer(mSplashActivity, 4 * 1000, new CountDownTimer.CountDownTimerListener() {
            @Override
            public void countDownTimerListener(String time) {
                tvSplashTimer.setText(time);
            }

            @Override
            public void countDownTimerFinish() {
                mSplashActivity.clickContinue();
            }
        });
        mCountDownTimer.restart();
    }

    @OnClick({R.id.iv_splash_ad, R.id.tv_splash_timer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_splash_ad:
                // An ad with target type "5" and an empty target param is not clickable: the tap
                // returns before cancelling, so the countdown keeps running and still ends in
                // clickContinue.
                if ("5".equals(mSplashActivity.getSplashAdModel().getTarget_type()) && TextUtils.isEmpty(mSplashActivity.getSplashAdModel().getTarget_param())) {
                    return;
                }
                mCountDownTimer.cancel();
                mSplashActivity.clickAd();
                break;
            case R.id.tv_splash_timer:
                // Skipping via the timer label ends the same way the countdown finish does.
                mCountDownTimer.cancel();
                mSplashActivity.clickContinue();
                break;

        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops a pending finish from calling clickContinue on the activity after
        // this fragment is destroyed.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

}
