// Stand-in for the Baidu map SDK, whose map can't be shown here: the camera state the stand-in
// BaiduMap keeps.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Where the map is centred and how far it is zoomed.
 */
public final class MapStatus {

    public final LatLng target;
    public final float zoom;

    public MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "MapStatus{target=" + target + ", zoom=" + zoom + "}";
    }
}
