/*
 * Fills CashBackListItemFragment's four @BindView fields from its inflated view, and clears them
 * again on unbind. The constructor looks up each id under source and casts it to the field's type,
 * failing on a missing id; it sets no click listeners. unbind() nulls target first, so it may run
 * only once and a second call throws.
 */
package com.selrotix.template.develop.cashback.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.template.R;

public class CashBackListItemFragment_ViewBinding implements Unbinder {
    private CashBackListItemFragment target;

    public CashBackListItemFragment_ViewBinding(CashBackListItemFragment target, View source) {
        this.target = target;

        target.rvCashBack = Utils.findRequiredViewAsType(source, R.id.rv_cash_back, "field 'rvCashBack'", RecyclerView.class);
        target.trRefresh = Utils.findRequiredViewAsType(source, R.id.tr_refresh, "field 'trRefresh'", TwinklingRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.iv_withdrawable_record_empty, "field 'empty'", LinearLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CashBackListItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCashBack = null;
        target.trRefresh = null;
        target.empty = null;
        target.rlMain = null;
    }
}
