/*
 * Looks up the toolbar, refresh layout and recycler view of RemoveClientListActivity by id and
 * stores them in the activity's fields, then nulls those fields again on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set. Each lookup throws, naming the field, if the id is absent or the view has another type.
 */
package com.selrotix.template.develop.client.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class RemoveClientListActivity_ViewBinding implements Unbinder {
  private RemoveClientListActivity target;

  public RemoveClientListActivity_ViewBinding(RemoveClientListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoveClientListActivity_ViewBinding(RemoveClientListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rcvContainer = Utils.findRequiredViewAsType(source, R.id.rcv_container, "field 'rcvContainer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemoveClientListActivity target = this.target;
    // The first unbind clears target, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.srlRefresh = null;
    target.rcvContainer = null;
  }
}
