/*
 * Wires WithdrawAmountHomeActivity's view fields and click handling to its inflated layout, in the
 * form ButterKnife's Unbinder expects. The constructor looks up each required id under a source
 * view and casts it into the matching activity field. For eight of these views it also installs a
 * debouncing listener that forwards every click to the single target.onViewClicked(View) method.
 * The views that carry listeners are kept in this object's own fields so that unbind() can detach
 * them later. unbind() may run only once, and afterwards the activity fields and the stored views
 * are all null.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.RoundImageView;

public class WithdrawAmountHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); a null value is how unbind() detects a second
     * call.
     */
    private WithdrawAmountHomeActivity target;

    /**
     * Clickable views are kept only so unbind() can remove their listeners; the three rb* views
     * are stored here even though the activity gets no field for them.
     */
    private View iconAvailableWithdrawAmountView;
    private View icAvailableWithdrawAmountBackView;
    private View btnWithdrawAmountView;
    private View llEmptyView;
    private View btnUnaviableView;
    private View rbWithdrawNumberView;
    private View rbWithdrawDetailView;
    private View rbWithdrawRecordView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * in its window when this runs, or the required lookups below fail.
     */
    public WithdrawAmountHomeActivity_ViewBinding(WithdrawAmountHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are bound one id at a time; Utils.findRequiredView throws an IllegalStateException
     * quoting the description string when an id is absent from source, so one missing id stops
     * binding before any later field is set.
     */
    public WithdrawAmountHomeActivity_ViewBinding(final WithdrawAmountHomeActivity target, View source) {
        this.target = target;

        View view;
        // Views that need both a field and a listener take two steps: find as a plain View, then
        // castView checks the type and reports the id and field on a mismatch.
        view = Utils.findRequiredView(source, R.id.icon_available_withdraw_amount, "field 'iconAvailableWithdrawAmount' and method 'onViewClicked'");
        target.iconAvailableWithdrawAmount = Utils.castView(view, R.id.icon_available_withdraw_amount, "field 'iconAvailableWithdrawAmount'", ImageView.class);
        iconAvailableWithdrawAmountView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession; the clicked view
        // is passed through, so onViewClicked must branch on its id because all eight listeners
        // call the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_available_withdraw_amount_back, "field 'icAvailableWithdrawAmountBack' and method 'onViewClicked'");
        target.icAvailableWithdrawAmountBack = Utils.castView(view, R.id.ic_available_withdraw_amount_back, "field 'icAvailableWithdrawAmountBack'", ImageView.class);
        icAvailableWithdrawAmountBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with a field but no listener use the one-call typed lookup and are not kept here,
        // since unbind() only has to clear the activity's reference to them.
        target.tvAvailableWithdrawAmountRmb = Utils.findRequiredViewAsType(source, R.id.tv_available_withdraw_amount_rmb, "field 'tvAvailableWithdrawAmountRmb'", TextView.class);
        target.tvAvailableWithdrawAmountNum = Utils.findRequiredViewAsType(source, R.id.tv_available_withdraw_amount_num, "field 'tvAvailableWithdrawAmountNum'", TextView.class);
        target.tvGetWithdrawAmountNum = Utils.findRequiredViewAsType(source, R.id.tv_get_withdraw_amount_num, "field 'tvGetWithdrawAmountNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_withdraw_amount, "field 'btnWithdrawAmount' and method 'onViewClicked'");
        // Cast as TextView, so any widget extending TextView at this id passes the check.
        target.btnWithdrawAmount = Utils.castView(view, R.id.btn_withdraw_amount, "field 'btnWithdrawAmount'", TextView.class);
        btnWithdrawAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardShow = Utils.findRequiredViewAsType(source, R.id.card_show, "field 'cardShow'", CardView.class);
        target.rvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.rv_withdraw_amount, "field 'rvWithdrawAmount'", RecyclerView.class);
        target.srlWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.srl_withdraw_amount, "field 'srlWithdrawAmount'", SmartRefreshLayout.class);
        target.rivWithdrawAmountUserImg = Utils.findRequiredViewAsType(source, R.id.riv_withdraw_amount_user_img, "field 'rivWithdrawAmountUserImg'", RoundImageView.class);
        target.tvAvailableWithdrawAmountUsername = Utils.findRequiredViewAsType(source, R.id.tv_available_withdraw_amount_username, "field 'tvAvailableWithdrawAmountUsername'", TextView.class);
        target.tvWithdrawAmountError = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount_error, "field 'tvWithdrawAmountError'", TextView.class);
        target.tvPartnerLevel = Utils.findRequiredViewAsType(source, R.id.tv_partner_level, "field 'tvPartnerLevel'", TextView.class);
        target.tvGetWithdrawAmountNumExtra = Utils.findRequiredViewAsType(source, R.id.tv_get_withdraw_amount_num_extra, "field 'tvGetWithdrawAmountNumExtra'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_withdraw_amount_empty, "field 'llEmpty' and method 'onViewClicked'");
        target.llEmpty = Utils.castView(view, R.id.ll_withdraw_amount_empty, "field 'llEmpty'", LinearLayout.class);
        llEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_withdraw_amount_unaviable, "field 'btnUnaviable' and method 'onViewClicked'");
        target.btnUnaviable = Utils.castView(view, R.id.btn_withdraw_amount_unaviable, "field 'btnUnaviable'", Button.class);
        btnUnaviableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        // These three ids are bound for clicks only: the description names just the method and the
        // activity gets no field, so the stored reference below is the only handle unbind() has on
        // them.
        view = Utils.findRequiredView(source, R.id.rb_withdraw_number, "method 'onViewClicked'");
        rbWithdrawNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_withdraw_detail, "method 'onViewClicked'");
        rbWithdrawDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_withdraw_record, "method 'onViewClicked'");
        rbWithdrawRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawAmountHomeActivity target = this.target;
        // A second unbind() fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest means the binding is already marked as cleared even if a
        // later step throws.
        this.target = null;

        // Drops every activity field set in the constructor, so the activity no longer holds these
        // views once its layout is gone.
        target.iconAvailableWithdrawAmount = null;
        target.icAvailableWithdrawAmountBack = null;
        target.tvAvailableWithdrawAmountRmb = null;
        target.tvAvailableWithdrawAmountNum = null;
        target.tvGetWithdrawAmountNum = null;
        target.btnWithdrawAmount = null;
        target.cardShow = null;
        target.rvWithdrawAmount = null;
        target.srlWithdrawAmount = null;
        target.rivWithdrawAmountUserImg = null;
        target.tvAvailableWithdrawAmountUsername = null;
        target.tvWithdrawAmountError = null;
        target.tvPartnerLevel = null;
        target.tvGetWithdrawAmountNumExtra = null;
        target.llEmpty = null;
        target.btnUnaviable = null;
        target.llRootView = null;

        // Each anonymous listener captures target, so removing it breaks the view-to-activity
        // reference; the stored view is released right after.
        iconAvailableWithdrawAmountView.setOnClickListener(null);
        iconAvailableWithdrawAmountView = null;
        icAvailableWithdrawAmountBackView.setOnClickListener(null);
        icAvailableWithdrawAmountBackView = null;
        btnWithdrawAmountView.setOnClickListener(null);
        btnWithdrawAmountView = null;
        llEmptyView.setOnClickListener(null);
        llEmptyView = null;
        btnUnaviableView.setOnClickListener(null);
        btnUnaviableView = null;
        rbWithdrawNumberView.setOnClickListener(null);
        rbWithdrawNumberView = null;
        rbWithdrawDetailView.setOnClickListener(null);
        rbWithdrawDetailView = null;
        rbWithdrawRecordView.setOnClickListener(null);
        rbWithdrawRecordView = null;
    }
}
