// Stand-in for the Baidu search SDK, whose servers can't be reached here: what a suggestion
// search asks for.
package com.baidu.mapapi.search.sug;

/**
 * The typed text and the city to search in.
 */
public class SuggestionSearchOption {

    private String keyword;
    private String city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
