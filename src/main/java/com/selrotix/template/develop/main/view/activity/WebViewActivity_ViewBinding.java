/*
 * ButterKnife binding that fills WebViewActivity's annotated view fields from a view tree and
 * clears them again. The one-argument constructor uses the activity window's decor view as that
 * tree. The two-argument constructor looks up each id and casts the view, and
 * findRequiredViewAsType fails when a view is missing or has another type. unbind sets every bound
 * field to null and may be called only once.
 */
package com.selrotix.template.develop.main.view.activity;

import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.MyMeasureLinearLayout;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which makes a second unbind throw.
   */
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error reported when the view is missing or has the
    // wrong type.
    target.llPerch = Utils.findRequiredViewAsType(source, R.id.perch, "field 'llPerch'", LinearLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'ivDelete'", ImageView.class);
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarSubimg = Utils.findRequiredViewAsType(source, R.id.toolbar_subimg, "field 'toolbarSubimg'", ImageView.class);
    target.toolbarSubimgTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_subimg_two, "field 'toolbarSubimgTwo'", ImageView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    target.rlWorkBuyMain = Utils.findRequiredViewAsType(source, R.id.rl_work_buy_main, "field 'rlWorkBuyMain'", MyMeasureLinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes a repeated call fail at the check
    // above.
    this.target = null;

    target.llPerch = null;
    target.toolbarBack = null;
    target.ivDelete = null;
    target.webView1 = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarSubimg = null;
    target.toolbarSubimgTwo = null;
    target.toolbarSubtitle = null;
    target.viewStub = null;
    target.rlWorkBuyMain = null;
  }
}
