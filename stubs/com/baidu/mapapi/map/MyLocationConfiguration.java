// Stand-in for the Baidu map SDK, whose map can't be shown here: how the "my location" marker
// is shown, kept by the stand-in BaiduMap.
package com.baidu.mapapi.map;

/**
 * The mode of the location marker (FOLLOWING keeps the map centred on it), whether it shows a
 * heading, and its icon (null for the default).
 */
public final class MyLocationConfiguration {

    /**
     * How the map follows the location marker.
     */
    public enum LocationMode {
        FOLLOWING
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    /** The marker icon; the stand-in map draws nothing, so it is only kept. */
    public final Object customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, Object customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
