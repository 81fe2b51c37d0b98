/*
 * Shows the screen for a user without cash-back permission, with a back button and an invite
 * button. ButterKnife.bind in onCreate fills the fields and wires onViewClicked, which either
 * finishes the activity or opens the invite QR code screen.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.setting.view.activity.InviteQRCodeActivity;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.StatusBarUtils;

/**
 * 无返现权限界面
 */
public class PermissionCashBackActivity extends HttpActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_user_invite)
    TextView tvUserInvite;

    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_cash_back;
    }

    @Override
    protected void initView() {
        // Only the status bar is set up here; the click handling comes from the binding done in
        // onCreate.
        StatusBarUtils.setStatusBar(this, false, false, false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate returns; without it the annotated handler below would never
        // receive clicks.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.tv_user_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_user_invite://邀请用户，返现权限
                // Users who fail this check get no response at all from the invite tap.
                if (AppUtil.isExamined(this)) {
                    intent = new Intent(this, InviteQRCodeActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
