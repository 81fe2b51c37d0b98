/*
 * Holds the views of a map screen: a MapView and three TextViews for a location's name, its
 * address detail and a change-location control, each tagged with @ViewInject and a layout id.
 */
package com.selrotix.template.develop.location.function;

import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.xcoder.lib.annotation.ViewInject;
import com.selrotix.template.R;

public class MapComponter {
    @ViewInject(R.id.am_map)
    public MapView mMapView;
    @ViewInject(R.id.tv_location_name)
    public TextView mTvLocationName;
    @ViewInject(R.id.tv_location_address_detail)
    public TextView mTvLocationAddressDetail;
    @ViewInject(R.id.tv_change_location)
    public TextView mTvChangeLocation;

}
