/*
 * Looks up the five views of one company row inside the given root view and stores them in the
 * holder's fields, then sets those fields back to null on unbind. The constructor fills every
 * field at once, and unbind may run only once per instance.
 */
package com.selrotix.template.develop.personalcenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class CompanyInfoAdapter$CompanyViewHolder_ViewBinding implements Unbinder {
  private CompanyInfoAdapter.CompanyViewHolder target;

  public CompanyInfoAdapter$CompanyViewHolder_ViewBinding(CompanyInfoAdapter.CompanyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row and the view to have the given type; the
    // quoted field name appears only in the exception raised when the view is missing.
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvCompanypark = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanypark'", TextView.class);
    target.ivCompanyEdit = Utils.findRequiredViewAsType(source, R.id.iv_company_edit, "field 'ivCompanyEdit'", ImageView.class);
    target.tvCompanyNameOne = Utils.findRequiredViewAsType(source, R.id.tv_company_name_one, "field 'tvCompanyNameOne'", TextView.class);
    target.tvCompanyNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_company_name_two, "field 'tvCompanyNameTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyInfoAdapter.CompanyViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJobName = null;
    target.tvCompanypark = null;
    target.ivCompanyEdit = null;
    target.tvCompanyNameOne = null;
    target.tvCompanyNameTwo = null;
  }
}
