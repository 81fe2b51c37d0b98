/*
 * Fills a history holder's title and container fields from the row view by id and clears them in
 * unbind(). A second unbind() throws because the target is already null.
 */
package com.selrotix.template.develop.waterandelec.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class HistoryFeeAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryFeeAdapter.HistoryViewHolder target;

  public HistoryFeeAdapter$HistoryViewHolder_ViewBinding(
      HistoryFeeAdapter.HistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the stated class.
    target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTitleTime'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryFeeAdapter.HistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleTime = null;
    target.llContainer = null;
  }
}
