/*
 * Shows one contract's details by copying nine string arguments into text views; nothing is
 * fetched over the network. Views are bound after the base class inflates the root and unbound
 * when the view is destroyed.
 */
package com.selrotix.template.develop.waterandelec.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;

/**
 * 合同 Fragment
 */
public class WECompactFragment extends HttpFragment {
    @BindView(R.id.tv_compact_name)
    TextView tvCompactName;
    @BindView(R.id.tv_compact_company_name)
    TextView tvCompactCompanyName;
    @BindView(R.id.tv_compact_park)
    TextView tvCompactPark;
    @BindView(R.id.tv_compact_address)
    TextView tvCompactAddress;
    @BindView(R.id.tv_compact_area)
    TextView tvCompactArea;
    @BindView(R.id.tv_compact_contract)
    TextView tvCompactContract;
    @BindView(R.id.tv_compact_contract_phone)
    TextView tvCompactContractPhone;
    @BindView(R.id.tv_compact_deadline)
    TextView tvCompactDeadline;
    @BindView(R.id.tv_compact_remark)
    TextView tvCompactRemark;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    protected void initView() {
        // Every field comes from this bundle; getString gives null for an absent key, and TextView
        // shows null as empty text.
        Bundle bundle = getArguments();

        tvCompactName.setText(bundle.getString("contractNum"));
        tvCompactCompanyName.setText(bundle.getString("companyName"));
        tvCompactPark.setText(bundle.getString("gionName"));
        tvCompactAddress.setText(bundle.getString("address"));
        // The unit is appended to the area string, so "120" shows as "120㎡"; an absent area shows
        // as "null㎡" through string concatenation.
        tvCompactArea.setText(bundle.getString("area") + "㎡");
        tvCompactContract.setText(bundle.getString("connect"));
        tvCompactContractPhone.setText(bundle.getString("phone"));
        tvCompactDeadline.setText(bundle.getString("deadLineTime"));
        tvCompactRemark.setText(bundle.getString("remarks"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the fragment holds no views from the destroyed layout.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_compact;
    }
}
