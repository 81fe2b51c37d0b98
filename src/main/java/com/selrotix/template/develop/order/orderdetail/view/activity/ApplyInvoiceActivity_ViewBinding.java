/*
 * Connects the activity's view fields to views in the layout and sends taps on five views to
 * onViewClicked, then undoes both in unbind. The one-argument constructor uses the window's decor
 * view as the root. The two-argument constructor looks up each id under source, casts it to the
 * field's type, and keeps the five clickable views in the view7f fields so unbind can remove their
 * listeners. unbind clears target first, so a second call throws, and then nulls every field and
 * listener.
 */
package com.selrotix.template.develop.order.orderdetail.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ApplyInvoiceActivity target;

    /**
     * These five fields hold the clicked views only so that unbind can remove their listeners.
     */
    private View view7f0906c5;
    private View view7f090790;
    private View view7f09042f;
    private View view7f0903eb;
    private View view7f090558;

    public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails when the id is missing under source, and the quoted description names the
     * field or method involved for the error message.
     */
    public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
        // Each clickable view is looked up once, stored in the activity field after a cast, kept
        // in its view7f field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_personage_bill, "field 'tvPersonageBill' and method 'onViewClicked'");
        target.tvPersonageBill = Utils.castView(view, R.id.tv_personage_bill, "field 'tvPersonageBill'", TextView.class);
        view7f0906c5 = view;
        // The DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to
        // onViewClicked with the clicked view, whose id selects the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zz_bill, "field 'tvZzBill' and method 'onViewClicked'");
        target.tvZzBill = Utils.castView(view, R.id.tv_zz_bill, "field 'tvZzBill'", TextView.class);
        view7f090790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBilltypeTag = Utils.findRequiredViewAsType(source, R.id.tv_billtype_tag, "field 'tvBilltypeTag'", TextView.class);
        // The divider field is a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvContentInvoice = Utils.findRequiredViewAsType(source, R.id.tv_content_invoice, "field 'tvContentInvoice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_top_invoice, "field 'rlTopInvoice' and method 'onViewClicked'");
        target.rlTopInvoice = Utils.castView(view, R.id.rl_top_invoice, "field 'rlTopInvoice'", RelativeLayout.class);
        view7f09042f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBillPhone = Utils.findRequiredViewAsType(source, R.id.rl_bill_phone, "field 'rlBillPhone'", RelativeLayout.class);
        target.rlBillPostbox = Utils.findRequiredViewAsType(source, R.id.rl_bill_postbox, "field 'rlBillPostbox'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_bill_address, "field 'rlBillAddress' and method 'onViewClicked'");
        target.rlBillAddress = Utils.castView(view, R.id.rl_bill_address, "field 'rlBillAddress'", RelativeLayout.class);
        view7f0903eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
        target.tvAddressTxt = Utils.findRequiredViewAsType(source, R.id.tv_address_txt, "field 'tvAddressTxt'", TextView.class);
        target.etbillPhone = Utils.findRequiredViewAsType(source, R.id.et_bill_phone, "field 'etbillPhone'", EditText.class);
        target.etBillPostbox = Utils.findRequiredViewAsType(source, R.id.et_bill_postbox, "field 'etBillPostbox'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_apply_submit, "field 'tvApplySubmit' and method 'onViewClicked'");
        target.tvApplySubmit = Utils.castView(view, R.id.tv_apply_submit, "field 'tvApplySubmit'", TextView.class);
        view7f090558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBillValue = Utils.findRequiredViewAsType(source, R.id.tv_bill_value, "field 'tvBillValue'", TextView.class);
    }

    /**
     * Must be called at most once per binding, because the first call clears target.
     */
    @Override
    public void unbind() {
        ApplyInvoiceActivity target = this.target;
        // A second call finds target null and throws here, before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding views after unbinding.
        target.toolbar = null;
        target.tvPersonageBill = null;
        target.tvZzBill = null;
        target.tvBilltypeTag = null;
        target.line = null;
        target.tvContentInvoice = null;
        target.rlTopInvoice = null;
        target.rlBillPhone = null;
        target.rlBillPostbox = null;
        target.rlBillAddress = null;
        target.tvAddressName = null;
        target.tvAddressPhone = null;
        target.tvAddressTxt = null;
        target.etbillPhone = null;
        target.etBillPostbox = null;
        target.tvApplySubmit = null;
        target.tvBillValue = null;

        // Removing each listener drops the view's reference back to the activity, and the stored
        // view is then released.
        view7f0906c5.setOnClickListener(null);
        view7f0906c5 = null;
        view7f090790.setOnClickListener(null);
        view7f090790 = null;
        view7f09042f.setOnClickListener(null);
        view7f09042f = null;
        view7f0903eb.setOnClickListener(null);
        view7f0903eb = null;
        view7f090558.setOnClickListener(null);
        view7f090558 = null;
    }
}
