package com.selrotix.template.base;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

/**
 * A fragment whose layout holds the shared toolbar; ToolBarFragment_ViewBinding fills these views.
 */
public abstract class ToolBarFragment extends Fragment {
    TextView mToolbarSubTitle;
    ImageView mToolbarSubImg;
    ImageView mToolbarSubImgTwo;
    TextView mToolbarTitle;
    Toolbar mToolbar;
}
