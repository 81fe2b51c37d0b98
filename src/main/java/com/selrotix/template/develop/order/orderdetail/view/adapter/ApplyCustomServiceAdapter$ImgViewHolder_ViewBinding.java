/*
 * Binds the image and delete icons of one ApplyCustomServiceAdapter row to the fields of its
 * ImgViewHolder and clears them again on unbind, which can run only once.
 */
package com.selrotix.template.develop.order.orderdetail.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class ApplyCustomServiceAdapter$ImgViewHolder_ViewBinding implements Unbinder {
  private ApplyCustomServiceAdapter.ImgViewHolder target;

  @UiThread
  public ApplyCustomServiceAdapter$ImgViewHolder_ViewBinding(ApplyCustomServiceAdapter.ImgViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout as ImageView, or the lookup throws
    // IllegalStateException naming the field.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImg'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCustomServiceAdapter.ImgViewHolder target = this.target;
    // A repeat unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivDelete = null;
  }
}
