/*
 * Finds the single text view of a company name row and stores it in the holder's field, then
 * clears the field on unbind. The lookup throws if the view is missing, and a second unbind throws
 * because the target was already cleared.
 */
package com.selrotix.template.develop.personalcenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class CompanyRealNameAdapter$CompanyRealNameViewHolder_ViewBinding implements Unbinder {
  private CompanyRealNameAdapter.CompanyRealNameViewHolder target;

  public CompanyRealNameAdapter$CompanyRealNameViewHolder_ViewBinding(CompanyRealNameAdapter.CompanyRealNameViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyRealNameAdapter.CompanyRealNameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
