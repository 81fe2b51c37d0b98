/*
 * Base fragment for screens that make HTTP calls, implementing the HttpView callbacks. Loading
 * start and finish drive one shared progress dialog and two counters, error text becomes a toast,
 * and coded errors open a single close dialog that can send the user to login. The host is held as
 * an HttpActivity between onAttach and onDetach, and every fragment transaction helper forwards to
 * it, so those helpers work only while attached. It also opens a city picker seeded from stored
 * location preferences and posts the picked city name on the default EventBus.
 */
package com.selrotix.template.base;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.selrotix.core.base.BaseFragment;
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
import com.selrotix.template.view.tagview.Utils;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import org.greenrobot.eventbus.EventBus;

public abstract class HttpFragment extends BaseFragment implements HttpView {

    /**
     * Created lazily on the first onLoading and then reused by every later request of this
     * fragment.
     */
    CustomProgressDialog pd = null;
    protected HttpActivity mActivity;
    TipCloseDialog tipCloseDialog;

    @Override
    public void onAttach(Context context) {
        // The cast requires the host to be an HttpActivity; any other activity throws
        // ClassCastException here, before super.onAttach runs.
        mActivity = (HttpActivity) context;
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // After this the forwarding helpers below throw NullPointerException, since
        // getHoldingActivity returns null.
        mActivity = null;
    }

    protected HttpActivity getHoldingActivity() {
        return mActivity;
    }


    /**
     * These count onLoading and loadingFinished calls but never decide dismissal, so the first
     * loadingFinished hides the dialog even if other requests are still open.
     */
    protected int postCount = 0;
    protected int finishCount = 0;

    @Override
    public void onLoading() {
        postCount++;
        // The first request creates the dialog; show() is called only when it is hidden and
        // ismIsShowLoading allows.
        if (pd == null) {
            pd = CustomProgressDialog.createDialog(getActivity());
        }
        if (!pd.isShowing() && ismIsShowLoading()) {
            pd.show();
        }
    }

    /**
     * Override to return false to stop the dialog being shown.
     */
    protected boolean ismIsShowLoading() {
        return true;
    }

    /**
     * When false, showMsg drops every message; changed only through setShowErrorMsg.
     */
    private boolean mIsShowErrorMsg = true;

    public void setShowErrorMsg(boolean showErrorMsg) {
        mIsShowErrorMsg = showErrorMsg;
    }

    @Override
    public void loadingFinished() {
        finishCount++;
        // The null check covers a finish that arrives before any onLoading created the dialog.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindRecycler() {
        return bindToLifecycle();
    }


    @Override
    public void showMsg(String e) {
        if (mIsShowErrorMsg) {
            // Any text containing HTTP 404 is never shown, e.g. "HTTP 404 Not Found" is dropped
            // while "HTTP 500 Internal Server Error" is toasted.
            if (!e.contains("HTTP 404")) {
                ToastUtils.showToast(getActivity(), e);
            }
        }
    }

    @Override
    public void showDialog(Context context, int code, String msg) {
        // Only one tip dialog at a time: while one is showing, later calls are ignored together
        // with their code and message.
        if (tipCloseDialog != null && tipCloseDialog.isShowing()) {
            return;
        }

        tipCloseDialog = new TipCloseDialog.Builder(context).setMessage(msg).setCode(code).create();
        tipCloseDialog.show();
        tipCloseDialog.setCloseDialolistener(new TipCloseDialog.CloseDialolistener() {
            @Override
            public boolean onClose(int code) {
                // Only the RELOGIN code clears stored user info and opens login; other codes do
                // nothing in this listener.
                if (code == HttpResult.RELOGIN) {
                    AppUtil.clearUserInfo(context);
                    LoginUtil.toLogin(getHoldingActivity());
                }
                return false;
            }
        });
    }

    /**
     * 切换城市弹窗
     */
    public void pickCity() {
        // The located city comes from stored preferences, falling back to "定位失败", "未知" and "0"
        // when a key is absent.
        CityPicker pikCity = CityPicker.getInstance()
                .setFragmentManager(getChildFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setLocatedCity(new LocatedCity((String) SharedPreferencesUtils.get(getActivity(), "current_location_city", "定位失败"),
                        (String) SharedPreferencesUtils.get(getActivity(), "current_location_province", "未知"),
                        (String) SharedPreferencesUtils.get(getActivity(), "current_location_city_code", "0")));

        pikCity.setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {
                if (data != null) {
                    // The choice is saved under keys different from the current_location_* keys
                    // read above, so picking a city leaves the located city shown next time
                    // unchanged.
                    SharedPreferencesUtils.put(getContext(), "location_city", data.getName());
                    SharedPreferencesUtils.put(getContext(), "locationprovince", data.getProvince());
                    SharedPreferencesUtils.put(getContext(), "citycode", data.getCode());

                    locateResult(data.getName());
                }
            }

            @Override
            public void onLocate() {
                //开始定位，这里模拟一下定位
                CityPicker.getInstance().locateComplete(new LocatedCity((String) SharedPreferencesUtils.get(getActivity(), "current_location_city", "定位失败"),
                        (String) SharedPreferencesUtils.get(getActivity(), "current_location_province", "未知"),
                        (String) SharedPreferencesUtils.get(getActivity(), "current_location_city_code", "0")), 132);
            }
        })
                .show();
    }

    private void locateResult(String cityName) {
        // Subscribers to CityChangeMSGEvent on the default bus receive only the city name, not its
        // province or code.
        EventBus.getDefault().post(new CityChangeMSGEvent(cityName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog still on screen from outliving the fragment.
        if (pd != null) {
            pd.dismiss();
        }
    }

    protected void addFragment(BaseFragment fragment, int frameId) {
        // Each helper passes the fragment through Utils.checkNotNull before delegating to the host
        // activity.
        Utils.checkNotNull(fragment);
        getHoldingActivity().addFragment(fragment, frameId);
    }

    protected void addFragmentToBackStack(BaseFragment fragment, int frameId, boolean addToBackStack) {
        Utils.checkNotNull(fragment);
        // The addToBackStack flag is not forwarded; the host receives only the fragment and frame
        // id.
        getHoldingActivity().addFragmentToBackStack(fragment, frameId);
    }

    protected void replaceFrgment(BaseFragment fragment, int frameId) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().replaceFrgment(fragment, frameId);
    }

    protected void hideFragment(BaseFragment fragment) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().hideFragment(fragment);
    }

    protected void showFragment(BaseFragment fragment) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().showFragment(fragment);
    }

    protected void popUp(String s) {
        getHoldingActivity().popUp(s);
    }

    protected void removeFragment(BaseFragment fragment) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().removeFragment(fragment);
    }

    protected void popFragment() {
        getHoldingActivity().popFragment();
    }
}
