/*
 * Fills the six view fields of CashBackListAdapter.CashBackViewHolder from a cashback list row and
 * nulls them on unbind. The constructor looks up each view by id and checks its type. unbind may
 * run once, since the cleared target makes a later call throw IllegalStateException.
 */
package com.selrotix.template.develop.cashback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class CashBackListAdapter$CashBackViewHolder_ViewBinding implements Unbinder {
  private CashBackListAdapter.CashBackViewHolder target;

  /**
   * If any of the six ids is missing from source or holds a different view type, the lookup throws
   * with the quoted field name in its message, so the row layout must define all of them.
   */
  public CashBackListAdapter$CashBackViewHolder_ViewBinding(
      CashBackListAdapter.CashBackViewHolder target, View source) {
    this.target = target;

    target.ivCashBack = Utils.findRequiredViewAsType(source, R.id.iv_cash_back, "field 'ivCashBack'", ImageView.class);
    target.tvTitleCashBack = Utils.findRequiredViewAsType(source, R.id.tv_title_cash_back, "field 'tvTitleCashBack'", TextView.class);
    target.tvCashBackRate = Utils.findRequiredViewAsType(source, R.id.tv_cash_back_rate, "field 'tvCashBackRate'", TextView.class);
    target.tvTitleCashBackPrice = Utils.findRequiredViewAsType(source, R.id.tv_title_cash_back_price, "field 'tvTitleCashBackPrice'", TextView.class);
    target.tvAcquireMoney = Utils.findRequiredViewAsType(source, R.id.tv_acquire_money, "field 'tvAcquireMoney'", TextView.class);
    target.tvCashBackShare = Utils.findRequiredViewAsType(source, R.id.tv_cash_back_share, "field 'tvCashBackShare'", TextView.class);
  }

  @Override
  public void unbind() {
    CashBackListAdapter.CashBackViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any later unbind into the "Bindings already cleared." failure
    // rather than a silent second clear.
    this.target = null;

    target.ivCashBack = null;
    target.tvTitleCashBack = null;
    target.tvCashBackRate = null;
    target.tvTitleCashBackPrice = null;
    target.tvAcquireMoney = null;
    target.tvCashBackShare = null;
  }
}
