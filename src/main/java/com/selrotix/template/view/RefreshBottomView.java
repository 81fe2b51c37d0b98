package com.selrotix.template.view;

import android.content.Context;

import com.selrotix.template.wheel.refresh.LoadBottomView;

/**
 * Load-more view of the list screens (ListFragment); the same view as {@link LoadBottomView}.
 */
public class RefreshBottomView extends LoadBottomView {

    public RefreshBottomView(Context context) {
        super(context);
    }
}
