/*
 * Connects ClientActivity's annotated fields to views in its layout and sends clicks on the
 * time-type label and both date labels to the activity's handlers. The constructor looks up every
 * view by id and fails if one is missing or has the wrong type. It keeps the three clickable views
 * so that unbind can detach their listeners. unbind clears the activity's view fields and those
 * listeners, and it may run only once.
 */
package com.selrotix.template.develop.client.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.CommonToolBar;

public class ClientActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have already been
   * released.
   */
  private ClientActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set on these views.
   */
  private View timeTypeClickView;
  private View startTimeClickView;
  private View endTimeClickView;

  @UiThread
  public ClientActivity_ViewBinding(ClientActivity target) {
    // Searches for every id from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientActivity_ViewBinding(final ClientActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    // tv_time_type is both a bound field and a click target, so it is found once, cast for the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_time_type, "field 'tvTimeTypy' and method 'toggleTimeType'");
    target.tvTimeTypy = Utils.castView(view, R.id.tv_time_type, "field 'tvTimeTypy'", TextView.class);
    timeTypeClickView = view;
    // The debouncing listener ignores a repeat click that comes before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleTimeType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeClickView = view;
    // The start and end labels share onTime, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTime(p0);
      }
    });
    target.tvToTxt = Utils.findRequiredViewAsType(source, R.id.tv_to_txt, "field 'tvToTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onTime'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTime(p0);
      }
    });
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rcvContainer = Utils.findRequiredViewAsType(source, R.id.rcv_container, "field 'rcvContainer'", RecyclerView.class);
    target.commonEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'commonEmptyView'", CommonEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTimeTypy = null;
    target.tvStartTime = null;
    target.tvToTxt = null;
    target.tvEndTime = null;
    target.tvOrderCount = null;
    target.tvOrderMoney = null;
    target.tvPayMoney = null;
    target.srlRefresh = null;
    target.rcvContainer = null;
    target.commonEmptyView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    timeTypeClickView.setOnClickListener(null);
    timeTypeClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
  }
}
