/*
 * Lists the user's withdrawal accounts as cards inside llContainer and lets the user add, edit,
 * delete or, when opened for selection, pick one. initView registers with EventBus and calls
 * getUserAccount, whose result rebuilds the container through addBankView and addZFBView. Those
 * helpers repoint the shared card fields at the newest card and send every card click to onClick.
 * Deleting goes through a confirm dialog to deleteAccount, which posts an "accountdelete" event
 * and reloads the list. When isFromBringMoney is true, tapping a card posts the chosen
 * BringMoneyAccount on EventBus, where BringMoneyActivity.selectAccount receives it, and closes
 * the page.
 */
package com.selrotix.template.develop.integral.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.integral.model.BringMoneyAccount;
import com.selrotix.template.event.BaseEvent;
import com.selrotix.template.http.HttpPointManager;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.dialog.CommonTipDialog;
import com.selrotix.template.view.tagview.Utils;

import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 提现账户页面
 */
public class BringAccountActivity extends HttpActivity implements View.OnClickListener {


    /**
     * Bound by BringAccountActivity_ViewBinding, so these two fields are usable from initView
     * onward. The card fields below are set by hand instead.
     */
    @BindView(R.id.toolbar)
    CommonToolBar toolBar;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * These view and text fields point at the children of the bank or zfb card most recently added
     * by addBankView or addZFBView. Each call overwrites them, so after a reload they refer only
     * to the newest card of that kind.
     */
    RelativeLayout rlAddCarEmpty;
    LinearLayout llCar;
    TextView tvBank, tvBackcarName, tvBankcarNum;
    RelativeLayout rlAddZfbEmpty;
    LinearLayout llZfb;
    TextView tvZfbName, tvZfbNum;
    /**
     * Set from the loaded list in getUserAccount. When the list holds several accounts of one
     * type, the last one wins. They stay null until an account of that type has loaded, and the
     * edit, delete and select handlers read them.
     */
    BringMoneyAccount bankAccount, zfbAccount;
    /**
     * Read from the launching intent in initView. It decides whether tapping a card selects it and
     * closes the page.
     */
    boolean isFromBringMoney = false;

    //来自提现页面的选择账户
    public static void start(Activity mActivity, boolean isfromBringMoney) {
        // The extra key must match the one read in initView. A launch without it falls back to
        // false, so the cards are not selectable.
        Intent intent = new Intent(mActivity, BringAccountActivity.class);
        intent.putExtra("isFromBringMoney", isfromBringMoney);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bringaccount;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy. While registered, onHandleAccountUpdateMsg can
        // reload the list when an update event arrives.
        EventBus.getDefault().register(BringAccountActivity.this);
        isFromBringMoney = getIntent().getBooleanExtra("isFromBringMoney", false);
        toolBar.setTitle("提现账户");
        toolBar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolBar.setRightImg(R.mipmap.cashback_yiwen_icon);
        toolBar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                // The question-mark icon on the right of the toolbar opens this info dialog, using
                // dialog type "sigleoperate".
                CommonTipDialog commonTipDialog = CommonTipDialog.getInstance();
                commonTipDialog.setTitle("提示");
                commonTipDialog.setContent("添加的银行卡、支付宝信息仅在提取积分抵现金额时使用，示例公司不会把信息另作其他用途，请放心添加");
                commonTipDialog.setContentColor("#ff666666");
                commonTipDialog.setDialogType("sigleoperate");
                commonTipDialog.show(getSupportFragmentManager(), "CommonTipDialog");
            }
        });

        // The list loads once here. Later reloads come from deleteAccount and from the update
        // event.
        getUserAccount();

    }

    @Override
    public void onClick(View v) {
        // All four clickable parts of every card use this activity as their listener, so one
        // switch on the view id handles both card kinds and both card states.
        switch (v.getId()) {
            case R.id.iv_bank_del://银行卡删除账户
                // A new dialog is made on each click. bankAccount is read only inside onCommit, so
                // the id sent is that of the bank account loaded last.
                CommonTipDialog commonTipDialog = new CommonTipDialog();
                commonTipDialog.setDialogType("multioperate");
                commonTipDialog.setContent("确定删除该账户吗?");
                commonTipDialog.show(getSupportFragmentManager(), "CommonTipDialog");
                commonTipDialog.setCommonTipCommitClick(new CommonTipDialog.OnCommonTipCommitClick() {
                    @Override
                    public boolean onCommit() {
                        deleteAccount(bankAccount.getId());
                        return false;
                    }
                });
                break;
            case R.id.iv_bank_edit://银行卡编辑
                // Editing passes true plus the current account's fields, with the int id turned
                // into a String. The add cases below pass false and empty strings instead.
                AddBankorZfbActivity.startofbank(BringAccountActivity.this, true, bankAccount.getCardName(), bankAccount.getAccountName(), bankAccount.getAccountNo(), String.valueOf(bankAccount.getId()), isFromBringMoney);
                break;
            case R.id.iv_zfb_del://支付宝删除账户
                CommonTipDialog commonTipDialog1 = new CommonTipDialog();
                commonTipDialog1.setDialogType("multioperate");
                commonTipDialog1.setContent("确定删除该账户吗?");
                commonTipDialog1.show(getSupportFragmentManager(), "CommonTipDialog");
                commonTipDialog1.setCommonTipCommitClick(new CommonTipDialog.OnCommonTipCommitClick() {
                    @Override
                    public boolean onCommit() {
                        deleteAccount(zfbAccount.getId());
                        return false;
                    }
                });
                break;
            case R.id.iv_zfb_edit://支付宝编辑
                AddBankorZfbActivity.startofzfb(BringAccountActivity.this, true, zfbAccount.getCardName(), zfbAccount.getAccountNo(), String.valueOf(zfbAccount.getId()), isFromBringMoney);
                break;
            case R.id.rl_addcar_empty://添加银行卡
                AddBankorZfbActivity.startofbank(BringAccountActivity.this, false, "", "", "", "", isFromBringMoney);
                break;
            case R.id.rl_addzfb_empty://添加支付宝
                AddBankorZfbActivity.startofzfb(BringAccountActivity.this, false, "", "", "", isFromBringMoney);
                break;
            case R.id.ll_car://选择银行卡账户
                // Outside the selection flow, a tap on the card body does nothing.
                if (isFromBringMoney) {
                    // The account object itself is the event. BringMoneyActivity.selectAccount
                    // subscribes to that type and shows it.
                    EventBus.getDefault().post(bankAccount);
                    finish();
                }
                break;
            case R.id.ll_zfb://选择支付宝账户
                if (isFromBringMoney) {
                    EventBus.getDefault().post(zfbAccount);
                    finish();
                }
                break;
        }
    }

    /**
     * 获取账户列表
     */
    public void getUserAccount() {
        HttpPointManager.getInstance()
                .getUserAccount()
                .compose(this.<List<BringMoneyAccount>>bindRecycler())
                .subscribe(new BaseSubscriber<List<BringMoneyAccount>>(new HttpOnNextListener<List<BringMoneyAccount>>() {
                    @Override
                    public void onNext(List<BringMoneyAccount> accountlist) {
                        loadingFinished();
                        // The container is cleared before rebuilding, so repeated loads do not
                        // stack cards.
                        llContainer.removeAllViews();

                        // Despite their names, these flags turn true when an account of that type
                        // is found. If a flag stays false, a placeholder card for adding that type
                        // is appended after the loop.
                        boolean isBankEmpty = false;
                        boolean isZfbEmpty = false;

                        // Each card is appended at index getChildCount(), so cards follow the list
                        // order and placeholders come last. For types [2, 1] the zfb card lands at
                        // 0 and the bank card at 1. For an empty list the bank placeholder is at 0
                        // and the zfb placeholder at 1. Types other than 1 and 2 are skipped.
                        for (int i = 0; i < accountlist.size(); i++) {
                            if (accountlist.get(i).getType() == 1) {//银行卡
                                addBankView(llContainer.getChildCount(), false);
                                bankAccount = accountlist.get(i);

                                // addBankView has just pointed tvBank and the other bank text
                                // fields at the new card, so these texts land on it. Setting them
                                // before that call would write to the previous card.
                                tvBank.setText(accountlist.get(i).getAccountName());
                                tvBackcarName.setText(accountlist.get(i).getCardName());
                                tvBankcarNum.setText(accountlist.get(i).getAccountNo());
                                isBankEmpty = true;
                            }
                            if (accountlist.get(i).getType() == 2) {//支付宝
                                addZFBView(llContainer.getChildCount(), false);
                                rlAddZfbEmpty.setVisibility(View.GONE);
                                llZfb.setVisibility(View.VISIBLE);
                                zfbAccount = accountlist.get(i);
                                tvZfbName.setText(accountlist.get(i).getCardName());
                                tvZfbNum.setText(accountlist.get(i).getAccountNo());
                                isZfbEmpty = true;
                            }
                        }
                        if (!isBankEmpty) {//添加银行卡账户为空试图
                            addBankView(llContainer.getChildCount(), true);
                        }
                        if (!isZfbEmpty) {//添加支付宝账户为空试图
                            addZFBView(llContainer.getChildCount(), true);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);

                    }
                }, BringAccountActivity.this));
    }

    /**
     * 向容器里添加银行卡子view
     */
    public void addBankView(int index, boolean isEmpty) {
        // Inflated without a parent, so the card's size comes from the LayoutParams built here:
        // full width, 100 dp high, with 15 dp top, left and right margins converted by
        // Utils.dpToPx.
        View v = LayoutInflater.from(BringAccountActivity.this).inflate(R.layout.layout_addbringaccountbank, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(this, 100));
        layoutParams.topMargin = Utils.dpToPx(this, 15);
        layoutParams.leftMargin = Utils.dpToPx(this, 15);
        layoutParams.rightMargin = Utils.dpToPx(this, 15);
        llContainer.addView(v, index, layoutParams);

        rlAddCarEmpty = v.findViewById(R.id.rl_addcar_empty);
        llCar = v.findViewById(R.id.ll_car);
        // An empty card shows only the add prompt, and a filled card shows only the account row.
        if (isEmpty) {
            rlAddCarEmpty.setVisibility(View.VISIBLE);
            llCar.setVisibility(View.GONE);
        } else {
            rlAddCarEmpty.setVisibility(View.GONE);
            llCar.setVisibility(View.VISIBLE);
        }
        tvBank = v.findViewById(R.id.tv_bank);
        tvBackcarName = v.findViewById(R.id.tv_bankcar_name);
        tvBankcarNum = v.findViewById(R.id.tv_bankcar_num);

        ImageView ivEdit = v.findViewById(R.id.iv_bank_edit);
        ImageView ivDel = v.findViewById(R.id.iv_bank_del);

        // Both states wire all four views, so onClick may receive any of these ids.
        rlAddCarEmpty.setOnClickListener(this);
        llCar.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivDel.setOnClickListener(this);
    }

    /**
     * 向容器里添加支付宝子view
     */
    public void addZFBView(int index, boolean isEmpty) {
        // Built the same way as addBankView, but with the zfb layout, its own ids and the zfb
        // fields.
        View v = LayoutInflater.from(BringAccountActivity.this).inflate(R.layout.layout_addbringaccountzfb, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(this, 100));
        layoutParams.topMargin = Utils.dpToPx(this, 15);
        layoutParams.leftMargin = Utils.dpToPx(this, 15);
        layoutParams.rightMargin = Utils.dpToPx(this, 15);
        llContainer.addView(v, index, layoutParams);

        rlAddZfbEmpty = v.findViewById(R.id.rl_addzfb_empty);
        llZfb = v.findViewById(R.id.ll_zfb);

        if (isEmpty) {
            rlAddZfbEmpty.setVisibility(View.VISIBLE);
            llZfb.setVisibility(View.GONE);
        } else {
            rlAddZfbEmpty.setVisibility(View.GONE);
            llZfb.setVisibility(View.VISIBLE);
        }

        tvZfbName = v.findViewById(R.id.tv_zfb_name);
        tvZfbNum = v.findViewById(R.id.tv_zfb_num);

        ImageView ivEdit = v.findViewById(R.id.iv_zfb_edit);
        ImageView ivDel = v.findViewById(R.id.iv_zfb_del);

        rlAddZfbEmpty.setOnClickListener(this);
        llZfb.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivDel.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so events posted after this page is destroyed no
        // longer reach it.
        EventBus.getDefault().unregister(BringAccountActivity.this);
    }

    /**
     * Delivered on the main thread, so the reload it starts is kicked off there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleAccountUpdateMsg(BaseEvent baseEvent) {
        // Only events tagged "bringaccountupdate" reload the list. Other BaseEvent tags are
        // ignored here, including the "accountdelete" that deleteAccount posts, since
        // deleteAccount reloads by itself.
        if ("bringaccountupdate".equals(baseEvent.getTag())) {//账户更新刷新列表
            getUserAccount();
        }
    }

    /**
     * 删除账户
     */
    public void deleteAccount(int err) {
        // The int id goes to the server as a String.
        HttpPointManager.getInstance()
                .deleteUserAccount(String.valueOf(err))
                .compose(this.<Response>bindRecycler())
                .subscribe(new BaseSubscriber<Response>(new HttpOnNextListener<Response>() {
                    @Override
                    public void onNext(Response response) {
                        loadingFinished();

                        // Posted first so that BringMoneyActivity can refresh its shown account.
                        // This page then reloads its own list.
                        EventBus.getDefault().post(new BaseEvent("accountdelete"));
                        getUserAccount();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);

                    }
                }, BringAccountActivity.this));
    }

}
