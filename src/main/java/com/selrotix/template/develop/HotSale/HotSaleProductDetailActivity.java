/*
 * Screen on the shared HttpActivity base that returns layout id 0 and sets up no views.
 */
package com.selrotix.template.develop.HotSale;

import com.selrotix.template.base.HttpActivity;

public class HotSaleProductDetailActivity extends HttpActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
