/*
 * Lets the user change the password with an SMS code. It shows the phone number from AppUtil; a
 * tap on tvChangeGetmss requests a code for the user id, and the confirm button checks the code
 * and new password before sending both to updatePass. A successful code request posts a message to
 * mHandler, which restarts the CountDownTimerUtil; the timer's ticks write the remaining time into
 * the button, and its finish enables the button again. The static instance field lets other
 * screens close this one, and onDestroy clears it and cancels the timer.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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

public class ChangePassWordActivity extends HttpActivity implements CountDownTimerUtil.CountDownTimerListener {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.et_change_phone)
    TextView etChangePhone;
    @BindView(R.id.tv_change_getmss)
    TextView tvChangeGetmss;
    @BindView(R.id.et_change_code)
    ClearEditText etChangeCode;
    @BindView(R.id.et_change_new_code)
    ClearEditText etChangeNewCode;
    @BindView(R.id.tv_change_password)
    TextView tvChangePassword;

    /**
     * Created in initView with this activity as listener; it must exist before a code request
     * succeeds, since mHandler calls restart on it.
     */
    private CountDownTimerUtil util;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    /**
     * Set to the live screen in initView and cleared in onDestroy only while it still points here,
     * so an older screen being destroyed does not wipe a newer one.
     */
    public static ChangePassWordActivity instance = null;

    @Override
    protected void initView() {
        toolbar.setTitle("修改密码");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        etChangePhone.setText(AppUtil.getphone(this));
        instance = this;
        util = new CountDownTimerUtil(this, this);
    }

    @OnClick({R.id.tv_change_getmss, R.id.tv_change_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_getmss:

                // Disabled before the request so repeat taps cannot send more codes. The end of
                // the countdown, or a failed request, enables it again.
                tvChangeGetmss.setEnabled(false);
                sendSMSClient();
                break;
            case R.id.tv_change_password:
                // Checks run in order and stop at the first failure: empty code, empty password,
                // then length, so "12345" is rejected and "123456" passes.
                if (TextUtils.isEmpty(etChangeCode.getText().toString())) {
                    ToastUtils.showToast(this, "请输入验证码");
                } else if (TextUtils.isEmpty(etChangeNewCode.getText().toString())) {
                    ToastUtils.showToast(this, "请输入密码");
                } else if (etChangeNewCode.getText().length() < 6) {
                    ToastUtils.showToast(ChangePassWordActivity.this, "密码不能少于6位！");
                } else {
                    load();

                }
                break;
        }
    }

    private void load() {
        HttpNewManager.getInstance()
                .updatePass(AppUtil.getUserId(ChangePassWordActivity.this), etChangeCode.getText().toString(), etChangeNewCode.getText().toString())
                .compose(this.<Object>bindRecycler())
                .subscribe(new BaseSubscriber<Object>(new HttpOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        loadingFinished();
                        ToastUtils.showToast(ChangePassWordActivity.this, "密码修改成功!");
                        // Also closes the settings screen if it is still open, so the user leaves
                        // both after a change.
                        if (SettingActivity.instance != null) {
                            SettingActivity.instance.finish();
                        }
                        finish();
                    }

                }, this));
    }

    private void sendSMSClient() {
        HttpNewManager.getInstance()
                .updatePassVerify(AppUtil.getUserId(ChangePassWordActivity.this))
                .compose(this.<Object>bindRecycler())
                .subscribe(new BaseSubscriber<Object>(new HttpOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        loadingFinished();
                        // The colour change marks the button as counting down; it stays disabled
                        // until countDownTimerFinish.
                        tvChangeGetmss.setTextColor(Color.rgb(81, 87, 104));
                        // The countdown start goes through mHandler with what = 1; handleMessage
                        // ignores any other code.
                        Message message = mHandler.obtainMessage();
                        message.what = 1;
                        message.sendToTarget();
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // No countdown starts after a failed send, so the button is enabled again here.
                        tvChangeGetmss.setEnabled(true);
                    }
                }, this));
    }

    /**
     * Created without a looper argument, so it runs messages on the thread that builds the
     * activity, the main thread, where the button's views may be touched.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                util.restart();
            }
        }
    };

    @Override
    public void countDownTimerListener(String time) {
        // Receives each tick's text from the timer and shows it in place of the button label.
        tvChangeGetmss.setText(time);
    }

    @Override
    public void countDownTimerFinish() {
        tvChangeGetmss.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        // Cancelling stops further ticks from writing into the views of a destroyed screen.
        if (util != null) {
            util.cancel();
        }
        super.onDestroy();
    }
}
