/*
 * Fills the five view fields of a GroupBookingRVAdapter.MyHolder from one inflated item row and
 * nulls them again on unbind. Each lookup searches the given source view by id and requires that
 * view to exist and to have the stated type. None of these views is wired to a click here, so
 * unbind only clears fields. Calling unbind a second time throws IllegalStateException, since the
 * first call clears target.
 */
package com.selrotix.template.develop.assemble.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class GroupBookingRVAdapter$MyHolder_ViewBinding implements Unbinder {
  private GroupBookingRVAdapter.MyHolder target;

  /**
   * source is the row root that MyHolder passes to ButterKnife.bind, so the ids must belong to the
   * item layout and not to the enclosing list.
   */
  public GroupBookingRVAdapter$MyHolder_ViewBinding(GroupBookingRVAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.imgItemGroupBooking = Utils.findRequiredViewAsType(source, R.id.img_item_group_booking, "field 'imgItemGroupBooking'", ImageView.class);
    target.tvItemGroupBookingProductName = Utils.findRequiredViewAsType(source, R.id.tv_item_group_booking_product_name, "field 'tvItemGroupBookingProductName'", TextView.class);
    target.tvItemGroupBookingProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_group_booking_product_price, "field 'tvItemGroupBookingProductPrice'", TextView.class);
    target.tvItemGroupBookingNum = Utils.findRequiredViewAsType(source, R.id.tv_item_group_booking_num, "field 'tvItemGroupBookingNum'", TextView.class);
    target.tvItemGroupBookingBtn = Utils.findRequiredViewAsType(source, R.id.tv_item_group_booking_btn, "field 'tvItemGroupBookingBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupBookingRVAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemGroupBooking = null;
    target.tvItemGroupBookingProductName = null;
    target.tvItemGroupBookingProductPrice = null;
    target.tvItemGroupBookingNum = null;
    target.tvItemGroupBookingBtn = null;
  }
}
