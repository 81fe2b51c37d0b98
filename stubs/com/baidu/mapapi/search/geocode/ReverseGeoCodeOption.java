// Stand-in for the Baidu search SDK, whose servers can't be reached here: the point to look up
// in a reverse geocode.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * What a reverse geocode looks up: the coordinates.
 */
public class ReverseGeoCodeOption {

    private LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
