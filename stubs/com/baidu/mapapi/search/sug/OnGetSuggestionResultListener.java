// Stand-in for the Baidu search SDK, whose servers can't be reached here: the listener for
// suggestion search answers.
package com.baidu.mapapi.search.sug;

/**
 * Hears the answers of a SuggestionSearch.
 */
public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
