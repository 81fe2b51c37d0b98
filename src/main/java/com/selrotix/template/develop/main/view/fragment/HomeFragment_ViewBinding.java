/*
 * Binds a HomeFragment to its inflated view tree: the constructor looks up each required view by
 * id and casts it into the fragment's fields. For the four clickable views it also installs a
 * debouncing listener that forwards every tap to the fragment's single onClick. Those four views
 * are kept in this object so that unbind can detach their listeners later. Construction must come
 * first. unbind may then run once; it clears both the fragment's fields and the listeners, and a
 * second call throws.
 */
package com.selrotix.template.develop.main.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value is how unbind detects that the bindings were already
   * cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are stored separately from the fragment's fields, so their listeners can
   * still be removed after those fields are nulled.
   */
  private View llLocationTitleView;

  private View llHomeSearchView;

  private View ivCallPhoneView;

  private View tvMsgView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a field and a click listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_location_title, "field 'llLocationTitle' and method 'onClick'");
    target.llLocationTitle = Utils.castView(view, R.id.ll_location_title, "field 'llLocationTitle'", LinearLayout.class);
    llLocationTitleView = view;
    // Each anonymous listener captures the final target parameter, which is why unbind must remove
    // it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHomeLocTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_loc_title, "field 'tvHomeLocTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_search, "field 'llHomeSearch' and method 'onClick'");
    target.llHomeSearch = Utils.castView(view, R.id.ll_home_search, "field 'llHomeSearch'", LinearLayout.class);
    llHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'onClick'");
    target.ivCallPhone = Utils.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'", TextView.class);
    ivCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_unreadnum, "field 'tvMsgNum'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a double unbind; this.target is nulled right after the check, so the next
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llLocationTitle = null;
    target.tvHomeLocTitle = null;
    target.llHomeSearch = null;
    target.ivCallPhone = null;
    target.tvMsg = null;
    target.tvMsgNum = null;
    target.flContainer = null;

    // Removing the listeners drops the views' references to the captured fragment; the view
    // references are then released as well.
    llLocationTitleView.setOnClickListener(null);
    llLocationTitleView = null;
    llHomeSearchView.setOnClickListener(null);
    llHomeSearchView = null;
    ivCallPhoneView.setOnClickListener(null);
    ivCallPhoneView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
  }
}
