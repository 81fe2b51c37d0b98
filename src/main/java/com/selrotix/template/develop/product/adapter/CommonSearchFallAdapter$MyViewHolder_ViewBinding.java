/*
 * Connects the eight views of one item_common_product_list cell to the fields of a
 * CommonSearchFallAdapter.MyViewHolder, and clears them on unbind. It must run before the holder
 * uses those fields, because the holder's constructor reads ivCommonOffice and tvCheapBeforprice
 * right after binding. unbind can run only once, and afterwards the holder keeps no view
 * references.
 */
package com.selrotix.template.develop.product.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.ImageView.RoundImageView;
import com.selrotix.template.view.flowlayout.FlowLayout;

public class CommonSearchFallAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommonSearchFallAdapter.MyViewHolder target;

  @UiThread
  public CommonSearchFallAdapter$MyViewHolder_ViewBinding(CommonSearchFallAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // found is not the given class. Here the image must be a RoundImageView.
    target.ivCommonOffice = Utils.findRequiredViewAsType(source, R.id.iv_common_office, "field 'ivCommonOffice'", RoundImageView.class);
    target.tvTitleCommonOffice = Utils.findRequiredViewAsType(source, R.id.tv_title_common_office, "field 'tvTitleCommonOffice'", TextView.class);
    target.tvCommonOfficeDesc = Utils.findRequiredViewAsType(source, R.id.tv_common_office_desc, "field 'tvCommonOfficeDesc'", TextView.class);
    target.tvTitleCommonOfficePrice = Utils.findRequiredViewAsType(source, R.id.tv_title_common_office_price, "field 'tvTitleCommonOfficePrice'", TextView.class);
    target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    target.tvCheapBeforprice = Utils.findRequiredViewAsType(source, R.id.tv_cheap_beforprice, "field 'tvCheapBeforprice'", TextView.class);
    target.tvJdprice = Utils.findRequiredViewAsType(source, R.id.tv_jdprice, "field 'tvJdprice'", TextView.class);
    target.fwlTag = Utils.findRequiredViewAsType(source, R.id.fwl_tag, "field 'fwlTag'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchFallAdapter.MyViewHolder target = this.target;
    // Blocks a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonOffice = null;
    target.tvTitleCommonOffice = null;
    target.tvCommonOfficeDesc = null;
    target.tvTitleCommonOfficePrice = null;
    target.tvReceiveMoney = null;
    target.tvCheapBeforprice = null;
    target.tvJdprice = null;
    target.fwlTag = null;
  }
}
