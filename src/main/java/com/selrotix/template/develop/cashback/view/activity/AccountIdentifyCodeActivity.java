/*
 * Collects an SMS verification code and then submits a bank card add or edit with it.
 * actionAccountIdentifyAction starts the screen for a result and passes the card fields as extras,
 * and initView reads them back. The send button disables itself and requests a code for the
 * displayed phone. On success it posts a message to mHandler, which restarts the countdown. Each
 * tick writes into the send button, and the countdown's finish enables it again. Confirm sends the
 * code with the stored card fields to addOrEditAccount, and on success returns RESULT_OK and
 * closes.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CountDownTimerUtil;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.CommonToolBar;

public class AccountIdentifyCodeActivity extends HttpActivity implements CountDownTimerUtil.CountDownTimerListener{

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.et_change_phone)
    TextView etChangePhone;
    @BindView(R.id.tv_change_getmss)
    TextView tvChangeGetmss;
    @BindView(R.id.rl_get_messs)
    RelativeLayout rlGetMesss;
    @BindView(R.id.et_change_code)
    ClearEditText etChangeCode;
    @BindView(R.id.tv_change_password)
    TextView tvChangePassword;
    private CountDownTimerUtil util;

    /**
     * AddAccountCardActivity compares the request code with this value before it passes RESULT_OK
     * on.
     */
    public static final int REQUEST_CODE_IDENTIFY_CODE = 2323;

    /**
     * The extra keys written here must match the ones initView reads, including their case, such
     * as "bankName" and "bankNum". Any extra the caller passes as null is read back as null.
     */
    public static void actionAccountIdentifyAction(Activity activity, String type, String name, String bankname, String banknum, String accountId) {
        Intent intent = new Intent(activity, AccountIdentifyCodeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("bankName", bankname);
        intent.putExtra("bankNum", banknum);
        intent.putExtra("accountId", accountId);
        activity.startActivityForResult(intent, REQUEST_CODE_IDENTIFY_CODE);
    }

    private String type;
    private String name;
    private String bankName;
    private String bankNum;
    private String accountId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_identify_code;
    }

    @Override
    protected void initView() {
        // All five values are cached once, so load uses what the caller passed even if the screen
        // is changed later.
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        bankName = getIntent().getStringExtra("bankName");
        bankNum = getIntent().getStringExtra("bankNum");
        accountId = getIntent().getStringExtra("accountId");
        toolbar.setTitle("添加银行卡");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        // The code request reads the phone number from this view's text, so this is the number the
        // SMS goes to.
        etChangePhone.setText(AppUtil.getphone(this));
        // The activity listens to its own timer, which calls countDownTimerListener and
        // countDownTimerFinish.
        util = new CountDownTimerUtil(this, this);
    }

    @Override
    public void countDownTimerListener(String secondString) {
        tvChangeGetmss.setText(secondString);
    }

    @Override
    public void countDownTimerFinish() {
        // The countdown's end, or a failed send request, enables the send button again.
        tvChangeGetmss.setEnabled(true);
    }

    @OnClick({R.id.tv_change_getmss, R.id.tv_change_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_getmss:
                // The button is disabled before the request so repeated taps cannot send a second
                // code. The countdown's finish or onError enables it again.
                tvChangeGetmss.setEnabled(false);
                //发送短信验证码
                sendSMSClient();
                break;
            case R.id.tv_change_password:
                // A second confirm tap that AppUtil.isFastDoubleClick(3000) reports as too fast is
                // ignored, so no duplicate submit is sent.
                if (AppUtil.isFastDoubleClick(3000)) {
                    return;
                }
                // An empty code shows a toast and sends nothing.
                if (TextUtils.isEmpty(etChangeCode.getText().toString())) {
                    ToastUtils.showToast(this, "请输入验证码");
                    break;
                }
                load();
                break;
        }
    }

    private void load() {
        // In add mode the caller passes no account id, so a null or empty id is sent as "".
        if (TextUtils.isEmpty(accountId)) {
            accountId = "";
        }
        // The arguments go in this order: user id, account id, bank name, card number (its spaces
        // already removed by the caller), the typed code, then the holder name.
        HttpNewManager.getInstance()
                .addOrEditAccount(AppUtil.getUserId(this),
                        accountId, bankName, bankNum, etChangeCode.getText().toString(), name)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        loadingFinished();
                        // Type "1" shows the added message, and any other type shows the edited
                        // message.
                        if ("1".equals(type)) {
                            ToastUtils.showToast(AccountIdentifyCodeActivity.this, "添加银行卡成功");
                        } else {
                            ToastUtils.showToast(AccountIdentifyCodeActivity.this, "修改银行卡成功");
                        }
                        // RESULT_OK lets AddAccountCardActivity finish as well, so the user goes
                        // back past both screens.
                        setResult(RESULT_OK);
                        finish();
                    }
                }, this));
    }

    private void sendSMSClient() {
        HttpNewManager.getInstance()
                .getPhoneCode(AppUtil.getUserId(this),
                        etChangePhone.getText().toString())
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String data) {
                        loadingFinished();
                        // Recolours the send button's text once the code has been sent.
                        tvChangeGetmss.setTextColor(Color.rgb(81, 87, 104));
                        // The countdown is started through mHandler with what == 1, not called
                        // directly, so util.restart runs in handleMessage.
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(String msg) {
                        // super.onError is called first so the base subscriber's usual error
                        // handling still runs.
                        super.onError(msg);
                        // No countdown starts after a failed send, so the button is enabled again here.
                        tvChangeGetmss.setEnabled(true);
                    }
                }, this));
    }

    /**
     * A Handler built without a Looper uses the Looper of the thread that creates it. Here that is
     * the thread that builds the activity.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 starts the countdown, and any other message is ignored.
            if (msg.what == 1) {
                // 开始倒计时
                util.restart();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The timer is cancelled so it stops calling back into this activity after it is
        // destroyed. The null check covers the case where initView never ran.
        if (util != null) {
            util.cancel();
        }
        super.onDestroy();
    }

}
