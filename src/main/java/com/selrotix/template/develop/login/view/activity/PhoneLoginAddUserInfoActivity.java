/*
 * Collects a name, password and optional invite code to finish a phone quick-login, then registers
 * the user and loads the profile. initView reads the "key" and "inviteCode" extras and wires
 * listeners, and textChange enables the submit button only while both name and password have text.
 * onClick validates the fields and calls addUser, whose success saves the userId to shared
 * preferences and chains into getUserInfo. That call stores the profile fields, opens MainActivity
 * and finishes both this screen and PhoneLoginActivity.instance.
 */
package com.selrotix.template.develop.login.view.activity;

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
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.login.model.AddUserInfoBean;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.personalcenter.model.UserInfoModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.MaxLengthInputFilter;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.TipCloseDialog;

import java.util.regex.Pattern;

public class PhoneLoginAddUserInfoActivity extends HttpActivity implements View.OnClickListener, ClearEditText.OnTextWatchListener {


    @BindView(R.id.register_name)
    ClearEditText registerName;
    @BindView(R.id.register_pwd)
    ClearEditText registerPwd;
    @BindView(R.id.tv_register_next)
    TextView tvRegister;
    @BindView(R.id.cet_register_add_user_info_invite_code)
    ClearEditText cetInviteCode;
    @BindView(R.id.ll_register_add_user_info)
    LinearLayout llAddUserInfo;
    @BindView(R.id.v_register_add_user_info)
    View vAddUserInfo;

    /**
     * The "key" extra from the launching intent, passed unchanged as the first argument of
     * quickLoginAddUser.
     */
    private String mKey;
    /**
     * The "inviteCode" extra; when non-empty it pre-fills and locks the invite field.
     */
    private String inviteCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_step_two;
    }

    @Override
    protected void initView() {
        mKey = getIntent().getStringExtra("key");
        inviteCode = getIntent().getStringExtra("inviteCode");
        // 注册监听器
        tvRegister.setOnClickListener(this);
        registerName.setOnTextWatchListener(this);
        registerPwd.setOnTextWatchListener(this);
        // The pattern matches any character outside ASCII letters, digits, underscore and the CJK
        // range U+4E00 to U+9FA5; how it and the 12 limit are enforced is up to
        // MaxLengthInputFilter.
        registerName.setFilters(new InputFilter[]{new MaxLengthInputFilter(this, 12, Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]"), "姓名最多输入12位!")});
        llAddUserInfo.setVisibility(View.VISIBLE);
        vAddUserInfo.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(inviteCode)) {
            cetInviteCode.setText(inviteCode);
            // Disabled so the passed code cannot be edited; addUser still reads the code back from
            // this field, not from the inviteCode field.
            cetInviteCode.setEnabled(false);
        }
    }


    @Override
    public void textChange() {
        // Runs on text changes in either field; trimming means whitespace-only input keeps the
        // button disabled.
        String name = registerName.getText().toString().trim();
        String pwd = registerPwd.getText().toString().trim();
        // Checks only for emptiness here; the minimum lengths are enforced in onClick.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd)) {
            tvRegister.setBackgroundResource(R.mipmap.register_download_button_normal);
            tvRegister.setEnabled(true);
        } else {
            tvRegister.setEnabled(false);
            tvRegister.setBackgroundResource(R.mipmap.register_download_button_nonclickable);
        }

    }

    private void showDialog(String message) {
        new TipCloseDialog.Builder(this).setMessage(message).create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 注册
            case R.id.tv_register_next:
                // Not trimmed, unlike textChange, so surrounding spaces count toward the length
                // checks below, e.g. "A " has length 2 and passes.
                String name = registerName.getText().toString();
                String pwd = registerPwd.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showDialog("请输入姓名！");
                    return;
                }
                // Counts chars, so a one-character name such as "李" is rejected.
                if (name.length() < 2) {
                    showDialog("姓名不能少于两个汉字！");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showDialog("请输入密码！");
                    return;
                }
                // E.g. "12345" is rejected and "123456" is accepted.
                if (pwd.length() < 6) {
                    showDialog("密码不能少于6位！");
                    return;
                }
                addUser(mKey, name, pwd);
                break;
        }
    }

    private void addUser(String key, final String name, String pwd) {
        // Trimmed text is sent; a blank field sends an empty string.
        String inviteCode = cetInviteCode.getText().toString().trim();
        HttpNewManager.getInstance().quickLoginAddUser(key, name, pwd, inviteCode)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<AddUserInfoBean>(new HttpOnNextListener<AddUserInfoBean>() {

                    @Override
                    public void onNext(AddUserInfoBean userId) {
                        loadingFinished();
                        // The userId is saved before the profile request, so it is already stored
                        // even if getUserInfo does not succeed.
                        SharedPreferencesUtils.put(PhoneLoginAddUserInfoActivity.this, "userId", userId.getUserId());
                        getUserInfo(userId.getUserId());
                    }
                }, this));
    }

    private void getUserInfo(String userId) {
        HttpNewManager.getInstance().getUserInfo(userId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<UserInfoModel>(new HttpOnNextListener<UserInfoModel>() {

                    @Override
                    public void onNext(UserInfoModel userInfoModel) {
                        loadingFinished();
                        SharedPreferencesUtils.put(PhoneLoginAddUserInfoActivity.this, "username", userInfoModel.getUserName());
                        SharedPreferencesUtils.put(PhoneLoginAddUserInfoActivity.this, "usertype", userInfoModel.getType());
                        SharedPreferencesUtils.put(PhoneLoginAddUserInfoActivity.this, "iscommonperson", userInfoModel.getUserType());
                        // A missing invite code is stored as an empty string rather than null.
                        SharedPreferencesUtils.put(PhoneLoginAddUserInfoActivity.this, "invite_code", TextUtils.isEmpty(userInfoModel.getInviteCode()) ? "" : userInfoModel.getInviteCode());
                        SharedPreferencesUtils.put(PhoneLoginAddUserInfoActivity.this, "shareid", userInfoModel.getShareId());
                        SharedPreferencesUtils.put(PhoneLoginAddUserInfoActivity.this, "userimage", userInfoModel.getUserHeaderImage());
                        SharedPreferencesUtils.put(PhoneLoginAddUserInfoActivity.this, "phone", userInfoModel.getPhoneNumber());
                        SharedPreferencesUtils.put(PhoneLoginAddUserInfoActivity.this, "autograph", userInfoModel.getDescription());
                        Intent intent = new Intent(PhoneLoginAddUserInfoActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        // Also closes the login screen through its static instance, so both login
                        // steps leave the back stack along with this one.
                        PhoneLoginActivity.instance.finish();
                    }
                }, this));
    }
}
