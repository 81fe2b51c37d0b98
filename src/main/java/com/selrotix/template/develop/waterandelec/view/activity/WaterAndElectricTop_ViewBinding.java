/*
 * Binds the views of WaterAndElectricTop's layout into that activity's fields and wires three of
 * them to its click handler, in the ButterKnife style. The constructor looks up each required id
 * under the given root view, casts it to the declared type and stores it on the target. It gives
 * the centre submit button, the bottom submit button and the close-video icon listeners that all
 * call target.onViewClicked. unbind is the reverse step and may run once only: it nulls the
 * target's fields, detaches those three listeners and then lets the base binding clear its own
 * fields.
 */
package com.selrotix.template.develop.waterandelec.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpToolBarActivity_ViewBinding;
import com.selrotix.template.view.MyScrollView;
import com.youth.banner.Banner;

public class WaterAndElectricTop_ViewBinding extends HttpToolBarActivity_ViewBinding {
  /**
   * Kept so that unbind can reach the fields it set; it is set to null in unbind, which marks the
   * binding as cleared.
   */
  private WaterAndElectricTop target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View tvSubmitCenterView;
  private View tvSubmitBottomView;
  private View icCloseVideoView;

  public WaterAndElectricTop_ViewBinding(WaterAndElectricTop target) {
    // Searches from the window's decor view, so ids anywhere in the window are found, the toolbar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  public WaterAndElectricTop_ViewBinding(final WaterAndElectricTop target, View source) {
    // The base binding fills the fields inherited from the HttpToolBarActivity side before this
    // class fills its own.
    super(target, source);

    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    // findRequiredView throws an IllegalStateException when the id is absent, and the quoted text
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.tv_submit_center, "field 'tvSubmitCenter' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView, so a layout type change fails at bind
    // time rather than at first use.
    target.tvSubmitCenter = Utils.castView(view, R.id.tv_submit_center, "field 'tvSubmitCenter'", TextView.class);
    tvSubmitCenterView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, which prevents double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, so that method has to branch on the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.rvListWaterElectric = Utils.findRequiredViewAsType(source, R.id.rv_list_water_electric, "field 'rvListWaterElectric'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_bottom, "field 'tvSubmitBottom' and method 'onViewClicked'");
    target.tvSubmitBottom = Utils.castView(view, R.id.tv_submit_bottom, "field 'tvSubmitBottom'", TextView.class);
    tvSubmitBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzVideo'", JZVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.ic_close_video, "field 'ivCloseVideo' and method 'onViewClicked'");
    target.ivCloseVideo = Utils.castView(view, R.id.ic_close_video, "field 'ivCloseVideo'", ImageView.class);
    icCloseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.stickscrollview = Utils.findRequiredViewAsType(source, R.id.stickscrollview, "field 'stickscrollview'", MyScrollView.class);
    target.rlBannerVideo = Utils.findRequiredViewAsType(source, R.id.rl_banner_video, "field 'rlBannerVideo'", RelativeLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubimg = Utils.findRequiredViewAsType(source, R.id.toolbar_subimg, "field 'toolbarSubimg'", ImageView.class);
    target.toolbarSubimgTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_subimg_two, "field 'toolbarSubimgTwo'", ImageView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbarLogo'", ImageView.class);
    target.ivRedTop = Utils.findRequiredViewAsType(source, R.id.iv_red_top, "field 'ivRedTop'", ImageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", LinearLayout.class);
    target.llSubBg = Utils.findRequiredViewAsType(source, R.id.ll_sub_bg, "field 'llSubBg'", LinearLayout.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.rlBottomWhite = Utils.findRequiredViewAsType(source, R.id.rl_bottom_white, "field 'rlBottomWhite'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WaterAndElectricTop target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views from a layout it no longer uses.
    target.banner = null;
    target.tvSubmitCenter = null;
    target.rvListWaterElectric = null;
    target.tvSubmitBottom = null;
    target.ivRefresh = null;
    target.srlHome = null;
    target.jzVideo = null;
    target.ivCloseVideo = null;
    target.llContainer = null;
    target.stickscrollview = null;
    target.rlBannerVideo = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarSubimg = null;
    target.toolbarSubimgTwo = null;
    target.toolbarSubtitle = null;
    target.toolbarLogo = null;
    target.ivRedTop = null;
    target.headerView = null;
    target.llSubBg = null;
    target.flTop = null;
    target.rlBottomWhite = null;

    // The anonymous listeners capture target, so they are removed to break that reference from the
    // views.
    tvSubmitCenterView.setOnClickListener(null);
    tvSubmitCenterView = null;
    tvSubmitBottomView.setOnClickListener(null);
    tvSubmitBottomView = null;
    icCloseVideoView.setOnClickListener(null);
    icCloseVideoView = null;

    // Runs last, so the base class clears the inherited fields only after this class has finished.
    super.unbind();
  }
}
