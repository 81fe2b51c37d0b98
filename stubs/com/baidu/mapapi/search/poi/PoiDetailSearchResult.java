// Stand-in for the Baidu search SDK, whose servers can't be reached here: the result type of a
// place-details search by id, which the app never starts.
package com.baidu.mapapi.search.poi;

/**
 * The details of places looked up by id.
 */
public class PoiDetailSearchResult {
}
