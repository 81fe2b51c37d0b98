/*
 * Signs a user in with phone number and password, then chooses where to go next. initView reads
 * the launch extras type, param and target_module, and a shared text watcher keeps the login
 * button enabled only while both fields have text. A tap on login runs validate() and then a chain
 * of requests. Login stores the profile fields in shared preferences and keeps the response in
 * mResultMode; getUserInfo then stores two user-type values and picks the next screen. For type
 * "102", skipSYT fetches an order and opens the checkout. Each successful path ends by finishing
 * this activity and PhoneLoginActivity.instance.
 */
package com.selrotix.template.develop.login.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.cashback.view.activity.MyCashBackActivity;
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
import com.selrotix.template.utils.GsonUtils;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.utils.StatusBarUtils;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.TipCloseDialog;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户登录
 */
public class UserLoginActivity extends HttpActivity {

    @BindView(R.id.login_phone)
    ClearEditText loginPhone;
    @BindView(R.id.login_psw)
    ClearEditText loginPsw;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.quick_login)
    TextView quickLogin;
    @BindView(R.id.forget_psw)
    TextView forgetPsw;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    /**
     * Login response kept so that getUserInfo's callback can read isNeed() after the second
     * request returns; it is set only once login succeeds.
     */
    private LoginResponse mResultMode;
    /**
     * Value of the "type" extra: "4" and "102" select special routes after login, while any other
     * value, or null, takes the default route.
     */
    private String mType;
    /**
     * JSON of the "param" extra, parsed as an SYTModel for the "102" route.
     */
    private String mParam;
    /**
     * Value of the "target_module" extra, passed to skipSYT to pick which kind of checkout to
     * open.
     */
    private String target_module;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mParam = intent.getStringExtra("param");
        target_module = intent.getStringExtra("target_module");
        StatusBarUtils.setStatusBar(this, false, false, false);
        instance = this;
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initListener();
    }

    private void initListener() {
        // Both fields share one watcher, so an edit to either one recomputes the button state from
        // both.
        loginPhone.setOnTextWatchListener(onTextWatchListener);
        loginPsw.setOnTextWatchListener(onTextWatchListener);
    }

    @OnClick({R.id.tv_login, R.id.quick_login, R.id.forget_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //登录
            case R.id.tv_login:
                // Returns without validating or sending anything when
                // AppUtil.isFastDoubleClick(1000) reports true, so a flagged tap does not start a
                // second login request.
                if (AppUtil.isFastDoubleClick(1000)) {
                    return;
                }
                if (validate()) {
                    userLoginClient();
                }
                break;
        }
    }
    /**
     * Checks the raw, untrimmed text and shows the first failing message in a dialog. For example,
     * "1" followed by ten digits passes the phone check, while a 10-digit number or one starting
     * with 2 fails; any non-empty password passes.
     */
    public Boolean validate() {
        String username = loginPhone.getText().toString();
        String psw = loginPsw.getText().toString();
        int phonelength = username.length();
        // The length test is already implied by the pattern, which needs a leading 1 plus exactly
        // ten digits.
        if (phonelength != 11 || !username.matches("^1\\d{10}$")) {
            showDialog("请输入正确的手机号！");
            return false;
        }
        if (psw.length() == 0) {
            showDialog("请填写密码");
            return false;
        }
        return true;
    }
    private void showDialog(String message) {
        new TipCloseDialog.Builder(this).setMessage(message).create().show();
    }
    /**
     * Reads the same untrimmed text that validate() checked. On success the profile fields are
     * stored before getUserInfo starts, so the second step can rely on mResultMode.
     */
    public void userLoginClient() {
        String username = loginPhone.getText().toString();
        String psw = loginPsw.getText().toString();
        HttpNewManager.getInstance()
                .login(username, psw)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<LoginResponse>(new HttpOnNextListener<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse resultModel) {
                        loadingFinished();
                        mResultMode = resultModel;
                        SharedPreferencesUtils.put(UserLoginActivity.this, "userId", mResultMode.getUserId());
                        // A null or empty invite code is stored as "", so the value written under
                        // invite_code is never null.
                        SharedPreferencesUtils.put(UserLoginActivity.this, "invite_code", TextUtils.isEmpty(mResultMode.getInviteCode())?"":mResultMode.getInviteCode());
                        SharedPreferencesUtils.put(UserLoginActivity.this, "username", mResultMode.getUserName());
                        SharedPreferencesUtils.put(UserLoginActivity.this, "shareid", mResultMode.getShareId());
                        SharedPreferencesUtils.put(UserLoginActivity.this, "userimage", mResultMode.getUserHeaderImage());
                        SharedPreferencesUtils.put(UserLoginActivity.this, "phone", mResultMode.getPhoneNumber());
                        SharedPreferencesUtils.put(UserLoginActivity.this, "autograph", mResultMode.getDescription());
                        // The second request starts only after mResultMode is assigned, because
                        // its callback reads mResultMode.isNeed().
                        getUserInfo(mResultMode.getUserId());
                    }
                }, this));
    }

    /**
     * Stores the user's type values, announces the login with a LoginMSGEvent, then chooses the
     * next screen. Branches are tried in order: type "4", then type "102", then the stored
     * choose_park flag, then PhoneLoginActivity.instance.isFirstIn.
     */
    private void getUserInfo(String userId) {
        HttpNewManager.getInstance().getUserInfo(userId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<UserInfoModel>(new HttpOnNextListener<UserInfoModel>() {
                    @Override
                    public void onNext(UserInfoModel resultModel) {
                        loadingFinished();
                        SharedPreferencesUtils.put(UserLoginActivity.this, "usertype", resultModel.getType());
                        SharedPreferencesUtils.put(UserLoginActivity.this, "iscommonperson", resultModel.getUserType());
                        EventBus.getDefault().post(new LoginMSGEvent("success"));
                        // choose_park is the negation of isNeed(): a response with isNeed() true
                        // stores false, and the park branch below then opens
                        // OfficeIsParkOrNotActivity.
                        SharedPreferencesUtils.put(UserLoginActivity.this, "choose_park", !mResultMode.isNeed());
                        if(!TextUtils.isEmpty(mType) && mType.equals("4")){
                           // MainActivity is started before MyCashBackActivity, so the cash-back
                           // screen opens on top of it.
                           startActivity(new Intent(UserLoginActivity.this, MainActivity.class));
                           startActivity(new Intent(UserLoginActivity.this, MyCashBackActivity.class));
                            finish();
                            PhoneLoginActivity.instance.finish();
                            return;
                        }else if(!TextUtils.isEmpty(mType) && mType.equals("102")){
                            // Proceeds only when param parses and its invite user id equals the
                            // current invite code; otherwise both login screens just close.
                            SYTModel sytModel = GsonUtils.getObject(mParam, SYTModel.class);
                            if(null!=sytModel  && AppUtil.getInviteCode(UserLoginActivity.this).equals(sytModel.getInviteUserId())){
                                skipSYT(mParam, target_module);
                            } else {
                                finish();
                                PhoneLoginActivity.instance.finish();
                            }

                        }else if (!(boolean) SharedPreferencesUtils.get(UserLoginActivity.this, "choose_park", false)) {
                            Intent intent = new Intent(UserLoginActivity.this, OfficeIsParkOrNotActivity.class);
                            UserLoginActivity.this.startActivity(intent);
                            finish();
                            PhoneLoginActivity.instance.finish();
                        } else {
                            // When isFirstIn is false, both login screens close without starting
                            // MainActivity.
                            if (PhoneLoginActivity.instance.isFirstIn) {
                                Intent intent = new Intent(UserLoginActivity.this, MainActivity.class);
                                UserLoginActivity.this.startActivity(intent);
                                finish();
                                PhoneLoginActivity.instance.finish();
                            } else {
                                finish();
                                PhoneLoginActivity.instance.finish();
                            }
                        }
                    }
                }, this));
    }

    /**
     * "JF" leads to the utility bill checkout; any other value leads to the office supplies order
     * checkout.
     */
    private void skipSYT(String params, String target_module){
        // Parses params again and repeats the invite check, so a mismatched or unparsable param
        // sends nothing and leaves both login screens open.
        SYTModel sytModel = GsonUtils.getObject(params, SYTModel.class);
        if(null!=sytModel){
            if(AppUtil.getInviteCode(this).equals(sytModel.getInviteUserId())){
                if("JF".equals(target_module)){//水电
                    // Requests the bill detail with the order id and the fixed argument "1"; the
                    // screens close only after the response arrives and the checkout has been
                    // opened.
                    HttpNewManager.getInstance().billInfoDetail(AppUtil.getUserId(this), sytModel.getOrderId(), "1")
                            .compose(bindRecycler())
                            .subscribe(new BaseSubscriber<BillInfoDetailModel>(new HttpOnNextListener<BillInfoDetailModel>() {
                                @Override
                                public void onNext(BillInfoDetailModel billInfoModel) {
                                    loadingFinished();
                                    // billType is "nobill" when the invoice id is null or empty
                                    // and "needbill" otherwise, and is passed to the checkout
                                    // along with the order and invoice ids.
                                    String billType=(TextUtils.isEmpty(sytModel.getInvoiceId())?"nobill":"needbill");
                                    CheckStandActivity.actionCheckStandActivity("0",billInfoModel.getPaymentId(),UserLoginActivity.this,"JF",billInfoModel.getName(),billInfoModel.getAmount(),billType,sytModel.getOrderId(),sytModel.getInvoiceId());
                                    finish();
                                    PhoneLoginActivity.instance.finish();
                                }
                            }, this));
                }else{//办公用品
                    HttpNewManager.getInstance().getOfficeProcirementOrderDetail(AppUtil.getUserId(this), sytModel.getOrderId())
                            .compose(bindRecycler())
                            .subscribe(new BaseSubscriber<OfficeProcirementOrderDetailModel>(new HttpOnNextListener<OfficeProcirementOrderDetailModel>() {
                                @Override
                                public void onNext(OfficeProcirementOrderDetailModel detailModel) {
                                    loadingFinished();
                                    // The checkout gets the first SKU's name, the total SKU count
                                    // and the first payment's amount, converted through BigDecimal
                                    // for PriceFormatUtils. The payment id comes from the parsed
                                    // param, not from the order detail.
                                    OfficeProcirementOrderDetailModel.OrderInfoBean  orderInfoBean = detailModel.getOrderInfo();
                                    CheckStandActivity.actionCheckStandActivity(orderInfoBean.getId(), orderInfoBean.getOrderType(), UserLoginActivity.this, 1, target_module, orderInfoBean.getSkuDetails().get(0).getSkuName(), PriceFormatUtils.priceFormat(new BigDecimal(orderInfoBean.getPaymentList().get(0).getAmount()))
                                            , sytModel.getPaymentId(), orderInfoBean.getSkuDetails().size(), false);
                                    finish();
                                    PhoneLoginActivity.instance.finish();
                                }
                            }, this));
                }
            }
        }


    }

    /**
     * Runs on each edit of either field. The button is enabled, with the normal background, only
     * when both trimmed texts are non-empty, so a password made only of spaces keeps it disabled.
     */
    private ClearEditText.OnTextWatchListener onTextWatchListener = new ClearEditText.OnTextWatchListener() {
        @Override
        public void textChange() {
            if (TextUtils.isEmpty(loginPhone.getText().toString().trim()) || TextUtils.isEmpty(loginPsw.getText().toString().trim())) {
                tvLogin.setEnabled(false);
                tvLogin.setBackgroundResource(R.mipmap.register_download_button_nonclickable);
            } else {
                tvLogin.setBackgroundResource(R.mipmap.register_download_button_normal);
                tvLogin.setEnabled(true);
            }
        }
    };
}
