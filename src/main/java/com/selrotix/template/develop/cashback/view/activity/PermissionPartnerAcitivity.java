/*
 * Shows the screen for a user without partner permission. The fields are bound in onCreate, and
 * initView attaches plain click listeners itself: back finishes the screen, and invite hands off
 * to CommonSkipUtils.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.utils.CommonSkipUtils;
import com.selrotix.template.utils.StatusBarUtils;

/**
 * 无合伙人权限
 */
public class PermissionPartnerAcitivity extends HttpActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_user_invite)
    TextView tvUserInvite;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_partner_acitivity;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBar(this, false, false, false);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvUserInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks CommonSkipUtils for type "22" with an empty module, parameter and title, so
                // which screen opens is decided entirely there.
                CommonSkipUtils.getInstance().openType(PermissionPartnerAcitivity.this, "22", "", "", "");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding only fills fields; unlike the cash-back screen, no click handlers are wired
        // here.
        ButterKnife.bind(this);
    }

}
