/*
 * Second step of password recovery. The user enters a new password twice, and after local checks
 * it is sent with the phone number and SMS code taken from the first step's extras. textChange
 * enables the submit button only while both inputs are non-empty, and a click runs the checks in
 * order before calling load. A successful reset shows a toast and closes the screen.
 */
package com.selrotix.template.develop.login.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.ScreenUtils;
import com.selrotix.template.utils.StatusBarUtils;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.TipCloseDialog;

/**
 * 忘记密码 重置密码界面
 */
public class ForgetPasswordTwoActivity extends HttpActivity implements ClearEditText.OnTextWatchListener {

    @BindView(R.id.forget_password)
    ClearEditText forgetPassword;
    @BindView(R.id.forget_sure_password)
    ClearEditText forgetSurePassword;
    @BindView(R.id.tv_forget_login)
    TextView tvForgetLogin;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Phone number and SMS code from the "phone" and "msg" extras set by ForgetPasswordActivity.
     * Both are null if the screen is started without them.
     */
    String phone;
    String msg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_psdtwo;
    }

    @Override
    protected void initView() {

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent i = getIntent();
        phone = i.getStringExtra("phone");
        msg = i.getStringExtra("msg");
        initListener();
        // 为了适配全面屏手机，获取状态栏高度，给Header高度添加状态栏高度，避免状态栏与Header重合
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(this) + AppUtil.dip2px(this, 40.0F));
        // Height is the status bar height plus 40 dp in pixels. For example, a 24 px status bar
        // plus 120 px from dip2px gives a 144 px toolbar, which keeps the header clear of the
        // status bar.
        toolbar.setLayoutParams(params);
        // 设置状态栏为透明
        StatusBarUtils.setStatusBar(this,false,false,false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initListener() {
        tvForgetLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raw text is checked here while textChange trims, so spaces count toward the
                // six-character minimum.
                String password = forgetPassword.getText().toString();
                String surePassword = forgetSurePassword.getText().toString();

                // Only the first failing check shows a dialog: "abc12" reports the length, and
                // "abc123" with "abc124" reports the mismatch.
                if (TextUtils.isEmpty(password)){
                    showDialog("请输入密码！");
                }else if(password.length() < 6) {
                    showDialog("密码不能少于6位！");
                }else if (TextUtils.isEmpty(surePassword)){
                    showDialog("请确认密码！");
                }else if(!password.equals(surePassword)){
                    showDialog("两次输入的密码不一致！");
                }else {
                    load(phone,msg ,password);
                }
            }
        });
        forgetPassword.setOnTextWatchListener(this);
        forgetSurePassword.setOnTextWatchListener(this);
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

    @Override
    public void textChange() {
        // Trimming means inputs made only of spaces keep the button disabled.
        String password = forgetPassword.getText().toString().trim();
        String surePassword = forgetSurePassword.getText().toString().trim();
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(surePassword)) {
            tvForgetLogin.setBackgroundResource(R.mipmap.register_download_button_normal);
            tvForgetLogin.setEnabled(true);
        } else {
            tvForgetLogin.setEnabled(false);
            tvForgetLogin.setBackgroundResource(R.mipmap.register_download_button_nonclickable);
        }
    }

    /**
     * Sends the phone, SMS code and new password. Only success is handled here, with a toast and
     * finish. The first step already finished itself, so it does not reappear.
     */
    private void load(String phone,String verifyCode, String password){
        HttpNewManager.getInstance().upsetPass(phone,verifyCode,password)
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<Object>() {
                    @Override
                    public void onNext(Object entry) {
                        loadingFinished();
                        ToastUtils.showToast(ForgetPasswordTwoActivity.this, "密码重置成功，请登录!");
                        finish();
                    }
                }, this));
    }

}
