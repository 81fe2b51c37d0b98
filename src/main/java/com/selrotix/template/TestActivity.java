/*
 * Screen that shows the activity_test layout; the static start helper opens it from any Activity
 * with an empty Intent.
 */
package com.selrotix.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;

import com.selrotix.template.base.HttpToolBarActivity;

public class TestActivity extends HttpToolBarActivity {
    public Button button;
    private NestedScrollView nestedScrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    /**
     * Sends no extras, so the screen needs no input from its caller.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

    }

    @Override
    protected void initView() {

    }
}
