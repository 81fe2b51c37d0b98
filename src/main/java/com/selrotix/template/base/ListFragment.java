/*
 * Base list screen built on HttpFragment: it uses the fragment_list layout, sets up the bound
 * RecyclerView as a vertical list with default animations, installs custom header and footer views
 * on the TwinklingRefreshLayout, and then calls initData, which subclasses implement.
 */
package com.selrotix.template.base;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.RefreshBottomView;
import com.selrotix.template.view.RefreshView;

public abstract class ListFragment extends HttpFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.empty)
    public LinearLayout empty;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView() {
        // Tells RecyclerView that adapter changes do not change its own size, letting it skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        RefreshView headerView = new RefreshView(getActivity());
        refreshLayout.setHeaderView(headerView);
        RefreshBottomView bottomView = new RefreshBottomView(getActivity());

        refreshLayout.setBottomView(bottomView);
        refreshLayout.setWaveHeight(140);
        refreshLayout.setOverScrollBottomShow(false);
        // Called last, so subclasses see the list and refresh layout fully configured.
        initData();
    }

    /**
     * Subclass hook invoked once at the end of each initView call.
     */
    protected abstract void initData();

}
