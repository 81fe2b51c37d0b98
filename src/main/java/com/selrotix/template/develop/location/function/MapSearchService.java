/*
 * Runs a place picker on a Baidu map: after the map loads it gets the device location, centres the
 * camera there and reverse-geocodes that point into a list of nearby places. The reverse-geocode
 * callback fills the RecyclerView and preselects its first entry, while tapping a row moves the
 * my-location marker to that place and makes it the selection. Submit writes the selected place's
 * longitude, latitude, address and name into the activity's Intent, sets RESULT_OK and finishes.
 * mCom must hold its views before init is called, and onExit releases the locator and search
 * objects.
 */
package com.selrotix.template.develop.location.function;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.xcoder.lib.annotation.Injection;
import com.xz.xadapter.XRvPureAdapter;
import com.selrotix.core.utils.LogUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.develop.location.adapter.MapSearchAdapter;

import java.util.List;

public class MapSearchService {

    private Activity mActivity;

    /**
     * Read by initView, so it must already hold its views when init is called.
     */
    @Injection
    public MapSearchComponter mCom;
    /*----------------------------------地图初始化-----------------------------*/

    private float mapZoom = 19.0F;//地图放大等级

    private ProgressDialog mProgressDialog;//进度对话框

    private BaiduMap mBaiduMap;

    private MapSearchAdapter mMapAdapter;//搜索列表

    /**
     * Cleared on every touch-down on the map and read when a map move finishes.
     */
    private boolean isRvClick = false;//列表是否被点击

    private boolean iscLick = false;//列表是否一定要被点击

    /**
     * Place handed back on submit; it is set to the first nearby place of each non-empty
     * reverse-geocode result, or to a tapped row.
     */
    private PoiInfo poiItem;//选择的地址

    /**
     * Obtained in initUserLocation, which first runs only after the map has loaded.
     */
    private MapPositioning mMapPositioning;//定位监听

    /*----------------------------------地图绘制点-----------------------------*/
    //地理编码
    private GeoCoder mGeoCoder;

    private PoiSearch mPoiSearch; //检索实例


    /**
     * Order matters here: initView assigns mBaiduMap and mGeoCoder, which initSetting and
     * initListener then use.
     */
    public void init(Activity activity) {
        mActivity = activity;
        initView();//创建recyclerview
        initSetting();//地图setting设置
        initListener();//地图监听
    }

    private void initView() {
        mBaiduMap = mCom.mMapView.getMap();
        mGeoCoder = GeoCoder.newInstance();

        mCom.mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mCom.mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mMapAdapter = new MapSearchAdapter();
        mMapAdapter.setOnItemClickListener(new XRvPureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                iscLick = true;
                // The tapped row's item replaces any place that was preselected from a
                // reverse-geocode result.
                poiItem = (PoiInfo) mMapAdapter.getItem(position);
                // Only the my-location marker moves to the place; the camera and the list stay as
                // they are.
                searchStrs(poiItem.location.longitude, poiItem.location.latitude);

                mMapAdapter.notifyChooseChanged(position);
            }
        });
        mCom.mRecyclerView.setAdapter(mMapAdapter);

        mCom.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null until a reverse-geocode has returned at least one place or a row has been
                // tapped; until then submit only shows a toast asking the user to choose.
                if (poiItem != null) {
                    // The extras go onto the Intent that started this activity, and that same
                    // Intent becomes the result, so any extras it arrived with are returned too.
                    Intent intent = mActivity.getIntent();

                    intent.putExtra(AppStaticVariable.MAP_SEARCH_LONGITUDE, poiItem.location.longitude);
                    intent.putExtra(AppStaticVariable.MAP_SEARCH_LATITUDE, poiItem.location.latitude);
                    intent.putExtra(AppStaticVariable.MAP_SEARCH_ADDRESS, poiItem.address);
                    intent.putExtra(AppStaticVariable.MAP_SEARCH_NAME, poiItem.name);

                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                } else {
                    ToastUtils.showToast(mActivity, "请选择地址！");
                }
            }
        });
    }

    /**
     * Takes longitude before latitude, unlike setLatLng; accuracy and direction are fixed at 0, so
     * only the marker position changes.
     */
    private void searchStrs(double mLongitude, double mLatitude) {//在地图上显示选中的位置
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                .direction(0).latitude(mLatitude)
                .longitude(mLongitude).build();

        mBaiduMap.setMyLocationData(locData);
    }

    private void initSetting() {
        UiSettings mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setCompassEnabled(false);// 指南针
        mUiSettings.setOverlookingGesturesEnabled(false);//禁止俯视
        mCom.mMapView.showZoomControls(false);//不显示多余讯息
        mCom.mMapView.showScaleControl(false);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL); // 普通地图
        mBaiduMap.setBuildingsEnabled(true); // 显示楼块
        // The maximum comes first, so zoom is kept between 10 and 21, a range that contains the
        // mapZoom of 19 used by setNewLatLngZoom.
        mBaiduMap.setMaxAndMinZoomLevel(21, 10);//显示地图等级
    }

    /**
     * Latitude comes first, as LatLng expects, so callers holding longitude first must swap:
     * searchStr(116.4, 39.9) builds LatLng(39.9, 116.4).
     */
    private LatLng setLatLng(double latitude, double longitude) {
        return new LatLng(latitude, longitude);//由纬度及经度生成
    }

    private void setNewLatLngZoom(LatLng latLng) {
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latLng, mapZoom);// 设置地图中心点以及缩放级别
        mBaiduMap.animateMapStatus(msu);
    }

    /**
     * Can also be called on its own; each call builds a new callback for the instance from
     * MapPositioning.getInstance and calls start on it. Inside onMapLoaded it runs after
     * createSearch, so the reverse-geocode it triggers already has a listener.
     */
    public void initUserLocation() {
        mMapPositioning = MapPositioning.getInstance();
        mMapPositioning.setmLocation(new MapPositioning.XbdLocation() {
            @Override
            public void locSuccess(BDLocation location) {
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(0)
                        .direction(0)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();

                mBaiduMap.setMyLocationData(locData);

                // FOLLOWING keeps the camera tracking the location fix, and null leaves the
                // default marker icon.
                MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,
                        true, null);
                mBaiduMap.setMyLocationConfiguration(config);
                LatLng latLng = setLatLng(location.getLatitude(), location.getLongitude());//由纬度及经度生成
                setNewLatLngZoom(latLng);
                // The answer arrives in the listener from createSearch, which fills the list and
                // preselects its first place.
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }

            @Override
            public void locFailure(int errorCode, String message) {
                // Only the message is shown; the marker and the list keep whatever they held
                // before.
                ToastUtils.showToast(mActivity, message);
            }
        });
        mMapPositioning.start();
    }

    /**
     * Reverse-geocodes and recentres on a point supplied by a caller, with longitude first. If
     * either value is zero or negative nothing happens, so searchStr(0, 0) is ignored while
     * searchStr(116.4, 39.9) runs a query.
     */
    public void searchStr(double longitude, double latitude) {//拖动地图
        if (longitude > 0 && latitude > 0) {
            LatLng latLng = setLatLng(latitude, longitude);//由纬度及经度生成

            LogUtils.e("location", "搜索返回后，需要先搜索");

            // The query is sent before the camera animation starts, and its results reach the list
            // only once createSearch has attached the listener after the map loads.
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            setNewLatLngZoom(latLng);
        }
    }

    private void createSearch() {
        // The POI search is created and given a listener here, but its callbacks only log what
        // they receive.
        mPoiSearch = PoiSearch.newInstance();//创建检索
        //poi检索
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {

                LogUtils.e("location", "PoiResult" + poiResult);

                // 获取POI检索结果
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                // 获取Place详情页检索结果

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

        OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // Forward-geocoding results are only logged, whether or not they hold an error.
                if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    LogUtils.e("location", "onGetReverseGeoCodeResultErr" + "没有找到检索结果。。。");
                    // 没找到检索结果
                }
                LogUtils.e("location", "onGetReverseGeoCodeResultErr" + "没有找到检索结果。。。" + geoCodeResult);

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                LogUtils.e("location", "result" + reverseGeoCodeResult);
                // An error is only logged; a non-null result that carries an error still goes on,
                // and its null or empty place list is caught below.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 如果没找到
                    LogUtils.e("location", "onGetReverseGeoCodeResultErr" + "没有找到检索结果");
                }
                if (reverseGeoCodeResult == null) {
                    return;
                }

                List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();//当前地址附近的全部信息
                if (poiList != null && poiList.size() > 0) {
                    // Preselecting the first place lets submit succeed without any row being
                    // tapped.
                    poiItem = poiList.get(0);
                }

                if (poiList != null && poiList.size() > 0) {
                    // Only a non-empty list replaces the rows shown, so a result with no places
                    // keeps the previous list and selection.
                    mMapAdapter.setDatas(poiList, true);
                    mMapAdapter.notifyChooseChanged(0);
                }
            }
        };
        mGeoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
    }

    private void initListener() {
        // The search objects and the location start only once the map is ready; createSearch runs
        // first so the geocoder has its listener before initUserLocation requests a
        // reverse-geocode.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

                createSearch();

                initUserLocation();
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //点击地图后
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {//point of interest 兴趣点
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                //地图状态改变结束  拖动结束时
                if (!isRvClick) {
                    mapStatus.toString();//地图过度的状态
                }
            }
        });
        //处理滑动冲突
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {

                // Only ACTION_DOWN is checked, so each new touch gesture resets the flag once.
                if (MotionEvent.ACTION_DOWN == event.getAction()) {//摁下
                    isRvClick = false;
                }
            }
        });

    }

    /**
     * mMapPositioning and mPoiSearch are created only after the map loads, so the null checks let
     * onExit run even if it never loaded; mGeoCoder is null only when init was never called.
     */
    public void onExit() {
        if (mMapPositioning != null) {
            mMapPositioning.onExit();
        }

        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
    }

}
