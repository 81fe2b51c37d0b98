/*
 * Binds the views of BringMoneyActivity's layout into its fields and routes clicks on three of
 * them (the account row, the clear icon and the submit text) to the activity's single onClick. The
 * constructor searches the given root view, so the activity's content must already be set when it
 * runs. unbind reverses every assignment and listener, and it can succeed only once.
 */
package com.selrotix.template.develop.integral.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

/**
 * Keeps the activity and the three clickable views so that unbind can detach their listeners
 * later. A null target marks the bindings as already cleared.
 */
public class BringMoneyActivity_ViewBinding implements Unbinder {
  private BringMoneyActivity target;

  private View view7f090276;

  private View view7f0901dc;

  private View view7f0905ae;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window.
   */
  public BringMoneyActivity_ViewBinding(BringMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BringMoneyActivity_ViewBinding(final BringMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", CommonToolBar.class);
    // findRequiredView throws when the id is absent, and the quoted description is used only in
    // that error message. The same view is stored both as the typed field on the activity and in
    // view7f090276 for unbind.
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onClick'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    view7f090276 = view;
    // The debouncing listener filters rapid repeat clicks. All three clickable views call the same
    // onClick, so the activity has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTjzhTxt = Utils.findRequiredViewAsType(source, R.id.tv_tjzh_txt, "field 'tvTjzhTxt'", TextView.class);
    target.llAccountInfo = Utils.findRequiredViewAsType(source, R.id.ll_account_info, "field 'llAccountInfo'", LinearLayout.class);
    target.ivAccounticon = Utils.findRequiredViewAsType(source, R.id.iv_accounticon, "field 'ivAccounticon'", ImageView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountOwnername = Utils.findRequiredViewAsType(source, R.id.tv_account_ownername, "field 'tvAccountOwnername'", TextView.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.tvAblemoney = Utils.findRequiredViewAsType(source, R.id.tv_ablemoney, "field 'tvAblemoney'", TextView.class);
    target.tvMinmoney = Utils.findRequiredViewAsType(source, R.id.tv_minmoney, "field 'tvMinmoney'", TextView.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0905ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BringMoneyActivity target = this.target;
    // A second call fails fast here instead of running on fields that have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else means any later unbind call hits the check
    // above.
    this.target = null;

    target.toolBar = null;
    target.llAccount = null;
    target.tvTjzhTxt = null;
    target.llAccountInfo = null;
    target.ivAccounticon = null;
    target.tvAccountName = null;
    target.tvAccountOwnername = null;
    target.tvAccountNum = null;
    target.tvAblemoney = null;
    target.tvMinmoney = null;
    target.edMoney = null;
    target.ivClear = null;
    target.tvCommit = null;

    // Removing the listeners drops the anonymous listener objects, which capture the activity,
    // from the views.
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f0905ae.setOnClickListener(null);
    view7f0905ae = null;
  }
}
