/*
 * Connects a VisitRecordActivity to the views of its layout and later releases them. A constructor
 * looks up each required view by id under a root view, stores it in a field of the activity and
 * wires the date-choosing row to the activity's onViewClicked. unbind then clears those fields and
 * that listener. Binding must happen after the activity's layout is set, since every lookup is
 * required, and unbind may run only once per binding.
 */
package com.selrotix.template.develop.location.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class VisitRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private VisitRecordActivity target;

  /**
   * The date-choosing row, kept so unbind can remove the click listener it was given.
   */
  private View view1112;

  @UiThread
  public VisitRecordActivity_ViewBinding(VisitRecordActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole window can be
    // found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitRecordActivity_ViewBinding(final VisitRecordActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, rather than leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.tvVisitRecordChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_visit_record_choose_date, "field 'tvVisitRecordChooseDate'", TextView.class);
    View view;
    // Fetched as a plain View first because the same view serves both as a field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.ll_visit_record_choose_date, "field 'llVisitRecordChooseDate' and method 'onViewClicked'");
    target.llVisitRecordChooseDate = Utils.castView(view, R.id.ll_visit_record_choose_date, "field 'llVisitRecordChooseDate'", LinearLayout.class);
    view1112 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvVisitRecordName = Utils.findRequiredViewAsType(source, R.id.tv_visit_record_name, "field 'tvVisitRecordName'", TextView.class);
    target.tvVisitRecordTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_record_total_num, "field 'tvVisitRecordTotalNum'", TextView.class);
    target.tvVisitRecordSuccessNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_record_success_num, "field 'tvVisitRecordSuccessNum'", TextView.class);
    target.tvVisitRecordNeedUser = Utils.findRequiredViewAsType(source, R.id.tv_visit_record_need_user, "field 'tvVisitRecordNeedUser'", TextView.class);
    target.tvVisitRecordOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_record_order_num, "field 'tvVisitRecordOrderNum'", TextView.class);
    target.tvVisitRecordOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_visit_record_order_amount, "field 'tvVisitRecordOrderAmount'", TextView.class);
    target.llVisitRecordSuccess = Utils.findRequiredViewAsType(source, R.id.ll_visit_record_success, "field 'llVisitRecordSuccess'", LinearLayout.class);
    target.llVisitRecordEmpty = Utils.findRequiredViewAsType(source, R.id.ll_visit_record_empty, "field 'llVisitRecordEmpty'", LinearLayout.class);
    target.rvVisitRecord = Utils.findRequiredViewAsType(source, R.id.rv_visit_record, "field 'rvVisitRecord'", RecyclerView.class);
    target.tv_visit_record_success_num_cell = Utils.findRequiredViewAsType(source, R.id.tv_visit_record_success_num_cell, "field 'tv_visit_record_success_num_cell'", LinearLayout.class);
    target.tv_visit_record_need_user_cell = Utils.findRequiredViewAsType(source, R.id.tv_visit_record_need_user_cell, "field 'tv_visit_record_need_user_cell'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitRecordActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvVisitRecordChooseDate = null;
    target.llVisitRecordChooseDate = null;
    target.tvVisitRecordName = null;
    target.tvVisitRecordTotalNum = null;
    target.tvVisitRecordSuccessNum = null;
    target.tvVisitRecordNeedUser = null;
    target.tvVisitRecordOrderNum = null;
    target.tvVisitRecordOrderAmount = null;
    target.llVisitRecordSuccess = null;
    target.llVisitRecordEmpty = null;
    target.rvVisitRecord = null;
    target.tv_visit_record_success_num_cell = null;
    target.tv_visit_record_need_user_cell = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    view1112.setOnClickListener(null);
    view1112 = null;
  }
}
