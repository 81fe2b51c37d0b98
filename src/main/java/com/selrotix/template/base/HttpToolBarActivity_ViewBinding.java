/*
 * ButterKnife binding that finds the seven toolbar views of an HttpToolBarActivity and writes them
 * into its fields, then nulls those fields on unbind. Binding happens in the constructor; the
 * one-argument form searches the activity window's decor view.
 */
package com.selrotix.template.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class HttpToolBarActivity_ViewBinding implements Unbinder {
  private HttpToolBarActivity target;

  public HttpToolBarActivity_ViewBinding(HttpToolBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HttpToolBarActivity_ViewBinding(HttpToolBarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has the wrong type, so the
    // layout must contain all seven views.
    target.mToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubTitle'", TextView.class);
    target.mToolbarSubImg = Utils.findRequiredViewAsType(source, R.id.toolbar_subimg, "field 'mToolbarSubImg'", ImageView.class);
    target.mToolbarSubImgTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_subimg_two, "field 'mToolbarSubImgTwo'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'mToolbarLogo'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    HttpToolBarActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubTitle = null;
    target.mToolbarSubImg = null;
    target.mToolbarSubImgTwo = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mToolbarLogo = null;
    target.mToolbarBack = null;
  }
}
