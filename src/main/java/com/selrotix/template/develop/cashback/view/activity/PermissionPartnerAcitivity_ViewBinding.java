/*
 * Binds PermissionPartnerAcitivity's two fields and nulls them again on unbind, with no listeners,
 * because the activity attaches its own in initView. A missing id or a wrong view type fails the
 * binding.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class PermissionPartnerAcitivity_ViewBinding implements Unbinder {
    private PermissionPartnerAcitivity target;

    public PermissionPartnerAcitivity_ViewBinding(PermissionPartnerAcitivity target) {
        // Uses the window's decor view, so the layout must already be in place when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PermissionPartnerAcitivity_ViewBinding(PermissionPartnerAcitivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvUserInvite = Utils.findRequiredViewAsType(source, R.id.tv_user_invite, "field 'tvUserInvite'", TextView.class);
    }

    @Override
    public void unbind() {
        PermissionPartnerAcitivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvUserInvite = null;
    }
}
