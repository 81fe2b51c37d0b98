/*
 * Builds requests for the points, payout-account, withdrawal and points-shop endpoints of the
 * service at BASE_URL. Most methods read the current user id from AppUtil through the application
 * object and add it to a JSON object with their arguments. That object is sent as a UTF-8 JSON
 * body through the shared Service, and the reply is mapped with HttpResultFunc. initObservable
 * then subscribes on the io scheduler and delivers on the Android main thread. sendSmsCode is the
 * one request without a user id, and callers get the single instance through getInstance.
 */
package com.selrotix.template.http;

import com.selrotix.core.http.subscribers.HttpResultFunc;
import com.selrotix.template.MyApplication;
import com.selrotix.template.utils.AppUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpPointManager {

    public static final String BASE_URL = "https://api0.service.example/";//生产
    public static int CALL_PHONE = 10086;
    private static volatile HttpPointManager INSTANCE;
    private Service httpService;

    private HttpPointManager(String BASE_URL) {
        httpService = RetrofitFactory.factory(BASE_URL).create(Service.class);
    }

    /**
     * 单例
     */
    public static HttpPointManager getInstance() {
        // The second null test inside the lock stops a caller that waited on the lock from
        // replacing an instance that another caller has just created.
        if (INSTANCE == null) {
            synchronized (HttpPointManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpPointManager(BASE_URL);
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
        // Unsubscribing on io keeps the teardown of a cancelled network call off the main thread.
        return observable.subscribeOn(Schedulers.io())//在io的线程订阅
                .unsubscribeOn(Schedulers.io())//在io的线程解除订阅
                .observeOn(AndroidSchedulers.mainThread());//在主线程观察
    }

    /**
     * requestBody
     */
    public RequestBody initRequestBody(String str) {
        // Every request in this class gets its body here, so changing the media type changes it
        // for all endpoints at once.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),str);
    }

    /***
     * 积分排行榜
     */
    public Observable getUserPointList(String pageNum) {
        // The user id is read from stored app state each time the method runs, not passed in, so
        // the request always carries whoever is current at that moment; if it is null, put drops
        // the userId key from the body.
        String userId = AppUtil.getUserId(MyApplication.getApplication());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("pageNum", pageNum);
            // The page size is fixed at ten and sent as a JSON string, like pageNum;
            // getWithdrawList instead sends its paging values as JSON numbers.
            jsonObject.put("pageSize", "10");
        } catch (JSONException e) {
            // A failed put is only printed; the request still goes out with the keys added up to
            // that point.
            e.printStackTrace();
        }
        Observable observable = httpService.getUserPointList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);
    }


    /***
     * 获取个人积分的接口
     */
    public Observable getUserPoint() {
        String userId = AppUtil.getUserId(MyApplication.getApplication());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = httpService.getUserPoint(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);
    }

    /***
     * 添加银行卡
     */
    public Observable addAndEditBankAccount(String accountName,
                                            String accountNo,
                                            String cardName,
                                            String phoneNumber,
                                            String verifyCode,
                                            String id) {
        String userId = AppUtil.getUserId(MyApplication.getApplication());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("accountName", accountName);
            jsonObject.put("accountNo", accountNo);
            jsonObject.put("cardName", cardName);
            jsonObject.put("phoneNumber", phoneNumber);
            // Type "1" marks a bank card; addAndEditZFBAccount sends type "2" to the same
            // addAndEditAccount endpoint and has no accountName field.
            jsonObject.put("type", "1");
            jsonObject.put("verifyCode", verifyCode);
            // Because put with a null value removes the key, a null id leaves the id field out of
            // the body entirely.
            jsonObject.put("id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = httpService.addAndEditAccount(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);
    }

    /***
     * 添加支付宝账号
     */
    public Observable addAndEditZFBAccount(String accountNo,
                                           String cardName,
                                           String phoneNumber,
                                           String verifyCode,
                                           String id) {
        String userId = AppUtil.getUserId(MyApplication.getApplication());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("accountNo", accountNo);
            jsonObject.put("cardName", cardName);
            jsonObject.put("phoneNumber", phoneNumber);
            // Type "2" is what tells this request apart from the bank-card one, since both use the
            // same endpoint and otherwise share their fields.
            jsonObject.put("type", "2");
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = httpService.addAndEditAccount(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);
    }


    /***
     * 获取用户的账户
     */
    public Observable getUserAccount() {
        String userId = AppUtil.getUserId(MyApplication.getApplication());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = httpService.getUserAccount(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);
    }

    /***
     * 删除用户的账户
     */
    public Observable deleteUserAccount(String id) {
        String userId = AppUtil.getUserId(MyApplication.getApplication());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            // Both the current user id and the account id are sent, so the server gets the owner
            // together with the account to delete.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = httpService.deleteUserAccount(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);
    }


    /**
     * 发送短信接口
     *
     * @param phone
     */
    public Observable sendSmsCode(String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike every other request here, no user id is read or sent; the body holds only the
            // phone number.
            jsonObject.put("phoneNumber", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = httpService.sendSmsCode(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);
    }

    /**
     * 提现列表
     *
     * @param pageNum
     * @param pageSize
     * @param status
     */
    public Observable getWithdrawList(int pageNum, int pageSize, int status) {
        String userId = AppUtil.getUserId(MyApplication.getApplication());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            // The int arguments become JSON numbers, so pageNum 2 is sent as 2 rather than "2",
            // unlike the string paging in getUserPointList.
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = httpService.getWithdrawList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);
    }

    /**
     * 提现
     *
     * @param accountId
     * @param amount
     */
    public Observable takeWithdraw(int accountId, int amount) {
        String userId = AppUtil.getUserId(MyApplication.getApplication());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("accountId", accountId);
            // The amount is sent as a whole JSON number; for example, 100 goes out as
            // "amount":100.
            jsonObject.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = httpService.takeWithdraw(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);
    }


    /**
     * 积分商城创建订单
     *
     * @param addressId
     * @param skuPriceId
     * @param skuId
     * @param count
     * @param remarks
     */
    public Observable createPointOrder(String addressId, String skuPriceId,String skuId, String count, String remarks) {
        // skuPriceId comes before skuId in the parameter list, and both are Strings, so swapped
        // arguments compile without error and send wrong values.
        String userId = AppUtil.getUserId(MyApplication.getApplication());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("addressId", addressId);
            jsonObject.put("skuId", skuId);
            // count is sent as a JSON string, not a number, because it arrives here as a String.
            jsonObject.put("count", count);
            jsonObject.put("skuPriceId", skuPriceId);
            jsonObject.put("remarks", remarks);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = httpService.createPointOrder(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);
    }

    /**
     * 购物车下单接口
     *
     * @param addressId
     * @param cartId
     * @param remarks
     */
    public Observable createCartPointOrder(String addressId, String cartId, String remarks) {
        String userId = AppUtil.getUserId(MyApplication.getApplication());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("addressId", addressId);
            // The cart order names one cart entry id, passed as a string, in place of the sku and
            // count fields that createPointOrder sends.
            jsonObject.put("cartId", cartId);
            jsonObject.put("remarks", remarks);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = httpService.createCartPointOrder(initRequestBody(jsonObject.toString())).map(new HttpResultFunc());
        return initObservable(observable);
    }
}
