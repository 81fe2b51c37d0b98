// Stand-in for the Baidu search SDK, whose servers can't be reached here: the result type of a
// place search, which the app never starts.
package com.baidu.mapapi.search.poi;

/**
 * The places found by a place search.
 */
public class PoiResult {
}
