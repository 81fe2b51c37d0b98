/*
 * Connects the five views of one item_common_office_list row to the matching fields of a
 * CommonOfficeListRVAdapter.MyHolder, and clears them again on unbind. The constructor looks up
 * each id under the given row view and casts it to the field's type. unbind may run only once per
 * binding object.
 */
package com.selrotix.template.develop.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.tagview.TagView;

public class CommonOfficeListRVAdapter$MyHolder_ViewBinding implements Unbinder {
  private CommonOfficeListRVAdapter.MyHolder target;

  @UiThread
  public CommonOfficeListRVAdapter$MyHolder_ViewBinding(CommonOfficeListRVAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // found has a different type.
    target.ivCommonOffice = Utils.findRequiredViewAsType(source, R.id.iv_common_office, "field 'ivCommonOffice'", ImageView.class);
    target.tvTitleCommonOffice = Utils.findRequiredViewAsType(source, R.id.tv_title_common_office, "field 'tvTitleCommonOffice'", TextView.class);
    target.tagCommonOffice = Utils.findRequiredViewAsType(source, R.id.tag_common_office, "field 'tagCommonOffice'", TagView.class);
    target.tvTitleCommonOfficePrice = Utils.findRequiredViewAsType(source, R.id.tv_title_common_office_price, "field 'tvTitleCommonOfficePrice'", TextView.class);
    target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonOfficeListRVAdapter.MyHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonOffice = null;
    target.tvTitleCommonOffice = null;
    target.tagCommonOffice = null;
    target.tvTitleCommonOfficePrice = null;
    target.tvReceiveMoney = null;
  }
}
