/*
 * Home screen that shows the current city in its title, hosts four child sections in fl_container
 * and shows an unread-message badge. Each child section is created the first time it is selected
 * and afterwards only hidden and shown, so it keeps its state. SwitchHomeFraEvent picks which
 * section is visible. Events also update the city title, and clicks open search, a call dialog,
 * the message list or a city picker. EventBus registration spans onCreate to onDestroy, and the
 * city handler checks its view field before using it.
 */
package com.selrotix.template.develop.main.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.community.view.activity.CommunityReplyListActivity;
import com.selrotix.template.develop.fitment.view.fragment.HomefitmentFra;
import com.selrotix.template.develop.intellproperty.IntellPropertyFra;
import com.selrotix.template.develop.main.model.CityChangeMSGEvent;
import com.selrotix.template.develop.main.model.LoginMSGEvent;
import com.selrotix.template.develop.main.model.UnReadMsgModel;
import com.selrotix.template.develop.product.activity.SearchActivity;
import com.selrotix.template.develop.purchase.view.fragment.HomePurchaseFra;
import com.selrotix.template.develop.tax.view.fragment.HomeTaxFra;
import com.selrotix.template.event.SwitchHomeFraEvent;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeFragment extends HttpFragment {

    public static final String FromCard = "from_cart";


    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @BindView(R.id.iv_call_phone)
    TextView ivCallPhone;//拨打电话

    @BindView(R.id.tv_unreadnum)
    TextView tvMsgNum;

    @BindView(R.id.ll_home_search)
    LinearLayout llHomeSearch;

    @BindView(R.id.ll_location_title)
    LinearLayout llLocationTitle;


    @BindView(R.id.tv_home_loc_title)
    TextView tvHomeLocTitle;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * Set in initView. Every show method needs it, so sections can be switched only after initView
     * has run.
     */
    FragmentManager fm;

    /**
     * One instance per section, null until first shown. hideAll relies on null meaning the section
     * was never added.
     */
    HomePurchaseFra mHomePurchaseFra;
    HomefitmentFra mHomefitmentFra;
    HomeTaxFra mHomeTaxFra;
    IntellPropertyFra mIntellPropertyFra;

    @Override
    protected boolean ismIsShowLoading() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLogin(LoginMSGEvent msgEvent) {
    }

    /**
     * 城市改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCityChange(CityChangeMSGEvent msgEvent) {
        // The title view may be unset when the event arrives; in that case the event is dropped.
        if (tvHomeLocTitle != null) {
            String message = msgEvent.getMessage();
            String currCityStr = message;
            // Removes one fixed trailing suffix character when it is present. For example, a
            // three-character name ending in it is shown as its first two characters; other names
            // are shown unchanged.
            if ("\u5e02".equals(message.substring(message.length() - 1, message.length()))) {
                currCityStr = message.substring(0, message.length() - 1);
            }

            tvHomeLocTitle.setText(currCityStr);
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setPaddingTop(getActivity(), toolbar);
        StatusBarUtil.setDarkMode(getActivity());
        // The child manager places the sections inside this fragment, so they follow its
        // lifecycle.
        fm = getChildFragmentManager();
        //当前城市
        String currCity = (String) SharedPreferencesUtils.get(getContext(), "current_location_city",
                "\u5168\u56fd");

        // The stored city falls back to a fixed default name when none is saved. The same suffix
        // trimming as in the event handler is then applied.
        String currCityStr = currCity;

        if ("\u5e02".equals(currCity.substring(currCity.length() - 1, currCity.length()))) {
            currCityStr = currCity.substring(0, currCity.length() - 1);
        }
        tvHomeLocTitle.setText(currCityStr);
        // The purchase section is shown first, and the unread-count request follows.
        showPurchase();
        getUnReadMsg();
    }

    private void showPurchase() {
        // Every show method follows the same pattern: in one transaction, hide every section
        // created so far, then show the target or add it on first use.
        FragmentTransaction fragmentTransaction = fm.beginTransaction();//获取Fragment事务对象
        // Each switch is recorded on the child back stack.
        fragmentTransaction.addToBackStack(null);
        hideAll(fragmentTransaction);
        if (mHomePurchaseFra != null) {
            fragmentTransaction.show(mHomePurchaseFra);
        } else {
            mHomePurchaseFra = new HomePurchaseFra();
            fragmentTransaction.add(R.id.fl_container, mHomePurchaseFra, "HomePurchaseFra");
        }
        // Allows the commit after state has been saved, at the cost of losing this change if that
        // state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showFitment() {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();//获取Fragment事务对象
        fragmentTransaction.addToBackStack(null);
        hideAll(fragmentTransaction);
        if (mHomefitmentFra != null) {
            fragmentTransaction.show(mHomefitmentFra);
        } else {
            mHomefitmentFra = new HomefitmentFra();
            fragmentTransaction.add(R.id.fl_container, mHomefitmentFra,"HomefitmentFra");
        }
        fragmentTransaction.commitAllowingStateLoss();
    }


    private void showTax() {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();//获取Fragment事务对象
        fragmentTransaction.addToBackStack(null);
        hideAll(fragmentTransaction);
        if (mHomeTaxFra != null) {
            fragmentTransaction.show(mHomeTaxFra);
        } else {
            mHomeTaxFra = new HomeTaxFra();
            fragmentTransaction.add(R.id.fl_container, mHomeTaxFra, "HomeTaxFra");
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showItell() {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();//获取Fragment事务对象
        fragmentTransaction.addToBackStack(null);
        hideAll(fragmentTransaction);
        if (mIntellPropertyFra != null) {
            fragmentTransaction.show(mIntellPropertyFra);
        } else {
            mIntellPropertyFra = new IntellPropertyFra();
            fragmentTransaction.add(R.id.fl_container, mIntellPropertyFra, "IntellPropertyFra");
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Hides every section created so far, including the one about to be shown. The caller's later
     * show or add in the same transaction leaves only the target visible.
     */
    private void hideAll(FragmentTransaction transaction) {
        if (null != mHomePurchaseFra) {
            transaction.hide(mHomePurchaseFra);
        }
        if (null != mHomefitmentFra) {
            transaction.hide(mHomefitmentFra);
        }
        if (null != mHomeTaxFra) {
            transaction.hide(mHomeTaxFra);
        }
        if (null != mIntellPropertyFra) {
            transaction.hide(mIntellPropertyFra);
        }
    }


    /**
     * 切换首页子页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTopIcon(SwitchHomeFraEvent event) {
        // Only events tagged "Switchtab" are handled. Types 0 to 3 call showPurchase, showFitment,
        // showTax or showItell; any other type is ignored.
        if ("Switchtab".equals(event.getTag())) {
            if (event.getType() == 0) {
                showPurchase();
            } else if (event.getType() == 1) {
                showFitment();
            } else if (event.getType() == 2) {
                showTax();
            } else if (event.getType() == 3) {
                showItell();
            }
        }
    }

    private void getUnReadMsg() {
        HttpNewManager.getInstance()
                .getUnReadMsgCount()
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<UnReadMsgModel>() {

                    @Override
                    public void onNext(UnReadMsgModel s) {

                        // A positive count shows the badge with the number, so 3 shows "3"; zero
                        // or less hides the badge.
                        int unReadMsgCount = s.getCount();
                        if (unReadMsgCount > 0) {
                            tvMsgNum.setVisibility(View.VISIBLE);
                            tvMsgNum.setText(String.valueOf(unReadMsgCount));
                        } else {
                            tvMsgNum.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                    }
                }, null));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.ll_home_search, R.id.tv_msg, R.id.ll_location_title, R.id.iv_call_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_search: //首页搜索
                // Opens search with an empty keyword.
                SearchActivity.actionSearchActivity(getActivity(), "");
                break;
            case R.id.iv_call_phone: //拨打电话
                getHoldingActivity().showCallDialog();
                break;
            case R.id.tv_msg: //消息
                // The message list opens only when AppUtil.isExamined passes for the activity.
                if (AppUtil.isExamined(getActivity())) {
                    startActivity(new Intent(getActivity(), CommunityReplyListActivity.class));
                }
                break;
            case R.id.ll_location_title://地址
                pickCity();
                break;
            default:
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment2;
    }
}
