// Stand-in for the Baidu map SDK, whose map can't be shown here: the map's gesture and compass
// switches, kept by the stand-in BaiduMap.
package com.baidu.mapapi.map;

/**
 * Which gestures and controls the map allows.
 */
public class UiSettings {

    private boolean rotateGesturesEnabled = true;
    private boolean compassEnabled = true;
    private boolean overlookingGesturesEnabled = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public boolean isOverlookingGesturesEnabled() {
        return overlookingGesturesEnabled;
    }
}
