/*
 * Binds the two @BindView fields of BringAccountActivity. The constructor looks up toolBar and
 * llContainer by id under the given root and fails if either is missing or of the wrong type.
 * unbind sets both back to null.
 */
package com.selrotix.template.develop.integral.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class BringAccountActivity_ViewBinding implements Unbinder {
	private BringAccountActivity target;

	public BringAccountActivity_ViewBinding(BringAccountActivity target) {
		// With no explicit root, the search starts from the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public BringAccountActivity_ViewBinding(BringAccountActivity target, View source) {
		this.target = target;

		target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", CommonToolBar.class);
		target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		BringAccountActivity target = this.target;
		// target is nulled on the first unbind, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolBar = null;
		target.llContainer = null;
	}
}
