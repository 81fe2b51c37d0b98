/*
 * Fills the four row views of a VisitRecordRVAdapter.VisitHolder from its item view and clears
 * them again on unbind. The constructor does required lookups by id, so a row layout lacking any
 * of these ids, or holding a view of another type there, fails at binding time.
 */
package com.selrotix.template.develop.location.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class VisitRecordRVAdapter$VisitHolder_ViewBinding implements Unbinder {
  private VisitRecordRVAdapter.VisitHolder target;

  @UiThread
  public VisitRecordRVAdapter$VisitHolder_ViewBinding(VisitRecordRVAdapter.VisitHolder target,
      View source) {
    this.target = target;

    // Source is the holder's item view, so each lookup searches only that one row.
    target.tvItemVisitRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_item_visit_record_time, "field 'tvItemVisitRecordTime'", TextView.class);
    target.tvItemVisitRecordCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_item_visit_record_company_name, "field 'tvItemVisitRecordCompanyName'", TextView.class);
    target.tvItemVisitRecordCompanyAds = Utils.findRequiredViewAsType(source, R.id.tv_item_visit_record_company_ads, "field 'tvItemVisitRecordCompanyAds'", TextView.class);
    target.btnItemVisitFollow = Utils.findRequiredViewAsType(source, R.id.btn_item_visit_follow, "field 'btnItemVisitFollow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitRecordRVAdapter.VisitHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemVisitRecordTime = null;
    target.tvItemVisitRecordCompanyName = null;
    target.tvItemVisitRecordCompanyAds = null;
    target.btnItemVisitFollow = null;
  }
}
