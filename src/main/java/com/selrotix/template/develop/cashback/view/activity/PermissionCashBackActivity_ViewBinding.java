/*
 * Binds PermissionCashBackActivity's two views and gives each a debounced click listener that
 * forwards to onViewClicked. The views are kept in their own fields so that unbind can remove the
 * listeners even after the activity's fields are nulled.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class PermissionCashBackActivity_ViewBinding implements Unbinder {
    private PermissionCashBackActivity target;

    /**
     * Kept only so unbind can detach the listener from this view.
     */
    private View ivBackView;
    private View tvUserInviteView;

    public PermissionCashBackActivity_ViewBinding(PermissionCashBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PermissionCashBackActivity_ViewBinding(final PermissionCashBackActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method, so a missing view reports every binding
        // that depends on it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not finish the
        // screen or open the invite screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_invite, "field 'tvUserInvite' and method 'onViewClicked'");
        target.tvUserInvite = Utils.castView(view, R.id.tv_user_invite, "field 'tvUserInvite'", TextView.class);
        tvUserInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PermissionCashBackActivity target = this.target;
        // Clearing target before the views makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvUserInvite = null;

        // Detaching listeners drops the anonymous classes that hold the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvUserInviteView.setOnClickListener(null);
        tvUserInviteView = null;
    }
}
