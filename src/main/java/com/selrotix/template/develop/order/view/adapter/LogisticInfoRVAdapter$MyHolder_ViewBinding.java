/*
 * Connects LogisticInfoRVAdapter.MyHolder to its row views. The constructor looks up three views
 * by id and assigns them to the holder's fields. unbind nulls those fields and drops the holder
 * reference.
 */
package com.selrotix.template.develop.order.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class LogisticInfoRVAdapter$MyHolder_ViewBinding implements Unbinder {
  private LogisticInfoRVAdapter.MyHolder target;

  public LogisticInfoRVAdapter$MyHolder_ViewBinding(LogisticInfoRVAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source; the quoted field name
    // appears in that error.
    target.tvLogisticContent = Utils.findRequiredViewAsType(source, R.id.tv_logistic_content, "field 'tvLogisticContent'", TextView.class);
    target.tvLogisticTime = Utils.findRequiredViewAsType(source, R.id.tv_logistic_time, "field 'tvLogisticTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_logistic_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogisticInfoRVAdapter.MyHolder target = this.target;
    // Makes unbind single-use; a second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogisticContent = null;
    target.tvLogisticTime = null;
    target.ivIcon = null;
  }
}
