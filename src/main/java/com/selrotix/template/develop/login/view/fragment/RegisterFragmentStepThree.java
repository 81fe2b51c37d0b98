/*
 * Runs the third registration step, which collects a company name and job and looks up the user's
 * city. Confirm sends addUserInfo with the stored user id, both fields and cityName. On success it
 * calls getUserInfo, which caches the profile in SharedPreferences and then routes to the next
 * screen. cityName starts from the cached "location_city" preference. Only when that is empty does
 * the fragment start location updates, after a runtime permission check on API 23 and above. The
 * first non-null location callback stores the city and stops the client, and a submit made before
 * that sends whatever cityName holds.
 */
package com.selrotix.template.develop.login.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.login.view.activity.OfficeIsParkOrNotActivity;
import com.selrotix.template.develop.login.view.activity.PhoneLoginActivity;
import com.selrotix.template.develop.login.view.activity.RegisterActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.personalcenter.model.UserInfoModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.MaxLengthInputFilter;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.TipCloseDialog;

import java.util.regex.Pattern;

/**
 * 注册第三步输入企业名字页面
 */
public class RegisterFragmentStepThree extends HttpFragment implements ClearEditText.OnTextWatchListener {
    /**
     * These view fields are filled by RegisterFragmentStepThree_ViewBinding and are null after
     * unbind.
     */
    @BindView(R.id.register_company_name)
    ClearEditText registerCompanyName;
    @BindView(R.id.register_company_job)
    ClearEditText registerCompanyJob;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private RegisterActivity mRegisterActivity;
    /**
     * Both the location client and its listener are created only in initlociation, so they stay
     * null when a cached city is found; onDestroy checks for that.
     */
    private LocationClient mLocationClient;
    private MyBDLocationListener mBDLocationListener;
    /**
     * This is the region sent with addUserInfo. It starts from preferences, may be replaced by the
     * location listener, and is "" when neither supplies a value.
     */
    private String cityName;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_step_three;
    }

    @Override
    protected void initView() {
        mRegisterActivity = (RegisterActivity) getActivity();
        registerCompanyName.setOnTextWatchListener(this);
        registerCompanyJob.setOnTextWatchListener(this);
        // Passes a limit of 20 and a pattern matching any character other than ASCII letters,
        // digits, the CJK range and underscore, together with a message for the user.
        registerCompanyName.setFilters(new InputFilter[]{
                new MaxLengthInputFilter(mRegisterActivity, 20, Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]"), "企业名最多输入20位!")});
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String companyName = registerCompanyName.getText().toString().trim();
                String companyJob = registerCompanyJob.getText().toString().trim();
                // A dialog appears only when the job is filled and the name is empty. For example,
                // name "" with job "x" shows the dialog, while name "a" with job "" or both empty
                // goes straight to submit.
                if (!TextUtils.isEmpty(companyJob) && TextUtils.isEmpty(companyName)) {
                    showDialog("请填写企业名称！");
                } else {
                    // The user id is read from preferences with "" as the default.
                    String userId = (String) SharedPreferencesUtils.get(mRegisterActivity, "userId", "");
                    addUserInfo(userId, companyName, companyJob,cityName);
                }
            }
        });
        // A city cached by an earlier location fix skips the location request entirely.
        cityName = (String) SharedPreferencesUtils.get(mRegisterActivity, "location_city", "");
        if (TextUtils.isEmpty(cityName)){
            // API 23 and above need a runtime permission check, while older versions start
            // locating directly.
            if (Build.VERSION.SDK_INT >= 23) {
                showSetPermission();
            } else {
                initlociation();
            }
        }
    }

    /**
     * 完善用户信息
     * userid  用户id
     * companyName  公司名称
     * companyJob  公司职位
     */
    private void addUserInfo(String userid, String companyName, String companyJob,String region) {
        // The two requests are chained, because getUserInfo runs only after addUserInfo succeeds.
        HttpNewManager.getInstance().addUserInfo(userid, companyName, companyJob,region).compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        loadingFinished();
                        getUserInfo();
                    }

                }, this));
    }

    /**
     * 获取个人基本信息
     */
    private void getUserInfo() {
        String userid = (String) SharedPreferencesUtils.get(mRegisterActivity, "userId", "");
        HttpNewManager.getInstance().getUserInfo(userid).compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserInfoModel>() {
                    @Override
                    public void onNext(UserInfoModel userInfoModel) {
                        loadingFinished();
                        // Caches each profile field under its own preference key for other screens
                        // to read.
                        SharedPreferencesUtils.put(mRegisterActivity, "username", userInfoModel.getUserName());
                        SharedPreferencesUtils.put(mRegisterActivity, "usertype", userInfoModel.getType());
                        SharedPreferencesUtils.put(mRegisterActivity, "invite_code", userInfoModel.getInviteCode());
                        SharedPreferencesUtils.put(mRegisterActivity, "iscommonperson", userInfoModel.getUserType());
                        SharedPreferencesUtils.put(mRegisterActivity, "shareid", userInfoModel.getShareId());
                        SharedPreferencesUtils.put(mRegisterActivity, "userimage", userInfoModel.getUserHeaderImage());
                        SharedPreferencesUtils.put(mRegisterActivity, "phone", userInfoModel.getPhoneNumber());
                        SharedPreferencesUtils.put(mRegisterActivity, "autograph", userInfoModel.getDescription());

                        Intent intent;
                        // With "choose_park" true and isFirstIn set, the user goes to
                        // MainActivity. With "choose_park" true otherwise, both activities simply
                        // finish and return. With it false, the user goes to
                        // OfficeIsParkOrNotActivity. The two branches that start an activity also
                        // finish both activities.
                        if (((boolean) SharedPreferencesUtils.get(mRegisterActivity, "choose_park", false))) {
                            if(PhoneLoginActivity.instance.isFirstIn){
                                intent = new Intent(mRegisterActivity, MainActivity.class);
                            }else{
                                mRegisterActivity.finish();
                                PhoneLoginActivity.instance.finish();
                                return;
                            }
                        } else {
                            intent = new Intent(mRegisterActivity, OfficeIsParkOrNotActivity.class);
                        }
                        startActivity(intent);
                        mRegisterActivity.finish();
                        PhoneLoginActivity.instance.finish();
                    }

                }, this));
    }

    private void showDialog(String message) {
        new TipCloseDialog.Builder(mRegisterActivity)
                .setMessage(message)
                .create()
                .show();
    }

    @Override
    public void textChange() {
        String companyName = registerCompanyName.getText().toString().trim();
        String companyJob = registerCompanyJob.getText().toString().trim();
        if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(companyJob)) {
            tvConfirm.setBackgroundResource(R.mipmap.register_download_button_normal);
            tvConfirm.setEnabled(true);
        } else {
            tvConfirm.setEnabled(false);
            tvConfirm.setBackgroundResource(R.mipmap.register_download_button_nonclickable);
        }
    }

    // 检查定位权限
    private void showSetPermission() {
        // Request code 1000 must match the check in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);
        } else {
            initlociation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1000) {
            // An empty result array, as when the request is interrupted, is treated as a denial
            // and shows the toast.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initlociation();
            } else {
                Toast.makeText(getActivity(), "定位权限被拒绝,请到设置中开放对本权限的引用", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other request codes are passed on to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void initlociation() {
        // The options request high-accuracy mode, bd09ll coordinates, a 5000 ms interval and
        // address details, so the city is filled in. The interval would keep repeating requests,
        // but the listener stops the client after its first non-null result.
        mLocationClient = new LocationClient(getActivity());
        mBDLocationListener = new MyBDLocationListener();
        mLocationClient.registerLocationListener(mBDLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    public void onDestroy() {
        // Stops a running client before the fragment is torn down so no callbacks reach it
        // afterwards.
        if (mLocationClient != null) {
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
        }
        super.onDestroy();
    }

    private class MyBDLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The city, province and city code are saved only when the city is non-null. The
            // client is stopped after any non-null location, so a fix without a city ends the
            // lookup without one.
            if (location != null) {
                // 定位获取到省市
                if (location.getCity() != null) {
                    cityName = location.getCity();
                    SharedPreferencesUtils.put(getActivity(), "location_city", location.getCity());
                    SharedPreferencesUtils.put(getActivity(), "locationprovince", location.getProvince());
                    SharedPreferencesUtils.put(getActivity(), "citycode", location.getCityCode());
                }
                if (mLocationClient.isStarted()) {
                    mLocationClient.stop();
                }
            }
        }
    }
}
