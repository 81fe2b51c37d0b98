/*
 * Second step of a password change. It takes a verification code from the "verifyCode" extra,
 * checks the new password typed here, and sends both with the user id to updatePass. On success it
 * finishes the screens held in SettingActivity.instance and ChangePassWordActivity.instance, then
 * itself.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.CommonToolBar;

public class ChangePwdTwoActivity extends HttpActivity {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.et_chtwo_password)
    ClearEditText etChtwoPassword;
    @BindView(R.id.tv_chtwo_completed)
    TextView tvChtwoCompleted;

    /**
     * 验证码
     */
    private String verifyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepwd_two;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("修改密码");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        verifyCode = getIntent().getStringExtra("verifyCode");
        tvChtwoCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is checked before length: "" shows the enter-password prompt and
                // "abc12" the too-short one; only six or more characters reach load.
                if (TextUtils.isEmpty(etChtwoPassword.getText().toString())) {
                    ToastUtils.showToast(ChangePwdTwoActivity.this, "请输入密码");
                } else if (etChtwoPassword.getText().length() < 6) {
                    ToastUtils.showToast(ChangePwdTwoActivity.this, "密码不能少于6位！");
                } else {
                    load();
                }
            }
        });
    }

    private void load() {
        HttpNewManager.getInstance()
                .updatePass(AppUtil.getUserId(ChangePwdTwoActivity.this), verifyCode, etChtwoPassword.getText().toString())
                .compose(this.<Object>bindRecycler())
                .subscribe(new BaseSubscriber<Object>(new HttpOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        loadingFinished();
                        ToastUtils.showToast(ChangePwdTwoActivity.this, "密码修改成功!");
                        // The earlier screens are finished through their static instance fields
                        // before this one, so the user returns past the whole password flow.
                        SettingActivity.instance.finish();
                        ChangePassWordActivity.instance.finish();
                        finish();
                    }

                }, this));
    }

}
