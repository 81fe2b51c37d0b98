/*
 * Binds five views of MultiVarietyProductActivity (toolbar, refresh layout, banner, indicator and
 * list) into the activity's fields by resource id, and clears them again in unbind. The
 * constructor runs the lookups in one pass, and unbind must be called at most once, after which
 * the activity's view fields are null.
 */
package com.selrotix.template.develop.product.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MultiVarietyProductActivity_ViewBinding implements Unbinder {
    private MultiVarietyProductActivity target;

    public MultiVarietyProductActivity_ViewBinding(MultiVarietyProductActivity target) {
        // Uses the window's decor view as the search root, so the binding must be created after
        // the content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MultiVarietyProductActivity_ViewBinding(MultiVarietyProductActivity target, View source) {
        this.target = target;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", CommonToolBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicIndicator'", MagicIndicator.class);
        target.rvcContent = Utils.findRequiredViewAsType(source, R.id.rvc_content, "field 'rvcContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MultiVarietyProductActivity target = this.target;
        // A second unbind call fails fast here instead of silently nulling fields of an activity
        // that is no longer tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.refreshLayout = null;
        target.banner = null;
        target.magicIndicator = null;
        target.rvcContent = null;
    }
}
