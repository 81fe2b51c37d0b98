/*
 * Builds JSON request bodies for order, payment, repair, refund, address, invoice and after-sale
 * calls and sends them through one Retrofit Service bound to BASE_URL. Each request method fills a
 * JSONObject, turns its string form into an application/json body with initRequestBody, calls the
 * matching Service method and maps the response with HttpResultFunc. It then passes the Observable
 * through initObservable, so the call runs on the io scheduler and results arrive on the Android
 * main thread. The lazily created singleton holds the only shared state, the Service instance.
 * Some methods take the user id as a parameter; others read it from application storage through
 * getUserId or HttpNewManager.getUserId.
 */
package com.selrotix.template.http;

import com.selrotix.core.http.subscribers.HttpResultFunc;
import com.selrotix.template.MyApplication;
import com.selrotix.template.utils.AppUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpReleaseManager {
    public static int CONTENT_COUNT = 10;
    public static int CALL_PHONE = 10086;
    /**
     * Root URL handed to RetrofitFactory when the singleton is built; every request in this class
     * resolves against it.
     */
    public static final String BASE_URL = "https://api.shop-backend.example/";


    /**
     * Retrofit-generated Service implementation, created once in the constructor; every request
     * method below calls through it.
     */
    private Service httpService;

    /**
     * Private so that instances only come from getInstance, which keeps one Service for the whole
     * app.
     */
    private HttpReleaseManager(String url) {
        httpService = RetrofitFactory.factory(url).create(Service.class);
    }

    /**
     * volatile makes a thread that sees a non-null INSTANCE also see its fully assigned
     * httpService, which the unlocked first check in getInstance depends on.
     */
    private static volatile HttpReleaseManager INSTANCE = null;


    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building an instance.
     */
    public static HttpReleaseManager getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpNewManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpReleaseManager(BASE_URL);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * subscribeOn(io) runs the network call off the main thread, observeOn(mainThread) delivers
     * results where views may be touched, and unsubscribeOn(io) keeps teardown of the call off the
     * main thread. The raw Observable type means callers must cast the emitted items themselves.
     */
    public Observable initObservable(Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The string is sent exactly as given, so an empty string, as getQrCode passes, yields an
     * empty body that still carries the JSON content type.
     */
    public RequestBody initRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
    }

    /**
     * Returns null for a null file so callers can treat the upload as optional. Otherwise the part
     * uses the form field "file" and the file's own name, e.g. /sdcard/a.jpg becomes field file
     * with filename a.jpg.
     */
    public MultipartBody.Part getRequestBody(File file) {
        if(file == null){
            return null;
        }else {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    file);
            return MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        }
    }

    /**
     * 生成需要结算的商品订单
     * addressId : 地址Id
     * skuPriceId : 套餐id
     * remarks : 备注
     * skuId : 商品ID
     * userId : 用户id
     * count : 商品数量
     * invoinceId : 开票信息ID
     * assembleInfoId : 拼团信息id
     * activityId : 活动id
     */
    public Observable getcreateOrder(String addressId, String skuPriceId, String remarks, String skuId, String userId,
                                     String count, String invoinceId, String assembleInfoId, String activityId, String type, String couponStockId) {
        // org.json's put removes a key when its value is null, so any null argument is left out of
        // the body rather than sent as null. With literal keys and string values put does not
        // throw here, so the catch only prints a trace.
        JSONObject params = new JSONObject();
        try {
            params.put("addressId", addressId);
            params.put("skuPriceId", skuPriceId);
            params.put("remarks", remarks);
            params.put("skuId", skuId);
            params.put("userId", userId);
            params.put("count", count);
            // The invoinceId parameter is sent under the key invoiceId.
            params.put("invoiceId", invoinceId);
            params.put("assembleInfoId", assembleInfoId);
            params.put("activityId", activityId);
            params.put("type", type);
            params.put("couponStockId", couponStockId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // HttpResultFunc is applied to each response before initObservable sets the threads, so
        // subscribers only see its mapped output.
        return initObservable(httpService.getCreateOrder(initRequestBody(params.toString())).map(new HttpResultFunc()));

    }

    /**
     * 获取订单列表
     * currentPage : 当前页
     * pageSize : 每页条数
     * userId : 用户id
     * type : 类型
     */
    public Observable getOrderList(int currentPage, int pageSize, String userId, String type) {
        JSONObject params = new JSONObject();
        try {
            // Page values go out as JSON numbers, e.g. currentPage 1 and pageSize 10 give
            // {"currentPage":1,"pageSize":10,...}.
            params.put("currentPage", currentPage);
            params.put("pageSize", pageSize);
            params.put("userId", userId);
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getOrderList(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 获取订单详情
     * userId : 用户id
     * isInner : yes
     * orderNum : 订单编号
     */
    public Observable getOrderInfo(String orderNum) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderNum", orderNum);
            // The user id comes from stored app data rather than a parameter, and isInner is
            // always the string "yes".
            params.put("userId", getUserId());
            params.put("isInner", "yes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getOrderInfo(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 取消订单
     * userId : 用户Id
     * isInner : yes
     * orderNum : 订单编号
     */
    public Observable cancelOrder(String orderNum, String userId) {
        // Same endpoint as the three-argument overload; that overload with a null type produces
        // the same body, because put drops null values.
        JSONObject params = new JSONObject();
        try {
            params.put("orderNum", orderNum);
            params.put("userId", userId);
            params.put("isInner", "yes");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.releaseCancelOrder(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 取消订单
     * userId : 用户Id
     * isInner : yes
     * orderNum : 订单编号
     * type : 类型
     */
    public Observable cancelOrder(String orderNum, String userId, String type) {
        // Adds type to the body sent by the two-argument cancelOrder, using the same
        // releaseCancelOrder endpoint.
        JSONObject params = new JSONObject();
        try {
            params.put("orderNum", orderNum);
            params.put("userId", userId);
            params.put("isInner", "yes");
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.releaseCancelOrder(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 删除订单
     * userId : 用户Id
     * isInner : yes
     * orderNum : 订单编号
     * type : 类型
     */
    public Observable deleteOrder(String orderNum, String userId, String type) {
        // Same releaseDeleteOrder endpoint as the two-argument overload, with type added when it
        // is not null.
        JSONObject params = new JSONObject();
        try {
            params.put("orderNum", orderNum);
            params.put("userId", userId);
            params.put("isInner", "yes");
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.releaseDeleteOrder(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 删除订单
     * userId : 用户Id
     * isInner : yes
     * orderNum : 订单编号
     */
    public Observable deleteOrder(String orderNum, String userId) {
        // Body holds only orderNum, userId and isInner "yes"; the three-argument overload adds
        // type.
        JSONObject params = new JSONObject();
        try {
            params.put("orderNum", orderNum);
            params.put("userId", userId);
            params.put("isInner", "yes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.releaseDeleteOrder(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 获取ping++支付的凭证
     * userId : 用户id
     * paymentId : 商品子订单的id
     * payType : 支付方式
     * isInner : yes
     */
    public Observable pingppPayItem(String userId, String paymentId, String payType) {
        // Returns whatever payment data the server sends for the chosen payType; handing it to a
        // payment SDK is left to the subscriber.
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("paymentId", paymentId);
            params.put("payType", payType);
            params.put("isInner", "yes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.pingppPayItem(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 获取维修订单信息
     * userId : 用户id
     * paymentId : 订单ID
     */
    public Observable getRepairInfo(String userId, String paymentId) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("paymentId", paymentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getRepairInfo(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 申请维修
     * userId : 用户id
     * paymentId : 订单ID
     * invoiceId : 发票ID
     * imgUrl : 图片URL
     */
    public Observable applyRepair(String paymentId, String imgUrl, String invoiceId) {
        JSONObject params = new JSONObject();
        try {
            // The user id is read from stored app data, so only the order, image URL and invoice
            // ids come from the caller.
            params.put("userId", getUserId());
            params.put("paymentId", paymentId);
            params.put("invoiceId", invoiceId);
            params.put("imgUrl", imgUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.applyRepair(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 申请退货
     * userId : 用户id
     * comment : 申请原因
     * orderId : 子订单id
     * paymentId : 父订单id
     */
    public Observable applyRefund(String userId, String comment, int orderId, int payMentId) {
        // orderId and paymentId are ints and go out as JSON numbers; the payMentId parameter is
        // sent under the key paymentId.
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("comment", comment);
            params.put("orderId", orderId);
            params.put("paymentId", payMentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.applyRefund(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 获取退货信息
     * userId : 用户ID
     * orderId : 子订单id
     * orderPointId : 订单段点id，为-1时不传
     */
    public Observable getRefundInfo(String userId, int orderId, int orderPointId) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("orderId", orderId);

            // -1 means the caller has no point id. For example, orderId 7 with orderPointId -1
            // sends {"userId":...,"orderId":7}, while orderPointId 3 adds "orderPointId":3.
            if (orderPointId != -1) {
                params.put("orderPointId", orderPointId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getRefundInfo(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 撤销退货
     * userId : 用户Id
     * id : 退货Id
     * orderId : 子订单Id
     */
    public Observable revokeRefund(String userId, int id, int orderId) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            // id is the refund record's id and orderId the sub-order it belongs to; both are sent
            // as numbers.
            params.put("id", id);
            params.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.revokeRefund(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 获取收货地址列表
     * userId : 用户Id
     */
    public Observable getAddressList(String userId) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getList(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 删除收货地址信息
     * userId : 用户Id
     * id : 地址Id
     */
    public Observable addressDelete(String userId, String address) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            // The address parameter holds the address id and is sent under the key id.
            params.put("id", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.delete(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 添加地址信息
     * getDef : 1是0否
     * prov : 区域名
     * city : 区域名
     * userId : 用户Id
     * name : 姓名
     * phone : 电话
     * address : 详细地址
     * provId : 区域id
     * cityId : 区域id
     */
    public Observable addressAdd(String userId, String name, String phone,
                                 String prov, String provId, String city, String cityId,
                                 String town, String townId, String address, boolean getDef) {
        // The server expects the default flag as a string, so true becomes "isDef":"1" and false
        // becomes "isDef":"0".
        String isDefFlag = getDef ? "1" : "0";
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("name", name);
            params.put("phone", phone);
            params.put("prov", prov);
            params.put("provId", provId);
            params.put("city", city);
            params.put("cityId", cityId);
            params.put("address", address);
            params.put("isDef", isDefFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.addressAdd(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 修改地址信息地址信息
     * getDef : 1是0否
     * id : 地址id
     * prov : 区域名
     * city : 区域名
     * userId : 用户Id
     * name : 姓名
     * phone : 电话
     * address : 详细地址
     * provId : 区域id
     * cityId : 区域id
     */
    public Observable addressUpdate(String userId, String addressId, String name, String phone,
                                    String prov, String provId, String city, String cityId,
                                    String town, String townId, String address, boolean getDef) {
        // Same body as addressAdd plus the id of the address being changed.
        String isDefFlag = getDef ? "1" : "0";
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("id", addressId);
            params.put("name", name);
            params.put("phone", phone);
            params.put("prov", prov);
            params.put("provId", provId);
            params.put("city", city);
            params.put("cityId", cityId);
            params.put("address", address);
            params.put("isDef", isDefFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.addressUpdate(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 设置收货地址为默认
     * userId : 用户Id
     * id : 地址Id
     */
    public Observable addressSetDefault(String address){
        // The user id comes from HttpNewManager rather than this class's getUserId, so the caller
        // passes only the address id.
        String userId = HttpNewManager.getUserId();
        JSONObject params = new JSONObject();
        try {
            params.put("id",address);
            params.put("userId", userId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return initObservable(httpService.addressSetDefault(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 申请开票
     * userId : 用户Id
     * addressId : 地址Id
     * invoiceInfoId : 开票类型id
     * ispost : 邮寄方式
     * orderId : 需开票订单号
     * phone : 电话
     * email : 邮箱地址
     * type : 类型
     */
    public Observable applyInvoice(String addressId, String invoiceInfoId,int ispost, String orderId,
                                   String phone, String email, String type){
        String userId = HttpNewManager.getUserId();
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("addressId",addressId);
            params.put("invoiceInfoId",invoiceInfoId);
            // ispost is an int and is sent as a JSON number, while every other value here is a
            // string.
            params.put("ispost",ispost);
            params.put("orderId",orderId);
            params.put("phone",phone);
            params.put("email",email);
            params.put("type",type);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return initObservable(httpService.applyInvoice(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 申请账单开票
     * userId : 用户Id
     * invoiceInfoId : 开票类型id
     * billId : 需开票订单号
     */
    public Observable applyBillInvoice(String userId,String billId, String invoiceInfoId){
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("billId",billId);
            params.put("invoiceInfoId",invoiceInfoId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return initObservable(httpService.applyBillInvoice(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 修改用户开票类型信息
     * userId : 用户id
     * id : 需要修改的id
     * title : 单位名称
     * taxNo : 税号
     * tel : 联系电话
     * bankNo : 银行账号
     * address : 注册地址
     * bankName : 开户银行
     * type : 发票类型
     * isDefault : 是否设置默认显示
     */
    public Observable editInvoiceInfo(String bankId, String bankName, String bankNum,String bankAdd,
                                      String bankTel, String bankDep, String bankYhm, String kjlx,
                                      boolean isChecked) {
        // Parameter names differ from body keys: bankName→title, bankNum→taxNo, bankAdd→address,
        // bankTel→tel, bankDep→bankName, bankYhm→bankNo, kjlx→type. isDefault goes out as a JSON
        // boolean, unlike the "1"/"0" string used for addresses.
        JSONObject params = new JSONObject();
        try {
            params.put("id", bankId);
            params.put("title",bankName);
            params.put("taxNo",bankNum);
            params.put("address",bankAdd);
            params.put("tel",bankTel);
            params.put("bankName",bankDep);
            params.put("bankNo",bankYhm);
            params.put("type",kjlx);
            params.put("isDefault", isChecked);
            params.put("userId", getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.editInvoiceInfo(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 添加用户开票类型信息
     * userId : 用户id
     * title : 单位名称
     * taxNo : 税号
     * tel : 联系电话
     * bankNo : 银行账号
     * address : 注册地址
     * bankName : 开户银行
     * type : 发票类型
     * isDefault : 是否设置默认显示
     */
    public Observable addInvoiceInfo(String bankName, String bankNum, String bankAdd,
                                     String bankTel, String bankDep, String bankYhm, String kjlx,
                                     boolean isChecked) {
        // Uses the same parameter-to-key mapping as editInvoiceInfo, but sends no id, so the
        // server treats the record as new.
        JSONObject params = new JSONObject();
        try {
            params.put("title",bankName);
            params.put("taxNo",bankNum);
            params.put("address",bankAdd);
            params.put("tel",bankTel);
            params.put("bankName",bankDep);
            params.put("bankNo",bankYhm);
            params.put("type",kjlx);
            params.put("isDefault", isChecked);
            params.put("userId", getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.addInvoiceInfo(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 获取用户默认展示的开票信息/地址信息
     * userId : 用户id
     */
    public Observable getDefaultInfo(String userId) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getDefaultInfo(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 获取用户开票类型信息列表
     * currentPage : 当前页码
     * pageSize : 每页条数
     * userId : 用户id
     */
    public Observable getUserInvoiceInfoList(String currentPage, String pageSize, String userId) {
        // Page values are Strings here, so they are sent as JSON strings such as "1", not as
        // numbers as in getOrderList.
        JSONObject params = new JSONObject();
        try {
            params.put("currentPage", currentPage);
            params.put("pageSize", pageSize);
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getUserInvoiceInfoList(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }
    /**
     * Calls the same list endpoint as getUserInvoiceInfoList, but adds a type filter and reads the
     * user id from stored app data.
     */
    public Observable getUserInvoiceInfoListOfClassify(String currentPage, String pageSize, String type) {
        JSONObject params = new JSONObject();
        try {
            params.put("currentPage", currentPage);
            params.put("pageSize", pageSize);
            params.put("userId", getUserId());
            params.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.getUserInvoiceInfoList(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 删除用户开票类型信息
     * userId : 用户id
     * invoiceInfoId : 需要删除的id
     */
    public Observable deleteInvoice(String userId,String invoice) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            // The invoice parameter is sent under the key invoiceInfoId.
            params.put("invoiceInfoId",invoice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.deleteInvoice(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 设置用户默认开票类型信息
     * userId : 用户id
     * invoiceInfoId : 需要设置的信息id
     */
    public Observable setDefaultInvoice(String userId,String invoice) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("invoiceInfoId",invoice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.setDefaultInvoice(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 申请售后
     * apply_images : 申请图片
     * orderId : paymentId
     * userId : 用户id
     * orderNum : 子订单编号
     * desc : 退货描述
     */
    public Observable applyAfterSale(String after_upImg,String after_desc,int paymentId, String subNum, String userId) {
        JSONObject params = new JSONObject();
        try {
            // Keys differ from parameter names: after_upImg→apply_images, paymentId→orderId (sent
            // as a number), after_desc→desc, subNum→orderNum.
            params.put("apply_images", after_upImg);
            params.put("orderId", paymentId);
            params.put("desc", after_desc);
            params.put("orderNum", subNum);
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.applyAfterSale(initRequestBody(params.toString())).map(new HttpResultFunc()));
    }

    /**
     * 售后记录
     * userId : 用户id
     * currentPage : 当前页码
     * pageSize : 每页条数
     * orderId : 子订单id
     */
    public Observable afterSaleRecord(int pageIndex, int pageCount, String subNum,String userId) {
        JSONObject params = new JSONObject();
        try {
            // pageIndex and pageCount are sent as currentPage and pageSize, and the subNum string
            // is sent under orderId.
            params.put("currentPage", pageIndex);
            params.put("pageSize", pageCount);
            params.put("orderId", subNum);
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.afterSaleRecord(initRequestBody(params.toString())).map(new HttpResultFunc()));

    }

    /**
     * 获取二维码
     */
    public Observable getQrCode() {
        // Sends an empty string as the JSON body because this endpoint needs no parameters.
        return initObservable(httpService.getQrCode(initRequestBody("")).map(new HttpResultFunc()));
    }

    /**
     * 获取客服热线电话
     */
    public Observable getCusServicePhone() {
        // This Service method takes no body at all, so nothing is built before the call.
        return initObservable(httpService.getCusServicePhone().map(new HttpResultFunc()));
    }

    /**
     * Static, so it works without an instance; it reads the stored id through the application
     * context.
     */
    public static String getUserId() {
        return AppUtil.getUserId(MyApplication.getApplication());
    }
}
