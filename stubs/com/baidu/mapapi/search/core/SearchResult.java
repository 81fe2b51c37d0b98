// Stand-in for the Baidu search SDK, whose servers can't be reached here: the error state every
// search result carries.
package com.baidu.mapapi.search.core;

/**
 * Base of the search results: error tells whether the search found anything.
 */
public class SearchResult {

    /**
     * How a search ended.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error;

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
