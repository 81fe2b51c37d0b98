// Stand-in for the Baidu map SDK, whose map can't be shown here: a camera change for the
// stand-in BaiduMap to apply.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A new map centre and zoom level. Made by MapStatusUpdateFactory.
 */
public final class MapStatusUpdate {

    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
