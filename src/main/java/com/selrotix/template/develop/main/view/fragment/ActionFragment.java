/*
 * Fragment that only supplies the fragment_action layout to its base class and does no view setup.
 */
package com.selrotix.template.develop.main.view.fragment;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;

public class ActionFragment extends HttpFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_action;
    }

    @Override
    protected void initView() {

    }
}
