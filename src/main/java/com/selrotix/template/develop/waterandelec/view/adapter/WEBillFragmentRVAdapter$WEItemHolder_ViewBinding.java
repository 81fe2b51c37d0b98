/*
 * Connects one bill-line holder to the seven views of its row. The constructor finds each view by
 * id in the source view and assigns it to the matching holder field. unbind first drops the holder
 * reference and then nulls every field, so it may be called once per binding.
 */
package com.selrotix.template.develop.waterandelec.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class WEBillFragmentRVAdapter$WEItemHolder_ViewBinding implements Unbinder {
  private WEBillFragmentRVAdapter.WEItemHolder target;

  @UiThread
  public WEBillFragmentRVAdapter$WEItemHolder_ViewBinding(WEBillFragmentRVAdapter.WEItemHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view has
    // another type, so a mismatched layout fails when the holder is built rather than on first
    // use.
    target.ivWaterItemWeBillIcon = Utils.findRequiredViewAsType(source, R.id.iv_water_item_we_bill_icon, "field 'ivWaterItemWeBillIcon'", ImageView.class);
    target.tvWaterItemWeBillName = Utils.findRequiredViewAsType(source, R.id.tv_water_item_we_bill_name, "field 'tvWaterItemWeBillName'", TextView.class);
    target.tvWaterItemWeBillTime = Utils.findRequiredViewAsType(source, R.id.tv_water_item_we_bill_time, "field 'tvWaterItemWeBillTime'", TextView.class);
    target.tvWaterItemWeBillFee = Utils.findRequiredViewAsType(source, R.id.tv_water_item_we_bill_fee, "field 'tvWaterItemWeBillFee'", TextView.class);
    target.tvWaterItemWeBillBtn = Utils.findRequiredViewAsType(source, R.id.tv_water_item_we_bill_btn, "field 'tvWaterItemWeBillBtn'", TextView.class);
    target.llWaterItemWeBill = Utils.findRequiredViewAsType(source, R.id.ll_water_item_we_bill, "field 'llWaterItemWeBill'", LinearLayout.class);
    // The divider is kept as a plain View, so no type check is made for it.
    target.vGrayLine = Utils.findRequiredView(source, R.id.v_gray_line, "field 'vGrayLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WEBillFragmentRVAdapter.WEItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWaterItemWeBillIcon = null;
    target.tvWaterItemWeBillName = null;
    target.tvWaterItemWeBillTime = null;
    target.tvWaterItemWeBillFee = null;
    target.tvWaterItemWeBillBtn = null;
    target.llWaterItemWeBill = null;
    target.vGrayLine = null;
  }
}
