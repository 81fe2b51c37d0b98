// Stand-in for the Baidu search SDK, whose servers can't be reached here: the result of a
// reverse geocode; the stand-in GeoCoder only ever makes empty, not-found ones.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * The places found around a point.
 */
public class ReverseGeoCodeResult extends SearchResult {

    private final List<PoiInfo> poiList;

    public ReverseGeoCodeResult(ERRORNO error, List<PoiInfo> poiList) {
        super(error);
        this.poiList = poiList;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    @Override
    public String toString() {
        return "ReverseGeoCodeResult{error=" + error + ", poiList=" + poiList + "}";
    }
}
