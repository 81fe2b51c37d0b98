/*
 * Binds the shopping cart fragment's view fields to views found by id in a given root view, and
 * clears them again later. The constructor looks up each view and assigns it to the matching field
 * of the target fragment. unbind sets every one of those fields back to null and drops the
 * reference to the fragment. The target field is the only state the two methods share, and unbind
 * is meant to run once, after the constructor has filled the fields.
 */
package com.selrotix.template.develop.shoppingcart.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.flowlayout.FlowLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; null means the bindings were already
   * cleared.
   */
  private ShoppingCartFragment target;

  /**
   * Each lookup uses ButterKnife's required lookup. It throws an IllegalStateException naming the
   * quoted field when the id is missing from source or the view is not of the given class, so a
   * layout that lacks any one of these ids fails here rather than at first use of the field.
   */
  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvGoShopping = Utils.findRequiredViewAsType(source, R.id.tv_go_shopping, "field 'tvGoShopping'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.fwlCoupon = Utils.findRequiredViewAsType(source, R.id.fwl_coupon, "field 'fwlCoupon'", FlowLayout.class);
    target.tvPickCoupon = Utils.findRequiredViewAsType(source, R.id.tv_pickCoupon, "field 'tvPickCoupon'", TextView.class);
    target.llPickCoupon = Utils.findRequiredViewAsType(source, R.id.ll_pickCoupon, "field 'llPickCoupon'", LinearLayout.class);
    target.llEmptyCart = Utils.findRequiredViewAsType(source, R.id.ll_empty_cart, "field 'llEmptyCart'", LinearLayout.class);
    target.llMinAmount = Utils.findRequiredViewAsType(source, R.id.ll_min_amount, "field 'llMinAmount'", LinearLayout.class);
    target.llAllprice = Utils.findRequiredViewAsType(source, R.id.ll_allprice, "field 'llAllprice'", LinearLayout.class);
    target.ivCartSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_cart_select_all, "field 'ivCartSelectAll'", ImageView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvMinAmount = Utils.findRequiredViewAsType(source, R.id.tv_min_amount, "field 'tvMinAmount'", TextView.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    target.tvCartTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_total_price, "field 'tvCartTotalPrice'", TextView.class);
    target.tvCartSubmit = Utils.findRequiredViewAsType(source, R.id.tv_cart_submit, "field 'tvCartSubmit'", TextView.class);
    target.tvCartDelete = Utils.findRequiredViewAsType(source, R.id.tv_cart_delete, "field 'tvCartDelete'", TextView.class);
    target.llCartContent = Utils.findRequiredViewAsType(source, R.id.ll_cart_content, "field 'llCartContent'", LinearLayout.class);
    target.tvFavourablePrice = Utils.findRequiredViewAsType(source, R.id.tv_favourable_price, "field 'tvFavourablePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied into a local before it is checked and nulled, so the check and the
    // clearing use the same fragment; a second call finds null and throws instead of passing
    // silently.
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the fragment's hold on these views, so the view tree is not
    // kept alive through them after unbinding; any field added to the constructor needs a matching
    // line here.
    target.llStatus = null;
    target.toolBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.srlRefresh = null;
    target.tvGoShopping = null;
    target.llCoupon = null;
    target.fwlCoupon = null;
    target.tvPickCoupon = null;
    target.llPickCoupon = null;
    target.llEmptyCart = null;
    target.llMinAmount = null;
    target.llAllprice = null;
    target.ivCartSelectAll = null;
    target.tvSelectNum = null;
    target.tvMinAmount = null;
    target.rvCart = null;
    target.tvCartTotalPrice = null;
    target.tvCartSubmit = null;
    target.tvCartDelete = null;
    target.llCartContent = null;
    target.tvFavourablePrice = null;
  }
}
