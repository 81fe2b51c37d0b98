/*
 * Lets a user sign in with a phone number, an image code and an SMS code, then saves the profile
 * and opens the next screen. initView reads the routing extras and fetches the image code. The
 * user then types the phone and image code to request an SMS, which locks the SMS button behind a
 * countdown. textChange enables the login button only once all three inputs look complete. Login
 * runs as a chain: quickLogin saves the user id, getUserInfo saves the profile and posts a
 * LoginMSGEvent, and then mType picks the next screen. Each route closes this screen and
 * PhoneLoginActivity through its static instance.
 */
package com.selrotix.template.develop.login.view.activity;

import android.content.Intent;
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
import com.selrotix.core.utils.LogUtils;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.cashback.view.activity.MyCashBackActivity;
import com.selrotix.template.develop.login.model.AnotherCodeBean;
import com.selrotix.template.develop.login.model.RegisterResponse;
import com.selrotix.template.develop.main.model.LoginMSGEvent;
import com.selrotix.template.develop.main.model.SYTModel;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.order.model.OfficeProcirementOrderDetailModel;
import com.selrotix.template.develop.order.view.activity.CheckStandActivity;
import com.selrotix.template.develop.personalcenter.model.UserInfoModel;
import com.selrotix.template.develop.waterandelec.model.BillInfoDetailModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CountDownTimerUtil;
import com.selrotix.template.utils.GsonUtils;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.utils.StatusBarUtils;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.TipCloseDialog;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 快速注册
 */
public class QuickLoginActivity extends HttpActivity implements CountDownTimerUtil.CountDownTimerListener, View.OnClickListener , ClearEditText.OnTextWatchListener {
    private static final String TAG = "QuickLoginActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.register_phone)
    ClearEditText registerPhone;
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
    /**
     * Countdown that locks the SMS button after a code is sent. It is created in initView,
     * restarted on each successful send and cancelled once login completes or the screen is destroyed.
     */
    private CountDownTimerUtil util;
    private boolean mTimerIsFinish = true;
    /**
     * Eleven-digit pattern: a leading 1 followed by exactly ten digits, so "12345678901" matches
     * while "2345678901" or "1234567890a" do not.
     */
    private static final String mobile = "^1\\d{10}$";
    /**
     * Routing extras read in initView: mType selects the post-login branch ("4", "102" or anything
     * else), mParam holds the JSON used for "102", and target_module is passed to skipSYT, where
     * "JF" picks the bill branch.
     */
    private String mType;
    private String mParam;
    private String target_module;
    @BindView(R.id.register_another_code)
    ClearEditText registerAnotherCode;
    @BindView(R.id.tv_regis_get_another_code)
    TextView tvRegisGetAnotherCode;
    @BindView(R.id.v_another_code)
    View vAnotherCode;
    @BindView(R.id.ll_another_code)
    LinearLayout llAnotherCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quicklogin;
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent, which is why mType is always tested
        // with TextUtils.isEmpty before equals.
        mType = intent.getStringExtra("type");
        mParam = intent.getStringExtra("param");
        target_module = intent.getStringExtra("target_module");
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity is both context and listener, so ticks arrive in countDownTimerListener and
        // the end arrives in countDownTimerFinish.
        util = new CountDownTimerUtil(this, this);
        setClickListener();
        StatusBarUtils.setStatusBar(this, false, false, false);
        // The image code is requested at once so it is on screen before the user asks for an SMS,
        // which needs it.
        getAnotherCode();
    }

    private void setClickListener() {
        tvRegisGetAnotherCode.setOnClickListener(this);
        ivRegisGetAnotherCode.setOnClickListener(this);
        tvRegisGetmss.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        registerPhone.setOnTextWatchListener(this);
        registerAnotherCode.setOnTextWatchListener(this);
        registerMss.setOnTextWatchListener(this);
    }

    /**
     * Runs on every edit of the three inputs. The login button is enabled only when the phone
     * passes validates and both codes are non-empty; for example, a valid phone with an empty SMS
     * code keeps it disabled. The four-character image code rule is checked only when sending the
     * SMS, not here.
     */
    @Override
    public void textChange() {
        String phone = registerPhone.getText().toString().trim();
        String code = registerAnotherCode.getText().toString().trim();
        String mss = registerMss.getText().toString().trim();
        if (validates(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(mss)){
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
            // Tapping either the code image or its text placeholder requests a fresh image code.
            case R.id.iv_regis_get_another_code:
                getAnotherCode();
                break;
            case R.id.tv_regis_get_another_code:
                getAnotherCode();
                break;
            case R.id.tv_regis_getmss://请求注册短信
                String phone_regis = registerPhone.getText().toString().trim();
                if (!validates(phone_regis)) {
                    showDialog("请输入正确的手机号！");
                    return;
                }
                String code = registerAnotherCode.getText().toString().trim();
                // The image code must be exactly four characters after trimming; for example,
                // "ab3" shows the dialog and no request is sent.
                if (code.length() != 4) {
                    showDialog("请输入正确的附加码！");
                    return;
                }
                sendSMSClient(phone_regis,code);
                break;
            case R.id.tv_register:
                String phone = registerPhone.getText().toString().trim();
                String smsCode = registerMss.getText().toString().trim();
                // Only the phone is rechecked here; the SMS code is known to be non-empty because
                // textChange keeps the button disabled otherwise.
                if (validates(phone)) {
                    loadLogin(phone,smsCode);
                } else {
                    showDialog("请输入正确的手机号！");
                }
                break;
        }
    }

    /**
     * 获取图片验证码
     */
    private void getAnotherCode() {
        // The same device id is sent again with the SMS request in sendSMSClient, together with
        // the typed image code.
        String deviceId = AppUtil.getDeviceId(this);
        LogUtils.e(TAG,"deviceId---"+deviceId);
        HttpNewManager.getInstance()
                .getCheckCodeQuick(deviceId)
                .compose(this.<AnotherCodeBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<AnotherCodeBean>() {
                    @Override
                    public void onNext(AnotherCodeBean anotherCodeBean) {
                        loadingFinished();
                        // On success the text placeholder is hidden and the image view shows the
                        // code image from getCodeImg, loaded through Glide.
                        tvRegisGetAnotherCode.setVisibility(View.GONE);
                        ivRegisGetAnotherCode.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance()
                                .initGlide(QuickLoginActivity.this)
                                .loadImage(anotherCodeBean.getCodeImg(),ivRegisGetAnotherCode);
                    }
                }, this));
    }

    /**
     * Logs in with the phone and the typed SMS code as the second argument. On success it saves
     * two values and passes the returned user id to getUserInfo, so navigation waits for the
     * profile.
     */
    private void loadLogin(String username_logn, String password_logn) {
        //请求登录
        HttpNewManager.getInstance()
                .quickLogin(username_logn, password_logn)
                .compose(this.<RegisterResponse>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<RegisterResponse>() {
                    @Override
                    public void onNext(RegisterResponse response) {
                        loadingFinished();
                        // choose_park is stored as the negation of isNeed and read back in
                        // getUserInfo's default branch: isNeed true gives false, which opens
                        // OfficeIsParkOrNotActivity.
                        SharedPreferencesUtils.put(QuickLoginActivity.this, "choose_park", !response.isNeed());
                        SharedPreferencesUtils.put(QuickLoginActivity.this, "userId", response.getUserId());
                        getUserInfo(response.getUserId());
                    }
                }, this));
    }

    /***
     * 请求获取用户信息
     */
    private void getUserInfo(String id) {
        // Saves the profile fields into SharedPreferences under fixed keys, announces the login,
        // stops the SMS countdown and then chooses the next screen from mType.
        HttpNewManager.getInstance()
                .getUserInfo(id)
                .compose(this.<UserInfoModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserInfoModel>() {
                    @Override
                    public void onNext(UserInfoModel userInfoModel) {
                        loadingFinished();
                        SharedPreferencesUtils.put(QuickLoginActivity.this, "username", userInfoModel.getUserName());//用户名称
                        SharedPreferencesUtils.put(QuickLoginActivity.this, "usertype", userInfoModel.getType());
                        SharedPreferencesUtils.put(QuickLoginActivity.this, "iscommonperson", userInfoModel.getUserType());
                        SharedPreferencesUtils.put(QuickLoginActivity.this, "invite_code", userInfoModel.getInviteCode());//邀请码
                        SharedPreferencesUtils.put(QuickLoginActivity.this, "shareid", userInfoModel.getShareId());
                        SharedPreferencesUtils.put(QuickLoginActivity.this, "userimage", userInfoModel.getUserHeaderImage());//头像
                        SharedPreferencesUtils.put(QuickLoginActivity.this, "phone", userInfoModel.getPhoneNumber());
                        SharedPreferencesUtils.put(QuickLoginActivity.this, "autograph", userInfoModel.getDescription());
                        // The event is posted before any screen is started or closed.
                        EventBus.getDefault().post(new LoginMSGEvent("success")); //成功登录

                        // The countdown is cancelled here because this screen is about to finish,
                        // and its ticks would otherwise keep updating the SMS button.
                        if (util != null) {
                            util.cancel();
                        }
                        // Type "4": MainActivity is started first and MyCashBackActivity second,
                        // so the latter ends up on top with MainActivity beneath it.
                        if (!TextUtils.isEmpty(mType) && mType.equals("4")) {
                            startActivity(new Intent(QuickLoginActivity.this, MainActivity.class));
                            startActivity(new Intent(QuickLoginActivity.this, MyCashBackActivity.class));
                            finish();
                            PhoneLoginActivity.instance.finish();
                            return;
                        } else if (!TextUtils.isEmpty(mType) && mType.equals("102")) {
                            // Type "102" carries a payment as JSON in mParam. When parsing fails
                            // or the invite code does not match, both login screens just close.
                            // skipSYT repeats the same parse and check.
                            SYTModel sytModel = GsonUtils.getObject(mParam, SYTModel.class);
                            String inviteCode = AppUtil.getInviteCode(QuickLoginActivity.this);
                            if (sytModel != null && inviteCode.equals(sytModel.getInviteUserId())) {
                                skipSYT(mParam, target_module);
                            } else {
                                finish();
                                PhoneLoginActivity.instance.finish();
                            }
                        } else {
                            // Default route: choose_park false opens OfficeIsParkOrNotActivity.
                            // Otherwise, when PhoneLoginActivity's isFirstIn is false, both login
                            // screens simply close, and only when it is true is MainActivity
                            // started.
                            if (!(boolean) SharedPreferencesUtils.get(QuickLoginActivity.this, "choose_park", false)) {
                                Intent intent = new Intent(QuickLoginActivity.this, OfficeIsParkOrNotActivity.class);
                                startActivity(intent);
                                finish();
                                PhoneLoginActivity.instance.finish();
                                return;
                            } else {
                                if (!PhoneLoginActivity.instance.isFirstIn) {
                                    finish();
                                    PhoneLoginActivity.instance.finish();
                                    return;
                                }
                                Intent intent = new Intent(QuickLoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                                PhoneLoginActivity.instance.finish();
                            }
                        }
                    }
                }, this));
    }

    private void showDialog(String message) {
        new com.selrotix.template.view.TipCloseDialog.Builder(this)
                .setMessage(message)
                .create().show();
    }

    /**
     * matches applies the pattern to the whole string, so both checks require exactly eleven
     * characters and a 12-digit input fails.
     */
    private boolean validates(String number) {
        return number.length() == 11 && number.matches(mobile);
    }

    /**
     * Requests the SMS for the phone and image code together with the device id. Only on success
     * is the button disabled and the countdown restarted; otherwise the button stays usable for
     * another try.
     */
    private void sendSMSClient(String phoneNumber,String picCode) {
        String deviceId = AppUtil.getDeviceId(this);
        //发送验证码
        HttpNewManager.getInstance()
                .getMSGCodeQuick(phoneNumber,picCode,deviceId)
                .compose(this.<String>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String entity) {
                        tvRegisGetmss.setEnabled(false);
                        mTimerIsFinish = false;
                        loadingFinished();
                        util.restart();
                    }
                }, this));
    }

    /**
     * Called on each countdown tick with the label text to show; the button is disabled again on
     * every tick so it stays locked until countDownTimerFinish.
     */
    @Override
    public void countDownTimerListener(String content) {
        tvRegisGetmss.setText(content);
        tvRegisGetmss.setEnabled(false);
    }

    @Override
    public void countDownTimerFinish() {
        // This is where the button becomes tappable again after a successful send.
        tvRegisGetmss.setEnabled(true);
        mTimerIsFinish = true;
    }

    @Override
    protected void onDestroy() {
        if (util != null) {
            util.cancel();
        }
        super.onDestroy();
    }


    /**
     * 付款
     */
    private void skipSYT(String param, String type) {
        // Parses the param again and does nothing when parsing fails or the invite code differs.
        // "JF" loads a bill detail and opens CheckStandActivity with its payment id, name and
        // amount. Any other type loads an office order detail and opens it with the first SKU
        // name, the first payment amount formatted as a price, and the SKU count. Both login
        // screens close only after that detail request succeeds.
        SYTModel sytModel = GsonUtils.getObject(param, SYTModel.class);
        if (sytModel == null) return;
        String inviteCode = AppUtil.getInviteCode(this);
        if (inviteCode.equals(sytModel.getInviteUserId())) {
            if ("JF".equals(type)) { //缴费

                HttpNewManager.getInstance().billInfoDetail(AppUtil.getUserId(this), sytModel.getOrderId(), "1")
                        .compose(this.<BillInfoDetailModel>bindRecycler())
                        .subscribe(new BaseSubscriber<>(new HttpOnNextListener<BillInfoDetailModel>() {
                            @Override
                            public void onNext(BillInfoDetailModel Model) {
                                loadingFinished();
                                // An empty invoice id gives "nobill"; any other value gives
                                // "needbill".
                                String invoiceVisibility = TextUtils.isEmpty(sytModel.getInvoiceId()) ? "nobill" : "needbill";
                                CheckStandActivity.actionCheckStandActivity("0", Model.getPaymentId(), QuickLoginActivity.this, "JF", Model.getName(), Model.getAmount(),
                                        invoiceVisibility,
                                        sytModel.getOrderId(), sytModel.getInvoiceId());
                                finish();
                                PhoneLoginActivity.instance.finish();

                            }
                        }, this));

            } else {//办公用品采购订单付款
                HttpNewManager.getInstance().getOfficeProcirementOrderDetail(AppUtil.getUserId(this),sytModel.getOrderId())
                        .compose(this.<OfficeProcirementOrderDetailModel>bindRecycler())
                        .subscribe(new BaseSubscriber<>(new HttpOnNextListener<OfficeProcirementOrderDetailModel>() {
                            @Override
                            public void onNext(OfficeProcirementOrderDetailModel model) {
                                loadingFinished();
                                OfficeProcirementOrderDetailModel.OrderInfoBean orderInfo = model.getOrderInfo();
                                CheckStandActivity.actionCheckStandActivity(orderInfo.getId(), orderInfo.getOrderType(), QuickLoginActivity.this, 1,type,orderInfo.getSkuDetails().get(0).getSkuName(),PriceFormatUtils.priceFormat(new BigDecimal(orderInfo.getPaymentList().get(0).getAmount())),sytModel.getPaymentId(),
                                        orderInfo.getSkuDetails().size(),false);
                                finish();
                                PhoneLoginActivity.instance.finish();

                            }
                        }, this));
            }
        }
    }

}
