/*
 * Binds the five views of BringMoneyBindPhoneActivity's layout into its fields, wiring the
 * send-code view to sendSms and the submit view to commit. Each lookup throws when its id is
 * missing, so the layout must contain all five views. unbind clears the fields and listeners and
 * can succeed only once.
 */
package com.selrotix.template.develop.integral.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class BringMoneyBindPhoneActivity_ViewBinding implements Unbinder {
    private BringMoneyBindPhoneActivity target;

    private View view7f090716;

    private View view7f0905ae;

    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
     * window.
     */
    public BringMoneyBindPhoneActivity_ViewBinding(BringMoneyBindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BringMoneyBindPhoneActivity_ViewBinding(final BringMoneyBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", CommonToolBar.class);
        target.edPhoto = Utils.findRequiredViewAsType(source, R.id.ed_photo, "field 'edPhoto'", EditText.class);
        // The view is kept in view7f090716 so that unbind can remove its listener. The debouncing
        // listener filters rapid repeat taps before sendSms runs.
        view = Utils.findRequiredView(source, R.id.tv_sendsms, "field 'tvSendSms' and method 'sendSms'");
        target.tvSendSms = Utils.castView(view, R.id.tv_sendsms, "field 'tvSendSms'", TextView.class);
        view7f090716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sendSms(clickedView);
            }
        });
        target.edVerifyCode = Utils.findRequiredViewAsType(source, R.id.ed_verifyCode, "field 'edVerifyCode'", EditText.class);
        // commit decides between the bank request and the zfb request from the activity's type
        // field.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view7f0905ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.commit(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BringMoneyBindPhoneActivity target = this.target;
        // A second unbind throws here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.edPhoto = null;
        target.tvSendSms = null;
        target.edVerifyCode = null;
        target.tvCommit = null;

        // Detaching the listeners means the views no longer hold the anonymous listeners that
        // capture the activity.
        view7f090716.setOnClickListener(null);
        view7f090716 = null;
        view7f0905ae.setOnClickListener(null);
        view7f0905ae = null;
    }
}
