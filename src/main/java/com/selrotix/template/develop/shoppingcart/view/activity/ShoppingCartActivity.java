/*
 * Hosts the shopping cart screen as a full activity. The static launcher starts it, the base class
 * inflates the layout returned by getLayoutId, and initView styles the status bar and places a
 * cart fragment into the container view.
 */
package com.selrotix.template.develop.shoppingcart.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.shoppingcart.view.fragment.ShoppingCartFragment;
import com.selrotix.template.utils.StatusBarUtil;

public class ShoppingCartActivity extends HttpActivity {


    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    public static void actionShoppingCartActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, ShoppingCartActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }


    @Override
    protected void initView() {
        StatusBarUtil.setDarkMode(this);
        // 0xFFFFFFFF is opaque white in ARGB; it is applied after dark mode is turned on.
        StatusBarUtil.setColor(this, 0xFFFFFFFF);
        // The fragment is created with the argument 2 and attached to rl_container, the same view
        // bound to rlContainer.
        addFragment(ShoppingCartFragment.getInstance(2), R.id.rl_container);
    }
}
