/*
 * Inflates getLayoutId() into the container without attaching it, binds the fragment's views to
 * it, and runs initView() once the view exists. A subject tracks each view's life: false when a
 * view is created, true when it is destroyed. The same fragment may build several views in turn,
 * and each round starts with false again.
 */
package com.selrotix.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.subjects.BehaviorSubject;

/**
 * A fragment built from a layout: it inflates getLayoutId(), binds its views, then runs
 * initView(). Requests bound with bindToLifecycle() end when its view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * A BehaviorSubject replays its latest value, so a stream bound after onDestroyView sees true
     * and ends at once.
     */
    private final BehaviorSubject<Boolean> viewDestroyed = BehaviorSubject.create();
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resets the replayed value, so streams bound in a new view are not cut off by the
        // previous view's true.
        viewDestroyed.onNext(false);
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(viewDestroyed, true);
    }

    @Override
    public void onDestroyView() {
        // Emitted before the unbind, so bound streams stop before the views they may touch are
        // released.
        viewDestroyed.onNext(true);
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a repeated call finds null and skips the unbind.
            unbinder = null;
        }
    }
}
