/*
 * Drives the settings screen. initView fills the toolbar and shows or hides account rows depending
 * on whether a user id is stored, shows the cache size, then calls initAppVersion, which fetches
 * the latest published version and picks which version label is visible. Every bound click goes
 * through onViewClicked, which opens other screens, clears the cache or builds the logout
 * confirmation popup. Logging out wipes the shared preferences but keeps a few keys. Returning
 * from the version detail screen runs the version check again.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.DataCleanManager;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.main.model.AppVersionModel;
import com.selrotix.template.develop.main.model.LoginMSGEvent;
import com.selrotix.template.develop.main.view.activity.WebViewActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.tools.phone.Effectstype;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe:设置页
 */

public class SettingActivity extends HttpActivity {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_setting_phone)
    TextView tvSettingPhone;
    @BindView(R.id.ll_change_pwd)
    LinearLayout llChangePwd;
    @BindView(R.id.ll_recvcer_address)
    LinearLayout llRecvcerAddress;
    @BindView(R.id.ll_clear_huancun)
    LinearLayout llClearHuancun;
    @BindView(R.id.ll_fankui)
    LinearLayout llFankui;
    @BindView(R.id.ll_aboutmy)
    LinearLayout llAboutmy;
    @BindView(R.id.bt_back)
    TextView btBack;
    @BindView(R.id.ll_setting_phone)
    LinearLayout llSettingPhone;
    @BindView(R.id.tv_caech)
    TextView tv_caech;

    @BindView(R.id.ll_top_bill)
    LinearLayout llTopBill;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * Shared by most navigation branches in onViewClicked; each branch overwrites it before
     * starting the activity.
     */
    Intent intent;

    /**
     * Both listeners and exitpop are rebuilt on every exitPop call, so each popup gets its own
     * handlers.
     */
    private View.OnClickListener yes;
    private View.OnClickListener no;
    private TextPopUpWindow exitpop;

    private Effectstype effect;
    @BindView(R.id.tv_real_version)
    TextView tvRealVersion;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.ll_app_version)
    LinearLayout llAppVersion;
    @BindView(R.id.tv_fwxy)
    TextView tvfwxy;
    @BindView(R.id.tv_yszc)
    TextView tvYszc;

    /**
     * Tags the version detail launch so onActivityResult can tell that return apart and refresh
     * the version labels.
     */
    private static final int APP_UPDATE_REQUEST_CODE = 1215;
    private ImmersionBar mImmersionBar;

    /**
     * Static handle to the live screen; set in initView and cleared in onDestroy.
     */
    public static SettingActivity instance = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        instance = this;
        toolbar.setTitle("设置");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                SettingActivity.this.finish();
            }
        });
        // An empty stored user id is the logged-out case: account-only rows and the logout button
        // are hidden, and the phone text is never filled.
        if(AppUtil.getUserId(this).equals("")){

            llSettingPhone.setVisibility(View.GONE);
            llChangePwd.setVisibility(View.GONE);
            llRecvcerAddress.setVisibility(View.GONE);
            llTopBill.setVisibility(View.GONE);
            btBack.setVisibility(View.GONE);
            llFankui.setVisibility(View.GONE);

        }else {

            llChangePwd.setVisibility(View.VISIBLE);
            btBack.setVisibility(View.VISIBLE);
            llFankui.setVisibility(View.VISIBLE);
            tvSettingPhone.setText(AppUtil.getphone(this));

        }
        // The cache size is appended to an empty string so a non-String result can be passed to
        // setText; the same expression refreshes the label after clearing.
        tv_caech.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this)+"");
        initAppVersion();
    }

    private void initAppVersion() {
        // The response arrives in onNext; this is also passed to BaseSubscriber as the second
        // argument.
        HttpNewManager.getInstance().getAppVersion()
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<AppVersionModel>(new HttpOnNextListener<AppVersionModel>() {
                    @Override
                    public void onNext(AppVersionModel api) {
                        loadingFinished();
                        String versionCode = AppUtil.getVersionCode(SettingActivity.this);

                        // Both version values must be plain decimal integers, or parseInt throws
                        // NumberFormatException inside onNext before any label changes.
                        int mVersionCode = Integer.parseInt(versionCode);

                        int versionCode1 = Integer.parseInt(api.getAndroidVersion());

                        // Example: server 12 and local 11 gives 12 > 11, so only the new-version
                        // label shows. Equal values (12 and 12) fall to the else branch, which
                        // shows the installed version name with a "v" prefix.
                        if(versionCode1>mVersionCode){

                            tvRealVersion.setVisibility(View.GONE);

                            tvNewVersion.setVisibility(View.VISIBLE);
                        }else {
                            tvNewVersion.setVisibility(View.GONE);

                            tvRealVersion.setText("v" + AppUtil.getVersionName(SettingActivity.this));
                            tvRealVersion.setVisibility(View.VISIBLE);
                        }
                    }
                }, this));
    }

    @OnClick({R.id.ll_change_pwd, R.id.ll_recvcer_address, R.id.ll_clear_huancun, R.id.ll_fankui,
            R.id.ll_aboutmy, R.id.bt_back, R.id.ll_top_bill,R.id.ll_app_version,R.id.tv_fwxy,R.id.tv_yszc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_pwd:
                // Each of these three rows opens its screen only when AppUtil.isExamined returns
                // true; otherwise the click does nothing here.
                if(AppUtil.isExamined(SettingActivity.this)){
                    intent = new Intent(this,ChangePassWordActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_recvcer_address:

                if(AppUtil.isExamined(SettingActivity.this)){
                    intent = new Intent(this, AddressManagerListActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_clear_huancun:
                // Clears first, then re-reads the size, so the label shows what is left after
                // clearing.
                DataCleanManager.clearAllCache(SettingActivity.this);
                tv_caech.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this)+"");
                ToastUtils.showToast(SettingActivity.this, "清除成功!");
                break;
            case R.id.ll_fankui:

                if(AppUtil.isExamined(SettingActivity.this)){
                    intent = new Intent(this, FanKuiActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.ll_aboutmy:
                intent = new Intent(this, WebViewActivity.class);
                // The web page address reaches WebViewActivity through the "param" extra, the same
                // key the two agreement links use.
                intent.putExtra("param", "https://h5.example/aboutus.html?share=no");
                startActivity(intent);
                break;
            case R.id.bt_back:
                // Logging out happens only through the popup's confirm listener, never directly
                // from this click.
                exitPop();
                break;

                //版本跟新页面
            case R.id.ll_app_version:
                intent = new Intent(this, AppVersionDetailActivity.class);
                // Started for a result so that onActivityResult re-runs the version check when the
                // user comes back.
                startActivityForResult(intent, APP_UPDATE_REQUEST_CODE);
                break;
            case R.id.tv_fwxy:
                // The empty Intent is replaced on the next line; only the WebViewActivity intent
                // is started.
                Intent intent1 = new Intent();
                intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("param", "https://h5.example//serviceAgreement.html");
                startActivity(intent1);
                break;
            case R.id.tv_yszc:
                Intent intent2 = new Intent();
                intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("param", "https://h5.example//privacyAgreement.html");
                startActivity(intent2);
                break;
        }
    }

    private void exitPop() {
        // Cancel only closes the popup; the null check covers a click before exitpop is assigned.
        no = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(exitpop!=null){
                    exitpop.dismiss();
                }
            }
        };

        yes = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(exitpop!=null){
                    exitpop.dismiss();
                }
                // These three values are read before clear() because clear() removes every stored
                // key, including the ones that must survive logout.
                boolean fQiDong = (boolean) SharedPreferencesUtils.get(SettingActivity.this, "first_time", true);
                String cid = (String) SharedPreferencesUtils.get(SettingActivity.this, "cid", "");
                String current_location_city= (String) SharedPreferencesUtils.get(SettingActivity.this, "current_location_city", "");
                // After the wipe, the saved city is written under both the current-city key and
                // the plain city key, and the first-launch flag and cid are restored, so only
                // those survive logout.
                SharedPreferencesUtils.clear(SettingActivity.this);

                SharedPreferencesUtils.put(SettingActivity.this, "current_location_city", current_location_city);
                SharedPreferencesUtils.put(SettingActivity.this, "location_city", current_location_city);
                SharedPreferencesUtils.put(SettingActivity.this, "first_time", fQiDong);
                // Subscribers get the login event before cid is written back and before this
                // screen finishes.
                EventBus.getDefault().post(new LoginMSGEvent("success"));
                SharedPreferencesUtils.put(SettingActivity.this, "cid", cid);
                finish();
            }
        };
        // The popup sits over rlMain, with "no" and "yes" wired to its two buttons in that order.
        exitpop = new TextPopUpWindow(this, rlMain, "确认退出登录？", "取消", "确定", no, yes);

    }


    @Override
    protected void onDestroy() {
        // Nulls the static handle only if it still points here, so a newer SettingActivity that
        // set instance is not cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the version detail screen triggers a refetch; other request codes
        // are ignored.
        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            initAppVersion();
        }

    }
}
