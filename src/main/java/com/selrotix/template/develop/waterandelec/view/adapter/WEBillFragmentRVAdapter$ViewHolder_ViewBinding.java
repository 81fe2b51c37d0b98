/*
 * Wires a bill-group row holder to its views: the constructor finds the title text and the nested
 * list inside the row view and stores them on the holder, and unbind clears both fields so the
 * holder drops its view references.
 */
package com.selrotix.template.develop.waterandelec.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class WEBillFragmentRVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WEBillFragmentRVAdapter.ViewHolder target;

  @UiThread
  public WEBillFragmentRVAdapter$ViewHolder_ViewBinding(WEBillFragmentRVAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemWeBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_we_bill_title, "field 'tvItemWeBillTitle'", TextView.class);
    target.rvItemWe = Utils.findRequiredViewAsType(source, R.id.rv_item_we, "field 'rvItemWe'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WEBillFragmentRVAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemWeBillTitle = null;
    target.rvItemWe = null;
  }
}
