/*
 * Finds the toolbar, list, refresh layout, empty view, invite button and main layout of an
 * InvitedUserListActivity in a view tree, assigns them to its @BindView fields, and nulls all six
 * in unbind. The one-argument constructor uses the activity window's decor view as the search
 * root. unbind works once: a second call throws because target is already null.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class InvitedUserListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the binding constructor and cleared by unbind. Null means the fields were already
   * released.
   */
  private InvitedUserListActivity target;

  @UiThread
  public InvitedUserListActivity_ViewBinding(InvitedUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedUserListActivity_ViewBinding(InvitedUserListActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view has the wrong class, naming
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvInviteUser = Utils.findRequiredViewAsType(source, R.id.rv_invite_user, "field 'rvInviteUser'", RecyclerView.class);
    target.twUserInvite = Utils.findRequiredViewAsType(source, R.id.tw_user_invite, "field 'twUserInvite'", TwinklingRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvitedUserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind throws instead of clearing the activity's
    // views twice.
    this.target = null;

    target.toolbar = null;
    target.rvInviteUser = null;
    target.twUserInvite = null;
    target.empty = null;
    target.tvInvite = null;
    target.llMain = null;
  }
}
