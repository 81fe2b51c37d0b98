/*
 * Binds UserLoginActivity's seven view fields and routes taps on the three clickable text views to
 * its onViewClicked method. Each clickable view is looked up once, cast, and stored both on the
 * activity and in a private field here, then given a debouncing listener. unbind() nulls the
 * activity fields, removes those listeners through the kept references, and throws if called
 * twice.
 */
package com.selrotix.template.develop.login.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.ClearEditText;

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  /**
   * Holds the clickable views so that unbind() can still detach their listeners after the
   * activity's own fields are nulled.
   */
  private View view2131297177;

  private View view2131297895;

  private View view2131296617;

  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", ClearEditText.class);
    target.loginPsw = Utils.findRequiredViewAsType(source, R.id.login_psw, "field 'loginPsw'", ClearEditText.class);
    // Calling findRequiredView and then castView lets the one looked-up view be both assigned to
    // the field and given the click listener, without a second lookup.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131297895 = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, then forwards
    // the tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_login, "field 'quickLogin' and method 'onViewClicked'");
    target.quickLogin = Utils.castView(view, R.id.quick_login, "field 'quickLogin'", TextView.class);
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psw, "field 'forgetPsw' and method 'onViewClicked'");
    target.forgetPsw = Utils.castView(view, R.id.forget_psw, "field 'forgetPsw'", TextView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhone = null;
    target.loginPsw = null;
    target.tvLogin = null;
    target.quickLogin = null;
    target.forgetPsw = null;
    target.toolbarBack = null;
    target.toolbarSubtitle = null;

    // Clearing each listener releases the anonymous class that holds the final target reference.
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
