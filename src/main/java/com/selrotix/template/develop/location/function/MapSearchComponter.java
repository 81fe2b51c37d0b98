/*
 * Groups the views that MapSearchService drives (the map, the list of nearby places and the submit
 * button), each tagged with @ViewInject and a layout id.
 */
package com.selrotix.template.develop.location.function;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.xcoder.lib.annotation.ViewInject;
import com.selrotix.template.R;

public class MapSearchComponter {
    @ViewInject(R.id.ams_map)
    public MapView mMapView;
    @ViewInject(R.id.am_rv)
    public RecyclerView mRecyclerView;
    @ViewInject(R.id.tv_submit)
    public TextView tvSubmit;
}
