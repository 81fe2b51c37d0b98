package com.selrotix.template.base;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * A screen whose layout holds the shared toolbar; ToolBarActivity_ViewBinding fills these views.
 */
public abstract class ToolBarActivity extends AppCompatActivity {
    TextView mToolbarSubTitle;
    ImageView mToolbarSubImg;
    ImageView mToolbarSubImgTwo;
    TextView mToolbarTitle;
    Toolbar mToolbar;
    ImageView mToolbarLogo;
    ImageView mToolbarBack;
}
