/*
 * Connects the settings screen to its layout for ButterKnife. The constructor looks up each
 * annotated view by id in the source view, stores it in the matching SettingActivity field, and
 * gives the ten clickable ones a debouncing listener that forwards to onViewClicked. Those ten
 * views are also kept in this object's own fields so that unbind can later remove their listeners.
 * unbind nulls every activity field and listener and may run only once per binding.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

 public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept here because unbind needs it to detach the listener after the
   * activity fields are nulled.
   */
  private View llChangePwdView;
  private View llRecvcerAddressView;
  private View llClearHuancunView;
  private View llFankuiView;
  private View llAboutmyView;
  private View btBackView;
  private View llTopBillView;
  private View llAppVersionView;
  private View tvfwxyView;
  private View tvYszcView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding to the decor view lets every id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception naming the field if the id is missing or has the wrong type,
    // so the layout must contain every bound id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.tvSettingPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tvSettingPhone'", TextView.class);
    // The description names both the field and onViewClicked, so a missing view reports the field
    // and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "field 'llChangePwd' and method 'onViewClicked'");
    target.llChangePwd = Utils.castView(view, R.id.ll_change_pwd, "field 'llChangePwd'", LinearLayout.class);
    llChangePwdView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a quick double
    // tap calls onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recvcer_address, "field 'llRecvcerAddress' and method 'onViewClicked'");
    target.llRecvcerAddress = Utils.castView(view, R.id.ll_recvcer_address, "field 'llRecvcerAddress'", LinearLayout.class);
    llRecvcerAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_huancun, "field 'llClearHuancun' and method 'onViewClicked'");
    target.llClearHuancun = Utils.castView(view, R.id.ll_clear_huancun, "field 'llClearHuancun'", LinearLayout.class);
    llClearHuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fankui, "field 'llFankui' and method 'onViewClicked'");
    target.llFankui = Utils.castView(view, R.id.ll_fankui, "field 'llFankui'", LinearLayout.class);
    llFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aboutmy, "field 'llAboutmy' and method 'onViewClicked'");
    target.llAboutmy = Utils.castView(view, R.id.ll_aboutmy, "field 'llAboutmy'", LinearLayout.class);
    llAboutmyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", TextView.class);
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener, so they need no view field for unbind.
    target.llSettingPhone = Utils.findRequiredViewAsType(source, R.id.ll_setting_phone, "field 'llSettingPhone'", LinearLayout.class);
    target.tv_caech = Utils.findRequiredViewAsType(source, R.id.tv_caech, "field 'tv_caech'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_bill, "field 'llTopBill' and method 'onViewClicked'");
    target.llTopBill = Utils.castView(view, R.id.ll_top_bill, "field 'llTopBill'", LinearLayout.class);
    llTopBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlMain is the anchor the logout popup is built on, so it must be bound before exitPop runs.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvRealVersion = Utils.findRequiredViewAsType(source, R.id.tv_real_version, "field 'tvRealVersion'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_app_version, "field 'llAppVersion' and method 'onViewClicked'");
    target.llAppVersion = Utils.castView(view, R.id.ll_app_version, "field 'llAppVersion'", LinearLayout.class);
    llAppVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fwxy, "field 'tvfwxy' and method 'onViewClicked'");
    target.tvfwxy = Utils.castView(view, R.id.tv_fwxy, "field 'tvfwxy'", TextView.class);
    tvfwxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszc, "field 'tvYszc' and method 'onViewClicked'");
    target.tvYszc = Utils.castView(view, R.id.tv_yszc, "field 'tvYszc'", TextView.class);
    tvYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second unbind fails at
    // the check instead of clearing things again.
    SettingActivity target = this.target;
    // A repeat call throws IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views after unbinding.
    target.toolbar = null;
    target.tvSettingPhone = null;
    target.llChangePwd = null;
    target.llRecvcerAddress = null;
    target.llClearHuancun = null;
    target.llFankui = null;
    target.llAboutmy = null;
    target.btBack = null;
    target.llSettingPhone = null;
    target.tv_caech = null;
    target.llTopBill = null;
    target.rlMain = null;
    target.tvRealVersion = null;
    target.tvNewVersion = null;
    target.llAppVersion = null;
    target.tvfwxy = null;
    target.tvYszc = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener, then the stored view reference is dropped.
    llChangePwdView.setOnClickListener(null);
    llChangePwdView = null;
    llRecvcerAddressView.setOnClickListener(null);
    llRecvcerAddressView = null;
    llClearHuancunView.setOnClickListener(null);
    llClearHuancunView = null;
    llFankuiView.setOnClickListener(null);
    llFankuiView = null;
    llAboutmyView.setOnClickListener(null);
    llAboutmyView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    llTopBillView.setOnClickListener(null);
    llTopBillView = null;
    llAppVersionView.setOnClickListener(null);
    llAppVersionView = null;
    tvfwxyView.setOnClickListener(null);
    tvfwxyView = null;
    tvYszcView.setOnClickListener(null);
    tvYszcView = null;
  }
}
