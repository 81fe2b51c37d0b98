/*
 * Binds CommonOfficeDetailActivity's layout views to its fields and routes clicks on five of them
 * to its single onViewClicked handler. The constructor finds each id under a root view and writes
 * the typed view into the activity. Each clickable view also gets a debounced listener and is kept
 * in a binding field. unbind clears the activity's fields, then uses those kept references to
 * remove the listeners, and refuses to run twice.
 */
package com.selrotix.template.develop.product.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.MyMeasureLinearLayout;
import com.selrotix.template.view.NewWebView;

public class CommonOfficeDetailActivity_ViewBinding implements Unbinder {
  private CommonOfficeDetailActivity target;

  /**
   * Each clickable view is held here as well as in the activity, since unbind nulls the activity
   * field before removing the listener.
   */
  private View view7f090254;

  private View view7f0901eb;

  private View view7f09051c;

  private View view7f09051b;

  private View view7f09051d;

  /**
   * The decor view is the search root, so this only succeeds once the activity's content view is
   * set.
   */
  public CommonOfficeDetailActivity_ViewBinding(CommonOfficeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonOfficeDetailActivity_ViewBinding(final CommonOfficeDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException with this description,
    // so layout changes fail at bind time.
    view = Utils.findRequiredView(source, R.id.iv_work_buy_back1, "field 'ivWorkBuyBack1' and method 'onViewClicked'");
    target.ivWorkBuyBack1 = Utils.castView(view, R.id.iv_work_buy_back1, "field 'ivWorkBuyBack1'", ImageView.class);
    view7f090254 = view;
    // Debouncing drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_share1, "field 'ivDetailShare1' and method 'onViewClicked'");
    target.ivDetailShare1 = Utils.castView(view, R.id.iv_detail_share1, "field 'ivDetailShare1'", ImageView.class);
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three title views are bound in the order 2, 1, 3; all of them, like the back and share
    // views, pass the clicked view to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.title2, "field 'title2' and method 'onViewClicked'");
    target.title2 = Utils.castView(view, R.id.title2, "field 'title2'", TextView.class);
    view7f09051c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title1, "field 'title1' and method 'onViewClicked'");
    target.title1 = Utils.castView(view, R.id.title1, "field 'title1'", TextView.class);
    view7f09051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title3, "field 'title3' and method 'onViewClicked'");
    target.title3 = Utils.castView(view, R.id.title3, "field 'title3'", TextView.class);
    view7f09051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views have no listener, so unbind only needs to null them.
    target.rlWorkBuyMain = Utils.findRequiredViewAsType(source, R.id.rl_work_buy_main, "field 'rlWorkBuyMain'", MyMeasureLinearLayout.class);
    target.webOfficeDetail = Utils.findRequiredViewAsType(source, R.id.web_office_detail, "field 'webOfficeDetail'", NewWebView.class);
    target.llTitleTop = Utils.findRequiredViewAsType(source, R.id.ll_title_top, "field 'llTitleTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommonOfficeDetailActivity target = this.target;
    // Nulling target right after the check makes a second unbind throw instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWorkBuyBack1 = null;
    target.ivDetailShare1 = null;
    target.title2 = null;
    target.title1 = null;
    target.title3 = null;
    target.rlWorkBuyMain = null;
    target.webOfficeDetail = null;
    target.llTitleTop = null;

    // Removing each listener releases the final target it captured.
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f09051c.setOnClickListener(null);
    view7f09051c = null;
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
    view7f09051d.setOnClickListener(null);
    view7f09051d = null;
  }
}
