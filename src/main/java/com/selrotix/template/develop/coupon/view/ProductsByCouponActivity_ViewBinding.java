/*
 * Fills the activity's view fields by looking up each id in a source view, which is the window's
 * decor view unless another view is given. It clears the same fields on `unbind`. The fields set
 * here must match the activity's `@BindView` fields, and both lists have the same fifteen entries.
 * `findRequiredViewAsType` fails if an id is missing or the view has another type, and the quoted
 * field name goes into that error.
 */
package com.selrotix.template.develop.coupon.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonEmptyView;

public class ProductsByCouponActivity_ViewBinding implements Unbinder {
    private ProductsByCouponActivity target;

    public ProductsByCouponActivity_ViewBinding(ProductsByCouponActivity target) {
        // The decor view covers the whole window, so every id in the activity's layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public ProductsByCouponActivity_ViewBinding(ProductsByCouponActivity target, View source) {
        this.target = target;

        // The lookups run in the constructor, so all fields are set before the activity uses them.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.llTopbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'llTopbar'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        target.tvCoupontype = Utils.findRequiredViewAsType(source, R.id.tv_coupontype, "field 'tvCoupontype'", TextView.class);
        target.tvCouponname = Utils.findRequiredViewAsType(source, R.id.tv_couponname, "field 'tvCouponname'", TextView.class);
        target.tvCouponusetime = Utils.findRequiredViewAsType(source, R.id.tv_couponusetime, "field 'tvCouponusetime'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsl_scroll, "field 'nestedScrollView'", NestedScrollView.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.drawerclassify = Utils.findRequiredViewAsType(source, R.id.drawerclassify, "field 'drawerclassify'", ProductsByCouponDrawerView.class);
        target.chooseView = Utils.findRequiredViewAsType(source, R.id.chooseview, "field 'chooseView'", ProductsByCouponChooseView.class);
        target.chooseViewTop = Utils.findRequiredViewAsType(source, R.id.chooseview_top, "field 'chooseViewTop'", ProductsByCouponChooseView.class);
        target.rvcProduct = Utils.findRequiredViewAsType(source, R.id.rvc_product, "field 'rvcProduct'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyView'", CommonEmptyView.class);
    }

    @Override
    public void unbind() {
        ProductsByCouponActivity target = this.target;
        // `target` is set to null first, so a second call to `unbind` throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views once the activity is done with them. After this,
        // using any bound field gives null.
        target.ivBack = null;
        target.llTopbar = null;
        target.etSearch = null;
        target.ivClear = null;
        target.tvCoupontype = null;
        target.tvCouponname = null;
        target.tvCouponusetime = null;
        target.refreshLayout = null;
        target.nestedScrollView = null;
        target.drawer = null;
        target.drawerclassify = null;
        target.chooseView = null;
        target.chooseViewTop = null;
        target.rvcProduct = null;
        target.emptyView = null;
    }
}
