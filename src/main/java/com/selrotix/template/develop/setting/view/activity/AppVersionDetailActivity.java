/*
 * Shows the installed version name and asks the server for the latest Android version, letting the
 * user open an update dialog only when the server's number is higher. initView starts the request;
 * onNext stores the model and enables or disables tvVersion. That enabled state, together with the
 * null check in updateVersion, keeps the dialog from opening before a response arrives or when
 * nothing newer exists.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.main.model.AppVersionModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.UpdateDialog;
import com.selrotix.template.view.CommonToolBar;

/**
 * 版本信息
 */
public class AppVersionDetailActivity extends HttpActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_version_new)
    ImageView ivVersionNew;
    @BindView(R.id.tv_history_version)
    TextView tvHistoryVersion;


    private UpdateDialog updateDialog;


    /**
     * Null until the version request succeeds; updateVersion does nothing while it stays null.
     */
    private AppVersionModel mAppVersionModel;

    @Override
    protected void initView() {
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolbar.setTitle("版本信息");
        tvHistoryVersion.setText("v" + AppUtil.getVersionName(this));
        initAppVersion();
        // Clicks reach onClick only while tvVersion is enabled; one made before the response finds
        // mAppVersionModel null and is ignored.
        tvVersion.setOnClickListener(this);
    }

    private void initAppVersion() {
        HttpNewManager.getInstance().getAppVersion()
                .compose(this.<AppVersionModel>bindRecycler())
                .subscribe(new BaseSubscriber<AppVersionModel>(new HttpOnNextListener<AppVersionModel>() {
                    @Override
                    public void onNext(AppVersionModel versionModel) {
                        mAppVersionModel = versionModel;
                        loadingFinished();
                        //当前版本号
                        int versionCode = Integer.parseInt(AppUtil.getVersionCode(AppVersionDetailActivity.this));
                        //获取到得服务版本号
                        int newVersion = Integer.parseInt(versionModel.getAndroidVersion());
                        // Both codes are compared as integers: installed 12 with server 13 shows
                        // the update prompt, while 13 with 13 shows the up-to-date text. A string
                        // that is not a plain integer makes parseInt throw NumberFormatException.
                        if (newVersion > versionCode) {
                            tvVersion.setText("点击更新");
                            tvVersion.setTextColor(Color.parseColor("#666666"));
                            ivVersionNew.setVisibility(View.VISIBLE);
                            tvVersion.setEnabled(true);
                        } else {
                            tvVersion.setText("当前已是最新版本");
                            tvVersion.setEnabled(false);
                            tvVersion.setTextColor(Color.parseColor("#999999"));
                            ivVersionNew.setVisibility(View.GONE);
                        }
                    }
                }, AppVersionDetailActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_version_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_version:
                updateVersion();
                break;
            default:
                break;
        }
    }


    /**
     * app版本信息
     */
    private void updateVersion() {
        if (null != mAppVersionModel) {
            // A new dialog is built on each click from the stored model.
            updateDialog = new UpdateDialog(this);
            updateDialog.setInfo(mAppVersionModel);
            updateDialog.show();
        }
    }
}
