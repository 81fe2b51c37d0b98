/*
 * Looks up the five views of PersonWithDrawDetailActivity by id and assigns them to its fields,
 * and clears those fields again on unbind. If a required view is missing or has the wrong type,
 * binding stops with an error that names the field.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class PersonWithDrawDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is how a second unbind is detected.
   */
  private PersonWithDrawDetailActivity target;

  /**
   * The one-argument form searches the activity's whole window decor view for the ids.
   */
  public PersonWithDrawDetailActivity_ViewBinding(PersonWithDrawDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonWithDrawDetailActivity_ViewBinding(PersonWithDrawDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.rvCashBack = Utils.findRequiredViewAsType(source, R.id.rv_cash_back, "field 'rvCashBack'", RecyclerView.class);
    target.twCashBack = Utils.findRequiredViewAsType(source, R.id.tw_cash_back, "field 'twCashBack'", TwinklingRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonWithDrawDetailActivity target = this.target;
    // Unbinding is allowed only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to these views.
    target.toolbar = null;
    target.llMain = null;
    target.rvCashBack = null;
    target.twCashBack = null;
    target.empty = null;
  }
}
