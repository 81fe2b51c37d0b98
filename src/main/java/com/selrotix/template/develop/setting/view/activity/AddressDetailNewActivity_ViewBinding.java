/*
 * Binds the address form's widgets to the activity's fields and sends clicks on four of them to
 * its handlers. The one-argument constructor passes the window's decor view as the search root to
 * the two-argument constructor, which does the lookups. The region row, default row, delete text
 * and submit text each get a debounced listener that calls onViewClicked, onDefault, onDelete or
 * onSubmit. unbind clears the fields, detaches those listeners, and throws if it is called a
 * second time.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class AddressDetailNewActivity_ViewBinding implements Unbinder {
  private AddressDetailNewActivity target;

  /**
   * The clickable views are saved here so unbind can remove their listeners independently of the
   * activity's fields.
   */
  private View addressReView;

  private View llDefaultView;

  private View tvDeleteView;

  private View tvSubmitView;

  @UiThread
  public AddressDetailNewActivity_ViewBinding(AddressDetailNewActivity target) {
    // Searching from the decor view covers the whole window, so ids anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDetailNewActivity_ViewBinding(final AddressDetailNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    target.go = Utils.findRequiredViewAsType(source, R.id.go, "field 'go'", ImageView.class);
    // A missing required id throws at this point, with a message naming the field and the method
    // it was meant for.
    view = Utils.findRequiredView(source, R.id.address_re, "field 'addressRe' and method 'onViewClicked'");
    target.addressRe = Utils.castView(view, R.id.address_re, "field 'addressRe'", RelativeLayout.class);
    addressReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onDefault'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    llDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefault(p0);
      }
    });
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onDelete'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // onDelete takes no view, so this forwarder drops the clicked view, unlike the other three
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDetailNewActivity target = this.target;
    // Nulling target before clearing makes a repeated unbind throw instead of acting on views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.name = null;
    target.phone = null;
    target.addressTxt = null;
    target.go = null;
    target.addressRe = null;
    target.addressDetail = null;
    target.llDefault = null;
    target.ivDefault = null;
    target.tvDelete = null;
    target.tvSubmit = null;

    // Each listener is removed through the saved view, and then the reference is dropped, so the
    // views no longer point back to the activity.
    addressReView.setOnClickListener(null);
    addressReView = null;
    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
