/*
 * Collects a phone number and an SMS code, then sends a bank-card or zfb account, received through
 * the launch intent, to the server. The type extra chooses which request is made. startofbank and
 * startofzfb put the extras that initView reads back. A shared text watcher enables the submit
 * view only while both inputs hold text, and a countdown helper locks the send-code view after
 * each send. On success the activity posts an account-update event and opens BringMoneyActivity or
 * BringAccountActivity depending on isFromBringMoney, and onDestroy cancels the countdown.
 */
package com.selrotix.template.develop.integral.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.integral.model.BringMoneyAccount;
import com.selrotix.template.event.BaseEvent;
import com.selrotix.template.http.HttpPointManager;
import com.selrotix.template.utils.CountDownTimerUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.dialog.CommonTipDialog;

import org.greenrobot.eventbus.EventBus;

public class BringMoneyBindPhoneActivity extends HttpActivity implements CountDownTimerUtil.CountDownTimerListener {

    @BindView(R.id.toolbar)
    CommonToolBar toolBar;

    @BindView(R.id.ed_photo)
    EditText edPhoto;

    @BindView(R.id.tv_sendsms)
    TextView tvSendSms;

    @BindView(R.id.ed_verifyCode)
    EditText edVerifyCode;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Set from the type extra. commit compares it with AddBankorZfbActivity.BANK, and every other
     * value, null included, takes the zfb path.
     */
    public String type;
    boolean isEdit = false;
    /**
     * These defaults are overwritten in initView by getStringExtra, which returns null for a key
     * the launcher did not put. So the zfb fields are null on the bank path, and the bank fields
     * are null on the zfb path.
     */
    String id = "";
    String bankOwnerName = "";
    String bankName = "";
    String bankcarnum = "";
    String zfbname = "";
    String zfbnum = "";
    String photo = "";
    String verifyCode = "";
    boolean isFromBringMoney = false;

    private CountDownTimerUtil util;
    /**
     * Holds the send view's text from the layout, read before any countdown tick replaces it, so
     * that countDownTimerFinish can put it back.
     */
    private CharSequence sendSmsLabel;

    /**
     * Both inputs share this single watcher, so an edit in either one re-checks the pair.
     */
    TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Checks trimmed text, so a phone of "  " leaves the button disabled whatever the code
            // field holds. Until the first edit, the button keeps whatever enabled state the
            // layout gives it.
            if (!TextUtils.isEmpty(edPhoto.getText().toString().trim()) && !TextUtils.isEmpty(edVerifyCode.getText().toString().trim())) {
                tvCommit.setEnabled(true);
            } else {
                tvCommit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * The extra keys must match the ones initView reads. The zfb keys are not put, so those fields
     * arrive as null.
     */
    public static void startofbank(Activity activity, boolean isEdit, String bankOwnerName, String bankName, String bankcarnum, String id, boolean isFromBringMoney) {
        Intent aintent = new Intent(activity, BringMoneyBindPhoneActivity.class);
        aintent.putExtra("type", AddBankorZfbActivity.BANK);
        aintent.putExtra("isEdit", isEdit);
        aintent.putExtra("bankOwnerName", bankOwnerName);
        aintent.putExtra("bankName", bankName);
        aintent.putExtra("bankcarnum", bankcarnum);
        aintent.putExtra("id", id);
        aintent.putExtra("isFromBringMoney", isFromBringMoney);
        activity.startActivity(aintent);
    }

    /**
     * Mirrors startofbank but puts only the zfb fields, so the bank fields arrive as null.
     */
    public static void startofzfb(Activity activity, boolean isEdit, String zfbname, String zfbnum, String id, boolean isFromBringMoney) {
        Intent aintent = new Intent(activity, BringMoneyBindPhoneActivity.class);
        aintent.putExtra("type", AddBankorZfbActivity.ZFB);
        aintent.putExtra("isEdit", isEdit);
        aintent.putExtra("zfbname", zfbname);
        aintent.putExtra("zfbnum", zfbnum);
        aintent.putExtra("id", id);
        aintent.putExtra("isFromBringMoney", isFromBringMoney);
        activity.startActivity(aintent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bringmoneybindphone;
    }

    @Override
    protected void initView() {
        toolBar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolBar.setTitle("绑定手机号");
        toolBar.setRightImg(R.mipmap.cashback_yiwen_icon);
        toolBar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                CommonTipDialog aCommonTipDialog = CommonTipDialog.getInstance();
                aCommonTipDialog.setTitle("提示");
                aCommonTipDialog.setContent("添加的银行卡、支付宝信息仅在提取积分抵现金额时使用，示例平台不会把信息另作其他用途，请放心添加");
                aCommonTipDialog.setContentColor("#ff666666");
                aCommonTipDialog.setDialogType("sigleoperate");
                aCommonTipDialog.show(getSupportFragmentManager(), "CommonTipDialog");
            }
        });

        Intent aintent = getIntent();
        type = aintent.getStringExtra("type");
        isEdit = aintent.getBooleanExtra("isEdit", false);
        id = aintent.getStringExtra("id");
        bankOwnerName = aintent.getStringExtra("bankOwnerName");
        bankName = aintent.getStringExtra("bankName");
        bankcarnum = aintent.getStringExtra("bankcarnum");

        zfbname = aintent.getStringExtra("zfbname");
        zfbnum = aintent.getStringExtra("zfbnum");

        isFromBringMoney = aintent.getBooleanExtra("isFromBringMoney", false);

        // Passes the activity as the listener, so each tick arrives in countDownTimerListener and
        // the end arrives in countDownTimerFinish.
        util = new CountDownTimerUtil(this, this);
        sendSmsLabel = tvSendSms.getText();

        edPhoto.addTextChangedListener(myTextWatcher);
        edVerifyCode.addTextChangedListener(myTextWatcher);
    }

    /**
     * Opens BringAccountActivity with false instead of going back. super.onBackPressed is not
     * called, so the default back action does not run.
     */
    @Override
    public void onBackPressed() {
        BringAccountActivity.start(this, false);
    }

    @OnClick(R.id.tv_sendsms)
    public void sendSms(View view) {
        sendSmsCode();
    }

    @OnClick(R.id.tv_commit)
    public void commit(View view) {
        if (AddBankorZfbActivity.BANK.equals(type)) {
            addAndEditBankAccount();
        } else {
            addAndEditZFBAccount();
        }
    }

    /**
     * Checks the untrimmed text. An empty phone shows a toast and returns before the countdown
     * starts or any request is made.
     */
    public void sendSmsCode() {
        photo = edPhoto.getText().toString();
        if (TextUtils.isEmpty(photo)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }

        // The countdown restarts before the request goes out, so the send view stays locked even
        // if the request then fails.
        if (util != null) {
            util.restart();
        }

        HttpPointManager.getInstance().sendSmsCode(photo)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String str) {
                        loadingFinished();
                        ToastUtils.showToast(BringMoneyBindPhoneActivity.this, "验证码发送成功");
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                    }
                }, this));
    }


    /**
     * Checks the phone first and then the code. The first empty one shows its own toast and stops
     * the submit.
     */
    public void addAndEditBankAccount() {
        photo = edPhoto.getText().toString();
        if (TextUtils.isEmpty(photo)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }

        verifyCode = edVerifyCode.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }

        // Sends the same id whether the account is being added or edited. The bank fields come
        // from the intent, and the phone and code come from the inputs.
        HttpPointManager.getInstance().addAndEditBankAccount(bankName, bankcarnum, bankOwnerName, photo, verifyCode, id)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<BringMoneyAccount>() {
                    @Override
                    public void onNext(BringMoneyAccount account) {
                        loadingFinished();
                        // Posts the generic update event before navigating, so it is sent on both
                        // branches below.
                        sendAccountUpdateMsg();
                        // When the screen was opened from the withdraw flow, the returned account
                        // is also posted and BringMoneyActivity opens with its id. Otherwise the
                        // account list screen opens.
                        if (isFromBringMoney) {
                            EventBus.getDefault().post(account);
                            BringMoneyActivity.start(BringMoneyBindPhoneActivity.this, account.getId());
                        } else {
                            BringAccountActivity.start(BringMoneyBindPhoneActivity.this, false);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                    }
                }, this));
    }

    /**
     * Follows the same checks and success handling as addAndEditBankAccount but sends the zfb
     * number and name.
     */
    public void addAndEditZFBAccount() {
        photo = edPhoto.getText().toString();
        if (TextUtils.isEmpty(photo)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }

        verifyCode = edVerifyCode.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }

        HttpPointManager.getInstance().addAndEditZFBAccount(zfbnum, zfbname, photo, verifyCode, id)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<BringMoneyAccount>() {
                    @Override
                    public void onNext(BringMoneyAccount account) {
                        loadingFinished();
                        sendAccountUpdateMsg();
                        if (isFromBringMoney) {
                            EventBus.getDefault().post(account);
                            BringMoneyActivity.start(BringMoneyBindPhoneActivity.this, account.getId());
                        } else {
                            BringAccountActivity.start(BringMoneyBindPhoneActivity.this, false);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        // On this path the server message is also shown as a toast after the
                        // default error handling.
                        ToastUtils.showToast(BringMoneyBindPhoneActivity.this, message);
                    }
                }, this));
    }

    @Override
    public void countDownTimerListener(String time) {
        // On every tick the remaining-time text is shown and sending stays disabled. On finish
        // the original label and the enabled state are restored.
        tvSendSms.setText(time);
        tvSendSms.setEnabled(false);
    }

    @Override
    public void countDownTimerFinish() {
        tvSendSms.setText(sendSmsLabel);
        tvSendSms.setEnabled(true);
    }

    public void sendAccountUpdateMsg() {
        // The event carries only the name "bringaccountupdate" and no account data. The success
        // handlers post the account itself separately.
        BaseEvent aBaseEvent = new BaseEvent("bringaccountupdate");
        EventBus.getDefault().post(aBaseEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the helper from calling countDownTimerListener, which writes to
        // tvSendSms, after the activity is destroyed.
        if (util != null) {
            util.cancel();
        }
    }
}
