/*
 * Fills the activity's five annotated view fields from a view tree and nulls them again on unbind.
 * The one-argument constructor uses the window's decor view as the source, so the content must
 * already be set when it runs. Each lookup is required, so a missing id or a wrong view type fails
 * binding instead of leaving a null field.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.MyMeasureLinearLayout;

public class PartnerPackStrategyActivity_ViewBinding implements Unbinder {
    private PartnerPackStrategyActivity target;

    public PartnerPackStrategyActivity_ViewBinding(PartnerPackStrategyActivity target) {
        // Searching from the decor view covers the whole window, toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    public PartnerPackStrategyActivity_ViewBinding(PartnerPackStrategyActivity target, View source) {
        this.target = target;

        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'ivDelete'", ImageView.class);
        target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
        target.rlWorkBuyMain = Utils.findRequiredViewAsType(source, R.id.rl_work_buy_main, "field 'rlWorkBuyMain'", MyMeasureLinearLayout.class);
    }

    @Override
    public void unbind() {
        PartnerPackStrategyActivity target = this.target;
        // Unbinding is single use: target is cleared first, so a second call throws instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.ivDelete = null;
        target.webView1 = null;
        target.viewStub = null;
        target.rlWorkBuyMain = null;
    }
}
