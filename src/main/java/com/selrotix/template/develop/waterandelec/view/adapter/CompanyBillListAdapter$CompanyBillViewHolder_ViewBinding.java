/*
 * Connects a company bill row's holder to the views in that row's layout. The constructor looks up
 * ten views by id and stores each one in the holder's fields. unbind() clears those fields again.
 * The binding can be cleared only once.
 */
package com.selrotix.template.develop.waterandelec.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class CompanyBillListAdapter$CompanyBillViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind(), which marks the binding as
   * cleared.
   */
  private CompanyBillListAdapter.CompanyBillViewHolder target;

  /**
   * Each lookup searches `source` by id and casts the result to the given widget class. The quoted
   * field name is used in the error raised when the view is missing or has a different type.
   */
  public CompanyBillListAdapter$CompanyBillViewHolder_ViewBinding(
      CompanyBillListAdapter.CompanyBillViewHolder target, View source) {
    this.target = target;

    target.tvGionName = Utils.findRequiredViewAsType(source, R.id.tv_gion_name, "field 'tvGionName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.llWater = Utils.findRequiredViewAsType(source, R.id.ll_water, "field 'llWater'", LinearLayout.class);
    target.tvWaterCount = Utils.findRequiredViewAsType(source, R.id.tv_water_count, "field 'tvWaterCount'", TextView.class);
    target.llElec = Utils.findRequiredViewAsType(source, R.id.ll_elec, "field 'llElec'", LinearLayout.class);
    target.tvElecCount = Utils.findRequiredViewAsType(source, R.id.tv_elec_count, "field 'tvElecCount'", TextView.class);
    target.llBill = Utils.findRequiredViewAsType(source, R.id.ll_bill, "field 'llBill'", LinearLayout.class);
    target.tvBillCount = Utils.findRequiredViewAsType(source, R.id.tv_bill_count, "field 'tvBillCount'", TextView.class);
    target.llContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    target.tvContractCount = Utils.findRequiredViewAsType(source, R.id.tv_contract_count, "field 'tvContractCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and then the field is nulled, so a second call finds null
    // and throws instead of clearing twice.
    CompanyBillListAdapter.CompanyBillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder drop its references to the row's views.
    target.tvGionName = null;
    target.tvCompanyName = null;
    target.llWater = null;
    target.tvWaterCount = null;
    target.llElec = null;
    target.tvElecCount = null;
    target.llBill = null;
    target.tvBillCount = null;
    target.llContract = null;
    target.tvContractCount = null;
  }
}
