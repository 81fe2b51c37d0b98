/*
 * Fills MyCouponListActivity's three view fields by id from a root view, and unbind sets them back
 * to null. findRequiredViewAsType is given the field name for its error text, so a missing id or a
 * wrong view type fails at bind time.
 */
package com.selrotix.template.develop.coupon.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCouponListActivity_ViewBinding implements Unbinder {
    private MyCouponListActivity target;
    public MyCouponListActivity_ViewBinding(MyCouponListActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must be set first.
        this(target,target.getWindow().getDecorView());
    }

    public MyCouponListActivity_ViewBinding(MyCouponListActivity target, View source) {
        this.target =target;

        target.commonToolBar =Utils.findRequiredViewAsType(source, R.id.commontoolbar, "field 'commonToolBar'",
                CommonToolBar.class);
        target.indexIndicator =Utils.findRequiredViewAsType(source,R.id.index_indicator,"field 'indexIndicator'",
                MagicIndicator.class);
        target.viewPager =Utils.findRequiredViewAsType(source,R.id.viewPager,"field 'viewPager'",ViewPager.class);
    }

    @Override
    public void unbind() {
        MyCouponListActivity activity =this.target;
        // unbind works once; a second call throws.
        if (activity==null) throw new IllegalStateException("Bindings already cleared.");

        this.target =null;

        activity.commonToolBar =null;
        activity.indexIndicator =null;
        activity.viewPager =null;
    }
}
