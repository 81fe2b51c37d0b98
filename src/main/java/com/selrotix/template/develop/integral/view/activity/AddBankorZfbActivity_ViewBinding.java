/*
 * Connects AddBankorZfbActivity's annotated fields to views under a root view. Each lookup
 * requires the id to exist with the expected type, and tv_next also gets a click listener that
 * calls onClick. unbind reverses this by nulling every field and removing that listener.
 */
package com.selrotix.template.develop.integral.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class AddBankorZfbActivity_ViewBinding implements Unbinder {
  private AddBankorZfbActivity target;

  /**
   * Kept only so that unbind can detach the click listener from tv_next.
   */
  private View tvNextView;

  /**
   * Uses the activity's window decor view as the root, so binding must happen after the content
   * view is set, or the required lookups fail.
   */
  public AddBankorZfbActivity_ViewBinding(AddBankorZfbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankorZfbActivity_ViewBinding(final AddBankorZfbActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", CommonToolBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llAddbank = Utils.findRequiredViewAsType(source, R.id.ll_addbank, "field 'llAddbank'", LinearLayout.class);
    target.llAddzfb = Utils.findRequiredViewAsType(source, R.id.ll_addzfb, "field 'llAddzfb'", LinearLayout.class);
    // One lookup serves both the tvNext field and the click listener; the description string is
    // what the error names if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the clicked view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edBankOwnerName = Utils.findRequiredViewAsType(source, R.id.ed_bankOwnerName, "field 'edBankOwnerName'", EditText.class);
    target.edBankName = Utils.findRequiredViewAsType(source, R.id.ed_bankName, "field 'edBankName'", EditText.class);
    target.edBankcarnum = Utils.findRequiredViewAsType(source, R.id.ed_bankcarnum, "field 'edBankcarnum'", EditText.class);
    target.edZfbname = Utils.findRequiredViewAsType(source, R.id.ed_zfbname, "field 'edZfbname'", EditText.class);
    target.edZfbnum = Utils.findRequiredViewAsType(source, R.id.ed_zfbnum, "field 'edZfbnum'", EditText.class);
  }

  @Override
  public void unbind() {
    AddBankorZfbActivity target = this.target;
    // A second unbind throws because target is cleared on the first call; the fields are nulled so
    // the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTip = null;
    target.llAddbank = null;
    target.llAddzfb = null;
    target.tvNext = null;
    target.edBankOwnerName = null;
    target.edBankName = null;
    target.edBankcarnum = null;
    target.edZfbname = null;
    target.edZfbnum = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
