/*
 * Runs the login screen that uses a phone number and an SMS code. On start it reads routing extras
 * from the intent and fetches an image code setting for this device, showing the extra code row
 * only when that setting asks for it. Requesting an SMS validates the phone and may require a
 * four-character image code. On success it restarts the countdown that keeps the resend button
 * disabled. A login that returns a key goes to a profile-completion screen. Otherwise the user's
 * details are cached, the user info is loaded, and the type and param extras pick the next screen:
 * main, cashback, park choice or checkout.
 */
package com.selrotix.template.develop.login.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.cashback.view.activity.MyCashBackActivity;
import com.selrotix.template.develop.login.model.AnotherCodeBean;
import com.selrotix.template.develop.login.model.LoginResponse;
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
 * 快速登录
 */
public class PhoneLoginActivity extends HttpActivity implements CountDownTimerUtil.CountDownTimerListener, View.OnClickListener, ClearEditText.OnTextWatchListener {


    /**
     * Public static handle assigned in initView to the most recently started instance of this
     * screen.
     */
    public static PhoneLoginActivity instance;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.register_phone)
    ClearEditText registerPhone;
    @BindView(R.id.register_mss)
    ClearEditText registerMss;
    @BindView(R.id.tv_regis_getmss)
    TextView tvRegisGetmss;
    @BindView(R.id.rl_get_messs)
    RelativeLayout rlGetMesss;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.user_login)
    TextView userLogin;
    @BindView(R.id.forget_psw)
    TextView forgetPsw;
    @BindView(R.id.register_another_code)
    ClearEditText registerAnotherCode;
    @BindView(R.id.tv_regis_get_another_code)
    TextView tvRegisGetAnotherCode;
    @BindView(R.id.iv_regis_get_another_code)
    ImageView ivRegisGetAnotherCode;
    @BindView(R.id.rl_get_another_code)
    RelativeLayout rlGetAnotherCode;
    @BindView(R.id.ll_another_code)
    LinearLayout llAnotherCode;
    @BindView(R.id.v_another_code)
    View vAnotherCode;

    /**
     * Matches a 1 followed by exactly ten digits, so "13800000000" passes, while "23800000000" or
     * a ten-digit "1380000000" fails.
     */
    private static final String mobile = "^1\\d{10}$";//验证手机号
    private CountDownTimerUtil util;
    private UMShareAPI mShareAPI = null;
    private LoginResponse mResultMode;
    /**
     * Read from the isfirstin extra; when set, a login that needs no park choice opens
     * MainActivity before this screen finishes.
     */
    public boolean isFirstIn = false;
    /**
     * Latest image code setting from getAnotherCode; while it is still null, SMS requests are sent
     * with an empty image code.
     */
    private AnotherCodeBean mCodeBean;
    /**
     * Sent with the image code, SMS and quick login requests.
     */
    private String mDeviceId;
    /**
     * mType picks the destination after login, and for type "102" mParam holds JSON that is parsed
     * into SYTModel.
     */
    private String mType;
    private String mParam;
    private String target_module;
    private String userid;
    /**
     * From IS_FIRST_ACTION_APP; when true, leaving through back or the toolbar arrow opens
     * MainActivity before finishing.
     */
    private boolean mIsfirstActionAPP;

    public static void actionLoginActivity(Activity context) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quicklogin;
    }

    @Override
    protected void initView() {

        // Every extra is optional: missing strings stay null and missing booleans default to
        // false, which the later checks treat as the plain login case.
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mParam = intent.getStringExtra("param");
        target_module = intent.getStringExtra("target_module");

        userid = intent.getStringExtra("userid");
        isFirstIn = intent.getBooleanExtra("isfirstin", false);
        mIsfirstActionAPP = intent.getBooleanExtra("IS_FIRST_ACTION_APP", false);
        StatusBarUtils.setStatusBar(this, false, false, false);
        instance = this;

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit();
            }
        });

        // The timer must exist before any SMS request succeeds, because sendSMSClient calls
        // restart on it without a null check.
        util = new CountDownTimerUtil(this, this);
        initListener();

        mShareAPI = UMShareAPI.get(this);

        UMShareConfig config = new UMShareConfig();
        // Turns on the share config's auth-on-get-user-info option before the config is applied to
        // the shared API instance.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        mDeviceId = AppUtil.getDeviceId(this);
        // The request starts before the row is hidden below; the row becomes visible again only if
        // the response has type "2".
        getAnotherCode();
        llAnotherCode.setVisibility(View.GONE);
        vAnotherCode.setVisibility(View.GONE);
    }

    private void exit() {
        if (mIsfirstActionAPP) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    private void initListener() {
        tvRegisGetAnotherCode.setOnClickListener(this);
        ivRegisGetAnotherCode.setOnClickListener(this);
        tvRegisGetmss.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        toolbarSubtitle.setOnClickListener(this);
        userLogin.setOnClickListener(this);
        forgetPsw.setOnClickListener(this);
        registerPhone.setOnTextWatchListener(this);
        registerAnotherCode.setOnTextWatchListener(this);
        registerMss.setOnTextWatchListener(this);
    }

    @Override
    public void textChange() {
        String phone = registerPhone.getText().toString().trim();
        String mss = registerMss.getText().toString().trim();

        if (validates(phone) && !TextUtils.isEmpty(mss)) {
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
            case R.id.tv_regis_getmss://获取验证码
                String phone = registerPhone.getText().toString().trim();
                if (validates(phone)) {
                    //判断附加码显不显示
                    String anotherCode = registerAnotherCode.getText().toString().trim();
                    // Type "2" is the case where getAnotherCode shows the image row, so the typed
                    // code must then be exactly four characters. In every other case an empty code
                    // is sent.
                    if (mCodeBean != null && mCodeBean.getType().equals("2")) {
                        if (anotherCode.length() == 4) {
                            sendSMSClient(phone, anotherCode);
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
                phone = registerPhone.getText().toString().trim();
                String mss = registerMss.getText().toString().trim();
                if (validates(phone)) {
                    // The SMS code is not checked here, because textChange keeps this button
                    // disabled while it is empty.
                    loadLogin(phone, mss);
                } else {
                    showDialog("请输入正确的手机号！");
                }
                break;
            case R.id.user_login:
                Intent intent = new Intent(this, UserLoginActivity.class);
                // Routing extras are forwarded only when a type was given, so the password login
                // screen receives the same redirect request.
                if (!TextUtils.isEmpty(mType)) {
                    intent.putExtra("type", mType);
                    intent.putExtra("param", mParam);
                    intent.putExtra("target_module", target_module);
                }
                startActivity(intent);
                break;
            case R.id.forget_psw:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.toolbar_subtitle:
                Intent i = new Intent(this, RegisterActivity.class);
                // An invite code goes to registration only when type is "0" and a userid extra was
                // supplied.
                if (!TextUtils.isEmpty(userid) && "0".equals(mType)) {
                    i.putExtra("inviteCode", userid);
                }
                startActivity(i);
                break;
            case R.id.tv_regis_get_another_code:
            // Tapping either the text or the image fetches a fresh image code.
            case R.id.iv_regis_get_another_code:
                getAnotherCode();
                break;
        }
    }

    //获得附加码
    private void getAnotherCode() {
        // Result type "2" shows the image and its row. Any other type hides them, so a refresh can
        // also remove a code shown earlier.
        HttpNewManager.getInstance().getCreateImg(mDeviceId, "1").compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<AnotherCodeBean>() {
            @Override
            public void onNext(AnotherCodeBean result) {
                loadingFinished();
                mCodeBean = result;
                //显示图片
                if (result.getType().equals("2")) {
                    llAnotherCode.setVisibility(View.VISIBLE);
                    vAnotherCode.setVisibility(View.VISIBLE);
                    tvRegisGetAnotherCode.setVisibility(View.GONE);
                    ivRegisGetAnotherCode.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().initGlide(PhoneLoginActivity.this).loadImage(result.getCodeImg(), ivRegisGetAnotherCode);
                } else {
                    llAnotherCode.setVisibility(View.GONE);
                    vAnotherCode.setVisibility(View.GONE);
                }
            }
        }, this));
    }

    private void sendSMSClient(String phone, String anotherCode) {
        // checkImg is called even when no image code is needed, with an empty code. The resend
        // button is disabled and the countdown restarted only after a successful response.
        HttpNewManager.getInstance().checkImg(mDeviceId, anotherCode, phone, "1").compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                tvRegisGetmss.setEnabled(false);
                loadingFinished();
                util.restart();
            }
        }, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // util is null if the screen is destroyed before initView ran.
        if (util != null) {
            util.cancel();
        }
    }

    @Override
    public void countDownTimerListener(String text) {
        // Each tick writes the timer's text onto the resend button and keeps the button disabled.
        tvRegisGetmss.setText(text);
        tvRegisGetmss.setEnabled(false);
    }

    @Override
    public void countDownTimerFinish() {
        // Resending is allowed again only once the countdown completes.
        tvRegisGetmss.setEnabled(true);
    }

    /**
     * 验证手机号输入
     */
    private boolean validates(String phone) {
        boolean bool = true;
        // A phone that fails either the length or the pattern check is rejected.
        if (phone.length() != 11 || !phone.matches(mobile)) {
            bool = false;
        }
        return bool;
    }

    private void showDialog(String msg) {
        new TipCloseDialog.Builder(this)
                .setMessage(msg)
                .create().show();
    }

    /**
     * 快速登录
     */
    private void loadLogin(String phoneNumber, String code) {
        // A non-empty key sends the user to PhoneLoginAddUserInfoActivity without caching
        // anything. Otherwise the profile fields are cached and getUserInfo continues the flow.
        HttpNewManager.getInstance().quickLoginNew(phoneNumber, code, mDeviceId).compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<LoginResponse>() {
            @Override
            public void onNext(LoginResponse result) {
                loadingFinished();
                mResultMode = result;
                // The countdown stops once the server accepts the login.
                if (null != util) {
                    util.cancel();
                }
                if (!TextUtils.isEmpty(result.getKey())) {
                    Intent intent = new Intent(PhoneLoginActivity.this, PhoneLoginAddUserInfoActivity.class);
                    intent.putExtra("key", result.getKey());
                    if (!TextUtils.isEmpty(userid) && "0".equals(mType)) {
                        intent.putExtra("inviteCode", userid);
                    }
                    startActivity(intent);
                } else {
                    SharedPreferencesUtils.put(PhoneLoginActivity.this, "userId", mResultMode.getUserId());
                    // A missing invite code is stored as an empty string rather than null.
                    SharedPreferencesUtils.put(PhoneLoginActivity.this, "invite_code", TextUtils.isEmpty(mResultMode.getInviteCode()) ? "" : mResultMode.getInviteCode());
                    SharedPreferencesUtils.put(PhoneLoginActivity.this, "username", mResultMode.getUserName());
                    SharedPreferencesUtils.put(PhoneLoginActivity.this, "shareid", mResultMode.getShareId());
                    SharedPreferencesUtils.put(PhoneLoginActivity.this, "userimage", mResultMode.getUserHeaderImage());
                    SharedPreferencesUtils.put(PhoneLoginActivity.this, "phone", mResultMode.getPhoneNumber());
                    SharedPreferencesUtils.put(PhoneLoginActivity.this, "autograph", mResultMode.getDescription());
                    // mResultMode stays set so the getUserInfo callback can read isNeed for
                    // routing and for choose_park.
                    getUserInfo(mResultMode.getUserId());
                }
            }

            @Override
            public void onError(String ex) {
                // After a failed login a new image code is fetched, which replaces the one
                // currently shown.
                getAnotherCode();
            }
        }, this));
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(String user_id) {
        HttpNewManager.getInstance().getUserInfo(user_id).compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserInfoModel>() {
            @Override
            public void onNext(UserInfoModel model) {
                loadingFinished();
                //用户身份的缓存
                SharedPreferencesUtils.put(PhoneLoginActivity.this, "usertype", model.getType());
                SharedPreferencesUtils.put(PhoneLoginActivity.this, "iscommonperson", model.getUserType());
                // The success event is posted before any of the routing below.
                EventBus.getDefault().post(new LoginMSGEvent("success"));
                // Stores the inverse of isNeed, so choose_park is true when no park choice is
                // required.
                SharedPreferencesUtils.put(PhoneLoginActivity.this, "choose_park",
                        !mResultMode.isNeed());
                // Routing order: type "4" comes first, then "102". Every other type, including
                // none, falls to the isNeed and isFirstIn checks.
                if (!TextUtils.isEmpty(mType) && mType.equals("4")) {
                    startActivity(new Intent(PhoneLoginActivity.this, MainActivity.class));
                    startActivity(new Intent(PhoneLoginActivity.this, MyCashBackActivity.class));
                    finish();
                } else if (!TextUtils.isEmpty(mType) && mType.equals("102")) {
                    SYTModel object = GsonUtils.getObject(mParam, SYTModel.class);
                    // If the parse fails or the invite code differs, this activity just closes.
                    if (object != null && AppUtil.getInviteCode(PhoneLoginActivity.this).equals(object.getInviteUserId())) {
                        // On a match, skipSYT starts the checkout flow and finishes this screen in
                        // its own callback.
                        skipSYT(mParam, target_module);
                    } else {
                        finish();
                    }
                } else {
                    if (mResultMode.isNeed()) {
                        startActivity(new Intent(PhoneLoginActivity.this, OfficeIsParkOrNotActivity.class));
                        finish();
                    } else {
                        if (isFirstIn) {
                            startActivity(new Intent(PhoneLoginActivity.this, MainActivity.class));
                            finish();
                        } else {
                            finish();
                        }
                    }
                }
            }
        }, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed on to the share API instance.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void skipSYT(final String param, final String target_module) {
        final SYTModel sytModel = GsonUtils.getObject(param, SYTModel.class);
        // Returns without finishing if the param does not parse or the cached invite code differs
        // from the one in the param.
        if (sytModel == null) return;
        if (!AppUtil.getInviteCode(PhoneLoginActivity.this).equals(sytModel.getInviteUserId())) return;
        // "JF" loads a bill detail. Any other module, including null, loads an office procurement
        // order.
        if ("JF".equals(target_module)) {//缴费
            HttpNewManager.getInstance().billInfoDetail(AppUtil.getUserId(PhoneLoginActivity.this)
                    , sytModel.getOrderId(), "1").compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<BillInfoDetailModel>() {
                @Override
                public void onNext(BillInfoDetailModel detail) {
                    loadingFinished();
                    // For example, a param with an invoice id gives "needbill", and one without
                    // gives "nobill".
                    String needbill = TextUtils.isEmpty(sytModel.getInvoiceId()) ? "nobill" : "needbill";
                    CheckStandActivity.actionCheckStandActivity("0", detail.getPaymentId()
                            , PhoneLoginActivity.this, "JF", detail.getName(), detail.getAmount(), needbill, sytModel.getOrderId(), sytModel.getInvoiceId());
                    finish();
                }
            }, this));
        } else {//办公采购
            HttpNewManager.getInstance().getOfficeProcirementOrderDetail(AppUtil.getUserId(PhoneLoginActivity.this), sytModel.getOrderId())
                    .compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<OfficeProcirementOrderDetailModel>() {
                @Override
                public void onNext(OfficeProcirementOrderDetailModel detail) {
                    loadingFinished();
                    OfficeProcirementOrderDetailModel.OrderInfoBean orderInfo = detail.getOrderInfo();
                    // Only the first SKU's name and the first payment's amount are shown, with the
                    // SKU count passed alongside. The amount string is parsed into a BigDecimal
                    // before formatting.
                    CheckStandActivity.actionCheckStandActivity(orderInfo.getId(), orderInfo.getOrderType(), PhoneLoginActivity.this,
                            1, target_module, orderInfo.getSkuDetails().get(0).getSkuName(), PriceFormatUtils.priceFormat(new BigDecimal(orderInfo.getPaymentList().get(0).getAmount())), sytModel.getPaymentId(), orderInfo.getSkuDetails().size(), false);
                    finish();
                }
            }, this));
        }
    }
}
