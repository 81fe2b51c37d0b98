/*
 * Connects an AddCompanyInfoActivity to its views by resource id and sends clicks on five rows and
 * the submit text to its single onViewClicked method. The constructor fills each view field from
 * the source view, and ButterKnife throws with the quoted field name if an id is missing or of the
 * wrong type. For each clickable view, the uncast View is also kept privately so that unbind can
 * detach its listener. unbind clears the target's fields and then the listeners, and it may run
 * only once per binding.
 */
package com.selrotix.template.develop.personalcenter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.CommonToolBar;

public class AddCompanyInfoActivity_ViewBinding implements Unbinder {
  private AddCompanyInfoActivity target;

  /**
   * Raw views are kept apart from the target's fields so their listeners can still be removed
   * after unbind has nulled those fields.
   */
  private View rlCityView;

  private View rlParkView;

  private View rlNameView;

  private View rlAddressView;

  private View rlWorkView;

  private View tvSubmitView;

  public AddCompanyInfoActivity_ViewBinding(AddCompanyInfoActivity target) {
    // Without an explicit root, lookups search the activity's whole decor view, so the content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCompanyInfoActivity_ViewBinding(final AddCompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // For clickable views, lookup and cast are separate steps so the uncast View can be stored and
    // given a listener before the typed field is filled.
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    // The debouncing listener stops rapid repeated taps from reaching onViewClicked more than
    // once. All six listeners call the same method, which has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'tvPark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_park, "field 'rlPark' and method 'onViewClicked'");
    target.rlPark = Utils.castView(view, R.id.rl_park, "field 'rlPark'", RelativeLayout.class);
    rlParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWork = Utils.findRequiredViewAsType(source, R.id.et_work, "field 'etWork'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    rlWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddCompanyInfoActivity target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCity = null;
    target.rlCity = null;
    target.tvPark = null;
    target.rlPark = null;
    target.etCompanyName = null;
    target.rlName = null;
    target.etCompanyAddress = null;
    target.rlAddress = null;
    target.etWork = null;
    target.rlWork = null;
    target.tvSubmit = null;
    target.llMain = null;

    // The stored views are used here because the matching target fields were set to null a few
    // lines above.
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlParkView.setOnClickListener(null);
    rlParkView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlWorkView.setOnClickListener(null);
    rlWorkView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
