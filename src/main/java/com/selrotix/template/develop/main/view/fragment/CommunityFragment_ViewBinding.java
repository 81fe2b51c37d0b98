/*
 * Connects CommunityFragment's seven view fields to views found by id in a source view, and clears
 * them again on unbind. The constructor looks up each view with findRequiredViewAsType, which
 * fails when the id is absent or the view has another type, so the layout must contain all seven.
 */
package com.selrotix.template.develop.main.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;

public class CommunityFragment_ViewBinding implements Unbinder {
    private CommunityFragment target;

    public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
        // Kept so that unbind can reach the fragment; set to null afterwards to mark the bindings
        // as cleared.
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'toolbar'", LinearLayout.class);
        target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rvCommunity'", RecyclerView.class);
        target.srlCommunity = Utils.findRequiredViewAsType(source, R.id.srl_community, "field 'srlCommunity'", SmartRefreshLayout.class);
        target.llCommunityContent = Utils.findRequiredViewAsType(source, R.id.ll_community_content, "field 'llCommunityContent'", LinearLayout.class);
        target.llCommunityDecorView = Utils.findRequiredViewAsType(source, R.id.ll_community_decorView, "field 'llCommunityDecorView'", LinearLayout.class);
        target.llCommunityEmpty = Utils.findRequiredViewAsType(source, R.id.ll_community_empty, "field 'llCommunityEmpty'", LinearLayout.class);
        target.tvCommunityTitle = Utils.findRequiredViewAsType(source, R.id.tv_community_title, "field 'tvCommunityTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunityFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches any later call.
        this.target = null;

        target.toolbar = null;
        target.rvCommunity = null;
        target.srlCommunity = null;
        target.llCommunityContent = null;
        target.llCommunityDecorView = null;
        target.llCommunityEmpty = null;
        target.tvCommunityTitle = null;
    }
}
