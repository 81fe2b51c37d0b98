// Stand-in for the Baidu search SDK, whose servers can't be reached here: a place as search
// results list it. The stand-in searches find none; the app only reads these fields.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * A place: its name, address and coordinates.
 */
public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
