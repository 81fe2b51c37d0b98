/*
 * Connects RegisterFragmentStepOne's annotated view fields to views in an inflated layout and
 * later releases them. The constructor looks up each view by id and assigns it straight into the
 * fragment's package-visible fields. unbind clears those fields and the stored target so the views
 * can be freed.
 */
package com.selrotix.template.develop.login.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.ClearEditText;

public class RegisterFragmentStepOne_ViewBinding implements Unbinder {
    /**
     * This is the fragment being bound; it is null after unbind, which marks the binding as
     * cleared.
     */
    private RegisterFragmentStepOne target;

    /**
     * Each lookup goes through ButterKnife's Utils, which throws IllegalStateException when a
     * required id is absent from the layout or has the wrong view type. The quoted field name
     * appears in that message.
     */
    public RegisterFragmentStepOne_ViewBinding(RegisterFragmentStepOne target, View source) {
        this.target = target;

        target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", ClearEditText.class);
        target.registerAnotherCode = Utils.findRequiredViewAsType(source, R.id.register_another_code, "field 'registerAnotherCode'", ClearEditText.class);
        target.tvRegisGetAnotherCode = Utils.findRequiredViewAsType(source, R.id.tv_regis_get_another_code, "field 'tvRegisGetAnotherCode'", TextView.class);
        target.ivRegisGetAnotherCode = Utils.findRequiredViewAsType(source, R.id.iv_regis_get_another_code, "field 'ivRegisGetAnotherCode'", ImageView.class);
        target.rlGetAnotherCode = Utils.findRequiredViewAsType(source, R.id.rl_get_another_code, "field 'rlGetAnotherCode'", RelativeLayout.class);
        target.registerMss = Utils.findRequiredViewAsType(source, R.id.register_mss, "field 'registerMss'", ClearEditText.class);
        target.registerInviteCode = Utils.findRequiredViewAsType(source, R.id.register_invite_code, "field 'registerInviteCode'", ClearEditText.class);
        target.tvRegisGetmss = Utils.findRequiredViewAsType(source, R.id.tv_regis_getmss, "field 'tvRegisGetmss'", TextView.class);
        target.rlGetMesss = Utils.findRequiredViewAsType(source, R.id.rl_get_messs, "field 'rlGetMesss'", RelativeLayout.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.llRegisterAnotherCode = Utils.findRequiredViewAsType(source, R.id.ll_register_another_code, "field 'llRegisterAnotherCode'", LinearLayout.class);
        // Uses the untyped lookup because the field is declared as a plain View, so no cast check
        // is needed.
        target.vRegisterAnotherCode = Utils.findRequiredView(source, R.id.v_register_another_code, "field 'vRegisterAnotherCode'");
    }

    @Override
    public void unbind() {
        RegisterFragmentStepOne target = this.target;
        // A second call throws, so unbind must run at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registerPhone = null;
        target.registerAnotherCode = null;
        target.tvRegisGetAnotherCode = null;
        target.ivRegisGetAnotherCode = null;
        target.rlGetAnotherCode = null;
        target.registerMss = null;
        target.registerInviteCode = null;
        target.tvRegisGetmss = null;
        target.rlGetMesss = null;
        target.tvRegister = null;
        target.llRegisterAnotherCode = null;
        target.vRegisterAnotherCode = null;
    }
}
