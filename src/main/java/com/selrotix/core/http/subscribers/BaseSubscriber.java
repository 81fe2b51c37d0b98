package com.selrotix.core.http.subscribers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.selrotix.core.base.HttpView;
import com.selrotix.core.http.listener.HttpOnNextListener;

import java.io.IOException;

import rx.Subscriber;

/**
 * Runs one request for a screen: the loading state while it runs, the data to the listener, and
 * an error to the view (a dialog for the re-login code, a message otherwise) and to the listener.
 * The view may be null: then only the listener hears of the outcome.
 */
public class BaseSubscriber<T> extends Subscriber<T> {
    private final HttpOnNextListener<T> listener;
    private final HttpView view;

    public BaseSubscriber(HttpOnNextListener<T> listener, HttpView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onStart() {
        if (view != null) {
            view.onLoading();
        }
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            view.loadingFinished();
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = message(e);
        if (view != null) {
            view.loadingFinished();
            if (e instanceof ApiException && ((ApiException) e).getCode() == HttpResult.RELOGIN) {
                view.showDialog(context(), HttpResult.RELOGIN, msg);
            } else {
                view.showMsg(msg);
            }
        }
        listener.onError(msg);
    }

    private static String message(Throwable e) {
        if (e instanceof ApiException) {
            return String.valueOf(e.getMessage());
        }
        if (e instanceof IOException) {
            return "网络连接失败，请稍后重试";
        }
        return String.valueOf(e.getMessage());
    }

    private Context context() {
        if (view instanceof Fragment) {
            return ((Fragment) view).getActivity();
        }
        return view instanceof Context ? (Context) view : null;
    }
}
