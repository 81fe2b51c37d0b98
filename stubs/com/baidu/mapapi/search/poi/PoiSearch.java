// Stand-in for the Baidu search SDK, whose servers can't be reached here: a place search that
// keeps its listener; the app starts no search with it, so nothing is ever answered.
package com.baidu.mapapi.search.poi;

/**
 * Searches places and tells its listener.
 */
public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
