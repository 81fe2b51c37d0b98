// Stand-in for the Baidu search SDK, whose servers can't be reached here: the listener for
// geocoder answers.
package com.baidu.mapapi.search.geocode;

/**
 * Hears the answers of a GeoCoder.
 */
public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
