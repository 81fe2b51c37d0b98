/*
 * Binds GuideFragment's two banners and its enter button by id from a source view, failing if any
 * of them is missing or has another type. unbind sets all three fields to null.
 */
package com.selrotix.template.develop.main.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selrotix.template.R;

public class GuideFragment_ViewBinding implements Unbinder {
    /**
     * Set to null after unbind.
     */
    private GuideFragment target;

    public GuideFragment_ViewBinding(GuideFragment target, View source) {
        this.target = target;

        target.bannerGuideBackground = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'bannerGuideBackground'", BGABanner.class);
        target.bannerGuideForeground = Utils.findRequiredViewAsType(source, R.id.banner_guide_foreground, "field 'bannerGuideForeground'", BGABanner.class);
        target.btnGuideEnter = Utils.findRequiredViewAsType(source, R.id.btn_guide_enter, "field 'btnGuideEnter'", TextView.class);
    }

    @Override
    public void unbind() {
        GuideFragment target = this.target;
        // Unbinding twice throws. The target is cleared first, so any later call reaches this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerGuideBackground = null;
        target.bannerGuideForeground = null;
        target.btnGuideEnter = null;
    }
}
