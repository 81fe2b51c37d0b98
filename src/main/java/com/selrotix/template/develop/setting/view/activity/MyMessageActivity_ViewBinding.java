/*
 * Butter Knife view binding for MyMessageActivity: the constructor looks up five views by id and
 * stores them in the activity's fields, and unbind clears those fields again. A binding object can
 * be unbound only once.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvMyplayApply = Utils.findRequiredViewAsType(source, R.id.rv_myplay_apply, "field 'rvMyplayApply'", RecyclerView.class);
    target.twMyplayApply = Utils.findRequiredViewAsType(source, R.id.tw_myplay_apply, "field 'twMyplayApply'", TwinklingRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.my_deco_fg_apply = Utils.findRequiredViewAsType(source, R.id.my_deco_fg_apply, "field 'my_deco_fg_apply'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvMyplayApply = null;
    target.twMyplayApply = null;
    target.empty = null;
    target.my_deco_fg_apply = null;
  }
}
