/*
 * Wraps the app's server API behind one lazily created instance: getInstance builds a single
 * Service from RetrofitFactory against BASE_URL, and each request method fills an org.json object
 * from its arguments, turns it into a JSON request body with initRequestBody, calls the matching
 * Service method, maps the response with HttpResultFunc and passes the result through
 * initObservable. initObservable runs the upstream work on the io scheduler and delivers results
 * on the Android main thread. Several methods read the current user id from AppUtil at call time
 * instead of taking it as a parameter. getUserInfo also copies the returned profile into
 * SharedPreferences before subscribers see it. The returned observables are not subscribed here,
 * so callers must subscribe to get results.
 */
package com.selrotix.template.http;

import android.text.TextUtils;

import com.selrotix.core.http.subscribers.HttpResultFunc;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.MyApplication;
import com.selrotix.template.develop.personalcenter.model.UserInfoModel;
import com.selrotix.template.utils.AppUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds one shared Service proxy and exposes one method per server endpoint; callers can only
 * reach it through getInstance because the constructor is private.
 */
public class HttpNewManager {

    /**
     * volatile so that a thread reading a non-null INSTANCE in the unsynchronized first check of
     * getInstance also sees the fields the constructor wrote; the double-checked locking below
     * depends on this.
     */
    private static volatile HttpNewManager INSTANCE = null;
/**
 * Handed to the constructor only inside getInstance; the instance is built once, so every Service
 * call made through this class targets this host.
 */
public static final String BASE_URL = "https://api0.shop.example/";//生产
    /**
     * Created once in the constructor and shared by all request methods; it is the only route from
     * this class to the network.
     */
    private Service httpService;

    /**
     * Page size sent by getMyMessageBean. It is public and not final, so assigning a new value
     * changes the count in later requests; for example, 20 makes the body carry "count":"20".
     */
    public static int CONTENT_COUNT = 10;//我的消息的每次请求条数

    public static int CALL_PHONE = 10086;//拨打电话

    /**
     * Private, so an instance can only come from getInstance. The base URL is fixed here, because
     * nothing later replaces httpService.
     */
    private HttpNewManager(String baseUrl) {
        // Builds the Service proxy once; all later requests reuse it instead of creating a new
        // proxy per call.
        httpService = RetrofitFactory.factory(baseUrl).create(Service.class);
    }

    /**
     * Double-checked locking. The first null test avoids taking the class lock once the instance
     * exists. The second test, inside the lock, stops two threads that both saw null from
     * constructing two managers.
     */
    public static HttpNewManager getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpNewManager.class) {
                if (INSTANCE == null) {
                    // Only the first thread to enter the lock while INSTANCE is still null gets
                    // here; every later caller returns this same object.
                    INSTANCE = new HttpNewManager(BASE_URL);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Applies the threading every request shares. Subscription and the upstream call run on
     * Schedulers.io, including the map and doOnNext steps chained before this call, and
     * unsubscription also happens there. Results and errors reach the subscriber on the Android
     * main thread. Operators a caller chains after this method run on the main thread, so heavy
     * work must be added before initObservable.
     */
    public Observable initObservable(Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps an already serialized JSON string as an OkHttp body with a JSON media type. The
     * charset in the media type makes OkHttp encode the text as UTF-8, so non-ASCII values such as
     * city names keep their characters. An empty string gives an empty body with the same media
     * type.
     */
    public RequestBody initRequestBody(String content) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }

    //关于我们
    public Observable getMyAbout(){
        // An empty JSONObject serializes to {}, so the server receives an empty JSON object, not
        // an empty body as in getParkList.
        JSONObject jsonObject=new JSONObject();
        return initObservable(httpService.getMyAbout(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //用户协议
    public Observable getUserAgreement(){
        JSONObject jsonObject=new JSONObject();
        // Same shape as getMyAbout: no parameters, and the body is {}.
        return initObservable(httpService.getUserAgreement(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //获取我的消息列表
    public Observable getMyMessageBean(String userId,int total){
        // total and CONTENT_COUNT are concatenated with "" so both travel as JSON strings. With
        // total 20 and the default count, the body holds "total":"20" and "count":"10" next to
        // userId.
        JSONObject jsonObject=new JSONObject();
        // If a put throws, the stack trace is printed, keys added before it stay and later ones
        // are missing, and the request is still sent with that partial body. Every try block in
        // this class follows this catch-and-continue pattern.
        try {
            // A null userId is not written as JSON null, because org.json's put removes the key
            // for a null value. The body then simply has no userId; this holds for every put of an
            // object value below.
            jsonObject.put("userId",userId);
            jsonObject.put("total",total+"");
            jsonObject.put("count",CONTENT_COUNT+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getMyMessageBean(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 获取首页定位数据
    public Observable IndexHomeInformationDetail(String userId){
        // The body may end up as {} if the id is skipped, and that is still sent.
        JSONObject jsonObject=new JSONObject();
        try {
            // "".equals(userId) is false both for null and for a non-empty id. An empty id skips
            // the put, a null id reaches put and is dropped there, and any other id is sent.
            if(!"".equals(userId)) {
                jsonObject.put("userId", userId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getIndexPage(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
    //首页接口号合并
    public Observable getNewIndexPage(String userId,String cwdLocation){
        // type is written first and unconditionally, so the location string reaches the server
        // even when the user id is left out.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("type",cwdLocation);
            // An empty userId is skipped exactly as in IndexHomeInformationDetail, and a null one
            // is dropped by put.
            if(!"".equals(userId)) {
                jsonObject.put("userId", userId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getNewIndexPage(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
    //首页数据
    public Observable getHomeData(){
        JSONObject jsonObject=new JSONObject();
        try {
            // This fixed module selector is the whole body, which is why the method takes no
            // arguments.
            jsonObject.put("moduleType", "INDEXB");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getHomeData(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
    //TODO 获取用户信息
    public Observable getUserInfo(String userId) {
        // The body is only {userId}; what makes this method different is the caching step chained
        // after the map.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // map and doOnNext are chained before initObservable, so the profile is stored on the io
        // thread before observeOn hands the model to the main thread. A subscriber can therefore
        // read the new preference values inside onNext.
        return initObservable(httpService.userInfo(initRequestBody(jsonObject.toString()))
                .map(new HttpResultFunc<>())
                .doOnNext(new Action1<UserInfoModel>() {
                    @Override
                    public void call(UserInfoModel userInfoModel) {
                        // These preference keys are a contract with whatever code reads them back.
                        // Renaming one here alone leaves the old key holding its last stored
                        // value.
                        SharedPreferencesUtils.put(MyApplication.getApplication(), "username", userInfoModel.getUserName());
                        SharedPreferencesUtils.put(MyApplication.getApplication(), "usertype", userInfoModel.getType());
                        SharedPreferencesUtils.put(MyApplication.getApplication(), "iscommonperson", userInfoModel.getUserType());
                        // Only the invite code is normalised: a null or empty code is stored as an
                        // empty string, while the other fields go to SharedPreferencesUtils
                        // exactly as the model returns them.
                        SharedPreferencesUtils.put(MyApplication.getApplication(), "invite_code", TextUtils.isEmpty(userInfoModel.getInviteCode()) ? "" : userInfoModel.getInviteCode());
                        SharedPreferencesUtils.put(MyApplication.getApplication(), "shareid", userInfoModel.getShareId());
                        SharedPreferencesUtils.put(MyApplication.getApplication(), "userimage", userInfoModel.getUserHeaderImage());
                        SharedPreferencesUtils.put(MyApplication.getApplication(), "phone", userInfoModel.getPhoneNumber());
                        SharedPreferencesUtils.put(MyApplication.getApplication(), "autograph", userInfoModel.getDescription());
                        SharedPreferencesUtils.put(MyApplication.getApplication(), "point", userInfoModel.getPointNum());
                    }
                }));
    }

    //TODO 修改用户信息
    public Observable updateUserInfo(String userId, String userHeaderImage, String userName, String description) {
        // All four fields are put on every call; a null argument drops its key, so the body lists
        // only the non-null fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userHeaderImage", userHeaderImage);
            jsonObject.put("userName", userName);
            jsonObject.put("description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.updateUserInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //修改用户园区信息
    public Observable updateUserInfo_park(String dict,String dictId) {
        // Takes the user id from AppUtil rather than from a parameter, so it acts for whichever
        // user is stored when the method is called.
        String userId= AppUtil.getUserId(MyApplication.getApplication());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("dict", dict);
            jsonObject.put("dictId", dictId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts to the same updateUserInfo Service method as the profile update above; only the
        // keys in the body differ.
        return initObservable(httpService.updateUserInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //获取园区列表
    public Observable getParkList() {
        // Sends an empty string body rather than {}, unlike the parameterless methods that
        // serialize an empty JSONObject.
        return initObservable(httpService.getParkList(initRequestBody("")).map(new HttpResultFunc<>()));
    }

    //TODO 查看职业信息
    public Observable getUserCompanyInfo(String userId) {
        // Looks up company data by user id alone; the body is {userId}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.userCompanyInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 获取验证码
    public Observable getCheckCode(String phoneNumber) {
        // getCheckCode, getCheckCodeQuick and getCheckCodeForget build the same {phoneNumber} body
        // and differ only in the Service method they call.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getCheckCode(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 获取图形验证码
    public Observable getCreateImg(String deviceNo,String type) {
        // deviceNo and type set up a graphic code request; checkImg later sends the same deviceNo
        // and type together with imgCode and phoneNumber.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceNo", deviceNo);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getCreateImg(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 获取快速登录验证码
    public Observable getCheckCodeQuick(String phoneNumber) {
        // Same body as getCheckCode; only the endpoint differs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getCheckCodeQuick(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 获取忘记密码验证码
    public Observable getCheckCodeForget(String phoneNumber) {
        // Same body as getCheckCode; the forgotten-password flow is selected purely by the Service
        // method.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getCheckCodeForget(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 获取短信验证码
    public Observable getMSGCode(String phoneNumber, String checkCode, String phoneCode) {
        // Sends the phone number with two codes; getMSGCodeQuick and getMSGCodeForget build an
        // identical three-key body for their own endpoints.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("checkCode", checkCode);
            jsonObject.put("phoneCode", phoneCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getMSGCode(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 验证图形验证码
    public Observable checkImg(String deviceNo,String imgCode, String phoneNumber, String type) {
        // Four keys that pair with getCreateImg: deviceNo and type should match what was sent when
        // the image was requested.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceNo", deviceNo);
            jsonObject.put("imgCode", imgCode);
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.checkImg(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 验证忘记密码验证码
    public Observable forgetPassCheck(String phoneNumber, String verifyCode,String deviceNo) {
        // Same three keys as checkVerify and quickLoginNew; the endpoint alone decides which flow
        // is verified.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("deviceNo", deviceNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.forgetPassCheck(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 删除某个公司
    public Observable delCompanyInfo(String userId, String companyInfoId) {
        // Both ids are sent; a null companyInfoId is dropped by put, leaving only userId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("companyInfoId", companyInfoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.delCompanyInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 添加或者修改公司
    public Observable addOrUpdateCompany(String userId, String companyInfoId, String cityName, String companyId,String parkId, String companyAddress, String job) {
        // Identifies the company by companyId. updateOrAddCompany posts to the same endpoint with
        // companyName instead, so a caller picks the method by whether it holds an id or only a
        // name.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("companyInfoId", companyInfoId);
            jsonObject.put("cityName", cityName);
            jsonObject.put("companyId", companyId);
            jsonObject.put("parkId", parkId);
            jsonObject.put("companyAddress", companyAddress);
            jsonObject.put("job", job);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.addOrUpdateCompany(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 按公司名称添加或者修改公司
    public Observable updateOrAddCompany(String userId, String companyInfoId, String cityName, String companyName,String parkId, String companyAddress, String job) {
        // Calls httpService.addOrUpdateCompany, the same Service method as the overload above;
        // only the companyName key differs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("companyInfoId", companyInfoId);
            jsonObject.put("cityName", cityName);
            jsonObject.put("companyName", companyName);
            jsonObject.put("parkId", parkId);
            jsonObject.put("companyAddress", companyAddress);
            jsonObject.put("job", job);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.addOrUpdateCompany(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 虞城首页省份得到
    public Observable getGion() {
        JSONObject jsonObject = new JSONObject();
        // This is the only call in this class whose Service method takes no body argument.
        return initObservable(httpService.getGion().map(new HttpResultFunc<>()));
    }

    //TODO 获取快速登录短信验证码
    public Observable getMSGCodeQuick(String phoneNumber, String checkCode, String phoneCode) {
        // Same three keys as getMSGCode, posted to the quick-login endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("checkCode", checkCode);
            jsonObject.put("phoneCode", phoneCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getMSGCodeQuick(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }


    //TODO 获取忘记密码短信验证码
    public Observable getMSGCodeForget(String phoneNumber, String checkCode, String phoneCode) {
        // Same three keys as getMSGCode, posted to the forgotten-password endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("checkCode", checkCode);
            jsonObject.put("phoneCode", phoneCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getMSGCodeForget(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }


    //TODO 验证短信验证码
    public Observable checkVerify(String phoneNumber, String verifyCode,String deviceNo) {
        // Verifies a code for a phone and device; the body matches forgetPassCheck and
        // quickLoginNew.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("deviceNo", deviceNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.checkVerify(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 注册
    public Observable register(String phoneNumber, String userName, String passWord, String inviteCode) {
        // The password is put into the body exactly as given; this method does not transform it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("userName", userName);
            jsonObject.put("passWord", passWord);
            jsonObject.put("inviteCode", inviteCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.register(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //完善资料
    public Observable addUserInfo(String userId, String companyName, String job, String cityName) {
        // Sends profile completion data for an existing user id; null arguments are left out of
        // the body by put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("companyName", companyName);
            jsonObject.put("job", job);
            jsonObject.put("cityName", cityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.addUserInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 登录
    public Observable login(String phoneNumber, String passWord) {
        // Two keys only. The password key is spelled passWord here, as in register, while
        // upsetPass and updatePass use password; JSON keys are case-sensitive, so the spelling
        // must match each endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("passWord", passWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.login(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 新快速登录
    public Observable quickLoginNew(String phoneNumber, String verifyCode,String deviceNo) {
        // Quick login with device binding: phoneNumber, verifyCode and deviceNo, as in
        // checkVerify.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("deviceNo", deviceNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.quickLoginNew(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    /**
     * Uses the keys key, name and password rather than phoneNumber, userName and passWord as
     * register does.
     */
    public Observable quickLoginAddUser(String key,String name ,String password,String inviteCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", key);
            jsonObject.put("name", name);
            jsonObject.put("password", password);
            jsonObject.put("inviteCode", inviteCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.quickLoginAddUser(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 快速登录
    public Observable quickLogin(String phoneNumber, String verifyCode) {
        // Two-key quick login without deviceNo; quickLoginNew adds deviceNo and calls a different
        // Service method.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("verifyCode", verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.quickLogin(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 忘记密码，设置新的密码
    public Observable upsetPass(String phoneNumber, String verifyCode,String password) {
        // Resets the password by phone and code, with the key spelled password in lower case.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.upsetPass(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 搜索公司
    public Observable searchCompany(String userId, String cityName,String parkId, String keyWord) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("cityName", cityName);
            jsonObject.put("parkId", parkId);
            jsonObject.put("keyWord", keyWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.searchCompany(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    /**
     * Requests a verification step for a logged-in user by id; updatePass then sends the same
     * userId with a verifyCode and the new password.
     */
    public Observable updatePassVerify(String userId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.updatePassVerify(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    /**
     * Three keys; a null verifyCode or password is dropped from the body rather than sent as null.
     */
    public Observable updatePass(String userId,String verifyCode,String password){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.updatePass(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    /**
     * The body is built once with userId and cityName only. type is not sent; it only chooses
     * which endpoint receives that body.
     */
    public Observable getCommonOffice(String userId, final String type, String cityName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("cityName", cityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable;
        // A switch on a String calls hashCode on it, so a null type throws NullPointerException
        // here. That happens while the Observable is being built, so the exception reaches the
        // caller directly instead of arriving as onError.
        switch (type) {
            // Several codes share a branch. "1" and "10" both go to payFeeList; for example, "9"
            // falls through to the same buyList call as "3".
            case "1":
            case "10":
                observable = httpService.payFeeList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>());
                break;
            case "2":
                observable = httpService.meetingList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>());
                break;
            case "3": //买
            case "9":
                observable = httpService.buyList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>());
                break;
            case "4": //卖
            case "7":
                observable = httpService.industryList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>());
                break;
            case "5":
                observable = httpService.fitmentList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>());
                break;
            case "6":
                observable = httpService.personList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>());
                break;
            case "8":
            case "11":
                observable = httpService.projectList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>());
                break;
            // Any unmatched code, such as "12" or an empty string, is sent to fitmentList, the
            // same endpoint as "5".
            default:
                observable = httpService.fitmentList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>());
                break;
        }
        // Threading is applied once after the branch, so whichever endpoint was chosen gets the
        // same io and main-thread setup.
        return initObservable(observable);
    }

    //根据模块获取首页数据
    public Observable getNewCommonOffice(String userId,String type,String cityName){
        // type is sent as moduleType to getModuleIndex. getBanner posts to the same endpoint with
        // moduleType alone, so this call adds the user and city filters.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("cityName", cityName);
            jsonObject.put("moduleType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getModuleIndex(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //商城首页轮播图
    public Observable getBanner(String type){
        // Only moduleType is sent; the same getModuleIndex endpoint as getNewCommonOffice, without
        // the user and city keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("moduleType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getModuleIndex(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //TODO 获取商品列表
    //首页员工采购专区
    public Observable commonProductList(String userId, String type, String num,String id) {
        // The type parameter is written under cityName and id under catalogId. num is a String, so
        // pageNum travels as a JSON string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("cityName", type);
            jsonObject.put("catalogId", id);
            jsonObject.put("pageNum", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.commonProductList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
//首页员工采购专区
    public Observable commonProductList(String userId, String type, String num, String id, int sort, int sortText) {
        // Extends the four-argument overload with sort and sortText, converted by String.valueOf,
        // so sort 1 is sent as "1". Both overloads post to commonProductList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("cityName", type);
            jsonObject.put("catalogId", id);
            jsonObject.put("pageNum", num);
            jsonObject.put("sort", String.valueOf(sort));
            jsonObject.put("sortText", String.valueOf(sortText));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.commonProductList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getProductList(String type, String num, String id) {
        // Same catalog keys as commonProductList without userId, posted to the getProductList
        // Service method.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cityName", type);
            jsonObject.put("catalogId", id);
            jsonObject.put("pageNum", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getProductList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    /**
     * pageSize is put as the int 10 and becomes a JSON number, while sort and sortText are
     * strings. With num "2", sort 1 and sortText 0, the body holds "pageNum":"2", "pageSize":10,
     * "sort":"1" and "sortText":"0".
     */
    public Observable BrandProductList(String brandId, String num, int sort, int sortText) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("brandId", brandId);
            jsonObject.put("pageNum", num);
            jsonObject.put("pageSize", 10);
            jsonObject.put("sort", String.valueOf(sort));
            jsonObject.put("sortText", String.valueOf(sortText));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.BrandProductList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    /**
     * Posts to the commonProductList Service method like the two commonProductList overloads, but
     * filters by homeType instead of catalogId and sends no userId.
     */
    public Observable getHomeProduct(String homeType, String type, String num) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeType", homeType);
            jsonObject.put("cityName", type);
            jsonObject.put("pageNum", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.commonProductList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getHomePurchase(){
        // Empty string body, as in getParkList, rather than {}.
        return initObservable(httpService.getHomePurchase(initRequestBody("")).map(new HttpResultFunc<>()));
    }

    public Observable getHomePurchaseProduct(String catalogId,int num){
        // num is an int, so pageNum is a JSON number here, unlike commonProductList, which sends
        // it as a string; the page size is fixed at 10.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("catalogId", catalogId);
            jsonObject.put("pageNum", num);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
            }
        return initObservable(httpService.getHomePurchaseProduct(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

//    获取二层数据
    public Observable getPurchaseClassify(String purchaseId){
        // Sends purchaseId under catalogId. getPurchaseThreeList also sends a catalogId, plus
        // paging and sorting.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("catalogId", purchaseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getPurchaseClassify(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
//    获取三层列表
    public Observable getPurchaseThreeList(String id,int num,int sort, int sortText){
        // pageNum and the fixed pageSize are JSON numbers while the sort fields are strings, the
        // same mix as in BrandProductList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("catalogId", id);
            jsonObject.put("pageNum", num);
            jsonObject.put("pageSize", 10);
            jsonObject.put("sort", String.valueOf(sort));
            jsonObject.put("sortText", String.valueOf(sortText));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getPurchaseThreeList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

//    获取首页配置
    public Observable getIndeconfig(){
        // Sends a fixed source value; note that the Service method it calls is spelled
        // getIndexConfig.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getIndexConfig(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getUnReadMsgCount(){
        // The user id is read from AppUtil when the method runs, so the count is for whoever is
        // stored as the current user at that moment.
        String userId = AppUtil.getUserId(MyApplication.getApplication());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return initObservable(httpService.getUnReadMsgCount(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //获取热点商品列表
    public Observable getHotSaleProductsList(String key,String pageNum,String pageSize){
        // The search key is sent under itemName; paging values are strings exactly as the caller
        // supplies them.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("itemName", key);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.hotSaleProductList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getHotSaleOrderList(String pageNum,String pageSize){
        // Paging only: no user id or filter is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.hotSaleOrderList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //获取淘宝详情
    public Observable getTBLinkToInfo(String itemId,String goodId,String type){
        // Keys are itemId, text and url, filled from the three parameters in that order.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("itemId",itemId);
            jsonObject.put("text",goodId);
            jsonObject.put("url", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getTBLinkToInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }


    public Observable getInvoiceInfo(String userId, String orderId) {
        // Sends the second argument under orderId. getBillInvoiceInfo sends the same argument
        // under billId to another endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("orderId",orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getInvoiceInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getBillInvoiceInfo(String userId, String orderId) {
        // The orderId parameter is sent under the key billId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("billId",orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getBillInvoiceInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getOrderBadgeNumber( String userId) {
        // Body is {userId}; a null id leaves {} and the request is still made.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getOrderBadgeNumber(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getFeedback(String userId, String text) {
        // Catches Exception rather than JSONException, with the same print-and-continue effect as
        // the other builders.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("text",text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getFeedback(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable bindInner( String userId, String isInner) {
        // isInner is a String and travels as a JSON string. getBackLogDetail sends the same two
        // keys to another endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("isInner",isInner);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.bindInner(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable payWaterAndElecList(String userId,String cityName) {
        // Lists payable utility items for a user and city.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("cityName",cityName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.payWaterAndElecList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable unpayWaterAndElecBillList(String userId, String incId, String billType) {
        // incId is sent as companyId and billType as type. historyBillList builds an identical
        // body, and only the endpoint differs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("companyId",incId);
            jsonObject.put("type",billType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.unPayUtilityBillList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable historyBillList(String userId, String incId, String billType) {
        // Same body as unpayWaterAndElecBillList, posted to historyBillList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("companyId",incId);
            jsonObject.put("type",billType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.historyBillList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable billInfoDetail(String userId, String billid, String billType) {
        // Fetches one bill by billid under the key billId, with billType under type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("billId",billid);
            jsonObject.put("type",billType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.billInfoDetail(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
    public Observable billPay(String userId, String billId, String invoiceId,String payType) {
        // Includes invoiceId. The three-argument overload below posts to the same billPay endpoint
        // without that key, which is also what a null invoiceId here produces, since put drops
        // null values.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("billId",billId);
            jsonObject.put("invoiceId",invoiceId);
            jsonObject.put("payType",payType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.billPay(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable billPay(String userId, String billId, String payType) {
        // Invoice-free variant of the payment call above; same endpoint, one key fewer.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("billId",billId);
            jsonObject.put("payType",payType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.billPay(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable weCompact(String userId, String companyId) {
        // Sends a user and company pair; companyId is the only filter.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("companyId",companyId);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.weCompact(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable weBillList(String inCode, String billType) {
        // weBillList is one of the methods that fetch the user id from AppUtil rather than take it
        // as a parameter.
        JSONObject jsonObject = new JSONObject();
        try {
            // The user id is fetched inside the try block, so the body uses whoever is current at
            // call time; inCode then goes under companyId.
            jsonObject.put("userId",AppUtil.getUserId(MyApplication.getApplication()));
            jsonObject.put("companyId",inCode);
            jsonObject.put("type",billType);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.weBillList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getProductInfo(String productId) {
        // The current user id is sent with the product id; put drops it when AppUtil returns null,
        // leaving only productId.
        String userId = AppUtil.getUserId(MyApplication.getApplication());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("productId",productId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getProductInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getCartProductCount(String userId) {
        // getCartProductCount, getMinPrice and getCartList all send the same {userId} body and
        // differ only in the endpoint.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",userId);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getCartProductCount(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getMinPrice(String userId) {
        // Same {userId} body as getCartProductCount.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",userId);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getMinPrice(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getCartList(String userId) {
        // Same {userId} body as getCartProductCount.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",userId);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getCartList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable addCart(String count,String skuId,String skuPriceId) {
        // The user id and the city come from app state rather than from parameters, so the cart
        // line is tied to the current user and stored location.
        String userId= AppUtil.getUserId(MyApplication.getApplication());
        // Reads location_city from preferences, falling back to the given default when it was
        // never stored. The (String) cast requires that the key was stored as a String.
        String cityName = (String) SharedPreferencesUtils.get(MyApplication.getApplication(), "location_city","全国");
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("count",count);
            jsonObject.put("skuId",skuId);
            jsonObject.put("cityName",cityName);
            jsonObject.put("skuPriceId",skuPriceId);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.addCart(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getAppVersion(){
        // No parameters, so the body is {}.
        JSONObject jsonObject=new JSONObject();
        return initObservable(httpService.getAppVersion(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }


    //TODO 查询新人首次登录送的积分
    public Observable getFirstLoginPoint() {
        // The user id is read from AppUtil here, before the try block, so the lookup runs without
        // any put having happened yet.
        JSONObject jsonObject = new JSONObject();
        String  userId= AppUtil.getUserId(MyApplication.getApplication());
        try {
            jsonObject.put("userId",userId);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getFirstLoginPoint(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
    public Observable editCart(String userId,String count,String cartId) {
        // count is a String and travels as a JSON string, as in addCart.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("count",count);
            jsonObject.put("cartId",cartId);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.editCart(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }


    public Observable deleteCart(String userId,String type, String cartId) {
        // type is sent alongside cartId; a null cartId is dropped from the body.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("type",type);
            jsonObject.put("cartId",cartId);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.deleteCart(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable checkGoodByAddress(String userId, String pointId, String cityName,
                                         String skuId,String activityId,String buyCount) {
        // Six string values; null ones, such as an absent activityId, drop out of the body instead
        // of being sent as null.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("cartId",pointId);
            jsonObject.put("cityName",cityName);
            jsonObject.put("skuPriceId",skuId);
            jsonObject.put("activityId",activityId);
            jsonObject.put("count",buyCount);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.checkGoodByAddress(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable createOrder(String userId, String cartId, String addressId, String skuPriceId,
                                  String num, String remarks, String invoiceId, String type,String couponStockId) {
        // Nine keys put in one try block. Because put removes a key for a null value, optional
        // fields such as couponStockId or invoiceId are simply absent when passed as null.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("cartId",cartId);
            jsonObject.put("addressId",addressId);
            jsonObject.put("skuPriceId",skuPriceId);
            jsonObject.put("num",num);
            jsonObject.put("remarks",remarks);
            jsonObject.put("invoiceId",invoiceId);
            jsonObject.put("type",type);
            jsonObject.put("couponStockId",couponStockId);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.createOrder(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getOfficeProcirementOrderList(String  currentPage,String  pageSize,String  type) {
        // Uses the static getUserId helper, so the list is for the current stored user.
        String userId   = getUserId();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("currentPage",currentPage);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("type",type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getOfficeProcirementOrderList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
    public Observable getOfficeProcirementOrderDetail(String  userId,String  orderId) {
        // The orderId parameter is sent as orderNum. The three-argument overload below adds type
        // and calls the same Service method.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("orderNum",orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getOfficeProcirementOrderDetail(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
    public Observable getOfficeProcirementOrderDetail(String  userId,String  orderId,String  type) {
        // Same as the two-argument overload plus type; a null type gives exactly the two-argument
        // body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("orderNum",orderId);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getOfficeProcirementOrderDetail(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getBackLogDetail(String userId, String isInner) {
       // Same two keys as bindInner, posted to the getBackLog Service method.
       JSONObject jsonObject = new JSONObject();
       try {
           jsonObject.put("userId",userId);
           jsonObject.put("isInner",isInner);
       }catch (Exception e){
           e.printStackTrace();
       }
       return initObservable(httpService.getBackLog(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getProductCatalog(String userId, String moduleType) {
        // Catalog lookup by user and module type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("moduleType",moduleType);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getProductCatalog(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable findIndexPage(String userId, String indexType,String categoryId) {
        // Three string values posted to findIndexPage.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("pageNum",indexType);
            jsonObject.put("pageSize",categoryId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.findIndexPage(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getCommentList(String userId, String postId, String pageNum,String pageSize) {
        // Pages comments of one post; paging values are strings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("postId",postId);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getCommentList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable applyRefund(double  refundNum,String explain,String reason,String logo,String userId,String orderId,String file) {
        // refundNum goes through put(String, double), which throws JSONException for NaN or
        // infinity. The catch then leaves only userId in the body, and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("amount",refundNum);
            jsonObject.put("comment",explain);
            jsonObject.put("explanation",reason);
            jsonObject.put("orderId",logo);
            jsonObject.put("paymentId",orderId);
            jsonObject.put("photo",file);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.applyRefund(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable applyPointRefund(double  refundNum,String explain,String reason,String logo,String userId,String orderId,String file) {
        // Sends orderPointId and no paymentId, but posts to the same applyRefund Service method as
        // applyRefund; the same NaN rule applies to amount.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("amount",refundNum);
            jsonObject.put("comment",explain);
            jsonObject.put("explanation",reason);
            jsonObject.put("orderPointId",logo);
            jsonObject.put("photo",file);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.applyRefund(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getCommunityReplyList(String userId, String pageNum, String pageSize) {
        // Pages replies for one user.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getCommunityReplyList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getCommunityInfo(String userId, String postId,String pageNum,String pageSize) {
        // The postId parameter is sent under the key commentId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("commentId",postId);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getCommunityInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable sendComment(String userId,String postId, String text,String id) {
        // commentId is filled from the postId parameter and postId from id; content carries the
        // text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("commentId",postId);
            jsonObject.put("content",text);
            jsonObject.put("postId",id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.sendComment(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable praise(String userId,String type, String id) {
        // type and postId select what is being praised for this user.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("type",type);
            jsonObject.put("postId",id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.praise(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getTopicDetail(String userId, String id) {
        // Fetches one topic by id for this user.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("postId",id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getTopicDetail(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable deleteComment(String userId, String id) {
        // The id parameter is sent as commentId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("commentId",id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.deletedComment(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getUserCommissionInfo(String userId) {
        // Body is {userId}; note that the Service method name is spelled getUserCommisionInfo.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getUserCommisionInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getCommissionProductList(String userId, String pageNum, String pageSize,String type) {
        // getCommissionProductList, getCommissionApplyList, getCashInfo, getCommissionDetailList
        // and getCashBackProductList all build the same four keys and differ only in the endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getCommissionProductList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getUserAccountList(String userId) {
        // Lists accounts for one user.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getUserAccountList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable addOrEditAccount(String userId, String id,String name,String account,String address,String pass) {
        // id goes under accountId, the key deleteAccount also uses. A null id drops accountId,
        // leaving the other fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("accountId",id);
            jsonObject.put("bankName",name);
            jsonObject.put("bankNo",account);
            jsonObject.put("code",address);
            jsonObject.put("userName",pass);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.addOrEditAccount(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable deleteAccount(String userId, String id) {
        // Deletes by userId and accountId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("accountId",id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.deleteAccount(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getPhoneCode(String userId, String phone) {
        // Uses the key phone rather than phoneNumber, unlike the login code requests.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("phone",phone);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getPhoneCode(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable postNeedConfit(String city, String needConfig, String trade, String userScale, String phone1, String phone2) {
        // Takes the user id from AppUtil; the remaining six values are form fields sent under the
        // keys listed below.
        JSONObject jsonObject = new JSONObject();
        String userId = AppUtil.getUserId(MyApplication.getApplication());
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("city",city);
            jsonObject.put("customerReq",needConfig);
            jsonObject.put("industry",trade);
            jsonObject.put("enterpriseScale",userScale);
            jsonObject.put("mobile",phone1);
            jsonObject.put("phone",phone2);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.postNeedConfit(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getNeedConfigPhoneCode(String phone) {
        // Requests a code by phoneNumber for the requirement form; checkNeedconifgVerifyCode
        // checks it with the same phoneNumber key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber",phone);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getNeedconifgPhoneCode(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable checkNeedconifgVerifyCode(String phone, String code) {
        // Sends phoneNumber and verifyCode, the same key names as checkVerify, to a separate
        // endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber",phone);
            jsonObject.put("verifyCode",code);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.checkNeedconifgVerifyCode(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getAssembleInfo(String userId, String orderId) {
        // Fetches details for one order.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("orderId",orderId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getAssembleInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getActivityProductList(String userId) {
        // Body is {userId}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getActivityProductList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getAssembleCheckJoin(String userId, String assembleId) {
        // assembleId is sent under assembleInfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("assembleInfoId",assembleId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getAssembleCheckJoin(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable applyCashBack(String userId, String accoutId, String code,String money,String type) {
        // money is a String and travels as a JSON string; the account is chosen by accountId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("accountId",accoutId);
            jsonObject.put("money",money);
            jsonObject.put("code",code);
            jsonObject.put("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.applyCashBack(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getCommissionApplyList(String userId, String pageNum, String pageSize, String type) {
        // Same four keys as getCommissionProductList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getCommissionApplyList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getCashInfo(String userId, String pageNum, String pageSize, String type) {
        // Same four keys as getCommissionProductList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getCashInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getCommissionDetailList(String userId, String pageNum, String pageSize, String type) {
        // Keys are put in a different order than in the sibling methods, but a JSON object's
        // members have no meaningful order, so the body carries the same four keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("type",type);
            jsonObject.put("pageSize",pageSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getCommissionDetailList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getInvitedUserList(String userId, String pageNum, String pageSize) {
        // Paging only, for one user.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getInvitedUserList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //查询提现条件
    public Observable checkCashWithdraw(String userId) {
        // Body is {userId}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.checkCashWithdraw(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getCashBackProductList(String userId, String pageNum, String pageSize, String type) {
        // Same four keys as getCommissionProductList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getCashBackProductList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getUserCommissionDetail(String userId, String pageNum, String pageSize) {
        // Paging for one user, with no type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getUserCommissionDetail(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    //校验是否承租过写字楼
    public Observable checkCreatePartnerOrder(String userId) {
        // Body is {userId}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.checkCreatePartnerOrder(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getInviteUserOrderDetailList(String userId, String type, String pageNum, String pageSize ) {
        // The type parameter is sent under inviteUserId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("inviteUserId",type);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getInviteUserOrderDetailList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getCommissionProductTitleList(String userId) {
        // Body is {userId}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getCommissionProductTitleList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getSearchProductList(String userId, String goodName, String pageNum, String pageSize,String priceSort) {
        // Five string values; priceSort is passed through as the caller gives it.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("goodName",goodName);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("priceSort",priceSort);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getSearchProductList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getHotKeywords(String value) {
        // The value parameter is sent under type.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("type",value);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getHotKeywords(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getHotSaleKeywords() {
        // No parameters, so the body is {}.
        JSONObject jsonObject=new JSONObject();
        return initObservable(httpService.getHotSaleKeywords(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getConfirmReceipt(String userId, String id,String type) {
        // The id parameter is sent under orderId; getLogistics builds the same three keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("orderId",id);
            jsonObject.put("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getConfirmReceipt(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getLogistics(String userId, String orderId,String type) {
        // Same keys as getConfirmReceipt, posted to getLogistics.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("orderId",orderId);
            jsonObject.put("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getLogistics(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getAdvScreen() {
        // No parameters, so the body is {}.
        JSONObject jsonObject = new JSONObject();
        return initObservable(httpService.getAdvScreen(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getUserAddVisit(String  userId,String  address,String  company,String  customer,String  customerPhone,String  isDownload,String  isFollow,String  isRegister,String  isRequire,String  mode,
                                      String  position,String  positionDetail,String  remark,String  requireRemark,String  requireWay,String  scope,String  type) {
        // Seventeen string values copied one-to-one into keys of the same names; any null argument
        // is left out of the body by put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("address",address);
            jsonObject.put("company",company);
            jsonObject.put("customer",customer);
            jsonObject.put("customerPhone",customerPhone);
            jsonObject.put("isDownload",isDownload);
            jsonObject.put("isFollow",isFollow);
            jsonObject.put("isRegister",isRegister);
            jsonObject.put("isRequire",isRequire);
            jsonObject.put("mode",mode);
            jsonObject.put("position",position);
            jsonObject.put("positionDetail",positionDetail);
            jsonObject.put("remark",remark);
            jsonObject.put("requireRemark",requireRemark);
            jsonObject.put("requireWay",requireWay);
            jsonObject.put("scope",scope);
            jsonObject.put("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getUserAddVisit(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getUserVisitList(String userId,String  startDate) {
        // A single date, sent under the key date. sqgetUserVisitList posts to the same
        // getUserVisitList Service method with a date range and filters instead.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("date",startDate);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getUserVisitList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable sqgetUserVisitList(String userId, String startData, String endData, String search, String isFollow, String visitState) {
        // Reuses the getUserVisitList Service method with startData and endData, plus followType
        // from isFollow and visitSource from visitState.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("startData",startData);
            jsonObject.put("endData",endData);
            jsonObject.put("followType",isFollow);
            jsonObject.put("search",search);
            jsonObject.put("visitSource",visitState);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getUserVisitList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getUserVisitStatistics(String  userId, String  endDate,String  month,String  startDate,String  type) {
        // Five strings; month and the start and end dates are passed through as the caller formats
        // them.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("endDate",endDate);
            jsonObject.put("month",month);
            jsonObject.put("startDate",startDate);
            jsonObject.put("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getUserVisitStatistics(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }


    public Observable getUserVisitInfo(String userId,String  qiandao) {
        // The qiandao parameter is sent under visitId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("visitId",qiandao);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getUserVisitInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getOrderCashOnDelivery(String userId,int position) {
        // position is an int, so orderId is sent as a JSON number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("orderId",position);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getOrderCashOnDelivery(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable sendUserContacts(String userId, String userDataContact) {
        // contacts is a String, so any already serialized data inside it is sent as one escaped
        // JSON string, not as a nested object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("contacts",userDataContact);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.sendUserContacts(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
    //获取客户列表
    public Observable getMyClientList(String startTime, String endTime, int pageNum) {
        // The user id comes from getUserId and the page size is fixed at 10; pageNum is a JSON
        // number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",getUserId());
            jsonObject.put("startTime",startTime);
            jsonObject.put("endTime",endTime);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",10);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getMyClientList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
    //拉黑名单列表
    public Observable getRemoveCustomerList(int pageNum) {
        // Paged with a fixed size of 10 for the current user from getUserId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",getUserId());
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",10);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getRemoveCustomerList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
    //我的客户详情
    public Observable getMyselfCustomerInfo(String phone, String startTime, String endTime, int pageNum) {
        // Keyed by the customer's phone instead of a user id, with the same fixed page size of 10.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone",phone);
            jsonObject.put("startTime",startTime);
            jsonObject.put("endTime",endTime);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",10);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getMyselfCustomerInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getPromotion(int id) {
        // The int id is sent as a JSON number.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("id",id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return initObservable(httpService.getPromotion(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable payError(String data) {
        // Sends the caller's text as message; this method and the ones below catch only
        // JSONException.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("message",data);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return initObservable(httpService.payError(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getCoupon(int couponId) {
        // couponId is a JSON number; the user id comes from getUserId.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("couponId",couponId);
            jsonObject.put("userId",getUserId());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return initObservable(httpService.getCoupon(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
    //我的优惠券列表
    public Observable getMyCoupon(int pageNum, int pagesize, int couponType) {
        // couponType is sent as the numeric type key, together with numeric paging.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pagesize);
            jsonObject.put("type",couponType);
            jsonObject.put("userId",getUserId());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return initObservable(httpService.getMyCoupon(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
    //优惠券活动详情接口
    public Observable getCouponPageInfo(String id) {
        // Only couponId, as a string.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("couponId",id);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return initObservable(httpService.getCouponPageInfo(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }
    //优惠券可使用商品列表接口
    public Observable getCouponPageProducts(String brandId,String categoryId,String couponId,String name,int pageNum,String priceSort) {
        // Mixes string filters with a numeric pageNum and a fixed pageSize of 10.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("brandId",brandId);
            jsonObject.put("categoryId",categoryId);
            jsonObject.put("couponId",couponId);
            jsonObject.put("name",name);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",10);
            jsonObject.put("priceSort",priceSort);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return initObservable(httpService.getCouponPageProducts(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getCouponListByProduct(String id) {
        // The product id plus the current user from getUserId.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("productId",id);
            jsonObject.put("userId",getUserId());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return initObservable(httpService.getCouponListByProduct(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getReceiveCouponList(int limit) {
        // limit is an int and is sent as a JSON number.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("userId",getUserId());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return initObservable(httpService.getReceiveCouponList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable delCoupon(int id) {
        // The int id is sent under type.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("type",id);
            jsonObject.put("userId",getUserId());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return initObservable(httpService.delCoupon(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable checkOverTimeByCouponList(String productId) {
        // The productId parameter is sent under couponIds.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("couponIds",productId);
            jsonObject.put("userId",getUserId());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return initObservable(httpService.checkOverTimeByCouponList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    public Observable getCouponByskuPriceId(String num,String skuPriceId) {
        // num goes under count and the call posts to the getPayCouponList Service method.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("count",num);
            jsonObject.put("skuPriceId",skuPriceId);
            jsonObject.put("userId",getUserId());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return initObservable(httpService.getPayCouponList(initRequestBody(jsonObject.toString())).map(new HttpResultFunc<>()));
    }

    /**
     * This class keeps no copy of the id: each call asks AppUtil, so requests built after the
     * stored user changes pick up the new id. It is static so it can be used without an instance.
     */
    public static String getUserId(){
        return AppUtil.getUserId(MyApplication.getApplication());
    }

}
