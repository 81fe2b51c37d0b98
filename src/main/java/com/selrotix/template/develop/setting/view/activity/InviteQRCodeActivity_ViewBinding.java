/*
 * Binds an InviteQRCodeActivity to the views of its layout, from the invite poster and map to the
 * form's radio groups, check boxes and text fields, and releases them on unbind. The constructor
 * looks up each id under the source root and stores the result in the matching activity field.
 * Four of these views, the back icon, the invite and save-poster buttons and the check-record
 * text, also get click listeners that call the activity's onViewClicked. unbind nulls every field,
 * then uses the views kept in the private fields to detach those four listeners.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.selrotix.template.R;

public class InviteQRCodeActivity_ViewBinding implements Unbinder {
  private InviteQRCodeActivity target;

  /**
   * The four view fields hold the clickable views apart from the activity, so unbind can still
   * reach them to remove their listeners after the activity's fields are nulled.
   */
  private View view7f0901ff;

  private View view7f09009c;

  private View view7f0900a1;

  private View view7f0905a1;

  /**
   * Uses the window's decor view as the search root, so it can only succeed once the activity's
   * content view has been set; otherwise each required lookup throws.
   */
  public InviteQRCodeActivity_ViewBinding(InviteQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can call it; they capture this
   * parameter, not the field this.target.
   */
  public InviteQRCodeActivity_ViewBinding(final InviteQRCodeActivity target, View source) {
    this.target = target;

    // Reused for the four clickable views: each is first found as a plain View, then cast to its
    // field type, stored for unbind and given a listener.
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the field when the id
    // is absent under source, and also fails when the view is not of the requested class, so
    // layout and field types must stay in step.
    target.llPerch = Utils.findRequiredViewAsType(source, R.id.ll_perch, "field 'llPerch'", LinearLayout.class);
    // The rl_toolbar id is bound to the field toolbar as a RelativeLayout, so the field name does
    // not match the id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'toolbar'", RelativeLayout.class);
    target.llInviteContent = Utils.findRequiredViewAsType(source, R.id.ll_invite_content, "field 'llInviteContent'", LinearLayout.class);
    target.LLContentBottom = Utils.findRequiredViewAsType(source, R.id.ll_contentbottom, "field 'LLContentBottom'", LinearLayout.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.tvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'tvInviteTitle'", TextView.class);
    target.ivInviteQrCode = Utils.findRequiredViewAsType(source, R.id.iv_invite_qr_code, "field 'ivInviteQrCode'", ImageView.class);
    // The description names both the field and onViewClicked, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_invite_back, "field 'ivInviteBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws on a mismatch, reporting the
    // field name.
    target.ivInviteBack = Utils.castView(view, R.id.iv_invite_back, "field 'ivInviteBack'", ImageView.class);
    view7f0901ff = view;
    // DebouncingOnClickListener drops further debounced clicks until the main thread has handled
    // the first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // One handler serves all four views; it receives the clicked view so the views can be told
        // apart.
        target.onViewClicked(clickedView);
      }
    });
    // The invite button follows the same pattern as the back icon: it is found, cast to Button,
    // kept in its own field and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The save-poster button takes identical steps and shares the same handler.
    view = Utils.findRequiredView(source, R.id.btn_save_poster, "field 'btnSavePoster' and method 'onViewClicked'");
    target.btnSavePoster = Utils.castView(view, R.id.btn_save_poster, "field 'btnSavePoster'", Button.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining plain lookups are independent of one another; only a missing id changes the
    // result, by throwing at that point.
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvLocationAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_address_detail, "field 'tvLocationAddressDetail'", TextView.class);
    target.tvChangeLocation = Utils.findRequiredViewAsType(source, R.id.tv_change_location, "field 'tvChangeLocation'", TextView.class);
    // amMap is bound as a Baidu MapView; the binding only stores it and attaches nothing to it.
    target.amMap = Utils.findRequiredViewAsType(source, R.id.am_map, "field 'amMap'", MapView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    // Radio buttons and the RadioGroup holding them are bound as separate fields, giving access to
    // both a single button and the group.
    target.rbType1 = Utils.findRequiredViewAsType(source, R.id.rb_type1, "field 'rbType1'", RadioButton.class);
    target.rbType2 = Utils.findRequiredViewAsType(source, R.id.rb_type2, "field 'rbType2'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rbProperty1 = Utils.findRequiredViewAsType(source, R.id.rb_property1, "field 'rbProperty1'", RadioButton.class);
    target.rbProperty2 = Utils.findRequiredViewAsType(source, R.id.rb_property2, "field 'rbProperty2'", RadioButton.class);
    target.rgProperty1 = Utils.findRequiredViewAsType(source, R.id.rg_property1, "field 'rgProperty1'", RadioGroup.class);
    target.rbProperty3 = Utils.findRequiredViewAsType(source, R.id.rb_property3, "field 'rbProperty3'", RadioButton.class);
    target.rbProperty4 = Utils.findRequiredViewAsType(source, R.id.rb_property4, "field 'rbProperty4'", RadioButton.class);
    target.rgProperty2 = Utils.findRequiredViewAsType(source, R.id.rg_property2, "field 'rgProperty2'", RadioGroup.class);
    target.rbScope1 = Utils.findRequiredViewAsType(source, R.id.rb_scope1, "field 'rbScope1'", RadioButton.class);
    // rlMain is bound as a LinearLayout despite its rl prefix.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
    target.rbScope2 = Utils.findRequiredViewAsType(source, R.id.rb_scope2, "field 'rbScope2'", RadioButton.class);
    target.rgScope = Utils.findRequiredViewAsType(source, R.id.rg_scope, "field 'rgScope'", RadioGroup.class);
    target.etCompanyRemark = Utils.findRequiredViewAsType(source, R.id.et_company_remark, "field 'etCompanyRemark'", EditText.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
    target.etCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'etCustomerPhone'", EditText.class);
    target.rbRegister1 = Utils.findRequiredViewAsType(source, R.id.rb_register1, "field 'rbRegister1'", RadioButton.class);
    target.rbRegister2 = Utils.findRequiredViewAsType(source, R.id.rb_register2, "field 'rbRegister2'", RadioButton.class);
    target.rgRegister = Utils.findRequiredViewAsType(source, R.id.rg_register, "field 'rgRegister'", RadioGroup.class);
    target.rbPublic1 = Utils.findRequiredViewAsType(source, R.id.rb_public1, "field 'rbPublic1'", RadioButton.class);
    target.rbPublic2 = Utils.findRequiredViewAsType(source, R.id.rb_public2, "field 'rbPublic2'", RadioButton.class);
    target.rgPublic = Utils.findRequiredViewAsType(source, R.id.rg_public, "field 'rgPublic'", RadioGroup.class);
    target.rbDownload1 = Utils.findRequiredViewAsType(source, R.id.rb_download1, "field 'rbDownload1'", RadioButton.class);
    target.rbDownload2 = Utils.findRequiredViewAsType(source, R.id.rb_download2, "field 'rbDownload2'", RadioButton.class);
    target.rgDownload = Utils.findRequiredViewAsType(source, R.id.rg_download, "field 'rgDownload'", RadioGroup.class);
    target.rbRequire1 = Utils.findRequiredViewAsType(source, R.id.rb_require1, "field 'rbRequire1'", RadioButton.class);
    target.rbRequire2 = Utils.findRequiredViewAsType(source, R.id.rb_require2, "field 'rbRequire2'", RadioButton.class);
    target.rgRequire = Utils.findRequiredViewAsType(source, R.id.rg_require, "field 'rgRequire'", RadioGroup.class);
    // The four check boxes are bound one by one with no group view, unlike the radio buttons
    // above.
    target.cbCheck1 = Utils.findRequiredViewAsType(source, R.id.cb_check1, "field 'cbCheck1'", CheckBox.class);
    target.cbCheck2 = Utils.findRequiredViewAsType(source, R.id.cb_check2, "field 'cbCheck2'", CheckBox.class);
    target.cbCheck3 = Utils.findRequiredViewAsType(source, R.id.cb_check3, "field 'cbCheck3'", CheckBox.class);
    target.cbCheck4 = Utils.findRequiredViewAsType(source, R.id.cb_check4, "field 'cbCheck4'", CheckBox.class);
    target.llRequireway = Utils.findRequiredViewAsType(source, R.id.ll_requireway, "field 'llRequireway'", LinearLayout.class);
    target.etRequireRemark = Utils.findRequiredViewAsType(source, R.id.et_require_remark, "field 'etRequireRemark'", EditText.class);
    target.llRequireRemark = Utils.findRequiredViewAsType(source, R.id.ll_require_remark, "field 'llRequireRemark'", LinearLayout.class);
    target.tvSubmitBottom = Utils.findRequiredViewAsType(source, R.id.tv_submit_bottom, "field 'tvSubmitBottom'", TextView.class);
    // The check-record text is the fourth clickable view and gets the same debounced listener as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.tv_check_record, "field 'tvCheckRecord' and method 'onViewClicked'");
    target.tvCheckRecord = Utils.castView(view, R.id.tv_check_record, "field 'tvCheckRecord'", TextView.class);
    view7f0905a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ivPublic is found last and has no listener.
    target.ivPublic = Utils.findRequiredViewAsType(source, R.id.iv_public, "field 'ivPublic'", ImageView.class);
  }

  /**
   * After this runs, the activity's view fields are all null.
   */
  @Override
  public void unbind() {
    InviteQRCodeActivity target = this.target;
    // A second call sees the null target left by the first call and throws instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to the constructor needs
    // a matching line in this list.
    target.llPerch = null;
    target.toolbar = null;
    target.llInviteContent = null;
    target.LLContentBottom = null;
    target.ivUserHeader = null;
    target.tvInviteTitle = null;
    target.ivInviteQrCode = null;
    target.ivInviteBack = null;
    target.btnInvite = null;
    target.btnSavePoster = null;
    target.tvCurrentTime = null;
    target.tvUserName = null;
    target.tvLocationName = null;
    target.tvLocationAddressDetail = null;
    target.tvChangeLocation = null;
    target.amMap = null;
    target.etCompanyName = null;
    target.etCompanyAddress = null;
    target.rbType1 = null;
    target.rbType2 = null;
    target.rgType = null;
    target.rbProperty1 = null;
    target.rbProperty2 = null;
    target.rgProperty1 = null;
    target.rbProperty3 = null;
    target.rbProperty4 = null;
    target.rgProperty2 = null;
    target.rbScope1 = null;
    target.rlMain = null;
    target.rbScope2 = null;
    target.rgScope = null;
    target.etCompanyRemark = null;
    target.etCustomerName = null;
    target.etCustomerPhone = null;
    target.rbRegister1 = null;
    target.rbRegister2 = null;
    target.rgRegister = null;
    target.rbPublic1 = null;
    target.rbPublic2 = null;
    target.rgPublic = null;
    target.rbDownload1 = null;
    target.rbDownload2 = null;
    target.rgDownload = null;
    target.rbRequire1 = null;
    target.rbRequire2 = null;
    target.rgRequire = null;
    target.cbCheck1 = null;
    target.cbCheck2 = null;
    target.cbCheck3 = null;
    target.cbCheck4 = null;
    target.llRequireway = null;
    target.etRequireRemark = null;
    target.llRequireRemark = null;
    target.tvSubmitBottom = null;
    target.tvCheckRecord = null;
    target.ivPublic = null;

    // Removing the listeners drops the anonymous classes' hold on the activity; the view fields
    // are then nulled so the binding itself keeps no views.
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0905a1.setOnClickListener(null);
    view7f0905a1 = null;
  }
}
