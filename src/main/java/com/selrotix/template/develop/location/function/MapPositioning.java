package com.selrotix.template.develop.location.function;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.selrotix.template.MyApplication;

/**
 * One-shot device location for the map screens: start() asks the Baidu location client for one
 * result and hands it to the XbdLocation set, as a fix or as a failure with its error code.
 */
public class MapPositioning {

    /**
     * Hears the outcome of each start().
     */
    public interface XbdLocation {
        void locSuccess(BDLocation location);

        void locFailure(int errorCode, String message);
    }

    private static MapPositioning instance;

    private LocationClient mLocationClient;
    private XbdLocation mLocation;

    private final BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // One result per start: the client stops before the result is handed on.
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
            if (mLocation == null) {
                return;
            }
            int type = location == null ? BDLocation.TypeCriteriaException : location.getLocType();
            if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation) {
                mLocation.locSuccess(location);
            } else {
                mLocation.locFailure(type, "定位失败，请检查定位权限和网络");
            }
        }
    };

    private MapPositioning() {
    }

    public static synchronized MapPositioning getInstance() {
        if (instance == null) {
            instance = new MapPositioning();
        }
        return instance;
    }

    public void setmLocation(XbdLocation location) {
        mLocation = location;
    }

    public void start() {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(MyApplication.getApplication());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // bd09ll is the coordinate system the Baidu map and geocoder expect.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(mListener);
        }
        mLocationClient.start();
    }

    /**
     * Stops locating and drops the callback, so the closing screen is not held or called.
     */
    public void onExit() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocation = null;
    }
}
