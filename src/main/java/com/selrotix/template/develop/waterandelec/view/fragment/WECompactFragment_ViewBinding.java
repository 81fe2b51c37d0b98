/*
 * Binds WECompactFragment's nine contract text views to views under the fragment root and nulls
 * them on unbind. The constructor resolves each id and casts the view to TextView. Unbind clears
 * the held fragment reference before the fields, so it works only once per binding.
 */
package com.selrotix.template.develop.waterandelec.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class WECompactFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; it is null once unbind has run.
   */
  private WECompactFragment target;

  public WECompactFragment_ViewBinding(WECompactFragment target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a view that is not a TextView makes ButterKnife
    // throw, and the quoted text names the field.
    target.tvCompactName = Utils.findRequiredViewAsType(source, R.id.tv_compact_name, "field 'tvCompactName'", TextView.class);
    target.tvCompactCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_compact_company_name, "field 'tvCompactCompanyName'", TextView.class);
    target.tvCompactPark = Utils.findRequiredViewAsType(source, R.id.tv_compact_park, "field 'tvCompactPark'", TextView.class);
    target.tvCompactAddress = Utils.findRequiredViewAsType(source, R.id.tv_compact_address, "field 'tvCompactAddress'", TextView.class);
    target.tvCompactArea = Utils.findRequiredViewAsType(source, R.id.tv_compact_area, "field 'tvCompactArea'", TextView.class);
    target.tvCompactContract = Utils.findRequiredViewAsType(source, R.id.tv_compact_contract, "field 'tvCompactContract'", TextView.class);
    target.tvCompactContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_compact_contract_phone, "field 'tvCompactContractPhone'", TextView.class);
    target.tvCompactDeadline = Utils.findRequiredViewAsType(source, R.id.tv_compact_deadline, "field 'tvCompactDeadline'", TextView.class);
    target.tvCompactRemark = Utils.findRequiredViewAsType(source, R.id.tv_compact_remark, "field 'tvCompactRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    WECompactFragment target = this.target;
    // A second call fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompactName = null;
    target.tvCompactCompanyName = null;
    target.tvCompactPark = null;
    target.tvCompactAddress = null;
    target.tvCompactArea = null;
    target.tvCompactContract = null;
    target.tvCompactContractPhone = null;
    target.tvCompactDeadline = null;
    target.tvCompactRemark = null;
  }
}
