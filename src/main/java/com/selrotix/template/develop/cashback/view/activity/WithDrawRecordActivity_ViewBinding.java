/*
 * Looks up the five views of WithDrawRecordActivity by id, assigns them to the activity's fields,
 * and nulls those fields again on unbind. ButterKnife.bind(this) in the activity's onCreate
 * creates this binding; the one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType throws if an id is absent from the layout or its view has a different
 * type.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.MyScrollView;

public class WithDrawRecordActivity_ViewBinding implements Unbinder {
  private WithDrawRecordActivity target;

  @UiThread
  public WithDrawRecordActivity_ViewBinding(WithDrawRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawRecordActivity_ViewBinding(WithDrawRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScroll'", MyScrollView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.twRecord = Utils.findRequiredViewAsType(source, R.id.tw_record, "field 'twRecord'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawRecordActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, including the refresh layout and the list, once the
    // activity is unbound.
    target.toolbar = null;
    target.rvRecord = null;
    target.myScroll = null;
    target.empty = null;
    target.twRecord = null;
  }
}
