/*
 * Shows the user's contracts for one company, one tab per contract, or an empty layout when there
 * are none. initView reads the company id from the Intent, sets up the toolbar and calls loadData.
 * On a non-empty reply, initData builds one fragment per contract with its details in the fragment
 * arguments, and then attaches the pager and tabs. The inner adapter reads the activity's fragment
 * list for pages and the contract list for tab titles. The two lists share indexes.
 */
package com.selrotix.template.develop.waterandelec.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.waterandelec.model.WECompactModel;
import com.selrotix.template.develop.waterandelec.view.fragment.WECompactFragment;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class WECompactActivity extends HttpActivity {
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.xtb_compact)
    XTabLayout xtbCompact;
    @BindView(R.id.vp_compact)
    ViewPager vpCompact;
    @BindView(R.id.iv_we_compact_empty)
    LinearLayout ivEmpty;
    /**
     * Replaced by the reply list in onNext. A null reply is stored as null.
     */
    List<WECompactModel> mWECompactModels = new ArrayList<>();
    private WECompactVPAdapter mWECompactVPAdapter;
    /**
     * Holds one fragment per contract, in contract order. initData appends to this list, so each
     * call of initData adds another set of pages.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String companyId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_we_compact;
    }

    @Override
    protected void initView() {
        companyId = getIntent().getStringExtra("companyId");
        toolbar.setTitle("我的合同");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        loadData();
    }

    private void loadData() {
        HttpNewManager.getInstance().weCompact(AppUtil.getUserId(this), companyId)
                .compose(this.<List<WECompactModel>>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<WECompactModel>>() {
                    @Override
                    public void onNext(List<WECompactModel> datas) {
                        //请求完成
                        loadingFinished();
                        // The reply is stored before the check. initData and getPageTitle are
                        // reached only on the non-empty branch.
                        mWECompactModels = datas;
                        if (mWECompactModels != null && mWECompactModels.size() > 0) {
                            vpCompact.setVisibility(View.VISIBLE);
                            xtbCompact.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.GONE);
                            // The pager is only given an adapter here, so on the empty branch it
                            // never has pages.
                            initData();
                        } else {
                            vpCompact.setVisibility(View.GONE);
                            xtbCompact.setVisibility(View.GONE);
                            ivEmpty.setVisibility(View.VISIBLE);
                        }

                    }
                }, this));
    }

    private void initData() {
        // Each contract's text fields are copied into a Bundle under fixed keys, and a null getter
        // value is stored as null.
        for (WECompactModel model : mWECompactModels) {
            WECompactFragment mFragment = new WECompactFragment();
            Bundle bundle = new Bundle();
            bundle.putString("contractNum", model.getContractNum());
            bundle.putString("companyName", model.getCompanyName());
            bundle.putString("gionName", model.getGionName());
            bundle.putString("address", model.getAddress());
            bundle.putString("area", model.getArea());
            bundle.putString("connect", model.getConnect());
            bundle.putString("phone", model.getPhone());
            bundle.putString("deadLineTime", model.getDeadLineTime());
            bundle.putString("remarks", model.getRemarks());
            mFragment.setArguments(bundle);
            mFragments.add(mFragment);
        }
        mWECompactVPAdapter = new WECompactVPAdapter(getSupportFragmentManager());
        vpCompact.setAdapter(mWECompactVPAdapter);
        // The limit equals the page count, so every contract page stays in memory. For example, 3
        // contracts give a limit of 3.
        vpCompact.setOffscreenPageLimit(mFragments.size());
        xtbCompact.setupWithViewPager(vpCompact);

    }

    /**
     * This is a non-static inner class, so it reads mFragments and mWECompactModels from the
     * activity instance directly.
     */
    public class WECompactVPAdapter extends FragmentStatePagerAdapter {
        public WECompactVPAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The index is valid because initData adds exactly one fragment per model. Position 2
            // is therefore the third contract's company name.
            return mWECompactModels.get(position).getCompanyName();
        }
    }
}
