/*
 * Binds the part-order list activity's toolbar, list, refresh layout, main container and
 * empty-state image by resource id, and nulls them again on unbind(). It follows the same rules as
 * the detail binding: create it after the layout exists, and unbind exactly once.
 */
package com.selrotix.template.develop.order.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class MyAllPartOrderListActivity_ViewBinding implements Unbinder {
    private MyAllPartOrderListActivity target;

    public MyAllPartOrderListActivity_ViewBinding(MyAllPartOrderListActivity target) {
        // Looks up views from the window's decor view, which holds the layout only after the
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public MyAllPartOrderListActivity_ViewBinding(MyAllPartOrderListActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view is of another
        // class, so the layout must define all five ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
        target.rvAllPartOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_part_order, "field 'rvAllPartOrder'", RecyclerView.class);
        target.twAllPartOrder = Utils.findRequiredViewAsType(source, R.id.tw_all_part_order, "field 'twAllPartOrder'", SmartRefreshLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyAllPartOrderListActivity target = this.target;
        // Throws on a repeated unbind(), since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same five fields assigned in the constructor, so the activity must not touch
        // them after unbinding.
        target.toolbar = null;
        target.rvAllPartOrder = null;
        target.twAllPartOrder = null;
        target.llMain = null;
        target.empty = null;
    }
}
