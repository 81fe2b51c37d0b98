/*
 * Connects a GroupBookingProductDetailActivity to its layout by looking up each required view by
 * id under a root view and storing typed references in the activity's fields. It also routes
 * clicks on four views (two title texts, a back image and a share image) to the activity's single
 * onViewClicked handler through debouncing listeners. Those four views are kept here as well, so
 * unbind can detach their listeners after it nulls the activity's fields. Unbind works once: a
 * second call throws IllegalStateException because target has already been cleared.
 */
package com.selrotix.template.develop.assemble.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.MyMeasureLinearLayout;
import com.selrotix.template.view.NewWebView;

public class GroupBookingProductDetailActivity_ViewBinding implements Unbinder {
  private GroupBookingProductDetailActivity target;

  private View title2View;
  private View title1View;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must already be
   * inflated somewhere in the activity's content.
   */
  public GroupBookingProductDetailActivity_ViewBinding(GroupBookingProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBookingProductDetailActivity_ViewBinding(final GroupBookingProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent rather than leaving the field null, and the
    // quoted description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title2, "field 'title2' and method 'onViewClicked'");
    target.title2 = Utils.castView(view, R.id.title2, "field 'title2'", TextView.class);
    title2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title1, "field 'title1' and method 'onViewClicked'");
    target.title1 = Utils.castView(view, R.id.title1, "field 'title1'", TextView.class);
    title1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlWorkBuyMain = Utils.findRequiredViewAsType(source, R.id.rl_work_buy_main, "field 'rlWorkBuyMain'", MyMeasureLinearLayout.class);
    target.webOfficeDetail = Utils.findRequiredViewAsType(source, R.id.web_office_detail, "field 'webOfficeDetail'", NewWebView.class);
    target.llTitleTop = Utils.findRequiredViewAsType(source, R.id.ll_title_top, "field 'llTitleTop'", RelativeLayout.class);
    // The back and share images are click targets only and have no field on the activity, so the
    // references held here are the only ones unbind can reach.
    view = Utils.findRequiredView(source, R.id.iv_work_buy_back1, "method 'onViewClicked'");
    ivWorkBuyBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_share1, "method 'onViewClicked'");
    ivDetailShare1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBookingProductDetailActivity target = this.target;
    // The null check makes unbind single-use: the first call clears target, and any later call
    // fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title2 = null;
    target.title1 = null;
    target.rlWorkBuyMain = null;
    target.webOfficeDetail = null;
    target.llTitleTop = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which captures the
    // activity through the final target parameter.
    title2View.setOnClickListener(null);
    title2View = null;
    title1View.setOnClickListener(null);
    title1View = null;
    ivWorkBuyBack1View.setOnClickListener(null);
    ivWorkBuyBack1View = null;
    ivDetailShare1View.setOnClickListener(null);
    ivDetailShare1View = null;
  }

  private View ivWorkBuyBack1View;
  private View ivDetailShare1View;
}
