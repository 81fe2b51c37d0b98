/*
 * Binds PartnerInviteActivity's five @BindView fields and gives four views debounced click
 * listeners that forward to its onViewClicked, then reverses both in unbind. Every lookup is
 * required, so a missing or retyped id fails while binding. unbind can run only once; a second
 * call throws.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class PartnerInviteActivity_ViewBinding implements Unbinder {
  private PartnerInviteActivity target;

  /**
   * The four click views have no activity field, so they are kept only here, where unbind can
   * detach their listeners.
   */
  private View view2131296416;

  private View view2131296414;

  private View view2131296794;

  private View view2131296791;

  /**
   * Uses the decor view as the root, so the content layout must be set before this runs.
   */
  public PartnerInviteActivity_ViewBinding(PartnerInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerInviteActivity_ViewBinding(final PartnerInviteActivity target, View source) {
    this.target = target;

    View view;
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRoot'", RelativeLayout.class);
    target.tvPartnerInviteUserName = Utils.findRequiredViewAsType(source, R.id.tv_partner_invite_user_name, "field 'tvPartnerInviteUserName'", TextView.class);
    target.tvPartnerInviteLevel = Utils.findRequiredViewAsType(source, R.id.tv_partner_invite_level, "field 'tvPartnerInviteLevel'", TextView.class);
    target.ivPartnerInviteCode = Utils.findRequiredViewAsType(source, R.id.iv_partner_invite_code, "field 'ivPartnerInviteCode'", ImageView.class);
    target.ivPartnerInviteCodeHeader = Utils.findRequiredViewAsType(source, R.id.iv_partner_invite_code_header, "field 'ivPartnerInviteCodeHeader'", ImageView.class);
    // The description names only the method because this view has no matching field; the view is
    // never cast, so the untyped lookup is enough.
    view = Utils.findRequiredView(source, R.id.btn_partner_invite, "method 'onViewClicked'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_partner_save_poster, "method 'onViewClicked'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_partner_invite_back, "method 'onViewClicked'");
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four ids are the ones listed in @OnClick and handled in onViewClicked's switch. Adding
    // one needs all three places plus a pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.iv_partner_rule, "method 'onViewClicked'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    PartnerInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.tvPartnerInviteUserName = null;
    target.tvPartnerInviteLevel = null;
    target.ivPartnerInviteCode = null;
    target.ivPartnerInviteCodeHeader = null;

    // Removing each listener drops the anonymous class that holds the activity, and the stored
    // view is then released.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
  }
}
