/*
 * Connects GroupBookingActivity to its layout. The constructor looks up each annotated view by id,
 * checks its type, stores it in the matching activity field, and sends clicks from three views to
 * onViewClicked. unbind reverses this: it clears every field and listener and refuses to run a
 * second time. The binding holds the activity only between construction and unbind.
 */
package com.selrotix.template.develop.assemble.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.selrotix.template.R;
import com.selrotix.template.view.xtablayout.XTabLayout;

public class GroupBookingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which also marks the bindings as
   * cleared.
   */
  private GroupBookingActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View viewIcGroupBookingBack;
  private View viewLlGroupBookingProtocol;
  private View viewLlGroupBookingEmpty;

  @UiThread
  public GroupBookingActivity_ViewBinding(GroupBookingActivity target) {
    // Without a source view, the window's decor view is used as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBookingActivity_ViewBinding(final GroupBookingActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, and the description string names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.ic_group_booking_back, "field 'icGroupBookingBack' and method 'onViewClicked'");
    target.icGroupBookingBack = Utils.castView(view, R.id.ic_group_booking_back, "field 'icGroupBookingBack'", ImageView.class);
    viewIcGroupBookingBack = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on back or retry
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_booking_protocol, "field 'llGroupBookingProtocol' and method 'onViewClicked'");
    target.llGroupBookingProtocol = Utils.castView(view, R.id.ll_group_booking_protocol, "field 'llGroupBookingProtocol'", LinearLayout.class);
    viewLlGroupBookingProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so each one only needs a typed lookup.
    target.tvGroupBookingCountDownTextOngoing = Utils.findRequiredViewAsType(source, R.id.tv_group_booking_count_down_text_ongoing, "field 'tvGroupBookingCountDownTextOngoing'", TextView.class);
    // The id has a tv_ prefix, but the view must be a CountdownView or the cast check throws.
    target.cdvGroupBookingCountDownOngoing = Utils.findRequiredViewAsType(source, R.id.tv_group_booking_count_down_ongoing, "field 'cdvGroupBookingCountDownOngoing'", CountdownView.class);
    target.llGroupBookingCountDownOngoing = Utils.findRequiredViewAsType(source, R.id.ll_group_booking_count_down_ongoing, "field 'llGroupBookingCountDownOngoing'", LinearLayout.class);
    target.tvGroupBookingCountDownTextReady = Utils.findRequiredViewAsType(source, R.id.tv_group_booking_count_down_text_ready, "field 'tvGroupBookingCountDownTextReady'", TextView.class);
    target.cdvGroupBookingCountDownReady = Utils.findRequiredViewAsType(source, R.id.tv_group_booking_count_down_ready, "field 'cdvGroupBookingCountDownReady'", CountdownView.class);
    target.llGroupBookingCountDownReady = Utils.findRequiredViewAsType(source, R.id.ll_group_booking_count_down_ready, "field 'llGroupBookingCountDownReady'", LinearLayout.class);
    target.xtbGroupBooking = Utils.findRequiredViewAsType(source, R.id.xtb_group_booking, "field 'xtbGroupBooking'", XTabLayout.class);
    target.vpGroupBooking = Utils.findRequiredViewAsType(source, R.id.vp_group_booking, "field 'vpGroupBooking'", ViewPager.class);
    target.llGroupBookingContent = Utils.findRequiredViewAsType(source, R.id.ll_group_booking_content, "field 'llGroupBookingContent'", LinearLayout.class);
    target.tvGroupBookingEmpty = Utils.findRequiredViewAsType(source, R.id.tv_group_booking_empty, "field 'tvGroupBookingEmpty'", TextView.class);
    // The empty layout is both a bound field and a click target; tapping it makes the activity
    // fetch again.
    view = Utils.findRequiredView(source, R.id.ll_group_booking_empty, "field 'llGroupBookingEmpty' and method 'onViewClicked'");
    target.llGroupBookingEmpty = Utils.castView(view, R.id.ll_group_booking_empty, "field 'llGroupBookingEmpty'", LinearLayout.class);
    viewLlGroupBookingEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBookingActivity target = this.target;
    // Calling unbind a second time throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.icGroupBookingBack = null;
    target.llGroupBookingProtocol = null;
    target.tvGroupBookingCountDownTextOngoing = null;
    target.cdvGroupBookingCountDownOngoing = null;
    target.llGroupBookingCountDownOngoing = null;
    target.tvGroupBookingCountDownTextReady = null;
    target.cdvGroupBookingCountDownReady = null;
    target.llGroupBookingCountDownReady = null;
    target.xtbGroupBooking = null;
    target.vpGroupBooking = null;
    target.llGroupBookingContent = null;
    target.tvGroupBookingEmpty = null;
    target.llGroupBookingEmpty = null;

    // Removing the listeners stops the views from keeping the activity alive through the click
    // callbacks.
    viewIcGroupBookingBack.setOnClickListener(null);
    viewIcGroupBookingBack = null;
    viewLlGroupBookingProtocol.setOnClickListener(null);
    viewLlGroupBookingProtocol = null;
    viewLlGroupBookingEmpty.setOnClickListener(null);
    viewLlGroupBookingEmpty = null;
  }
}
