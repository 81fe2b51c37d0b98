/*
 * Hosts a two-tab pager of bill fragments, one per bill type, with the toolbar title following the
 * selected tab. The company id from the launching Intent is held here and exposed through
 * getCompanyId. A matching request and result code returned to onActivityResult switches the pager
 * to the second tab.
 */
package com.selrotix.template.develop.waterandelec.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.waterandelec.view.adapter.WithdrawRecordFragmentAdapter;
import com.selrotix.template.develop.waterandelec.view.fragment.WEBillFragment;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class WEBillActivity extends HttpActivity {
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.xtb_bill)
    XTabLayout xtbBill;
    @BindView(R.id.vp_bill)
    ViewPager vpBill;
    /**
     * The key under which each fragment receives its type number.
     */
    public static final String TYPE = "type";
    /**
     * Both codes must match in onActivityResult for the tab switch to happen. Any other pair is
     * only passed to super.
     */
    public static final  int REQUEST_CODE= 27149;
    public static final  int RESULT_CODE= 9527;
    /**
     * Starts as an empty string, but initView replaces it with the Intent extra, which can be
     * null.
     */
    private String companyId = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_we_bill;
    }

    public String getCompanyId() {
        return companyId;
    }

    @Override
    protected void initView() {
        companyId = getIntent().getStringExtra("companyId");
        // Sets the title for the first tab directly, because onPageSelected does not fire for the
        // initial page.
        toolbar.setTitle("索取发票");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        List<String> titles = new ArrayList<>();
        titles.add("未申请");
        titles.add("已申请");
        WithdrawRecordFragmentAdapter model = new WithdrawRecordFragmentAdapter(getSupportFragmentManager(), initFragment(), titles);
        vpBill.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if(position == 0){
                    toolbar.setTitle("索取发票");
                } else {
                    toolbar.setTitle("开具发票");
                }
            }
        });
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        vpBill.setOffscreenPageLimit(2);
        vpBill.setAdapter(model);
        xtbBill.setupWithViewPager(vpBill);
    }

    private List<Fragment> initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        // i = 0 gives type 1 and i = 1 gives type 2. This order matches the titles list, so "未申请"
        // is type 1 and "已申请" is type 2.
        for(int i=0; i<2; i++){
            WEBillFragment mFragment = new WEBillFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(TYPE, i + 1);
            mFragment.setArguments(bundle);
            fragmentList.add(mFragment);
        }
        return fragmentList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CODE && resultCode == RESULT_CODE){
            // Index 1 is the second tab, "已申请".
            vpBill.setCurrentItem(1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
