package com.selrotix.template.base;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * An HttpActivity whose layout holds the shared toolbar; HttpToolBarActivity_ViewBinding fills
 * these views.
 */
public abstract class HttpToolBarActivity extends HttpActivity {
    TextView mToolbarSubTitle;
    ImageView mToolbarSubImg;
    ImageView mToolbarSubImgTwo;
    TextView mToolbarTitle;
    Toolbar mToolbar;
    ImageView mToolbarLogo;
    ImageView mToolbarBack;

    public ImageView getToolbarBack() {
        return mToolbarBack;
    }
}
