/*
 * Collects a name and password as the second registration step, checks them, then registers
 * through HttpNewManager using the phone and invite code held by the hosting RegisterActivity.
 * initView wires the click and text-watch listeners and an input filter on the name. textChange
 * keeps the submit button enabled only while both fields hold non-blank text, and onClick
 * validates the fields before calling register. A successful register response saves the user ID
 * and starts getUserInfo, because the profile request needs that ID. Its success saves the profile
 * fields, posts a LoginMSGEvent and moves the activity on to RegisterFragmentStepThree.
 */
package com.selrotix.template.develop.login.view.fragment;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.login.model.RegisterResponse;
import com.selrotix.template.develop.login.view.activity.RegisterActivity;
import com.selrotix.template.develop.main.model.LoginMSGEvent;
import com.selrotix.template.develop.main.view.activity.WebViewActivity;
import com.selrotix.template.develop.personalcenter.model.UserInfoModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.MaxLengthInputFilter;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.TipCloseDialog;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册步骤2
 */
public class RegisterFragmentStepTwo extends HttpFragment implements View.OnClickListener, ClearEditText.OnTextWatchListener {


    /**
     * Host activity, cast in initView. The fragment needs it to be a RegisterActivity for the
     * phone, the invite code, dialogs, preferences and fragment navigation.
     */
    private RegisterActivity mRegisterActivity;

    @BindView(R.id.register_name)
    ClearEditText registerName;
    @BindView(R.id.register_pwd)
    ClearEditText registerPwd;
    @BindView(R.id.register_user_xieyi)
    TextView registerUserXieyi;
    @BindView(R.id.tv_register_next)
    TextView tvRegister;

    @BindView(R.id.tv_add_user_info)
    TextView tvAddUserIfo;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_step_two;
    }

    @Override
    protected void initView() {
        // The cast must come before the filter setup below, which passes mRegisterActivity as its
        // context; a host of another type makes this line throw ClassCastException.
        mRegisterActivity = (RegisterActivity) getActivity();
        registerUserXieyi.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        registerName.setOnTextWatchListener(this);
        registerPwd.setOnTextWatchListener(this);
        // The filter gets the activity, a limit of 12, a pattern matching any character other than
        // ASCII letters, digits, underscore or CJK ideographs in U+4E00–U+9FA5, and the message
        // tied to the 12 limit.
        registerName.setFilters(new InputFilter[]{new MaxLengthInputFilter(mRegisterActivity, 12, Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]"), "姓名最多输入12位!")});

        tvAddUserIfo.setText("请输入姓名、密码");
        llProtocol.setVisibility(View.VISIBLE);
        tvRegister.setText("注册");
    }

    /**
     * Called by ClearEditText when either field changes. Both values are trimmed, so a field
     * holding only spaces counts as empty and disables the button with the non-clickable
     * background.
     */
    @Override
    public void textChange() {
        String name = registerName.getText().toString().trim();
        String pwd = registerPwd.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            tvRegister.setEnabled(false);
            tvRegister.setBackgroundResource(R.mipmap.register_download_button_nonclickable);
        } else {
            tvRegister.setBackgroundResource(R.mipmap.register_download_button_normal);
            tvRegister.setEnabled(true);
        }
    }

    /**
     * Builds a new TipCloseDialog on each call, so each failed check shows its own dialog.
     */
    private void showDialog(String message) {
        new TipCloseDialog.Builder(mRegisterActivity).setMessage(message).create().show();
    }

    @Override
    public void onClick(View v) {
        String name;
        String pwd;
        String inviteCode;
        switch (v.getId()) {
            case R.id.register_user_xieyi:
                Intent intent = new Intent(mRegisterActivity, WebViewActivity.class);
                intent.putExtra("param", "https://h5.service.example/ser-tocol.html?share=no");
                startActivity(intent);
                break;
            // The checks run in order and the first failure shows its message and returns. Length
            // counts chars of the untrimmed text, so "李" (1) is rejected for the name and "12345"
            // (5) for the password. The values sent to register are not trimmed.
            case R.id.tv_register_next:
                name = registerName.getText().toString();
                pwd = registerPwd.getText().toString();
                // The invite code is passed on as the activity returns it and is not checked here.
                inviteCode = mRegisterActivity.getInviteCode();
                if (TextUtils.isEmpty(name)) {
                    showDialog("请输入姓名！");
                    return;
                } else if (name.length() < 2) {
                    showDialog("姓名不能少于两个汉字！");
                    return;
                } else if (TextUtils.isEmpty(pwd)) {
                    showDialog("请输入密码！");
                    return;
                } else if (pwd.length() < 6) {
                    showDialog("密码不能少于6位！");
                    return;
                }
                register(name, pwd, inviteCode);
                break;
        }
    }

    /**
     * 注册获取用户ID
     */
    private void register(final String name, String pwd, String inviteCode) {
        // Only onNext is handled here; other outcomes go through BaseSubscriber, which is given
        // this fragment.
        String phone = mRegisterActivity.getPhone();
        HttpNewManager.getInstance().register(phone, name, pwd, inviteCode).compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<RegisterResponse>() {
                    @Override
                    public void onNext(RegisterResponse response) {
                        loadingFinished();
                        // Stores the inverse of isNeed: a response with isNeed true saves false
                        // under "choose_park".
                        SharedPreferencesUtils.put(mRegisterActivity, "choose_park", !response.isNeed());
                        SharedPreferencesUtils.put(mRegisterActivity, "userId", response.getUserId());
                        // Chains the profile request from inside the success callback, so it runs
                        // only after registration returns a user ID.
                        getUserInfo(response.getUserId());
                    }
                }, this));
    }

    /**
     * 获取个人信息
     * */
    private void getUserInfo(String userId) {
        // Called only from register's success path with the new user ID.
        HttpNewManager.getInstance().getUserInfo(userId).compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserInfoModel>() {
                    @Override
                    public void onNext(UserInfoModel userInfo) {
                        loadingFinished();
                        // Each profile field goes under its own preferences key before the event
                        // is posted, so the saved values are already written when the post
                        // happens.
                        SharedPreferencesUtils.put(mRegisterActivity, "username", userInfo.getUserName());
                        SharedPreferencesUtils.put(mRegisterActivity, "usertype", userInfo.getType());
                        SharedPreferencesUtils.put(mRegisterActivity, "invite_code", userInfo.getInviteCode());

                        SharedPreferencesUtils.put(mRegisterActivity, "shareid", userInfo.getShareId());
                        SharedPreferencesUtils.put(mRegisterActivity, "iscommonperson", userInfo.getUserType());//是不是普通人
                        SharedPreferencesUtils.put(mRegisterActivity, "userimage", userInfo.getUserHeaderImage());
                        SharedPreferencesUtils.put(mRegisterActivity, "phone", userInfo.getPhoneNumber());
                        SharedPreferencesUtils.put(mRegisterActivity, "autograph", userInfo.getDescription());
                        // Posts the "success" LoginMSGEvent before the fragment switch on the next
                        // line.
                        EventBus.getDefault().post(new LoginMSGEvent("success"));

                        // Step three is opened only after registration and the profile request
                        // have both succeeded.
                        mRegisterActivity.addFragment(RegisterFragmentStepThree.class);
                    }
                }, this));
    }

}
