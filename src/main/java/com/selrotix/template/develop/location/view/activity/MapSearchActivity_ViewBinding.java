/*
 * Binds MapSearchActivity's seven view fields by id from a root view. A missing view or one of the
 * wrong type makes the binding fail instead of leaving a field null. unbind sets those fields back
 * to null, and only one unbind is allowed.
 */
package com.selrotix.template.develop.location.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;

public class MapSearchActivity_ViewBinding implements Unbinder {
    private MapSearchActivity target;

    public MapSearchActivity_ViewBinding(MapSearchActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MapSearchActivity_ViewBinding(MapSearchActivity target, View source) {
        this.target = target;
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.ams_et, "field 'mEditText'", EditText.class);
        target.amMap = Utils.findRequiredViewAsType(source, R.id.ams_map, "field 'amMap'", MapView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.am_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.amSrl = Utils.findRequiredViewAsType(source, R.id.am_srl, "field 'amSrl'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        MapSearchActivity target = this.target;
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of silently nulling fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEditText = null;
        target.amMap = null;
        target.mRecyclerView = null;
        target.amSrl = null;
        target.rlEmpty = null;
        target.tvCancel = null;
        target.tvSubmit = null;
    }
}
