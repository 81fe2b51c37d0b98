/*
 * Fills MyCouponlistFragment's refresh layout and list fields by id from the given root view, and
 * unbind sets both back to null. A missing id or a wrong view type makes findRequiredViewAsType
 * fail at bind time.
 */
package com.selrotix.template.develop.coupon.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;

public class MyCouponlistFragment_ViewBinding implements Unbinder {
    private MyCouponlistFragment target;
    public MyCouponlistFragment_ViewBinding(MyCouponlistFragment target,View view) {
        this.target =target;
        target.refreshLayout =Utils.findRequiredViewAsType(view, R.id.refresh,"field 'refreshLayout'",SmartRefreshLayout.class);
        target.rcvCouponlist=Utils.findRequiredViewAsType(view,R.id.rcv_couponlist,"field 'rcvCouponlist'",RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCouponlistFragment fragment =this.target;
        // unbind works once; calling it again after target is cleared throws.
        if (fragment==null) throw new IllegalStateException("Bindings already cleared.");

        this.target =null;

        fragment.refreshLayout =null;
        fragment.rcvCouponlist =null;
    }
}
