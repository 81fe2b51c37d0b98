/*
 * Connects five toolbar views of a ToolBarFragment to its fields under a given root view, and
 * clears them on unbind.
 */
package com.selrotix.template.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class ToolBarFragment_ViewBinding implements Unbinder {
  private ToolBarFragment target;

  /**
   * There is no decor-view shortcut here, so the caller must pass the fragment's inflated root as
   * source. Any missing or mistyped id throws.
   */
  public ToolBarFragment_ViewBinding(ToolBarFragment target, View source) {
    this.target = target;

    target.mToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubTitle'", TextView.class);
    target.mToolbarSubImg = Utils.findRequiredViewAsType(source, R.id.toolbar_subimg, "field 'mToolbarSubImg'", ImageView.class);
    target.mToolbarSubImgTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_subimg_two, "field 'mToolbarSubImgTwo'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ToolBarFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to these views.
    target.mToolbarSubTitle = null;
    target.mToolbarSubImg = null;
    target.mToolbarSubImgTwo = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
  }
}
