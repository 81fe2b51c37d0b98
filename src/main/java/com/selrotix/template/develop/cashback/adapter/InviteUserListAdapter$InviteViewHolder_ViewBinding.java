/*
 * Binds the five child views of an invite row to the holder's fields by resource id, and unbind()
 * releases them again. The constructor fills every field at once. Utils.findRequiredViewAsType
 * throws when an id is missing from the row or the view has another class, so the row layout must
 * keep these ids with matching widget types.
 */
package com.selrotix.template.develop.cashback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class InviteUserListAdapter$InviteViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are written. It is set to null by unbind(), which is how a
   * repeat call is detected.
   */
  private InviteUserListAdapter.InviteViewHolder target;

  @UiThread
  public InviteUserListAdapter$InviteViewHolder_ViewBinding(InviteUserListAdapter.InviteViewHolder target,
      View source) {
    this.target = target;

    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvInviteDate = Utils.findRequiredViewAsType(source, R.id.tv_invite_date, "field 'tvInviteDate'", TextView.class);
    target.tvCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_cash_price, "field 'tvCashPrice'", TextView.class);
    target.rlCheckDetail = Utils.findRequiredViewAsType(source, R.id.rl_check_detail, "field 'rlCheckDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteUserListAdapter.InviteViewHolder target = this.target;
    // The reference is cleared just below, so a second unbind() finds null here and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImg = null;
    target.tvUserName = null;
    target.tvInviteDate = null;
    target.tvCashPrice = null;
    target.rlCheckDetail = null;
  }
}
