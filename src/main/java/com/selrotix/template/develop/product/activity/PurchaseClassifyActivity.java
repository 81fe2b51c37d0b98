/*
 * Hosts a PurchaseClassifyFra in its container view, choosing the fragment via getInstance(2) when
 * the view is set up.
 */
package com.selrotix.template.develop.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.product.fragment.PurchaseClassifyFra;

public class PurchaseClassifyActivity extends HttpActivity {

    @BindView(R.id.container)
    RelativeLayout container;

    /**
     * Launches this activity from the given one with an Intent that carries no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PurchaseClassifyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The fragment is placed into the view with id container, the same id bound to the
        // container field.
        PurchaseClassifyFra fra=PurchaseClassifyFra.getInstance(2);
        addFragment(fra, R.id.container);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_companypurchase;
    }
}
