/*
 * Assigns WECompactActivity's toolbar, tab layout, pager and empty-view fields from views found by
 * id, and sets them to null on unbind.
 */
package com.selrotix.template.develop.waterandelec.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.xtablayout.XTabLayout;

public class WECompactActivity_ViewBinding implements Unbinder {
  private WECompactActivity target;

  public WECompactActivity_ViewBinding(WECompactActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WECompactActivity_ViewBinding(WECompactActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.xtbCompact = Utils.findRequiredViewAsType(source, R.id.xtb_compact, "field 'xtbCompact'", XTabLayout.class);
    target.vpCompact = Utils.findRequiredViewAsType(source, R.id.vp_compact, "field 'vpCompact'", ViewPager.class);
    // The empty view must be a LinearLayout with this id. Otherwise findRequiredViewAsType throws.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_we_compact_empty, "field 'ivEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WECompactActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.xtbCompact = null;
    target.vpCompact = null;
    target.ivEmpty = null;
  }
}
