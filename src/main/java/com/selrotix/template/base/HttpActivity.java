package com.selrotix.template.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.selrotix.core.base.HttpView;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.http.subscribers.HttpResult;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.develop.main.model.CityChangeMSGEvent;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.LoginUtil;
import com.selrotix.template.view.TipCloseDialog;
import com.selrotix.template.view.dialog.CallDialog;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.subjects.BehaviorSubject;

/**
 * Base of the screens: it sets the layout of getLayoutId(), binds its views and runs initView();
 * requests bound with bindRecycler() end when the screen is destroyed, show the loading dialog
 * while they run and report their errors here.
 */
public abstract class HttpActivity extends AppCompatActivity implements HttpView {
    private static final int REQUEST_PERMISSIONS = 1001;

    /**
     * The screen created or resumed last, null once it is destroyed, for code that needs a screen
     * as a context or as a request's view.
     */
    public static HttpActivity instance;
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();
    private Unbinder unbinder;
    private CustomProgressDialog pd;
    private int loadCount;
    private boolean mIsShowErrorMsg = true;
    private TipCloseDialog tipCloseDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Runs before the layout is set.
     */
    protected void beforeLayout() {
    }

    /**
     * Whether requests show the loading dialog.
     */
    protected boolean isShowLoading() {
        return true;
    }

    /**
     * Whether the screen's first request shows the loading dialog.
     */
    protected boolean isFirstShowLoading() {
        return true;
    }

    /**
     * Whether addPermissByPermissionList asks for the location permissions.
     */
    protected boolean hasLocation() {
        return false;
    }

    /**
     * Whether addPermissByPermissionList asks for the storage permissions.
     */
    protected boolean hasReadStroage() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        beforeLayout();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
        onXCoderCreate();
    }

    /**
     * Runs once the screen's views are bound and set up, for screens whose fields are injected.
     */
    public void onXCoderCreate() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        destroyed.onNext(true);
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public <T> LifecycleTransformer<T> bindRecycler() {
        return RxLifecycle.bindUntilEvent(destroyed, true);
    }

    @Override
    public void onLoading() {
        loadCount++;
        if (!isShowLoading() || (loadCount == 1 && !isFirstShowLoading()) || isFinishing()) {
            return;
        }
        if (pd == null) {
            pd = CustomProgressDialog.createDialog(this);
        }
        if (!pd.isShowing()) {
            pd.show();
        }
    }

    @Override
    public void loadingFinished() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    public void setShowErrorMsg(boolean showErrorMsg) {
        mIsShowErrorMsg = showErrorMsg;
    }

    @Override
    public void showMsg(String msg) {
        if (mIsShowErrorMsg && !msg.contains("HTTP 404")) {
            ToastUtils.showToast(this, msg);
        }
    }

    /**
     * One tip dialog at a time; closing it on code -2 clears the stored user and opens the login.
     */
    @Override
    public void showDialog(Context context, int code, String msg) {
        if (tipCloseDialog != null && tipCloseDialog.isShowing()) {
            return;
        }
        tipCloseDialog = new TipCloseDialog.Builder(context).setMessage(msg).setCode(code).create();
        tipCloseDialog.show();
        tipCloseDialog.setCloseDialolistener(new TipCloseDialog.CloseDialolistener() {
            @Override
            public boolean onClose(int code) {
                if (code == HttpResult.RELOGIN) {
                    AppUtil.clearUserInfo(context);
                    LoginUtil.toLogin(HttpActivity.this);
                }
                return false;
            }
        });
    }

    /**
     * Full screen under a transparent status bar; call it before the layout is set.
     */
    protected void setFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Asks for the permissions that this screen declares it needs (hasLocation, hasReadStroage)
     * and doesn't hold yet.
     */
    protected void addPermissByPermissionList(Activity activity) {
        List<String> permissions = new ArrayList<>();
        if (hasLocation()) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (hasReadStroage()) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        requestMissing(activity, permissions);
        if (hasLocation() && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS && hasLocation()
                && Arrays.asList(permissions).contains(Manifest.permission.ACCESS_FINE_LOCATION)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }

    /**
     * Locates the device once and keeps the fix where the city picker's located row
     * (current_location_city) and the visit page (latitude, longitude) read it.
     */
    private void locate() {
        LocationClient client = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(location -> {
            client.stop();
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                SharedPreferencesUtils.put(this, "latitude", String.valueOf(location.getLatitude()));
                SharedPreferencesUtils.put(this, "longitude", String.valueOf(location.getLongitude()));
                if (location.getCity() != null) {
                    SharedPreferencesUtils.put(this, "current_location_city", location.getCity());
                }
            }
        });
        client.start();
    }

    /**
     * Asks for the storage permissions that the screen's data (pictures to save and share) needs.
     */
    protected void checkPermissionData(Activity activity) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requestMissing(activity, permissions);
    }

    private static void requestMissing(Activity activity, List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    /**
     * 切换城市弹窗: the pick is stored as the chosen city and announced with CityChangeMSGEvent.
     */
    public void pickCity() {
        LocatedCity located = new LocatedCity((String) SharedPreferencesUtils.get(this, "current_location_city", "定位失败"),
                (String) SharedPreferencesUtils.get(this, "current_location_province", "未知"),
                (String) SharedPreferencesUtils.get(this, "current_location_city_code", "0"));
        CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setLocatedCity(located)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        if (data != null) {
                            SharedPreferencesUtils.put(HttpActivity.this, "location_city", data.getName());
                            SharedPreferencesUtils.put(HttpActivity.this, "locationprovince", data.getProvince());
                            SharedPreferencesUtils.put(HttpActivity.this, "citycode", data.getCode());
                            EventBus.getDefault().post(new CityChangeMSGEvent(data.getName()));
                        }
                    }

                    @Override
                    public void onLocate() {
                        CityPicker.getInstance().locateComplete(located, 132);
                    }
                })
                .show();
    }

    /**
     * The customer service call dialog.
     */
    public void showCallDialog() {
        CallDialog.getInstance().show(getSupportFragmentManager(), "CallDialog");
    }

    /**
     * Fragment helpers of HttpFragment.
     */
    public void addFragment(Fragment fragment, int frameId) {
        getSupportFragmentManager().beginTransaction().add(frameId, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    public void addFragmentToBackStack(Fragment fragment, int frameId) {
        getSupportFragmentManager().beginTransaction().add(frameId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    public void replaceFrgment(Fragment fragment, int frameId) {
        getSupportFragmentManager().beginTransaction().replace(frameId, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void removeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * Pops the back stack up to the entry of the given name, that entry included.
     */
    public void popUp(String name) {
        getSupportFragmentManager().popBackStack(name, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }
}
