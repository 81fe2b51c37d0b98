/*
 * Binds SplashFragment's two views and click handling. The constructor finds each required view in
 * the inflated layout and assigns it to the fragment's field. It routes clicks on both to
 * onViewClicked through DebouncingOnClickListener. unbind undoes this by clearing the fields and
 * removing the listeners. A second unbind throws IllegalStateException, because target is already
 * null after the first.
 */
package com.selrotix.template.develop.main.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class SplashFragment_ViewBinding implements Unbinder {
    private SplashFragment target;

    private View ivSplashAdView;
    private View tvSplashTimerView;

    @UiThread
    public SplashFragment_ViewBinding(final SplashFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing from the
        // layout, so both views must exist in fragment_splash.
        view = Utils.findRequiredView(source, R.id.iv_splash_ad, "field 'ivSplashAd' and method 'onViewClicked'");
        target.ivSplashAd = Utils.castView(view, R.id.iv_splash_ad, "field 'ivSplashAd'", ImageView.class);
        // The view is kept here so unbind can remove its listener even after the fragment's field
        // has been cleared.
        ivSplashAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_splash_timer, "field 'tvSplashTimer' and method 'onViewClicked'");
        target.tvSplashTimer = Utils.castView(view, R.id.tv_splash_timer, "field 'tvSplashTimer'", TextView.class);
        tvSplashTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SplashFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated call fails at the null check above
        // instead of touching released views.
        this.target = null;

        target.ivSplashAd = null;
        target.tvSplashTimer = null;

        ivSplashAdView.setOnClickListener(null);
        ivSplashAdView = null;
        tvSplashTimerView.setOnClickListener(null);
        tvSplashTimerView = null;
    }
}
