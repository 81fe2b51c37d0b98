/*
 * Binds PurchaseClassifyFra's views from a root view and routes clicks to its handlers. The
 * constructor looks up each required view by id and casts it to its field type. For the four
 * clickable views (empty, back, location, search) it attaches a debouncing listener that calls the
 * matching fragment method, and keeps each view so unbind can detach it. unbind nulls the
 * fragment's fields and removes those listeners, and a second call throws because target is
 * cleared first.
 */
package com.selrotix.template.develop.product.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class PurchaseClassifyFra_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private PurchaseClassifyFra target;

    /**
     * These four views are held only so unbind can remove the click listener from each clickable
     * view.
     */
    private View view2131296546;
    private View view2131296701;
    private View view2131297892;
    private View view2131297028;

    public PurchaseClassifyFra_ViewBinding(final PurchaseClassifyFra target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, with a message naming the field, if the id is missing or the view
        // has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'empty'");
        target.empty = Utils.castView(view, R.id.empty, "field 'empty'", RelativeLayout.class);
        view2131296546 = view;
        // The debouncing listener suppresses repeat clicks that arrive close together before it
        // calls the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.empty(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onLocation'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view2131297892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocation(p0);
            }
        });
        target.tvSearchWord = Utils.findRequiredViewAsType(source, R.id.tv_searchword, "field 'tvSearchWord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onSearch'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        view2131297028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch(p0);
            }
        });
        target.rvcLevel1 = Utils.findRequiredViewAsType(source, R.id.rvc_level_1, "field 'rvcLevel1'", RecyclerView.class);
        target.rvcLevel2 = Utils.findRequiredViewAsType(source, R.id.rvc_level_2, "field 'rvcLevel2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PurchaseClassifyFra target = this.target;
        // Guards against a second unbind, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.empty = null;
        target.ivBack = null;
        target.tvLocation = null;
        target.tvSearchWord = null;
        target.llSearch = null;
        target.rvcLevel1 = null;
        target.rvcLevel2 = null;
        // Removing the listeners drops their references to the fragment, which they hold through
        // target.
        view2131296546.setOnClickListener(null);
        view2131296546 = null;
        view2131296701.setOnClickListener(null);
        view2131296701 = null;
        view2131297892.setOnClickListener(null);
        view2131297892 = null;
        view2131297028.setOnClickListener(null);
        view2131297028 = null;
    }
}
