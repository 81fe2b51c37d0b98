/*
 * Finds the toolbar, list, refresh layout and empty view of an InviteUserOrderListActivity in a
 * view tree and stores them in its @BindView fields, then nulls them in unbind. The one-argument
 * constructor searches the activity window's decor view. Once unbind has run, a second call
 * throws.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class InviteUserOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind tests it to reject a second call.
   */
  private InviteUserOrderListActivity target;

  @UiThread
  public InviteUserOrderListActivity_ViewBinding(InviteUserOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteUserOrderListActivity_ViewBinding(InviteUserOrderListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvInviteUserDetail = Utils.findRequiredViewAsType(source, R.id.rv_invite_user_detail, "field 'rvInviteUserDetail'", RecyclerView.class);
    target.twUserInvite = Utils.findRequiredViewAsType(source, R.id.tw_user_invite, "field 'twUserInvite'", TwinklingRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteUserOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the null check instead of touching the
    // activity.
    this.target = null;

    target.toolbar = null;
    target.rvInviteUserDetail = null;
    target.twUserInvite = null;
    target.empty = null;
  }
}
