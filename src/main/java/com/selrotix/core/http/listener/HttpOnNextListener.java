package com.selrotix.core.http.listener;

/**
 * What a screen does with one request's outcome: the unwrapped data on success, the message on
 * failure. onError is optional; the subscriber has already shown the message to the view.
 */
public abstract class HttpOnNextListener<T> {

    public abstract void onNext(T t);

    public void onError(String msg) {
    }
}
