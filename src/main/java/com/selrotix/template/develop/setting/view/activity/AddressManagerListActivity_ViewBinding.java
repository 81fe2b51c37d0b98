/*
 * Connects the views of AddressManagerListActivity to its fields and routes clicks on the bottom
 * view to onViewClicked, then undoes both in unbind. The one-argument constructor searches the
 * activity's decor view, and each lookup throws if the id is missing or the view is of the wrong
 * class.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class AddressManagerListActivity_ViewBinding implements Unbinder {
  private AddressManagerListActivity target;

  private View view2131296398;

  @UiThread
  public AddressManagerListActivity_ViewBinding(AddressManagerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerListActivity_ViewBinding(final AddressManagerListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.addressManagementRecycle = Utils.findRequiredViewAsType(source, R.id.address_management_recycle, "field 'addressManagementRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onViewClicked'");
    target.bottom = Utils.castView(view, R.id.bottom, "field 'bottom'", TextView.class);
    // Kept so unbind can remove the listener after the target's field has been cleared.
    this.view2131296398 = view;
    // DebouncingOnClickListener drops clicks that follow the previous one too closely, so a quick
    // double tap does not open two detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addressManagementRecycle = null;
    target.bottom = null;

    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
