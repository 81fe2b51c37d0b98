/*
 * Builds a screen with a toolbar and three tabbed pages, each page a WithdrawRecordFragment that
 * is given its page index through the TYPE argument. initView sets the toolbar title, the back
 * action and a right-hand help icon that opens a TextPopUpWindow anchored on llMain. It then hands
 * the fragment list and the tab titles to one adapter on the ViewPager and links the XTabLayout to
 * that pager. The tab at position n holds the fragment created with type n, because both lists are
 * built in the same order.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.cashback.view.fragment.WithdrawRecordFragment;
import com.selrotix.template.develop.waterandelec.view.adapter.WithdrawRecordFragmentAdapter;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class WithDrawDetailActivity extends HttpActivity {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.xtb_withdraw_record)
    XTabLayout xtbWithdrawRecord;
    @BindView(R.id.vp_withdraw_record)
    ViewPager vpWithdrawRecord;
    /**
     * Bundle key under which each fragment receives its index as a string: "0", "1" or "2".
     */
    public final static String TYPE = "type";

    @Override
    protected void initView() {
        toolbar.setTitle("返现明细");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });

        toolbar.setRightImg(R.mipmap.cashback_yiwen_icon);
        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                //弹出操作指南
                new TextPopUpWindow(WithDrawDetailActivity.this, true, llMain,
                        "1.返现明细仅统计成功邀请注册的用户已支付的返现商品；\n" +
                                "2.返现金额等于商品实际支付金额乘以合伙人返点比例；\n" +
                                "3.退款单不参与返现；", "知道了");
            }
        });

        // The order of these titles must match the order in initFragment: the first title labels
        // the fragment with type "0", the second type "1", the third type "2".
        List<String> pagerList = new ArrayList<>();
        pagerList.add("待返现");
        pagerList.add("已返现");
        pagerList.add("退款单");
        WithdrawRecordFragmentAdapter adapter = new WithdrawRecordFragmentAdapter(getSupportFragmentManager(), initFragment(), pagerList);
        // With three pages the farthest page is two steps away, so a limit of 3 keeps all three
        // fragments alive while the user switches tabs.
        vpWithdrawRecord.setOffscreenPageLimit(3);
        vpWithdrawRecord.setAdapter(adapter);
        xtbWithdrawRecord.setupWithViewPager(vpWithdrawRecord);
    }

    private List<Fragment> initFragment() {
        List<Fragment> list = new ArrayList<>();
        // The loop index becomes the type string; for example, i = 2 gives "2" for the third tab.
        for (int i = 0; i < 3; i++) {
            Fragment fragment = new WithdrawRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putString(TYPE, i + "");
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through WithDrawDetailActivity_ViewBinding; those fields stay
        // null until this call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals_record;
    }
}
