/*
 * Shows cashback products in swipeable tabs, one tab for each title the server returns. initView
 * asks for the title list. When the response arrives, its titles are appended to title and
 * initShow runs. initShow builds one CashBackListItemFragment per title, whose "type" argument
 * comes from the product entry at the same index, then attaches the adapter and the tab bar.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.cashback.model.CommisionProductTitleListModel;
import com.selrotix.template.develop.cashback.view.fragment.CashBackListItemFragment;
import com.selrotix.template.develop.waterandelec.view.adapter.WithdrawRecordFragmentAdapter;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CashBackProductListActivity extends HttpActivity {


    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.xtb_withdraw_record)
    XTabLayout xtbWithdrawRecord;
    @BindView(R.id.vp_withdraw_record)
    ViewPager vpWithdrawRecord;
    /**
     * Filled only in the response callback. The title at index i labels the fragment built from
     * product entry i.
     */
    private List<String> title = new ArrayList<>();
    /**
     * Kept so initFragment can read each entry's type by index.
     */
    private CommisionProductTitleListModel mCommisionProductTitleListModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_back_product_list;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("返现商品");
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
                new TextPopUpWindow(CashBackProductListActivity.this, llMain, "商品可赚取金额为预估金额，仅供参考；实际获得的返现金额以商品实际支付金额乘合伙人返点比例为准。", "知道了");
            }
        });
        initTitle();
    }


    /**
     * Returns the shared title list itself, which is filled only later, in onNext. initView
     * ignores the returned value.
     */
    private List<String> initTitle() {
        HttpNewManager.getInstance()
                .getCommissionProductTitleList(AppUtil.getUserId(this))
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<CommisionProductTitleListModel>() {
                    @Override
                    public void onNext(CommisionProductTitleListModel data) {
                        loadingFinished();
                        // A null response leaves the pager with no adapter and shows no tabs.
                        if (data != null) {
                            mCommisionProductTitleListModel = data;
                            for (int i = 0; i < data.getProductTitleList().size(); i++) {
                                title.add(data.getProductTitleList().get(i).getTitle());
                            }
                            // initShow has to run after the loop because initFragment builds one
                            // fragment per entry in title.
                            initShow();
                        }

                    }
                }, this));
        return title;
    }


    private void initShow() {
        WithdrawRecordFragmentAdapter withdrawRecordFragmentAdapter = new WithdrawRecordFragmentAdapter(getSupportFragmentManager(), initFragment(), title);
        // Keeps up to six pages on each side of the current page alive, so switching tabs does not
        // rebuild those fragments.
        vpWithdrawRecord.setOffscreenPageLimit(6);
        vpWithdrawRecord.setAdapter(withdrawRecordFragmentAdapter);
        // 当Tab的数量小于 5个时平分整个屏幕
        if (title.size() < 5) {
            xtbWithdrawRecord.setxTabDisplayNum(title.size());
        } else {
            xtbWithdrawRecord.setxTabDisplayNum(5);
        }
        // 给TabLayout设置关联ViewPager
        xtbWithdrawRecord.setupWithViewPager(vpWithdrawRecord);
    }

    private List<Fragment> initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        // The type for page i is taken from the same index of the stored model, so the pages stay
        // in the same order as the titles.
        for (int i = 0; i < title.size(); i++) {
            CashBackListItemFragment fragment = new CashBackListItemFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", mCommisionProductTitleListModel.getProductTitleList().get(i).getType());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity to its views after super.onCreate has run.
        ButterKnife.bind(this);
    }

}
