package com.selrotix.core.base;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * A screen that runs requests: it shows and hides the loading state, reports errors, and ends
 * requests with its own lifecycle.
 */
public interface HttpView {

    void onLoading();

    void loadingFinished();

    <T> LifecycleTransformer<T> bindRecycler();

    void showMsg(String msg);

    /**
     * For error codes that need the user's answer, such as -2 (the login has expired).
     */
    void showDialog(Context context, int code, String msg);
}
