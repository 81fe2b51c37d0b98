/*
 * Builds requests for the payment service at BASE_URL. Each request method packs its arguments
 * into a JSON object and sends it as a UTF-8 JSON body through the Service that RetrofitFactory
 * creates. The reply is mapped through HttpResultFunc, and initObservable then makes the work
 * subscribe on the io scheduler and deliver on the Android main thread. Callers reach the single
 * shared instance, which holds that Service, through getInstance.
 */
package com.selrotix.template.http;

import com.selrotix.core.http.subscribers.HttpResultFunc;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpPayManager {

    public static int CONTENT_COUNT = 10;

    public static final String BASE_URL = "https://pay0.service.example/";//正式

    private static volatile HttpPayManager INSTANCE;
    private Service httpService;


    private HttpPayManager(String BASE_URL) {
        httpService = RetrofitFactory.factory(BASE_URL).create(Service.class);
    }

    public static int CALL_PHONE = 10086;

    /**
     * 单例
     */
    public static HttpPayManager getInstance() {
        // The null test is repeated inside the lock so that a caller that waited on the lock does
        // not build a second instance after another caller has already assigned one.
        if (INSTANCE == null) {
            synchronized (HttpNewManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpPayManager(BASE_URL);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * @description 代理被观察者：
     * 线程切换
     */
    public Observable initObservable(Observable observable) {
        // Unsubscribing on io as well keeps the teardown of a cancelled network call off the main
        // thread.
        return observable.subscribeOn(Schedulers.io())//在io的线程订阅
                .unsubscribeOn(Schedulers.io())//在io的线程解除订阅
                .observeOn(AndroidSchedulers.mainThread());//在主线程观察
    }

    /**
     * requestBody
     *
     * @param str
     */
    public RequestBody initRequestBody(String str) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
    }


    /**
     * 为图片创建 RequestBody
     *
     * @param file
     */
    public MultipartBody.Part getRequestBody(File file) {
        // A null file gives a null part, so callers must handle the missing part themselves.
        if (file == null) return null;
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The form field name is always "picture"; the uploaded filename is taken from the file
        // itself.
        return MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
    }


    /**
     * 支付接口
     */

    public Observable pay(String userId, String paymentId, String payType) {
        JSONObject jsonObject = new JSONObject();

        try {
            // org.json's put removes a key whose value is null, so a null argument is simply left
            // out of the body rather than sent as null.
            jsonObject.put("userId", userId);
            jsonObject.put("paymentId", paymentId);
            jsonObject.put("payType", payType);
        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }
        Observable observable = httpService.pay(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);
    }

    public Observable checkPayStatus(String userId, String paymentId) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", userId);
            jsonObject.put("paymentId", paymentId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = httpService.checkPayStatus(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);

    }

    /**
     * 账单支付 有票据
     *
     * @param userId
     * @param billId
     * @param invoiceId
     * @param payType
     */
    public Observable billPay(String userId, String billId, String invoiceId, String payType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("billId", billId);
            jsonObject.put("invoiceId", invoiceId);
            jsonObject.put("payType", payType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.qbBillPay(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);
    }

    /**
     * 账单支付 没有票据
     *
     * @param userId
     * @param billId
     * @param payType
     */
    public Observable billPay(String userId, String billId, String payType) {
        // Sends to the same qbBillPay endpoint as the four-argument overload; the only difference
        // is that the body has no invoiceId key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("billId", billId);
            jsonObject.put("payType", payType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.qbBillPay(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);
    }

}
