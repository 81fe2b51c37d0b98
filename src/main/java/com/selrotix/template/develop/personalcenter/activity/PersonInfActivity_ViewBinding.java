/*
 * Connects PersonInfActivity's annotated fields to views found by id under a root view and routes
 * clicks on the six rows to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. Each clickable row is also kept in a private field so that unbind can detach
 * its listener. unbind then nulls every bound field, and a second call throws.
 */
package com.selrotix.template.develop.personalcenter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.RoundImageView;

public class PersonInfActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what makes a repeated unbind fail.
   */
  private PersonInfActivity target;

  /**
   * Kept only so unbind can remove the row's click listener; the other five click fields work the
   * same way.
   */
  private View rlImgClick;

  private View rlNameClick;

  private View rlGongsiClick;

  private View rlLocClick;

  private View rlInfClick;

  private View rlParkClick;

  @UiThread
  public PersonInfActivity_ViewBinding(PersonInfActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfActivity_ViewBinding(final PersonInfActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent under the root or the view has another type; the
    // description string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", RoundImageView.class);
    // A clickable row is looked up once as a plain View and then cast for the field, and that same
    // instance receives the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onViewClicked'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    rlImgClick = view;
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // reaches onViewClicked once; the clicked view is passed on, and its id selects the switch
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGongsi = Utils.findRequiredViewAsType(source, R.id.tv_gongsi, "field 'tvGongsi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gongsi, "field 'rlGongsi' and method 'onViewClicked'");
    target.rlGongsi = Utils.castView(view, R.id.rl_gongsi, "field 'rlGongsi'", RelativeLayout.class);
    rlGongsiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_loc, "field 'rlLoc' and method 'onViewClicked'");
    target.rlLoc = Utils.castView(view, R.id.rl_loc, "field 'rlLoc'", RelativeLayout.class);
    rlLocClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInf = Utils.findRequiredViewAsType(source, R.id.tv_inf, "field 'tvInf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_inf, "field 'rlInf' and method 'onViewClicked'");
    target.rlInf = Utils.castView(view, R.id.rl_inf, "field 'rlInf'", RelativeLayout.class);
    rlInfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_park, "field 'rlPark' and method 'onViewClicked'");
    target.rlPark = Utils.castView(view, R.id.rl_park, "field 'rlPark'", RelativeLayout.class);
    rlParkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling need only a typed lookup; each is found independently of the
    // others, so their order does not matter.
    target.tvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'tvPark'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared click
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a failure partway through still leaves
    // the binder unusable.
    this.target = null;

    target.toolbar = null;
    target.imgUser = null;
    target.rlImg = null;
    target.tvTel = null;
    target.tvName = null;
    target.rlName = null;
    target.tvGongsi = null;
    target.rlGongsi = null;
    target.tvLoc = null;
    target.rlLoc = null;
    target.tvInf = null;
    target.rlInf = null;
    target.rlPark = null;
    target.tvPark = null;
    target.llUser = null;
    target.tvCode = null;
    target.rlCode = null;

    // Listeners are removed before the references are dropped, so the rows can no longer call back
    // into the activity after unbinding.
    rlImgClick.setOnClickListener(null);
    rlImgClick = null;
    rlNameClick.setOnClickListener(null);
    rlNameClick = null;
    rlGongsiClick.setOnClickListener(null);
    rlGongsiClick = null;
    rlLocClick.setOnClickListener(null);
    rlLocClick = null;
    rlInfClick.setOnClickListener(null);
    rlInfClick = null;
    rlParkClick.setOnClickListener(null);
    rlParkClick = null;
  }
}
