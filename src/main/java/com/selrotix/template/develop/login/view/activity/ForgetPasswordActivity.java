/*
 * Runs the first step of password recovery. The user enters a phone number, an image code when the
 * server asks for one, and an SMS code, and the server checks them before the user moves on to the
 * reset screen. On start it requests an image code with the device id, and the response decides
 * whether the image-code row is shown and whether sending the SMS needs a four-character code. A
 * successful SMS send starts the countdown, whose tick and finish callbacks lock and unlock the
 * send button. Submitting verifies the phone and SMS code together, and on success passes both to
 * ForgetPasswordTwoActivity as the extras "phone" and "msg".
 */
package com.selrotix.template.develop.login.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.login.model.AnotherCodeBean;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CountDownTimerUtil;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.StatusBarUtils;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.TipCloseDialog;

/**
 * Forget Password
 */
public class ForgetPasswordActivity extends HttpActivity implements CountDownTimerUtil.CountDownTimerListener, View.OnClickListener, ClearEditText.OnTextWatchListener {
    @BindView(R.id.register_phone)
    ClearEditText registerPhone;
    @BindView(R.id.register_another_code)
    ClearEditText registerAnotherCode;
    @BindView(R.id.tv_regis_get_another_code)
    TextView tvRegisGetAnotherCode;
    @BindView(R.id.iv_regis_get_another_code)
    ImageView ivRegisGetAnotherCode;
    @BindView(R.id.rl_get_another_code)
    RelativeLayout rlGetAnotherCode;
    @BindView(R.id.register_mss)
    ClearEditText registerMss;
    @BindView(R.id.tv_regis_getmss)
    TextView tvRegisGetmss;
    @BindView(R.id.rl_get_messs)
    RelativeLayout rlGetMesss;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_forget_another_code)
    LinearLayout llForgetAnotherCode;
    @BindView(R.id.v_forget_another_code)
    View vForgetAnotherCode;

    /**
     * Becomes false when an SMS send succeeds and true again when countDownTimerFinish runs.
     */
    private boolean mTimerIsFinish = true;  // 定时开关 true 计时结束
    /**
     * Created in initView with this activity as its listener, so it must not be used before
     * initView has run.
     */
    private CountDownTimerUtil util;  //定时器

    /**
     * Matches exactly 11 digits starting with 1: "13800000000" passes, "23800000000" fails.
     */
    private static final String mobile = "^1\\d{10}$"; // 手机验证正则
    /**
     * Last image-code response. It stays null until getAnotherCode succeeds, and sending an SMS
     * treats null the same as a response that needs no image code.
     */
    private AnotherCodeBean mCodeBean;
    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy only while it
     * still points at that screen.
     */
    public static ForgetPasswordActivity instance;
    /**
     * Read once in initView and sent with the image-code, SMS and verification requests.
     */
    private String mDeviceId;

    /**
     * Restarts the countdown when a message with what equal to 1 arrives and ignores every other
     * code. util must already be set by initView when such a message is handled.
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
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        instance = this;

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The activity is both context and listener, so ticks arrive in countDownTimerListener and
        // the end arrives in countDownTimerFinish.
        util = new CountDownTimerUtil(this, this);     //初始化时间
        tvRegisGetAnotherCode.setOnClickListener(this);
        ivRegisGetAnotherCode.setOnClickListener(this);
        tvRegisGetmss.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        registerPhone.setOnTextWatchListener(this);
        registerAnotherCode.setOnTextWatchListener(this);
        registerMss.setOnTextWatchListener(this);

        // Must be read before getAnotherCode, because the image-code request sends this id.
        mDeviceId = AppUtil.getDeviceId(this);

        getAnotherCode();   // 获取图形验证码

        // 设置状态栏为透明
        StatusBarUtils.setStatusBar(this, false, false, false);

        // The image-code row starts hidden, and getAnotherCode's callback shows it only for a
        // response of type "2".
        llForgetAnotherCode.setVisibility(View.GONE);
        vForgetAnotherCode.setVisibility(View.GONE);
    }

    /**
     * Called by all three inputs. It enables submit only when the trimmed phone passes validates
     * and the trimmed SMS code is non-empty: "13800000000" with "1234" enables it, while a
     * 10-digit phone disables it. The image code plays no part in this check.
     */
    @Override
    public void textChange() {
        String phone = registerPhone.getText().toString().trim();
        String verify = registerMss.getText().toString().trim();
        if (validates(phone) && !TextUtils.isEmpty(verify)) {
            tvRegister.setBackgroundResource(R.mipmap.register_download_button_normal);
            tvRegister.setEnabled(true);
        } else {
            tvRegister.setEnabled(false);
            tvRegister.setBackgroundResource(R.mipmap.register_download_button_nonclickable);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_regis_get_another_code:
            case R.id.iv_regis_get_another_code:
                //  刷新附加码
                getAnotherCode();
                break;
            case R.id.tv_regis_getmss:
                String phone = registerPhone.getText().toString().trim();
                // With an invalid phone no request is sent and a dialog is shown instead.
                if (validates(phone)) {
                    String code = registerAnotherCode.getText().toString().trim();
                    // An image code of exactly four characters is required only when the last
                    // response had type "2". With no response yet, or any other type, an empty
                    // image code is sent.
                    if (mCodeBean != null && mCodeBean.getType().equals("2")) {
                        if (code.length() == 4) {
                            sendSMSClient(phone, code);
                        } else {
                            showDialog("请输入正确的附加码！");
                        }
                    } else {
                        sendSMSClient(phone, "");
                    }
                } else {
                    showDialog("请输入正确的手机号！");
                }
                break;
            case R.id.tv_register:
                String phoneNumber = registerPhone.getText().toString().trim();
                String verifyCode = registerMss.getText().toString().trim();
                // Only the phone format is checked locally; the SMS code goes to the server as
                // typed, trimmed.
                if (validates(phoneNumber)) {
                    if (util != null) {
                        util.cancel();
                    }
                    checkVerifyCode(phoneNumber, verifyCode);
                } else {
                    showDialog("请输入正确的手机号！");
                }
                break;
        }
    }

    // 检查手机号和验证码是否对应
    private void checkVerifyCode(final String phoneNumber, final String verifyCode) {
        // On success the phone and SMS code go to ForgetPasswordTwoActivity and this screen
        // finishes, so Back does not return to it. On failure a fresh image code is fetched, so
        // the next SMS request uses a new one.
        HttpNewManager.getInstance().forgetPassCheck(phoneNumber, verifyCode, mDeviceId)
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<Object>() {
                    @Override
                    public void onNext(Object entry) {
                        loadingFinished();
                        Intent intent = new Intent(ForgetPasswordActivity.this, ForgetPasswordTwoActivity.class);
                        intent.putExtra("phone", phoneNumber);
                        intent.putExtra("msg", verifyCode);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        // 刷新附加码
                        getAnotherCode();
                    }
                }, this));
    }

    /**
     * 获取附加码
     */
    private void getAnotherCode() {
        // Requests an image code for this device, keeps the response in mCodeBean, and sets the
        // row's visibility from it. For type "2" the text link is hidden and the image loaded from
        // getCodeImg takes its place. Both stay wired to onClick, which calls this method again to
        // refresh.
        HttpNewManager.getInstance().getCreateImg(mDeviceId,"3")
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<AnotherCodeBean>() {
                    @Override
                    public void onNext(AnotherCodeBean entry) {
                        loadingFinished();
                        mCodeBean = entry;
                        if (entry.getType().equals("2")) {
                            // 需要附加码
                            llForgetAnotherCode.setVisibility(View.VISIBLE);
                            vForgetAnotherCode.setVisibility(View.VISIBLE);
                            tvRegisGetAnotherCode.setVisibility(View.GONE);
                            ivRegisGetAnotherCode.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().initGlide(ForgetPasswordActivity.this).loadImage(entry.getCodeImg(), ivRegisGetAnotherCode);
                        } else {
                            llForgetAnotherCode.setVisibility(View.GONE);
                            vForgetAnotherCode.setVisibility(View.GONE);
                        }
                    }
                }, this));
    }

    /**
     * 提示对话框
     *
     * @param message
     */
    private void showDialog(String message) {
        new TipCloseDialog.Builder(this)
                .setMessage(message)
                .create().show();
    }

    /**
     * 手机验证
     *
     * @param s
     * @return
     */
    private boolean validates(String s) {
        // The length test rejects anything other than 11 characters before the regex runs. For
        // example, "1380000000" (10 digits) returns false here.
        if (s.length() != 11) {
            return false;
        } else {
            return s.matches(mobile);
        }
    }

    /**
     * 获取短信验证码
     *
     * @param phone
     * @param otherCode
     */
    private void sendSMSClient(final String phone, String otherCode) {
        // Sends the device id, the image code (possibly empty) and the phone. On success the send
        // button is disabled and the countdown restarted, and the button stays disabled until
        // countDownTimerFinish.
        HttpNewManager.getInstance().checkImg(mDeviceId, otherCode, phone,"3")
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String entry) {
                        tvRegisGetmss.setEnabled(false);
                        mTimerIsFinish = false;
                        loadingFinished();
                        util.restart();
                    }
                }, this));
    }

    @Override
    public void countDownTimerListener(String s) {
        tvRegisGetmss.setText(s);
        tvRegisGetmss.setEnabled(false);
    }

    @Override
    public void countDownTimerFinish() {
        // Re-enables sending only after the countdown ends, so a new SMS cannot be requested
        // during it.
        tvRegisGetmss.setEnabled(true);
        mTimerIsFinish = true;
    }

    @Override
    protected void onDestroy() {
        // Comparing with this keeps a newer screen's handle from being cleared by an older
        // screen's destroy.
        if (instance == this) {
            instance = null;
        }
        // util is checked because onDestroy can run even if initView never created the helper.
        if (util != null) {
            util.cancel();
        }
        super.onDestroy();
    }

}
