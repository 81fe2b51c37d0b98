// Stand-in for the Baidu search SDK, whose servers can't be reached here: the listener for place
// search answers.
package com.baidu.mapapi.search.poi;

/**
 * Hears the answers of a PoiSearch.
 */
public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
