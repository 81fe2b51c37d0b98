/*
 * Connects IntegralActivity's view fields to views looked up by id in a source view, routes taps
 * on three of those views to its onClick, and reverses all of this in unbind. The one-argument
 * constructor uses the activity window's decor view as the source. A lookup fails if the id is
 * missing or the view has the wrong type, and the error is reported with the field description
 * string. The three clickable views are kept in fields so that unbind can remove their listeners,
 * and unbind may be called only once.
 */
package com.selrotix.template.develop.integral.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.ImageView.CircleImageView;
import com.selrotix.template.view.SupportNestedScrollView;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * These references are kept only so that unbind can clear the click listeners set on these
   * views.
   */
  private View tvBringMoneyView;
  private View rlBringAccountView;
  private View rlBringRecordView;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.nslScroll = Utils.findRequiredViewAsType(source, R.id.nsl_scroll, "field 'nslScroll'", SupportNestedScrollView.class);
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", SmartRefreshLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolBar.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_totalpoint, "field 'tvTotalPoint'", TextView.class);
    target.tvConvertmoney = Utils.findRequiredViewAsType(source, R.id.tv_convertmoney, "field 'tvConvertmoney'", TextView.class);
    target.rvcContent = Utils.findRequiredViewAsType(source, R.id.rvc_content, "field 'rvcContent'", RecyclerView.class);
    // Using findRequiredView followed by castView keeps an untyped reference for the listener and
    // also fills the typed field. The description names both the field and the method the view
    // serves.
    view = Utils.findRequiredView(source, R.id.tv_bringmoney, "field 'tvBringMoney' and method 'onClick'");
    target.tvBringMoney = Utils.castView(view, R.id.tv_bringmoney, "field 'tvBringMoney'", TextView.class);
    tvBringMoneyView = view;
    // DebouncingOnClickListener ignores rapid repeated taps and passes the tapped view on, so that
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bringaccount, "field 'rlBringAccount' and method 'onClick'");
    target.rlBringAccount = Utils.castView(view, R.id.rl_bringaccount, "field 'rlBringAccount'", RelativeLayout.class);
    rlBringAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bringrecord, "field 'rlBringRecord' and method 'onClick'");
    target.rlBringRecord = Utils.castView(view, R.id.rl_bringrecord, "field 'rlBringRecord'", RelativeLayout.class);
    rlBringRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null releases the activity's references to these views.
    target.nslScroll = null;
    target.srfRefresh = null;
    target.toolBar = null;
    target.ivLeft = null;
    target.ivAvatar = null;
    target.tvTotalPoint = null;
    target.tvConvertmoney = null;
    target.rvcContent = null;
    target.tvBringMoney = null;
    target.rlBringAccount = null;
    target.rlBringRecord = null;

    // Removing each listener breaks the link from the view through the listener back to the
    // activity.
    tvBringMoneyView.setOnClickListener(null);
    tvBringMoneyView = null;
    rlBringAccountView.setOnClickListener(null);
    rlBringAccountView = null;
    rlBringRecordView.setOnClickListener(null);
    rlBringRecordView = null;
  }
}
