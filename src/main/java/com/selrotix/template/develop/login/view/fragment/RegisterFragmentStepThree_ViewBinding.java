/*
 * Connects RegisterFragmentStepThree's three view fields to views in an inflated layout by id, and
 * unbind clears them again. A missing or wrongly typed view makes the ButterKnife lookup throw
 * IllegalStateException.
 */
package com.selrotix.template.develop.login.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.ClearEditText;

public class RegisterFragmentStepThree_ViewBinding implements Unbinder {
    private RegisterFragmentStepThree target;

    public RegisterFragmentStepThree_ViewBinding(RegisterFragmentStepThree target, View source) {
        this.target = target;

        target.registerCompanyName = Utils.findRequiredViewAsType(source, R.id.register_company_name, "field 'registerCompanyName'", ClearEditText.class);
        target.registerCompanyJob = Utils.findRequiredViewAsType(source, R.id.register_company_job, "field 'registerCompanyJob'", ClearEditText.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterFragmentStepThree target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registerCompanyName = null;
        target.registerCompanyJob = null;
        target.tvConfirm = null;
    }
}
