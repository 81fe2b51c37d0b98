/*
 * Binds the views of one pay-list row into the fields of an
 * OfficeProcurementPayAdapter.OfficeViewHolder and releases them again later. The constructor
 * finds each view by id under the given root and assigns it to the matching holder field. unbind
 * nulls those same fields and drops the holder reference. ButterKnife.bind in the holder's
 * constructor locates this class by the holder's name.
 */
package com.selrotix.template.develop.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class OfficeProcurementPayAdapter$OfficeViewHolder_ViewBinding implements Unbinder {
  private OfficeProcurementPayAdapter.OfficeViewHolder target;

  /**
   * Each lookup throws if the id is missing under source or the view has the wrong type. The
   * quoted field name is used in that error message.
   */
  public OfficeProcurementPayAdapter$OfficeViewHolder_ViewBinding(OfficeProcurementPayAdapter.OfficeViewHolder target,
      View source) {
    this.target = target;

    target.ivPartnerImg = Utils.findRequiredViewAsType(source, R.id.iv_partner_img, "field 'ivPartnerImg'", ImageView.class);
    target.ivCartItemImg = Utils.findRequiredViewAsType(source, R.id.iv_cart_item_img, "field 'ivCartItemImg'", ImageView.class);
    target.tvConfirmOrderItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_item_title, "field 'tvConfirmOrderItemTitle'", TextView.class);
    target.tvEstimateDesc = Utils.findRequiredViewAsType(source, R.id.tv_estimate_desc, "field 'tvEstimateDesc'", TextView.class);
    target.tvAssemble = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_assemble, "field 'tvAssemble'", TextView.class);
    target.tvConfirmOrderProductParamTitle = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_product_param_title, "field 'tvConfirmOrderProductParamTitle'", TextView.class);
    target.tvConfirmOrderProductParam = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_product_param, "field 'tvConfirmOrderProductParam'", TextView.class);
    target.tvItemConfirmOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_confirm_order_amount, "field 'tvItemConfirmOrderAmount'", TextView.class);
    target.tvItemConfirmOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_item_confirm_order_count, "field 'tvItemConfirmOrderCount'", TextView.class);
    // No type cast is needed because the field is declared as a plain View.
    target.vConfirmOrderGrayBottomLine = Utils.findRequiredView(source, R.id.v_confirm_order_gray_bottom_line, "field 'vConfirmOrderGrayBottomLine'");
  }

  @Override
  public void unbind() {
    OfficeProcurementPayAdapter.OfficeViewHolder target = this.target;
    // Unbinding is single-use, so a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that this binding no longer holds the holder.
    this.target = null;

    target.ivPartnerImg = null;
    target.ivCartItemImg = null;
    target.tvConfirmOrderItemTitle = null;
    target.tvEstimateDesc = null;
    target.tvAssemble = null;
    target.tvConfirmOrderProductParamTitle = null;
    target.tvConfirmOrderProductParam = null;
    target.tvItemConfirmOrderAmount = null;
    target.tvItemConfirmOrderCount = null;
    target.vConfirmOrderGrayBottomLine = null;
  }
}
