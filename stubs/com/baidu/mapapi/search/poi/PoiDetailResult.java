// Stand-in for the Baidu search SDK, whose servers can't be reached here: the result type of a
// place-details search, which the app never starts.
package com.baidu.mapapi.search.poi;

/**
 * The details of one place.
 */
public class PoiDetailResult {
}
