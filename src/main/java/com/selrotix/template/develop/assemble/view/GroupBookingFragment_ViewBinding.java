/*
 * Connects GroupBookingFragment to its layout. The constructor looks up the list and the refresh
 * layout by id, checks their types and stores them in the fragment's fields. unbind clears both
 * fields once and throws if called again.
 */
package com.selrotix.template.develop.assemble.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;

public class GroupBookingFragment_ViewBinding implements Unbinder {
  private GroupBookingFragment target;

  @UiThread
  public GroupBookingFragment_ViewBinding(GroupBookingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type.
    target.rvGroupBooking = Utils.findRequiredViewAsType(source, R.id.rv_group_booking, "field 'rvGroupBooking'", RecyclerView.class);
    target.srlTotalComments = Utils.findRequiredViewAsType(source, R.id.srl_total_comments, "field 'srlTotalComments'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBookingFragment target = this.target;
    // target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupBooking = null;
    target.srlTotalComments = null;
  }
}
