/*
 * Binds and releases the view fields of a SearchListRVAdapter.MyHolder. The constructor looks up
 * each required child of the row view by id and stores it, cast, in the matching holder field, and
 * unbind sets the same fields back to null. unbind works only once, because a second call finds
 * target already null and throws.
 */
package com.selrotix.template.develop.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.tagview.TagView;

public class SearchListRVAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchListRVAdapter.MyHolder target;

  public SearchListRVAdapter$MyHolder_ViewBinding(SearchListRVAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field in the given string when the id
    // is not found under source or the view is not of the expected class, so a layout change shows
    // up when the holder is built.
    target.ivCommonOffice = Utils.findRequiredViewAsType(source, R.id.iv_common_office, "field 'ivCommonOffice'", ImageView.class);
    target.tvTitleCommonOffice = Utils.findRequiredViewAsType(source, R.id.tv_title_common_office, "field 'tvTitleCommonOffice'", TextView.class);
    target.tvPropertyDesc = Utils.findRequiredViewAsType(source, R.id.tv_property_desc, "field 'tvPropertyDesc'", TextView.class);
    target.tagCommonOffice = Utils.findRequiredViewAsType(source, R.id.tag_common_office, "field 'tagCommonOffice'", TagView.class);
    target.tvTitleCommonOfficePrice = Utils.findRequiredViewAsType(source, R.id.tv_title_common_office_price, "field 'tvTitleCommonOfficePrice'", TextView.class);
    target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    target.tvCheapBeforprice = Utils.findRequiredViewAsType(source, R.id.tv_cheap_beforprice, "field 'tvCheapBeforprice'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchListRVAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes any later unbind call reach the
    // exception above.
    this.target = null;

    target.ivCommonOffice = null;
    target.tvTitleCommonOffice = null;
    target.tvPropertyDesc = null;
    target.tagCommonOffice = null;
    target.tvTitleCommonOfficePrice = null;
    target.tvReceiveMoney = null;
    target.tvCheapBeforprice = null;
  }
}
