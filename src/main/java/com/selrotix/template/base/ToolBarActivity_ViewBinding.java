/*
 * Connects the toolbar views of a ToolBarActivity to its seven fields and later clears them. The
 * one-argument constructor hands the window's decor view to the two-argument one. That constructor
 * looks up each id under that root and casts the view to the field's type. unbind then drops the
 * target and nulls every field.
 */
package com.selrotix.template.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class ToolBarActivity_ViewBinding implements Unbinder {
  private ToolBarActivity target;

  /**
   * The decor view spans the whole window, so the activity's content must already be set when this
   * runs.
   */
  public ToolBarActivity_ViewBinding(ToolBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolBarActivity_ViewBinding(ToolBarActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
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
    ToolBarActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call always hits this
    // check and throws.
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
