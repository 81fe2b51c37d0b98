/*
 * Sends product search requests to the same backend and hands the results straight to a Subscriber
 * supplied by the caller. Each method builds a JSON body, posts it through a lazily created
 * singleton Service, runs the call on the io scheduler and delivers to the Subscriber on the
 * Android main thread. Nothing is returned, so the caller's Subscriber is the only way to receive
 * results.
 */
package com.selrotix.template.http;

import com.selrotix.template.develop.product.model.SearchSolrProductModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpSearchManager {
    public static int CONTENT_COUNT = 10;
    public static int CALL_PHONE = 10086;
    public static final String BASE_URL = "https://api.shop-backend.example/";

    private Service httpService;

    private HttpSearchManager(String url) {
        httpService = RetrofitFactory.factory(url).create(Service.class);
    }

    private static volatile HttpSearchManager INSTANCE = null;


    public static HttpSearchManager getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpSearchManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpSearchManager(BASE_URL);
                }
            }
        }
        return INSTANCE;
    }

    public RequestBody initRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
    }

    public MultipartBody.Part getRequestBody(File file) {
        if(file == null){
            return null;
        }else {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    file);
            // Unlike the release manager, the upload part uses the form field name "picture".
            return MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
        }
    }

    /**
     * 商品搜索
     * q : 关键字
     * sort : orderllv为1时asc，否则desc，根据sortText字段排序
     * start : 起始编号
     * sortText : 排序字段
     */
    public void getSearchProductList(Subscriber<SearchSolrProductModel> subscriber, String keyword, int orderllv, int sortType,String page) {
        String order = "";
        // Only orderllv 1 sorts ascending; any other value, including 0 or negatives, sends
        // "desc".
        if (orderllv == 1){
            order = "asc";
        }else {
            order = "desc";
        }
        JSONObject params = new JSONObject();
        try {
            params.put("q", keyword);
            params.put("sort", order);
            // sortType is sent as a string, e.g. 3 becomes "3". wt is fixed to "json", so results
            // come back as JSON.
            params.put("sortText", String.valueOf(sortType));
            params.put("start", page);
            params.put("wt", "json");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Subscribes right away and applies no HttpResultFunc mapping, so the subscriber receives
        // the raw SearchSolrProductModel.
        httpService.getSearchSolrProductList(initRequestBody(params.toString()))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 商品非完全搜索
     * q : 关键字
     * start : 起始编号
     */
    public void getSearchProductCommonList(Subscriber<SearchSolrProductModel> subscriber, String key, String page) {
        // Sends only the keyword, start and wt, with no sort keys, to a separate endpoint.
        JSONObject params = new JSONObject();
        try {
            params.put("q",key);
            params.put("start",page);
            params.put("wt","json");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.getSearchProductCommonList(initRequestBody(params.toString()))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
