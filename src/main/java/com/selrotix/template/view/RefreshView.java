package com.selrotix.template.view;

import android.content.Context;

import com.selrotix.template.wheel.refresh.RefreshHeadView;

/**
 * Pull-to-refresh header of the list screens (ListFragment); the same view as
 * {@link RefreshHeadView}.
 */
public class RefreshView extends RefreshHeadView {

    public RefreshView(Context context) {
        super(context);
    }
}
