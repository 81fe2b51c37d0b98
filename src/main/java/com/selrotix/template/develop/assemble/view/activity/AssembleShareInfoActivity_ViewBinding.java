/*
 * Binds an AssembleShareInfoActivity to its layout. The constructor finds every view by id under a
 * root, casts it to its declared type and stores it in the activity's fields, covering the product
 * summary, three member slots with check marks, the countdown and time boxes, and several action
 * views. Six views get debouncing click listeners: invite friend, check more, rule, back home,
 * product detail and the toolbar logo. All six call the activity's one onViewClicked, which must
 * tell them apart by the clicked view. The binding keeps those six views itself, so unbind can
 * detach the listeners after nulling every activity field.
 */
package com.selrotix.template.develop.assemble.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class AssembleShareInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value afterwards is what marks the binding as cleared.
   */
  private AssembleShareInfoActivity target;

  /**
   * These are kept apart from the activity's fields because unbind nulls those fields before it
   * reaches the listeners, and the toolbar logo has no activity field at all.
   */
  private View tvInviteFriendView;
  private View tvCheckMoreView;
  private View tvAssembleRuleView;
  private View tvBackHomeView;
  private View llProductDetailView;
  private View toolbarLogoView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be inflated under
   * it or the required lookups below fail.
   */
  public AssembleShareInfoActivity_ViewBinding(AssembleShareInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssembleShareInfoActivity_ViewBinding(final AssembleShareInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds and casts. A missing id or a view of another class
    // raises an exception whose message includes the quoted field description, so a mismatched
    // layout shows up at bind time instead of as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductAmount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount, "field 'tvProductAmount'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.ivAssembleFirst = Utils.findRequiredViewAsType(source, R.id.iv_assemble_first, "field 'ivAssembleFirst'", ImageView.class);
    target.tvAssembleFirst = Utils.findRequiredViewAsType(source, R.id.tv_assemble_first, "field 'tvAssembleFirst'", TextView.class);
    target.ivAssembleTwo = Utils.findRequiredViewAsType(source, R.id.iv_assemble_two, "field 'ivAssembleTwo'", ImageView.class);
    target.tvAssembleTwo = Utils.findRequiredViewAsType(source, R.id.tv_assemble_two, "field 'tvAssembleTwo'", TextView.class);
    target.ivAssembleThree = Utils.findRequiredViewAsType(source, R.id.iv_assemble_three, "field 'ivAssembleThree'", ImageView.class);
    target.tvAssembleThree = Utils.findRequiredViewAsType(source, R.id.tv_assemble_three, "field 'tvAssembleThree'", TextView.class);
    target.tvThreePoint = Utils.findRequiredViewAsType(source, R.id.tv_three_point, "field 'tvThreePoint'", TextView.class);
    // The countdown comes from an external library class, so the layout must declare that exact
    // CountdownView type for the cast to pass.
    target.cdTimeView = Utils.findRequiredViewAsType(source, R.id.cd_time_view, "field 'cdTimeView'", CountdownView.class);
    target.tvStateDesc = Utils.findRequiredViewAsType(source, R.id.tv_state_desc, "field 'tvStateDesc'", TextView.class);
    target.tvTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_time_minute, "field 'tvTimeMinute'", TextView.class);
    target.llTimeMinute = Utils.findRequiredViewAsType(source, R.id.ll_time_minute, "field 'llTimeMinute'", LinearLayout.class);
    target.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tvTimeHour'", TextView.class);
    target.llTimeHour = Utils.findRequiredViewAsType(source, R.id.ll_time_hour, "field 'llTimeHour'", LinearLayout.class);
    target.tvTimeSecond = Utils.findRequiredViewAsType(source, R.id.tv_time_second, "field 'tvTimeSecond'", TextView.class);
    target.llTimeSecond = Utils.findRequiredViewAsType(source, R.id.ll_time_second, "field 'llTimeSecond'", LinearLayout.class);
    target.llTimeEndCenter = Utils.findRequiredViewAsType(source, R.id.ll_time_end_center, "field 'llTimeEndCenter'", LinearLayout.class);
    // For views that are both fields and click targets, the view is found once and then cast with
    // castView, so the stored field and the listener's view are the same instance.
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tvInviteFriend' and method 'onViewClicked'");
    target.tvInviteFriend = Utils.castView(view, R.id.tv_invite_friend, "field 'tvInviteFriend'", TextView.class);
    tvInviteFriendView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before handling of the previous
    // one is released, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFailAssembleCenter = Utils.findRequiredViewAsType(source, R.id.ll_fail_assemble_center, "field 'llFailAssembleCenter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_check_more, "field 'tvCheckMore' and method 'onViewClicked'");
    target.tvCheckMore = Utils.castView(view, R.id.tv_check_more, "field 'tvCheckMore'", TextView.class);
    tvCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assemble_rule, "field 'tvAssembleRule' and method 'onViewClicked'");
    target.tvAssembleRule = Utils.castView(view, R.id.tv_assemble_rule, "field 'tvAssembleRule'", TextView.class);
    tvAssembleRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onViewClicked'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    tvBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_product_detail, "field 'llProductDetail' and method 'onViewClicked'");
    target.llProductDetail = Utils.castView(view, R.id.ll_product_detail, "field 'llProductDetail'", LinearLayout.class);
    llProductDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAssembleCenter = Utils.findRequiredViewAsType(source, R.id.rl_assemble_center, "field 'rlAssembleCenter'", RelativeLayout.class);
    target.rlAssembleRight = Utils.findRequiredViewAsType(source, R.id.rl_assemble_right, "field 'rlAssembleRight'", RelativeLayout.class);
    target.ivCheckFirst = Utils.findRequiredViewAsType(source, R.id.iv_check_first, "field 'ivCheckFirst'", ImageView.class);
    target.ivCheckTwo = Utils.findRequiredViewAsType(source, R.id.iv_check_two, "field 'ivCheckTwo'", ImageView.class);
    target.ivCheckThree = Utils.findRequiredViewAsType(source, R.id.iv_check_three, "field 'ivCheckThree'", ImageView.class);
    // The toolbar logo is only a click target with no activity field, so toolbarLogoView is the
    // sole reference through which unbind can reach it.
    view = Utils.findRequiredView(source, R.id.toolbar_logo, "method 'onViewClicked'");
    toolbarLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssembleShareInfoActivity target = this.target;
    // Reading target into a local, checking it and nulling it before anything else means a second
    // unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on the view tree; any activity code that
    // touches these fields after unbind will meet null.
    target.toolbar = null;
    target.ivProductImg = null;
    target.tvProductTitle = null;
    target.tvProductAmount = null;
    target.tvTotalNum = null;
    target.ivAssembleFirst = null;
    target.tvAssembleFirst = null;
    target.ivAssembleTwo = null;
    target.tvAssembleTwo = null;
    target.ivAssembleThree = null;
    target.tvAssembleThree = null;
    target.tvThreePoint = null;
    target.cdTimeView = null;
    target.tvStateDesc = null;
    target.tvTimeMinute = null;
    target.llTimeMinute = null;
    target.tvTimeHour = null;
    target.llTimeHour = null;
    target.tvTimeSecond = null;
    target.llTimeSecond = null;
    target.llTimeEndCenter = null;
    target.tvInviteFriend = null;
    target.llFailAssembleCenter = null;
    target.tvCheckMore = null;
    target.tvAssembleRule = null;
    target.tvBackHome = null;
    target.llMain = null;
    target.llProductDetail = null;
    target.rlAssembleCenter = null;
    target.rlAssembleRight = null;
    target.ivCheckFirst = null;
    target.ivCheckTwo = null;
    target.ivCheckThree = null;

    // Clearing each listener drops the anonymous DebouncingOnClickListener, which captures the
    // activity through the final target parameter and would otherwise keep it reachable from the
    // view.
    tvInviteFriendView.setOnClickListener(null);
    tvInviteFriendView = null;
    tvCheckMoreView.setOnClickListener(null);
    tvCheckMoreView = null;
    tvAssembleRuleView.setOnClickListener(null);
    tvAssembleRuleView = null;
    tvBackHomeView.setOnClickListener(null);
    tvBackHomeView = null;
    llProductDetailView.setOnClickListener(null);
    llProductDetailView = null;
    toolbarLogoView.setOnClickListener(null);
    toolbarLogoView = null;
  }
}
