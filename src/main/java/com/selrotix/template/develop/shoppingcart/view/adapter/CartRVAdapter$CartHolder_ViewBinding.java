/*
 * Assigns each of the twelve row views of a cart item holder from the given root view, and sets
 * all twelve back to null on unbind. findRequiredViewAsType fails if an id is missing or the view
 * has another type, so the item layout and the holder's field types must match; the quoted field
 * name appears in that failure message. The holder's fields have no access modifier, which lets
 * this class in the same package assign them directly.
 */
package com.selrotix.template.develop.shoppingcart.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class CartRVAdapter$CartHolder_ViewBinding implements Unbinder {
  private CartRVAdapter.CartHolder target;

  /**
   * Unlike the activity binding, there is no decor-view constructor, so the caller must always
   * pass the row's root view.
   */
  public CartRVAdapter$CartHolder_ViewBinding(CartRVAdapter.CartHolder target, View source) {
    this.target = target;

    target.rlCartItemSelect = Utils.findRequiredViewAsType(source, R.id.rl_cart_item_select, "field 'rlCartItemSelect'", RelativeLayout.class);
    target.ivCartItemSelect = Utils.findRequiredViewAsType(source, R.id.iv_cart_item_select, "field 'ivCartItemSelect'", ImageView.class);
    target.ivCartItemImg = Utils.findRequiredViewAsType(source, R.id.iv_cart_item_img, "field 'ivCartItemImg'", ImageView.class);
    target.tvCartItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_title, "field 'tvCartItemTitle'", TextView.class);
    target.tvProductParam = Utils.findRequiredViewAsType(source, R.id.tv_product_param, "field 'tvProductParam'", TextView.class);
    target.tvItemCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_cart_amount, "field 'tvItemCartAmount'", TextView.class);
    target.ivItemReduce = Utils.findRequiredViewAsType(source, R.id.iv_item_reduce, "field 'ivItemReduce'", ImageView.class);
    target.tvItemQuantity = Utils.findRequiredViewAsType(source, R.id.tv_item_quantity, "field 'tvItemQuantity'", TextView.class);
    target.ivItemAdd = Utils.findRequiredViewAsType(source, R.id.iv_item_add, "field 'ivItemAdd'", ImageView.class);
    target.tvDownProduct = Utils.findRequiredViewAsType(source, R.id.tv_down_product, "field 'tvDownProduct'", TextView.class);
    target.tvCheaptag = Utils.findRequiredViewAsType(source, R.id.tv_cheaptag, "field 'tvCheaptag'", TextView.class);
    target.tvCheapBeforprice = Utils.findRequiredViewAsType(source, R.id.tv_cheap_beforprice, "field 'tvCheapBeforprice'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the holder's views can still
    // be nulled after the binding has dropped its own reference. The first unbind clears target,
    // so any second call throws IllegalStateException instead of running twice.
    CartRVAdapter.CartHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCartItemSelect = null;
    target.ivCartItemSelect = null;
    target.ivCartItemImg = null;
    target.tvCartItemTitle = null;
    target.tvProductParam = null;
    target.tvItemCartAmount = null;
    target.ivItemReduce = null;
    target.tvItemQuantity = null;
    target.ivItemAdd = null;
    target.tvDownProduct = null;
    target.tvCheaptag = null;
    target.tvCheapBeforprice = null;
  }
}
