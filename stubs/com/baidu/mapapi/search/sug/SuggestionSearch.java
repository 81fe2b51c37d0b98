// Stand-in for the Baidu search SDK: its suggestion servers can't be reached here, so every
// request answers its listener, on the main looper, with an empty not-found result.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

/**
 * Suggests places for typed text. Answers go to the listener set when the answer arrives; none
 * arrive after destroy.
 */
public class SuggestionSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    // A mutable list: the caller removes unusable entries from it in place.
                    listener.onGetSuggestionResult(new SuggestionResult(
                            SearchResult.ERRORNO.RESULT_NOT_FOUND,
                            new ArrayList<SuggestionResult.SuggestionInfo>()));
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
