/*
 * Connects BillTopAddActivity to its layout: looks up the required views by id, stores them in the
 * activity's fields, and routes clicks on the two tabs, delete and submit to onViewClicked. The
 * views that carry listeners are also kept here so unbind can detach them and then clear the
 * activity's fields.
 */
package com.selrotix.template.develop.bill.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class BillTopAddActivity_ViewBinding implements Unbinder {
	private BillTopAddActivity target;

	private View viewTvPersonageBill;
	private View viewTvZzBill;
	private View viewTvDelete;
	private View viewTvSubmit;

	public BillTopAddActivity_ViewBinding(BillTopAddActivity target) {
		// Searches from the window's decor view, so the activity's layout must already be set when
		// this runs.
		this(target, target.getWindow().getDecorView());
	}

	public BillTopAddActivity_ViewBinding(final BillTopAddActivity target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
		view = Utils.findRequiredView(source, R.id.tv_personage_bill, "field 'tvPersonageBill' and method 'onViewClicked'");
		target.tvPersonageBill = Utils.castView(view, R.id.tv_personage_bill, "field 'tvPersonageBill'", TextView.class);
		viewTvPersonageBill = view;
		// DebouncingOnClickListener drops further clicks until the main thread has handled the
		// current one, so a fast double tap does not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_zz_bill, "field 'tvZzBill' and method 'onViewClicked'");
		target.tvZzBill = Utils.castView(view, R.id.tv_zz_bill, "field 'tvZzBill'", TextView.class);
		viewTvZzBill = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
		target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
		viewTvDelete = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// The submit button has no field in the activity; this is its only reference, kept so
		// unbind can detach its listener.
		view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
		viewTvSubmit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		BillTopAddActivity target = this.target;
		// target is cleared on the first call, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.tvPersonageBill = null;
		target.tvZzBill = null;
		target.llContainer = null;
		target.tvDelete = null;

		// Removing the listeners drops their references to the activity once the binding is
		// cleared.
		viewTvPersonageBill.setOnClickListener(null);
		viewTvPersonageBill = null;
		viewTvZzBill.setOnClickListener(null);
		viewTvZzBill = null;
		viewTvDelete.setOnClickListener(null);
		viewTvDelete = null;
		viewTvSubmit.setOnClickListener(null);
		viewTvSubmit = null;
	}
}
