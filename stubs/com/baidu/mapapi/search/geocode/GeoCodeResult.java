// Stand-in for the Baidu search SDK, whose servers can't be reached here: the result type of an
// address-to-coordinates lookup, which the app never starts.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The coordinates found for an address.
 */
public class GeoCodeResult extends SearchResult {

    public GeoCodeResult(ERRORNO error) {
        super(error);
    }
}
