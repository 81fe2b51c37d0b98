/*
 * Shows water and electricity bills for the host activity's company, filtered by a bill type taken
 * from the fragment arguments. initView reads the type, keeps the host activity and attaches a
 * vertical list adapter. Every onResume then refetches through HttpNewManager and either hands the
 * result to the adapter or swaps in the empty view. loadData relies on the activity and adapter
 * set in initView, so initView must have run before the first onResume.
 */
package com.selrotix.template.develop.waterandelec.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.waterandelec.model.WEBillModel;
import com.selrotix.template.develop.waterandelec.view.activity.WEBillActivity;
import com.selrotix.template.develop.waterandelec.view.adapter.WEBillFragmentRVAdapter;
import com.selrotix.template.http.HttpNewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 水电费账单的 Fragment
 */
public class WEBillFragment extends HttpFragment {
    Unbinder unbinder;
    @BindView(R.id.rv_we_bill)
    RecyclerView rvWeBill;
    @BindView(R.id.iv_we_bill_empty)
    LinearLayout ivEmpty;

    private WEBillFragmentRVAdapter mWeBillFragmentRVAdapter;
    private WEBillActivity mWeBillActivity;
    /**
     * Starts at 1 but is overwritten in initView.
     */
    private int mType = 1;
    private List<WEBillModel> mWeCompactModels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    protected void initView() {
        // Bundle.getInt yields 0 when the key is absent, so a missing type is sent as "0".
        mType = getArguments().getInt("type");
        mWeBillActivity = (WEBillActivity) getActivity();
        rvWeBill.setLayoutManager(new LinearLayoutManager(mWeBillActivity));
        mWeBillFragmentRVAdapter = new WEBillFragmentRVAdapter(mWeBillActivity);
        rvWeBill.setAdapter(mWeBillFragmentRVAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        // The int type is sent as text; for example, 2 becomes "2".
        HttpNewManager.getInstance().weBillList(mWeBillActivity.getCompanyId(), mType + "")
                .compose(this.<List<WEBillModel>>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<WEBillModel>>() {
                    @Override
                    public void onNext(List<WEBillModel> weCompactModels) {
                        loadingFinished();
                        mWeCompactModels = weCompactModels;
                        // A null or empty result shows the empty view, and the adapter keeps its
                        // previous rows, only hidden.
                        if (weCompactModels != null && weCompactModels.size() > 0) {
                            rvWeBill.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.GONE);
                            mWeBillFragmentRVAdapter.notifyDataChanged(mWeCompactModels);
                        } else {
                            rvWeBill.setVisibility(View.GONE);
                            ivEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep destroyed views; a view
        // recreated later is bound again in onCreateView.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_we_bill;
    }

    @Override
    protected boolean ismIsShowLoading() {
        return false;
    }
}
