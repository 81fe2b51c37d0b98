/*
 * Binds WEBillFragment's bill list and empty-state container to views under the fragment root and
 * clears both on unbind, which may run only once.
 */
package com.selrotix.template.develop.waterandelec.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class WEBillFragment_ViewBinding implements Unbinder {
  private WEBillFragment target;

  public WEBillFragment_ViewBinding(WEBillFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.rvWeBill = Utils.findRequiredViewAsType(source, R.id.rv_we_bill, "field 'rvWeBill'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_we_bill_empty, "field 'ivEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WEBillFragment target = this.target;
    // A repeated call finds the reference already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWeBill = null;
    target.ivEmpty = null;
  }
}
