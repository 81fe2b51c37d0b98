/*
 * Collects a withdrawal request. It shows one chosen account, the withdrawable amount and the
 * minimum, plus an amount field that enables the commit button only for a whole number inside the
 * allowed range. initView starts two independent loads: getUserAccount picks an account and calls
 * handleAccount, and getPoint fills minBringMoney and PointToAmount. The user can swap the account
 * by opening BringAccountActivity, which posts the chosen BringMoneyAccount back to selectAccount,
 * and an "accountdelete" event triggers a reload. Commit calls takeWithdraw. After the user
 * confirms the success dialog, it posts "bringmoneysuccess", opens the record page and finishes.
 */
package com.selrotix.template.develop.integral.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.integral.model.BringMoneyAccount;
import com.selrotix.template.develop.integral.model.PointModel;
import com.selrotix.template.event.BaseEvent;
import com.selrotix.template.http.HttpPointManager;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.dialog.CommonTipDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 提现申请页面
 */
public class BringMoneyActivity extends HttpActivity implements TextWatcher {


    @BindView(R.id.toolbar)
    CommonToolBar toolBar;
    @BindView(R.id.tv_ablemoney)
    TextView tvAblemoney;
    @BindView(R.id.tv_minmoney)
    TextView tvMinmoney;
    @BindView(R.id.tv_tjzh_txt)
    TextView tvTjzhTxt;
    @BindView(R.id.iv_accounticon)
    ImageView ivAccounticon;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_ownername)
    TextView tvAccountOwnername;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.ll_account_info)
    LinearLayout llAccountInfo;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * The account the withdrawal goes to. It is null until an account loads or is picked, and
     * reset to null when the loaded list is empty.
     */
    BringMoneyAccount bringAccount;
    /**
     * -1 means no preferred account, in which case the first account in the list is shown.
     */
    int defaultAccountId = -1;
    /**
     * Lower and upper limits for the amount field, set by getPoint. Until getPoint succeeds both
     * are 0, so the only amount that enables commit is 0.
     */
    int minBringMoney = 0, PointToAmount = 0;

    //传默认账户进来
    public static void start(Activity mActivity, int accountId) {
        // The key must match the one read in initView. A missing extra reads as -1.
        Intent intent = new Intent(mActivity, BringMoneyActivity.class);
        intent.putExtra("defaultAccountId", accountId);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bringmoney;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy. It must be active while BringAccountActivity is
        // open so that selectAccount receives the chosen account.
        EventBus.getDefault().register(BringMoneyActivity.this);
        defaultAccountId = getIntent().getIntExtra("defaultAccountId", -1);
        toolBar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolBar.setTitle("提现");
        toolBar.setRightImg(R.mipmap.cashback_yiwen_icon);
        toolBar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                CommonTipDialog commonTipDialog = CommonTipDialog.getInstance();
                commonTipDialog.setTitle("提示");
                commonTipDialog.setContent("添加的银行卡、支付宝信息仅在提取积分抵现金额时使用，示例公司不会把信息另作其他用途，请放心添加");
                commonTipDialog.setContentColor("#ff666666");
                commonTipDialog.setDialogType("sigleoperate");
                commonTipDialog.show(getSupportFragmentManager(), "CommonTipDialog");
            }
        });

        //字体
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "DIN Alternate Bold.ttf");
        // This activity is the text watcher, so onTextChanged re-checks the amount on every edit.
        edMoney.setTypeface(typeface);
        edMoney.addTextChangedListener(BringMoneyActivity.this);

        // The two requests run independently and may finish in either order. getPoint only stores
        // the limits, so the button state is recomputed on the next handleAccount call or text
        // edit.
        getUserAccount();
        getPoint();
    }

    @OnClick({R.id.tv_commit, R.id.ll_account, R.id.iv_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_account://选择账户
                // Opens the account list in selection mode. The choice comes back through
                // selectAccount, not through an activity result.
                BringAccountActivity.start(BringMoneyActivity.this, true);
                break;
            case R.id.tv_commit://确认提现
                // Only the account and empty input are checked here. The range check lives in the
                // enabled state of tvCommit, which handleAccount and onTextChanged set.
                if (bringAccount == null) {
                    ToastUtils.showToast(BringMoneyActivity.this, "请选择账户");
                    return;
                }

                if (TextUtils.isEmpty(edMoney.getText().toString().trim())) {
                    ToastUtils.showToast(BringMoneyActivity.this, "请输入金额");
                    return;
                }
                // The trimmed text is parsed as an int and sent as the amount.
                takeWithdraw(Integer.parseInt(edMoney.getText().toString().trim()));
                break;
            case R.id.iv_clear://删除
                edMoney.setText("");
                break;
        }
    }

    /**
     * Receives the BringMoneyAccount that BringAccountActivity posts when a card is tapped. The
     * view and the button state are refreshed at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAccount(BringMoneyAccount bringAccount) {
        this.bringAccount = bringAccount;
        handleAccount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delectAccount(BaseEvent baseEvent) {
        // A reload after a deletion re-runs the default selection, so the shown account becomes
        // the defaultAccountId match or the first account left, and an empty list disables commit.
        if ("accountdelete".equals(baseEvent.getTag())) {
            getUserAccount();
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
                        // A null or empty list shows the add-account prompt, clears
                        // bringAccount and disables commit.
                        if (accountlist == null || accountlist.size() == 0) {
                            bringAccount = null;
                            tvCommit.setEnabled(false);
                            tvTjzhTxt.setVisibility(View.VISIBLE);
                            llAccountInfo.setVisibility(View.GONE);
                            ivAccounticon.setVisibility(View.GONE);
                            return;
                        }
                        // Example: for ids [7, 9] with defaultAccountId 9 the shown account is 9,
                        // and with -1 it is 7.
                        if (defaultAccountId == -1) {//默认显示第一个
                            bringAccount = accountlist.get(0);
                        } else {
                            // The loop keeps the last match. If no id matches, the first account
                            // is shown.
                            bringAccount = accountlist.get(0);
                            for (int i = 0; i < accountlist.size(); i++) {//从账户选择页面传递过来的默认账户
                                if (accountlist.get(i).getId() == defaultAccountId) {
                                    bringAccount = accountlist.get(i);
                                }
                            }
                        }
                        handleAccount();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);

                    }
                }, BringMoneyActivity.this));
    }

    /**
     * 确认申请提现
     */
    public void takeWithdraw(int money) {
        // bringAccount is non-null here because onClick returns early when it is null.
        HttpPointManager.getInstance()
                .takeWithdraw(bringAccount.getId(), money)
                .compose(this.<List<BringMoneyAccount>>bindRecycler())
                .subscribe(new BaseSubscriber<List<BringMoneyAccount>>(new HttpOnNextListener<List<BringMoneyAccount>>() {
                    @Override
                    public void onNext(List<BringMoneyAccount> response) {
                        loadingFinished();
                        CommonTipDialog commonTipDialog = CommonTipDialog.getInstance();
                        commonTipDialog.setTitle("提示");
                        commonTipDialog.setContent("提现申请已提交，审核通过后，预计两个工作日到账");
                        commonTipDialog.setContentColor("#ff666666");
                        commonTipDialog.setDialogType("sigleoperate");
                        commonTipDialog.show(getSupportFragmentManager(), "CommonTipDialog");
                        // The follow-up steps run from onCommit of the success dialog, not when
                        // the request returns.
                        commonTipDialog.setCommonTipCommitClick(new CommonTipDialog.OnCommonTipCommitClick() {
                            @Override
                            public boolean onCommit() {
                                // Posted before this page finishes so that other subscribers can
                                // react. The record page then opens and this page closes.
                                EventBus.getDefault().post(new BaseEvent("bringmoneysuccess"));
                                BringMoneyRecordActivity.Companion.start(BringMoneyActivity.this);
                                finish();
                                return false;
                            }
                        });
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);


                    }
                }, BringMoneyActivity.this));
    }

    /**
     * 获取积分，最小提现金额
     */
    public void getPoint() {
        HttpPointManager.getInstance()
                .getUserPoint()
                .compose(this.<PointModel>bindRecycler())
                .subscribe(new BaseSubscriber<PointModel>(new HttpOnNextListener<PointModel>() {
                    @Override
                    public void onNext(PointModel pointModel) {
                        loadingFinished();
                        // getRemark carries the minimum amount as text. It is shown as is and
                        // parsed to an int for the range check, and PointToAmount becomes the
                        // upper limit.
                        tvAblemoney.setText("可提现金额 ¥ " + pointModel.getPointToAmount());
                        tvMinmoney.setText("最小提现金额 ￥" + pointModel.getRemark());
                        minBringMoney = Integer.valueOf(pointModel.getRemark());
                        PointToAmount = pointModel.getPointToAmount();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);

                    }
                }, BringMoneyActivity.this));
    }

    /**
     * 处理选中账户后的显示
     */
    public void handleAccount() {
        // The account block replaces the add-account hint whenever an account is present.
        tvTjzhTxt.setVisibility(View.GONE);
        llAccountInfo.setVisibility(View.VISIBLE);
        ivAccounticon.setVisibility(View.VISIBLE);
        // Type 1 is a bank card shown with its account name. Every other type gets the zfb icon
        // and a fixed label.
        if (bringAccount.getType() == 1) {
            ivAccounticon.setBackgroundResource(R.mipmap.ic_bankcar);
            tvAccountName.setText(bringAccount.getAccountName());
        } else {
            ivAccounticon.setBackgroundResource(R.mipmap.ic_zhifubao);
            tvAccountName.setText("支付宝");
        }
        tvAccountOwnername.setText(bringAccount.getCardName());
        tvAccountNum.setText(bringAccount.getAccountNo());

        // Applies the same rule as onTextChanged to the text already in the field, so switching
        // accounts re-checks a typed amount. With minBringMoney 10 and PointToAmount 100, "50"
        // enables commit, "5" and "150" disable it, and "1.5" throws NumberFormatException, which
        // also disables it.
        try {
            if (TextUtils.isEmpty(edMoney.getText().toString())) {
                tvCommit.setEnabled(false);
            } else if (Integer.valueOf(edMoney.getText().toString()) < minBringMoney
                    || Integer.valueOf(edMoney.getText().toString()) > PointToAmount
                    || bringAccount == null) {
                tvCommit.setEnabled(false);
            } else {
                tvCommit.setEnabled(true);
            }
        } catch (NumberFormatException e) {
            tvCommit.setEnabled(false);
        }
    }

    /**
     * Required by TextWatcher. No work is done before or after a change.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // i2 is the number of characters just inserted. The clear icon shows after typing or
        // pasting and hides after a pure deletion, even if text remains.
        if (i2 > 0) {
            ivClear.setVisibility(View.VISIBLE);
        } else {
            ivClear.setVisibility(View.GONE);
        }
        // Empty text disables commit. Otherwise the text is parsed as an int, and anything that
        // is not a whole number in int range also disables commit.
        try {
            if (TextUtils.isEmpty(charSequence.toString())) {
                tvCommit.setEnabled(false);
            } else if (Integer.valueOf(charSequence.toString()) < minBringMoney
                    || Integer.valueOf(charSequence.toString()) > PointToAmount
                    || bringAccount == null) {
                tvCommit.setEnabled(false);
            } else {
                tvCommit.setEnabled(true);
            }
        } catch (NumberFormatException e) {
            tvCommit.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(BringMoneyActivity.this);
    }
}
