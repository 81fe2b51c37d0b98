/*
 * Binds the views of CommonModuleNewActivity's layout to its fields and wires two of them to its
 * click handler, then undoes all of it on unbind. The constructor looks up each id under a root
 * view and assigns the typed result to the matching activity field. For the close-video and
 * category views it also installs a debounced listener that forwards to onViewClicked. Those two
 * views are also kept in this object's own fields, so unbind can still detach their listeners
 * after nulling every activity field.
 */
package com.selrotix.template.develop.product.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.MyScrollView;
import com.youth.banner.Banner;

public class CommonModuleNewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private CommonModuleNewActivity target;

  /**
   * Kept apart from target.ivCloseVideo so its listener can be removed after the activity fields
   * are cleared.
   */
  private View view7f090182;

  private View view7f0901d1;

  /**
   * Searches from the window's decor view, so the activity's content must already be set;
   * otherwise required ids are missing and the lookups throw.
   */
  public CommonModuleNewActivity_ViewBinding(CommonModuleNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonModuleNewActivity_ViewBinding(final CommonModuleNewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field from the description
    // string, when the id is absent or the view has another type. A layout mismatch therefore
    // fails here rather than as a later null dereference.
    target.ivRedTop = Utils.findRequiredViewAsType(source, R.id.iv_red_top, "field 'ivRedTop'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.flashViewHeader = Utils.findRequiredViewAsType(source, R.id.flash_view_header, "field 'flashViewHeader'", Banner.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzVideo'", JZVideoPlayerStandard.class);
    target.rvOfficeDecoration = Utils.findRequiredViewAsType(source, R.id.rv_office_decoration, "field 'rvOfficeDecoration'", RecyclerView.class);
    target.trRefresh = Utils.findRequiredViewAsType(source, R.id.tr_refresh, "field 'trRefresh'", SmartRefreshLayout.class);
    target.ivCommonOfficeEmpty = Utils.findRequiredViewAsType(source, R.id.iv_common_office_empty, "field 'ivCommonOfficeEmpty'", ImageView.class);
    target.llOfficeDecoration = Utils.findRequiredViewAsType(source, R.id.ll_office_decoration, "field 'llOfficeDecoration'", RelativeLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubimg = Utils.findRequiredViewAsType(source, R.id.toolbar_subimg, "field 'toolbarSubimg'", ImageView.class);
    target.toolbarSubimgTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_subimg_two, "field 'toolbarSubimgTwo'", ImageView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbarLogo'", ImageView.class);
    // Finding and casting are split so the raw view can be stored for the listener; the
    // description names both field and method.
    view = Utils.findRequiredView(source, R.id.ic_close_video, "field 'ivCloseVideo' and method 'onViewClicked'");
    target.ivCloseVideo = Utils.castView(view, R.id.ic_close_video, "field 'ivCloseVideo'", ImageView.class);
    view7f090182 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has finished,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Shares onViewClicked with the close-video view; the clicked view is passed so one handler
    // can serve both.
    view = Utils.findRequiredView(source, R.id.iv_category, "field 'ivCategory' and method 'onViewClicked'");
    target.ivCategory = Utils.castView(view, R.id.iv_category, "field 'ivCategory'", ImageView.class);
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScroll'", MyScrollView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", LinearLayout.class);
    target.perch = Utils.findRequiredViewAsType(source, R.id.perch, "field 'perch'", LinearLayout.class);
    target.llSubBg = Utils.findRequiredViewAsType(source, R.id.ll_sub_bg, "field 'llSubBg'", LinearLayout.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonModuleNewActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRedTop = null;
    target.ivRefresh = null;
    target.flashViewHeader = null;
    target.jzVideo = null;
    target.rvOfficeDecoration = null;
    target.trRefresh = null;
    target.ivCommonOfficeEmpty = null;
    target.llOfficeDecoration = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarSubimg = null;
    target.toolbarSubimgTwo = null;
    target.toolbarSubtitle = null;
    target.toolbarLogo = null;
    target.ivCloseVideo = null;
    target.ivCategory = null;
    target.myScroll = null;
    target.headerView = null;
    target.perch = null;
    target.llSubBg = null;
    target.flTop = null;
    target.llSearch = null;
    target.tvSearch = null;

    // Detaching drops each listener's captured reference to the activity; the binding's own fields
    // are used because the activity's copies were just nulled.
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
  }
}
