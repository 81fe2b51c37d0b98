/*
 * Connects the product detail layout to ProductDetailActivity: it looks up the header, banner,
 * price, coupon, option and description views by id, writes them into the activity's fields, and
 * routes clicks from five views to the activity's onClick through debounced listeners. Those five
 * clickable views are kept here so that unbind can remove their listeners after clearing the
 * activity's fields. A binding is constructed once after the layout exists and unbound at most
 * once.
 */
package com.selrotix.template.develop.product.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.ProductOperateBarLayout;
import com.selrotix.template.view.flowlayout.FlowLayout;
import com.selrotix.template.view.tagview.TagView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; its null state is the only record that the binding has been
   * released.
   */
  private ProductDetailActivity target;

  /**
   * Along with the next four fields, remembers a view that has a click listener so unbind can
   * detach it.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewLlDiscounts;

  private View viewLlSelectOption;

  private View viewIvShoppingcar;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Looks views up from the window's decor view, which only contains the layout after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the quoted field description if the id is missing or of the wrong
   * type, so the activity either gets every field set or the constructor fails.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    // Field name and id differ here: llPerch is filled from R.id.perch, so renaming either side
    // must keep this pairing.
    target.llPerch = Utils.findRequiredViewAsType(source, R.id.perch, "field 'llPerch'", LinearLayout.class);
    // On this screen the toolbar id is bound as a plain RelativeLayout, unlike the other
    // activities that bind it as a custom toolbar view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // Looked up untyped first because the view is both stored as ivBack and given a listener;
    // castView then enforces ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener keeps a reference to the final target activity until unbind removes it from the
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same onClick, passing the clicked view so the activity
        // can branch on it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tvCarnum'", TextView.class);
    target.topIndicator = Utils.findRequiredViewAsType(source, R.id.topIndicator, "field 'topIndicator'", MagicIndicator.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsl_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.rlbContainer = Utils.findRequiredViewAsType(source, R.id.rl_banner_container, "field 'rlbContainer'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvBindicator = Utils.findRequiredViewAsType(source, R.id.tv_bindicator, "field 'tvBindicator'", TextView.class);
    target.tvJdprice = Utils.findRequiredViewAsType(source, R.id.tv_jdprice, "field 'tvJdprice'", TextView.class);
    target.llCheap = Utils.findRequiredViewAsType(source, R.id.ll_cheap, "field 'llCheap'", LinearLayout.class);
    target.rlPriceContainer = Utils.findRequiredViewAsType(source, R.id.rl_price_container, "field 'rlPriceContainer'", RelativeLayout.class);
    target.tvCheapPrice = Utils.findRequiredViewAsType(source, R.id.tv_cheap_price, "field 'tvCheapPrice'", TextView.class);
    target.tvCheapBeforprice = Utils.findRequiredViewAsType(source, R.id.tv_cheap_beforprice, "field 'tvCheapBeforprice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tagview, "field 'tagView'", TagView.class);
    // The discounts row is both a field and a click source, bound in the same look-up, cast, store
    // and attach order as the back button.
    view = Utils.findRequiredView(source, R.id.ll_discounts, "field 'llDiscounts' and method 'onClick'");
    target.llDiscounts = Utils.castView(view, R.id.ll_discounts, "field 'llDiscounts'", LinearLayout.class);
    viewLlDiscounts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llGetcoupon = Utils.findRequiredViewAsType(source, R.id.ll_getcoupon, "field 'llGetcoupon'", LinearLayout.class);
    target.fwlCoupn = Utils.findRequiredViewAsType(source, R.id.fwl_coupn, "field 'fwlCoupn'", FlowLayout.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    target.tvPointtip = Utils.findRequiredViewAsType(source, R.id.tv_pointtip, "field 'tvPointtip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selectOption, "field 'llSelectOption' and method 'onClick'");
    target.llSelectOption = Utils.castView(view, R.id.ll_selectOption, "field 'llSelectOption'", LinearLayout.class);
    viewLlSelectOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectOptiontip = Utils.findRequiredViewAsType(source, R.id.tv_selectOptiontip, "field 'tvSelectOptiontip'", TextView.class);
    target.tvSelectOption = Utils.findRequiredViewAsType(source, R.id.tv_selectOption, "field 'tvSelectOption'", TextView.class);
    target.llProductDetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_product_detail_title, "field 'llProductDetailTitle'", LinearLayout.class);
    target.rvcDescription = Utils.findRequiredViewAsType(source, R.id.rvc_description, "field 'rvcDescription'", RecyclerView.class);
    target.operatebar = Utils.findRequiredViewAsType(source, R.id.operatebar, "field 'operatebar'", ProductOperateBarLayout.class);
    // iv_shoppingcar has no activity field, only a click handler, so its view is reachable solely
    // through viewIvShoppingcar.
    view = Utils.findRequiredView(source, R.id.iv_shoppingcar, "method 'onClick'");
    viewIvShoppingcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Throws on a repeated unbind instead of reaching the view fields below, which would already
    // be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, including those that also had listeners, so
    // the activity keeps no views after release.
    target.rlContainer = null;
    target.llPerch = null;
    target.toolbar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvCarnum = null;
    target.topIndicator = null;
    target.nestedScrollView = null;
    target.rlbContainer = null;
    target.banner = null;
    target.tvBindicator = null;
    target.tvJdprice = null;
    target.llCheap = null;
    target.rlPriceContainer = null;
    target.tvCheapPrice = null;
    target.tvCheapBeforprice = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tagView = null;
    target.llDiscounts = null;
    target.llGetcoupon = null;
    target.fwlCoupn = null;
    target.llPoint = null;
    target.tvPointtip = null;
    target.llSelectOption = null;
    target.tvSelectOptiontip = null;
    target.tvSelectOption = null;
    target.llProductDetailTitle = null;
    target.rvcDescription = null;
    target.operatebar = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener;
    // each view field is nulled right after its listener is cleared.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLlDiscounts.setOnClickListener(null);
    viewLlDiscounts = null;
    viewLlSelectOption.setOnClickListener(null);
    viewLlSelectOption = null;
    // The shopping car icon is released like the others even though the activity never held it as
    // a field.
    viewIvShoppingcar.setOnClickListener(null);
    viewIvShoppingcar = null;
  }
}
