/*
 * Runs the first registration step, where the user gives a phone number, an optional image code,
 * an SMS code and an invite code. On start it requests an image code for this device. When the
 * response type is "2" it shows the image-code row, and sending the SMS then needs a 4-character
 * entry. A successful SMS request disables the SMS button and restarts a countdown, whose
 * callbacks update that button until it finishes. The next button is enabled only while the phone
 * is valid and the SMS code is non-empty. Pressing it verifies the code on the server, copies the
 * phone and invite code to the host activity and adds step two.
 */
package com.selrotix.template.develop.login.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.MyApplication;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.login.model.AnotherCodeBean;
import com.selrotix.template.develop.login.view.activity.RegisterActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CountDownTimerUtil;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.TipCloseDialog;

/**
 * 注册第一步页面
 */
public class RegisterFragmentStepOne extends HttpFragment implements CountDownTimerUtil.CountDownTimerListener, View.OnClickListener, ClearEditText.OnTextWatchListener {
    /**
     * The view fields below are assigned by RegisterFragmentStepOne_ViewBinding from the inflated
     * layout and set back to null when it unbinds, so a late callback can find them null.
     */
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
    @BindView(R.id.register_invite_code)
    ClearEditText registerInviteCode;
    @BindView(R.id.tv_regis_getmss)
    TextView tvRegisGetmss;
    @BindView(R.id.rl_get_messs)
    RelativeLayout rlGetMesss;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_register_another_code)
    LinearLayout llRegisterAnotherCode;
    @BindView(R.id.v_register_another_code)
    View vRegisterAnotherCode;

    /**
     * The host activity, which carries the phone, invite code and user id on to the later
     * registration steps.
     */
    private RegisterActivity mRegisterActivity;
    // 获取验证码倒计时
    private CountDownTimerUtil mCountDownTimer;
    //设备号，用于关联编号信息
    private String mDeviceId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_step_one;
    }

    @Override
    protected void initView() {
        // The cast requires the host to be a RegisterActivity; any other host throws
        // ClassCastException here.
        mRegisterActivity = (RegisterActivity) getActivity();
        // The timer reports ticks to countDownTimerListener and its end to countDownTimerFinish on
        // this fragment.
        mCountDownTimer = new CountDownTimerUtil(mRegisterActivity, this);
        tvRegisGetAnotherCode.setOnClickListener(this);
        ivRegisGetAnotherCode.setOnClickListener(this);
        tvRegisGetmss.setOnClickListener(this);
        tvRegister.setOnClickListener(this);

        // Editing any of these three fields calls textChange, which recomputes the next button's
        // state; the invite code field is not watched because it does not gate that button.
        registerPhone.setOnTextWatchListener(this);
        registerAnotherCode.setOnTextWatchListener(this);
        registerMss.setOnTextWatchListener(this);

        // The invite code comes first from the activity's user id, otherwise from
        // MyApplication.inviteCode. The application value is copied into the activity and then
        // cleared, so it prefills only one registration. Either way the field is locked against
        // editing.
        if (!TextUtils.isEmpty(mRegisterActivity.getUserid())) {
            registerInviteCode.setText(mRegisterActivity.getUserid());
            registerInviteCode.setEnabled(false);
        } else if (!TextUtils.isEmpty(MyApplication.inviteCode)) {
            mRegisterActivity.setUserid(MyApplication.inviteCode);
            registerInviteCode.setText(MyApplication.inviteCode);
            registerInviteCode.setEnabled(false);
            MyApplication.inviteCode = null;
        }
        // The device id must be set before getAnotherCode, because that request, checkVerify and
        // checkImg all send it.
        mDeviceId = AppUtil.getDeviceId(mRegisterActivity);
        getAnotherCode();
        // The image-code row is hidden by default; only the response handler in getAnotherCode
        // makes it visible.
        llRegisterAnotherCode.setVisibility(View.GONE);
        vRegisterAnotherCode.setVisibility(View.GONE);
    }

    @Override
    public void textChange() {
        // For example, phone "1234" with any SMS code gives a disabled button, and a valid
        // 11-digit phone with an empty SMS code also disables it.
        String phone = registerPhone.getText().toString().trim();
        String mss = registerMss.getText().toString().trim();
        if (!validates(phone) || TextUtils.isEmpty(mss)) {//手机号不正确或短信验证码为空
            tvRegister.setEnabled(false);
            tvRegister.setBackgroundResource(R.mipmap.register_download_button_nonclickable);
        } else {
            tvRegister.setBackgroundResource(R.mipmap.register_download_button_normal);
            tvRegister.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the phone is checked again here; an empty SMS code is already blocked because
            // textChange keeps the button disabled.
            case R.id.tv_register://下一步
                String phone = registerPhone.getText().toString().trim();
                String code = registerMss.getText().toString().trim();
                if (!validates(phone)) {
                    showDialog("请输入正确的手机号！");
                } else {
                    checkVerify(phone, code);
                }
                break;
            case R.id.iv_regis_get_another_code:
            case R.id.tv_regis_get_another_code:
                getAnotherCode();
                break;
            case R.id.tv_regis_getmss:
                String phoneMesss = registerPhone.getText().toString().trim();
                if (validates(phoneMesss)) {
                    // An image code is required only when the last getAnotherCode response had
                    // type "2", and it must be exactly 4 characters. In every other case an empty
                    // code is sent.
                    if (mCodeBean != null && mCodeBean.getType().equals("2")) {
                        String anotherCode = registerAnotherCode.getText().toString().trim();
                        if (anotherCode.length() == 4) {
                            sendSMSClient(phoneMesss, anotherCode);
                        } else {
                            showDialog("请输入正确的附加码！");
                        }
                    } else {
                        sendSMSClient(phoneMesss, "");
                    }
                } else {
                    showDialog("请输入正确的手机号！");
                }
                break;
        }
    }

    /**
     * Shows a closable tip dialog holding the given message.
     */
    private void showDialog(String message) {
        new TipCloseDialog.Builder(mRegisterActivity)
                .setMessage(message)
                .create()
                .show();
    }

    /**
     * 检验验证码是否正确
     * phoneNumber 手机号
     * verifyCode  验证码
     * deviceId  设备码
     */
    private void checkVerify(final String phone, String code) {
        // On success it stores the phone and the trimmed invite code on the activity, stops the
        // countdown and pushes step two. On error it requests a new image code instead.
        HttpNewManager.getInstance().checkVerify(phone, code, mDeviceId).compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        loadingFinished();
                        mRegisterActivity.setPhone(phone);
                        String inviteCode = registerInviteCode.getText().toString().trim();
                        mRegisterActivity.setInviteCode(inviteCode);
                        // Cancelling before leaving stops the timer from calling back into this
                        // fragment's SMS button.
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                            tvRegisGetmss.setEnabled(true);
                        }
                        mRegisterActivity.addFragment(RegisterFragmentStepTwo.class);
                    }

                    @Override
                    public void onError(String message) {
                        getAnotherCode();
                    }

                }, this));
    }

    /**
     * 验证手机号
     */
    private boolean validates(String phone) {
        // The pattern alone forces a leading 1 followed by ten digits. For example, "12345678901"
        // passes, while a 10-digit string or one with a letter fails.
        if (phone.length() == 11 && phone.matches("^1\\d{10}$")) {
            return true;
        }
        return false;
    }

    //获取验证码信息
    private AnotherCodeBean mCodeBean;

    /**
     * 生成验证码
     * deviceId  设备号
     * type  类型
     */
    private void getAnotherCode() {
        // Requests an image code for this device using the literal "2". The response is kept in
        // mCodeBean, which onClick reads to decide whether the image code is required.
        HttpNewManager.getInstance().getCreateImg(mDeviceId, "2").compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<AnotherCodeBean>() {
                    @Override
                    public void onNext(final AnotherCodeBean anotherCodeBean) {
                        loadingFinished();
                        mCodeBean = anotherCodeBean;
                        // For type "2" the row appears, the text trigger is swapped for the image,
                        // and the image is loaded from the returned URL. Both views stay wired to
                        // getAnotherCode, so tapping the image requests a new code.
                        if (anotherCodeBean.getType().equals("2")) {
                            llRegisterAnotherCode.setVisibility(View.VISIBLE);
                            vRegisterAnotherCode.setVisibility(View.VISIBLE);
                            tvRegisGetAnotherCode.setVisibility(View.GONE);
                            ivRegisGetAnotherCode.setVisibility(View.VISIBLE);
                            //获取成功
                            ImageLoader.getInstance().initGlide(mRegisterActivity).loadImage(anotherCodeBean.getCodeImg(), ivRegisGetAnotherCode);
                        } else {
                            llRegisterAnotherCode.setVisibility(View.GONE);
                            vRegisterAnotherCode.setVisibility(View.GONE);
                        }
                    }
                }, this));
    }

    /**
     * 根据用户手机号发送短信验证码
     * phone  手机号
     * code  附加码
     */
    private void sendSMSClient(final String phone, String code) {
        // Sends the device id, the image code (empty when none is needed), the phone and the
        // literal "2". Success is the only point where the SMS countdown starts.
        HttpNewManager.getInstance().checkImg(mDeviceId, code, phone, "2").compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        loadingFinished();
                        //开始倒计时
                        tvRegisGetmss.setEnabled(false);
                        // Restarting resets the countdown, so another successful request begins a
                        // fresh count.
                        mCountDownTimer.restart();
                    }
                }, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so it makes no more tick callbacks after the fragment is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void countDownTimerListener(String data) {
        // The null check guards against ticks that arrive after unbind has cleared the view
        // fields.
        if (tvRegisGetmss != null) {
            tvRegisGetmss.setText(data);
            tvRegisGetmss.setEnabled(false);
        }
    }

    @Override
    public void countDownTimerFinish() {
        // Re-enables the SMS button once the countdown ends; its text is left as the last tick set
        // it.
        tvRegisGetmss.setEnabled(true);
    }
}
