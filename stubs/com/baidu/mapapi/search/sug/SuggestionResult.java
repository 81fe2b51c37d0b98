// Stand-in for the Baidu search SDK, whose servers can't be reached here: the result of a
// suggestion search; the stand-in SuggestionSearch only ever makes empty, not-found ones.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * The places suggested for typed text.
 */
public class SuggestionResult extends SearchResult {

    /**
     * One suggested place: its coordinates and district, either of which may be missing.
     */
    public static class SuggestionInfo {
        public LatLng pt;
        public String district;
    }

    private final List<SuggestionInfo> allSuggestions;

    public SuggestionResult(ERRORNO error, List<SuggestionInfo> allSuggestions) {
        super(error);
        this.allSuggestions = allSuggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }
}
