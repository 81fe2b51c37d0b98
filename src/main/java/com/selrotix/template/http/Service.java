/*
 * Declares the backend's HTTP calls for Retrofit, which generates the implementation when a
 * Retrofit made by RetrofitFactory creates it, as HttpUploadFileManager does with
 * HttpReleaseManager.BASE_URL. Each call returns an rx Observable that sends nothing until
 * subscribed and sends a fresh request on every subscription, so subscribing twice to a call that
 * changes data repeats the change. Paths have no leading slash, so Retrofit resolves them under
 * the base URL's path, which must end in a slash or building the Retrofit fails. Gson turns each
 * reply into the declared type.
 */
package com.selrotix.template.http;

import com.selrotix.core.http.subscribers.HttpResult;
import com.selrotix.template.develop.assemble.model.AssembleActivityProductListModel;
import com.selrotix.template.develop.assemble.model.AssembleInfoModel;
import com.selrotix.template.develop.bill.model.BillManagerListModel;
import com.selrotix.template.develop.cashback.model.CheckCreatePartnerOrderModel;
import com.selrotix.template.develop.cashback.model.CommisionProductListModel;
import com.selrotix.template.develop.cashback.model.CommisionProductTitleListModel;
import com.selrotix.template.develop.cashback.model.CommissionApplyListModel;
import com.selrotix.template.develop.cashback.model.CommissionCashInfo;
import com.selrotix.template.develop.cashback.model.CommissionCheckCashWithdrawModel;
import com.selrotix.template.develop.cashback.model.CommissionInviteUserListModel;
import com.selrotix.template.develop.cashback.model.DepositAccountListModel;
import com.selrotix.template.develop.cashback.model.InviteUserOrderDetailListModel;
import com.selrotix.template.develop.cashback.model.UserCommisionInfoModel;
import com.selrotix.template.develop.cashback.model.UserCommissionDetailModel;
import com.selrotix.template.develop.cashback.model.WithDrawRecordItemModel;
import com.selrotix.template.develop.client.model.MyClientInfoModel;
import com.selrotix.template.develop.client.model.MyClientModel;
import com.selrotix.template.develop.client.model.RemoveClientModel;
import com.selrotix.template.develop.community.model.CommentInfoModel;
import com.selrotix.template.develop.community.model.CommunityReplyListModel;
import com.selrotix.template.develop.community.model.TopicDetailModel;
import com.selrotix.template.develop.community.model.TotalCommentsModel;
import com.selrotix.template.develop.coupon.model.CouponlistBean;
import com.selrotix.template.develop.coupon.model.MyCouponlist;
import com.selrotix.template.develop.coupon.model.ProductsByCouponConfigModel;
import com.selrotix.template.develop.integral.model.BringMoneyAccount;
import com.selrotix.template.develop.integral.model.BringMoneyList;
import com.selrotix.template.develop.integral.model.PointModel;
import com.selrotix.template.develop.integral.model.UserPointModel;
import com.selrotix.template.develop.location.model.UserVisitInfoBean;
import com.selrotix.template.develop.location.model.VisitRecordBean;
import com.selrotix.template.develop.location.model.VisitStatisticsBean;
import com.selrotix.template.develop.login.model.AddUserInfoBean;
import com.selrotix.template.develop.login.model.AnotherCodeBean;
import com.selrotix.template.develop.login.model.LoginResponse;
import com.selrotix.template.develop.login.model.RegisterResponse;
import com.selrotix.template.develop.main.model.AppVersionModel;
import com.selrotix.template.develop.main.model.BackLogModel;
import com.selrotix.template.develop.main.model.CommunityFragmentBean;
import com.selrotix.template.develop.main.model.HomeMainFragmentNewModel;
import com.selrotix.template.develop.main.model.NewUserModel;
import com.selrotix.template.develop.main.model.PhoneCallModel;
import com.selrotix.template.develop.main.model.SplashAdModel;
import com.selrotix.template.develop.main.model.UnReadMsgModel;
import com.selrotix.template.develop.order.model.BillDetailModel;
import com.selrotix.template.develop.order.model.DecorationOrderItemDetail;
import com.selrotix.template.develop.order.model.FileUploadModel;
import com.selrotix.template.develop.order.model.LogisticsInfoModel;
import com.selrotix.template.develop.order.model.DecorationOrderListModel;
import com.selrotix.template.develop.order.model.OfficeProcirementOrderDetailModel;
import com.selrotix.template.develop.order.model.OfficeProcirementOrderListModel;
import com.selrotix.template.develop.order.model.OrderBadgeNumberModel;
import com.selrotix.template.develop.order.model.PayStateModel;
import com.selrotix.template.develop.order.model.RepairInfoModel;
import com.selrotix.template.develop.order.orderdetail.model.AfterSaleRecordModel;
import com.selrotix.template.develop.order.orderdetail.model.DecorationCancelDetailModel;
import com.selrotix.template.develop.order.orderdetail.model.InvoiceInfoBeanModel;
import com.selrotix.template.develop.order.orderdetail.model.NullObjectModel;
import com.selrotix.template.develop.personalcenter.model.CompanyInfoListModel;
import com.selrotix.template.develop.personalcenter.model.CompanyNameModel;
import com.selrotix.template.develop.personalcenter.model.CompanyParkModel;
import com.selrotix.template.develop.personalcenter.model.ParkModel;
import com.selrotix.template.develop.personalcenter.model.UpdateUserInfoModel;
import com.selrotix.template.develop.personalcenter.model.UserInfoModel;
import com.selrotix.template.develop.product.model.AddCarModel;
import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import com.selrotix.template.develop.product.model.CommonProductCatalogModel;
import com.selrotix.template.develop.product.model.ConfirmOrderProductModel;
import com.selrotix.template.develop.product.model.CreateOrderModel;
import com.selrotix.template.develop.product.model.HotSaleProductModel;
import com.selrotix.template.develop.product.model.HotSearchKeywordsModel;
import com.selrotix.template.develop.product.model.OrderChargeModel;
import com.selrotix.template.develop.product.model.PointPaymodel;
import com.selrotix.template.develop.product.model.ProductLP;
import com.selrotix.template.develop.product.model.ProductModel;
import com.selrotix.template.develop.product.model.SearchSolrProductModel;
import com.selrotix.template.develop.promotion.model.PromotionBean;
import com.selrotix.template.develop.purchase.model.HomePurchaseModel;
import com.selrotix.template.develop.purchase.model.HomePurchaseProductModel;
import com.selrotix.template.develop.purchase.model.ThreeClassifyModel;
import com.selrotix.template.develop.setting.model.AddressNewModel;
import com.selrotix.template.develop.setting.model.MyMessageBean;
import com.selrotix.template.develop.shoppingcart.model.CartModel;
import com.selrotix.template.develop.waterandelec.model.BillInfoDetailModel;
import com.selrotix.template.develop.waterandelec.model.HistoryWaterAndElecBillModel;
import com.selrotix.template.develop.waterandelec.model.PayModel;
import com.selrotix.template.develop.waterandelec.model.UnpayWaterAndElecBillModel;
import com.selrotix.template.develop.waterandelec.model.WEBillDetailModel;
import com.selrotix.template.develop.waterandelec.model.WEBillModel;
import com.selrotix.template.develop.waterandelec.model.WECompactModel;
import com.selrotix.template.develop.waterandelec.model.WaterAndElecTopModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * The shop's API: one POST of a JSON body per call, under a path of the method's name, answered
 * in the HttpResult envelope (the search calls answer with the bare model).
 */
public interface Service {

    /**
     * The only multipart call here: the picture travels as a form part, not a JSON body, and
     * HttpUploadFileManager builds that part, named picture, from a File before calling this.
     */
    @Multipart
    @POST("upFile")
    Observable<HttpResult<FileUploadModel>> upFile(@Part MultipartBody.Part picture);

    /**
     * Paths are case-sensitive and taken from the annotation exactly, this one capitalised. Four
     * calls answer with HomePurchaseProductModel (this one, getCouponPageProducts,
     * getHomePurchaseProduct and getPurchaseThreeList), so a field change in that model affects
     * the parsing of all four.
     */
    @POST("BrandProductList")
    Observable<HttpResult<HomePurchaseProductModel>> BrandProductList(@Body RequestBody body);

    /**
     * Not the same endpoint as addOrEditAccount below: this one answers with a BringMoneyAccount
     * and that one with an Integer, so swapping them changes both the server path and the parsed
     * type.
     */
    @POST("addAndEditAccount")
    Observable<HttpResult<BringMoneyAccount>> addAndEditAccount(@Body RequestBody body);

    @POST("addCart")
    Observable<HttpResult<AddCarModel>> addCart(@Body RequestBody body);

    /**
     * addInvoiceInfo, editInvoiceInfo and deleteInvoice answer with NullObjectModel, while
     * setDefaultInvoice answers with an untyped Object, so the invoice-info calls do not share one
     * payload type.
     */
    @POST("addInvoiceInfo")
    Observable<HttpResult<NullObjectModel>> addInvoiceInfo(@Body RequestBody body);

    /**
     * Integer payloads need a whole number within int range. Gson fails to parse a fractional or
     * out-of-range number, and the failure reaches the subscriber's onError rather than a result.
     * The same holds for applyBillInvoice, delCompanyInfo, deleteAccount and getCartProductCount.
     */
    @POST("addOrEditAccount")
    Observable<HttpResult<Integer>> addOrEditAccount(@Body RequestBody body);

    /**
     * For String payloads, Gson accepts a JSON string, number or boolean and hands back its text,
     * but a JSON object or array in that place makes the parse fail.
     */
    @POST("addOrUpdateCompany")
    Observable<HttpResult<String>> addOrUpdateCompany(@Body RequestBody body);

    /**
     * A Boolean payload parses from JSON true or false, and a JSON null leaves it null, so
     * unboxing it without a check can throw.
     */
    @POST("addUserInfo")
    Observable<HttpResult<Boolean>> addUserInfo(@Body RequestBody body);

    @POST("addressAdd")
    Observable<HttpResult<NullObjectModel>> addressAdd(@Body RequestBody body);

    @POST("addressSetDefault")
    Observable<HttpResult<NullObjectModel>> addressSetDefault(@Body RequestBody body);

    @POST("addressUpdate")
    Observable<HttpResult<NullObjectModel>> addressUpdate(@Body RequestBody body);

    @POST("afterSaleRecord")
    Observable<HttpResult<AfterSaleRecordModel>> afterSaleRecord(@Body RequestBody body);

    @POST("applyAfterSale")
    Observable<HttpResult<String>> applyAfterSale(@Body RequestBody body);

    @POST("applyBillInvoice")
    Observable<HttpResult<Integer>> applyBillInvoice(@Body RequestBody body);

    /**
     * Object payloads go through Gson's default mapping: a JSON object becomes a map, an array a
     * list, a string a String, and every number a Double. So an id of 5 arrives as 5.0 and needs
     * converting back before use.
     */
    @POST("applyCashBack")
    Observable<HttpResult<Object>> applyCashBack(@Body RequestBody body);

    @POST("applyInvoice")
    Observable<HttpResult<NullObjectModel>> applyInvoice(@Body RequestBody body);

    @POST("applyRefund")
    Observable<HttpResult<NullObjectModel>> applyRefund(@Body RequestBody body);

    @POST("applyRepair")
    Observable<HttpResult<NullObjectModel>> applyRepair(@Body RequestBody body);

    /**
     * Answers with the BillInfoDetailModel kept beside the other utility-bill models, while
     * billPay just after answers with an untyped Object instead.
     */
    @POST("billInfoDetail")
    Observable<HttpResult<BillInfoDetailModel>> billInfoDetail(@Body RequestBody body);

    @POST("billPay")
    Observable<HttpResult<Object>> billPay(@Body RequestBody body);

    @POST("bindInner")
    Observable<HttpResult<String>> bindInner(@Body RequestBody body);

    @POST("buyList")
    Observable<HttpResult<Object>> buyList(@Body RequestBody body);

    @POST("checkCashWithdraw")
    Observable<HttpResult<CommissionCheckCashWithdrawModel>> checkCashWithdraw(@Body RequestBody body);

    @POST("checkCreatePartnerOrder")
    Observable<HttpResult<CheckCreatePartnerOrderModel>> checkCreatePartnerOrder(@Body RequestBody body);

    @POST("checkGoodByAddress")
    Observable<HttpResult<ConfirmOrderProductModel>> checkGoodByAddress(@Body RequestBody body);

    @POST("checkImg")
    Observable<HttpResult<String>> checkImg(@Body RequestBody body);

    @POST("checkNeedconifgVerifyCode")
    Observable<HttpResult<String>> checkNeedconifgVerifyCode(@Body RequestBody body);

    /**
     * Four calls answer with a list of CouponlistBean: this one, getCouponListByProduct,
     * getPayCouponList and getReceiveCouponList. A JSON null in place of the list gives null, not
     * an empty list, so callers check before iterating.
     */
    @POST("checkOverTimeByCouponList")
    Observable<HttpResult<List<CouponlistBean>>> checkOverTimeByCouponList(@Body RequestBody body);

    /**
     * Parses into PayStateModel, separate from the PayModel that pay and qbBillPay answer with;
     * the two models are not interchangeable in parsing.
     */
    @POST("checkPayStatus")
    Observable<HttpResult<PayStateModel>> checkPayStatus(@Body RequestBody body);

    @POST("checkVerify")
    Observable<HttpResult<Object>> checkVerify(@Body RequestBody body);

    /**
     * commonProductList, getProductCatalog, getParkList and getPurchaseClassify expect a JSON
     * array in the payload, parsed into a List of their element type; a JSON object there makes
     * Gson fail instead.
     */
    @POST("commonProductList")
    Observable<HttpResult<List<CommonOfficeListItem>>> commonProductList(@Body RequestBody body);

    /**
     * createCartPointOrder and createPointOrder both answer with PointPaymodel, unlike
     * createOrder, which answers with a CreateOrderModel.
     */
    @POST("createCartPointOrder")
    Observable<HttpResult<PointPaymodel>> createCartPointOrder(@Body RequestBody body);

    /**
     * Like every POST here, each subscription sends a new request, so resubscribing, for example
     * through retry(), repeats this call and whatever it changes on the server.
     */
    @POST("createOrder")
    Observable<HttpResult<CreateOrderModel>> createOrder(@Body RequestBody body);

    @POST("createPointOrder")
    Observable<HttpResult<PointPaymodel>> createPointOrder(@Body RequestBody body);

    @POST("delCompanyInfo")
    Observable<HttpResult<Integer>> delCompanyInfo(@Body RequestBody body);

    /**
     * Answers with a MyCouponlist, the same type as getMyCoupon, rather than a bare
     * acknowledgement.
     */
    @POST("delCoupon")
    Observable<HttpResult<MyCouponlist>> delCoupon(@Body RequestBody body);

    /**
     * The path is the bare word delete and its payload type NullObjectModel is shared with many
     * other calls, so nothing in the signature says what it acts on; only the caller's body does.
     */
    @POST("delete")
    Observable<HttpResult<NullObjectModel>> delete(@Body RequestBody body);

    @POST("deleteAccount")
    Observable<HttpResult<Integer>> deleteAccount(@Body RequestBody body);

    @POST("deleteCart")
    Observable<HttpResult<Object>> deleteCart(@Body RequestBody body);

    @POST("deleteInvoice")
    Observable<HttpResult<NullObjectModel>> deleteInvoice(@Body RequestBody body);

    // The caller's listener is typed okhttp3.Response, which Gson can't build: the reply has no data.
    @POST("deleteUserAccount")
    Observable<HttpResult<Object>> deleteUserAccount(@Body RequestBody body);

    @POST("deletedComment")
    Observable<HttpResult<Object>> deletedComment(@Body RequestBody body);

    @POST("editCart")
    Observable<HttpResult<Object>> editCart(@Body RequestBody body);

    @POST("editInvoiceInfo")
    Observable<HttpResult<NullObjectModel>> editInvoiceInfo(@Body RequestBody body);

    @POST("findIndexPage")
    Observable<HttpResult<CommunityFragmentBean>> findIndexPage(@Body RequestBody body);

    @POST("fitmentList")
    Observable<HttpResult<Object>> fitmentList(@Body RequestBody body);

    @POST("forgetPassCheck")
    Observable<HttpResult<Object>> forgetPassCheck(@Body RequestBody body);

    @POST("getActivityProductList")
    Observable<HttpResult<AssembleActivityProductListModel>> getActivityProductList(@Body RequestBody body);

    @POST("getAdvScreen")
    Observable<HttpResult<SplashAdModel>> getAdvScreen(@Body RequestBody body);

    @POST("getAppVersion")
    Observable<HttpResult<AppVersionModel>> getAppVersion(@Body RequestBody body);

    @POST("getAssembleCheckJoin")
    Observable<HttpResult<Object>> getAssembleCheckJoin(@Body RequestBody body);

    @POST("getAssembleInfo")
    Observable<HttpResult<AssembleInfoModel>> getAssembleInfo(@Body RequestBody body);

    @POST("getBackLog")
    Observable<HttpResult<BackLogModel>> getBackLog(@Body RequestBody body);

    @POST("getBillInvoiceInfo")
    Observable<HttpResult<WEBillDetailModel>> getBillInvoiceInfo(@Body RequestBody body);

    @POST("getCartList")
    Observable<HttpResult<CartModel>> getCartList(@Body RequestBody body);

    @POST("getCartProductCount")
    Observable<HttpResult<Integer>> getCartProductCount(@Body RequestBody body);

    @POST("getCashBackProductList")
    Observable<HttpResult<Object>> getCashBackProductList(@Body RequestBody body);

    @POST("getCashInfo")
    Observable<HttpResult<CommissionCashInfo>> getCashInfo(@Body RequestBody body);

    @POST("getCheckCode")
    Observable<HttpResult<Object>> getCheckCode(@Body RequestBody body);

    @POST("getCheckCodeForget")
    Observable<HttpResult<Object>> getCheckCodeForget(@Body RequestBody body);

    /**
     * getCheckCodeQuick and getCreateImg both answer with AnotherCodeBean, while the neighbouring
     * code calls answer with Object or String, so their parsing differs.
     */
    @POST("getCheckCodeQuick")
    Observable<HttpResult<AnotherCodeBean>> getCheckCodeQuick(@Body RequestBody body);

    @POST("getCommentList")
    Observable<HttpResult<TotalCommentsModel>> getCommentList(@Body RequestBody body);

    @POST("getCommissionApplyList")
    Observable<HttpResult<CommissionApplyListModel>> getCommissionApplyList(@Body RequestBody body);

    /**
     * The payload type is WithDrawRecordItemModel, not the UserCommissionDetailModel of
     * getUserCommissionDetail, so the two similarly named calls parse into different models.
     */
    @POST("getCommissionDetailList")
    Observable<HttpResult<WithDrawRecordItemModel>> getCommissionDetailList(@Body RequestBody body);

    @POST("getCommissionProductList")
    Observable<HttpResult<CommisionProductListModel>> getCommissionProductList(@Body RequestBody body);

    @POST("getCommissionProductTitleList")
    Observable<HttpResult<CommisionProductTitleListModel>> getCommissionProductTitleList(@Body RequestBody body);

    @POST("getCommunityInfo")
    Observable<HttpResult<CommentInfoModel>> getCommunityInfo(@Body RequestBody body);

    @POST("getCommunityReplyList")
    Observable<HttpResult<CommunityReplyListModel>> getCommunityReplyList(@Body RequestBody body);

    /**
     * getConfirmReceipt and getOrderCashOnDelivery are POSTs like the others despite the get
     * prefix, and both answer with NullObjectModel.
     */
    @POST("getConfirmReceipt")
    Observable<HttpResult<NullObjectModel>> getConfirmReceipt(@Body RequestBody body);

    @POST("getCoupon")
    Observable<HttpResult<String>> getCoupon(@Body RequestBody body);

    @POST("getCouponListByProduct")
    Observable<HttpResult<List<CouponlistBean>>> getCouponListByProduct(@Body RequestBody body);

    @POST("getCouponPageInfo")
    Observable<HttpResult<ProductsByCouponConfigModel>> getCouponPageInfo(@Body RequestBody body);

    @POST("getCouponPageProducts")
    Observable<HttpResult<HomePurchaseProductModel>> getCouponPageProducts(@Body RequestBody body);

    @POST("getCreateImg")
    Observable<HttpResult<AnotherCodeBean>> getCreateImg(@Body RequestBody body);

    /**
     * getCreateOrder is a different path from createOrder and answers with an OrderChargeModel, so
     * the two are not interchangeable.
     */
    @POST("getCreateOrder")
    Observable<HttpResult<OrderChargeModel>> getCreateOrder(@Body RequestBody body);

    /**
     * One of two GET calls, with getGion below: no parameters and no body, just the path under the
     * base URL, and its answer still comes in the HttpResult envelope.
     */
    @GET("getCusServicePhone")
    Observable<HttpResult<PhoneCallModel>> getCusServicePhone();

    @POST("getDefaultInfo")
    Observable<HttpResult<InvoiceInfoBeanModel>> getDefaultInfo(@Body RequestBody body);

    @POST("getFeedback")
    Observable<HttpResult<String>> getFeedback(@Body RequestBody body);

    @POST("getFirstLoginPoint")
    Observable<HttpResult<NewUserModel>> getFirstLoginPoint(@Body RequestBody body);

    /**
     * GET with no body; Gson builds the payload as a List of CompanyParkModel from the JSON array.
     */
    @GET("getGion")
    Observable<HttpResult<List<CompanyParkModel>>> getGion();

    @POST("getHomeData")
    Observable<HttpResult<Object>> getHomeData(@Body RequestBody body);

    @POST("getHomePurchase")
    Observable<HttpResult<HomePurchaseModel>> getHomePurchase(@Body RequestBody body);

    @POST("getHomePurchaseProduct")
    Observable<HttpResult<HomePurchaseProductModel>> getHomePurchaseProduct(@Body RequestBody body);

    @POST("getHotKeywords")
    Observable<HttpResult<HotSearchKeywordsModel>> getHotKeywords(@Body RequestBody body);

    @POST("getHotSaleKeywords")
    Observable<HttpResult<Object>> getHotSaleKeywords(@Body RequestBody body);

    @POST("getIndexConfig")
    Observable<HttpResult<Object>> getIndexConfig(@Body RequestBody body);

    @POST("getIndexPage")
    Observable<HttpResult<Object>> getIndexPage(@Body RequestBody body);

    @POST("getInviteUserOrderDetailList")
    Observable<HttpResult<InviteUserOrderDetailListModel>> getInviteUserOrderDetailList(@Body RequestBody body);

    @POST("getInvitedUserList")
    Observable<HttpResult<CommissionInviteUserListModel>> getInvitedUserList(@Body RequestBody body);

    @POST("getInvoiceInfo")
    Observable<HttpResult<BillDetailModel>> getInvoiceInfo(@Body RequestBody body);

    /**
     * The generic path getList answers with an AddressNewModel. Renaming the method keeps the
     * path, since the path comes from the annotation, not the name.
     */
    @POST("getList")
    Observable<HttpResult<AddressNewModel>> getList(@Body RequestBody body);

    /**
     * The payload is a list of the nested LogisticsInfoModel.InfoBean, not the outer
     * LogisticsInfoModel, so the outer type's own fields are never filled by this call.
     */
    @POST("getLogistics")
    Observable<HttpResult<List<LogisticsInfoModel.InfoBean>>> getLogistics(@Body RequestBody body);

    @POST("getMSGCode")
    Observable<HttpResult<Object>> getMSGCode(@Body RequestBody body);

    @POST("getMSGCodeForget")
    Observable<HttpResult<Object>> getMSGCodeForget(@Body RequestBody body);

    /**
     * Answers with a String, while getMSGCode and getMSGCodeForget answer with untyped Objects.
     */
    @POST("getMSGCodeQuick")
    Observable<HttpResult<String>> getMSGCodeQuick(@Body RequestBody body);

    /**
     * A Float payload keeps about seven significant digits. For example, 1234567.89 is stored as
     * 1234567.875 and prints as 1234567.9, so compare or display it with that rounding in mind.
     */
    @POST("getMinPrice")
    Observable<HttpResult<Float>> getMinPrice(@Body RequestBody body);

    @POST("getModuleIndex")
    Observable<HttpResult<HomeMainFragmentNewModel>> getModuleIndex(@Body RequestBody body);

    @POST("getMyAbout")
    Observable<HttpResult<Object>> getMyAbout(@Body RequestBody body);

    @POST("getMyClientList")
    Observable<HttpResult<MyClientModel>> getMyClientList(@Body RequestBody body);

    @POST("getMyCoupon")
    Observable<HttpResult<MyCouponlist>> getMyCoupon(@Body RequestBody body);

    @POST("getMyMessageBean")
    Observable<HttpResult<MyMessageBean>> getMyMessageBean(@Body RequestBody body);

    @POST("getMyselfCustomerInfo")
    Observable<HttpResult<MyClientInfoModel>> getMyselfCustomerInfo(@Body RequestBody body);

    @POST("getNeedconifgPhoneCode")
    Observable<HttpResult<String>> getNeedconifgPhoneCode(@Body RequestBody body);

    @POST("getNewIndexPage")
    Observable<HttpResult<Object>> getNewIndexPage(@Body RequestBody body);

    @POST("getOfficeProcirementOrderDetail")
    Observable<HttpResult<OfficeProcirementOrderDetailModel>> getOfficeProcirementOrderDetail(@Body RequestBody body);

    @POST("getOfficeProcirementOrderList")
    Observable<HttpResult<OfficeProcirementOrderListModel>> getOfficeProcirementOrderList(@Body RequestBody body);

    @POST("getOrderBadgeNumber")
    Observable<HttpResult<OrderBadgeNumberModel>> getOrderBadgeNumber(@Body RequestBody body);

    @POST("getOrderCashOnDelivery")
    Observable<HttpResult<NullObjectModel>> getOrderCashOnDelivery(@Body RequestBody body);

    @POST("getOrderInfo")
    Observable<HttpResult<DecorationOrderItemDetail>> getOrderInfo(@Body RequestBody body);

    @POST("getOrderList")
    Observable<HttpResult<DecorationOrderListModel>> getOrderList(@Body RequestBody body);

    @POST("getParkList")
    Observable<HttpResult<List<ParkModel>>> getParkList(@Body RequestBody body);

    @POST("getPayCouponList")
    Observable<HttpResult<List<CouponlistBean>>> getPayCouponList(@Body RequestBody body);

    @POST("getPhoneCode")
    Observable<HttpResult<String>> getPhoneCode(@Body RequestBody body);

    @POST("getProductCatalog")
    Observable<HttpResult<List<CommonProductCatalogModel>>> getProductCatalog(@Body RequestBody body);

    @POST("getProductInfo")
    Observable<HttpResult<ProductModel>> getProductInfo(@Body RequestBody body);

    @POST("getProductList")
    Observable<HttpResult<ProductLP>> getProductList(@Body RequestBody body);

    @POST("getPromotion")
    Observable<HttpResult<PromotionBean>> getPromotion(@Body RequestBody body);

    @POST("getPurchaseClassify")
    Observable<HttpResult<List<ThreeClassifyModel>>> getPurchaseClassify(@Body RequestBody body);

    @POST("getPurchaseThreeList")
    Observable<HttpResult<HomePurchaseProductModel>> getPurchaseThreeList(@Body RequestBody body);

    @POST("getQrCode")
    Observable<HttpResult<Object>> getQrCode(@Body RequestBody body);

    @POST("getReceiveCouponList")
    Observable<HttpResult<List<CouponlistBean>>> getReceiveCouponList(@Body RequestBody body);

    @POST("getRefundInfo")
    Observable<HttpResult<DecorationCancelDetailModel>> getRefundInfo(@Body RequestBody body);

    @POST("getRemoveCustomerList")
    Observable<HttpResult<RemoveClientModel>> getRemoveCustomerList(@Body RequestBody body);

    @POST("getRepairInfo")
    Observable<HttpResult<RepairInfoModel>> getRepairInfo(@Body RequestBody body);

    /**
     * Answers with SearchSolrProductModel itself, with no HttpResult around it. The top level of
     * the reply is mapped straight onto that model, and code that unwraps the envelope does not
     * apply; getSearchSolrProductList below parses the same way.
     */
    @POST("getSearchProductCommonList")
    Observable<SearchSolrProductModel> getSearchProductCommonList(@Body RequestBody body);

    /**
     * Unlike its two neighbours, this call keeps the HttpResult envelope, with an untyped Object
     * payload.
     */
    @POST("getSearchProductList")
    Observable<HttpResult<Object>> getSearchProductList(@Body RequestBody body);

    @POST("getSearchSolrProductList")
    Observable<SearchSolrProductModel> getSearchSolrProductList(@Body RequestBody body);

    @POST("getTBLinkToInfo")
    Observable<HttpResult<String>> getTBLinkToInfo(@Body RequestBody body);

    @POST("getTopicDetail")
    Observable<HttpResult<TopicDetailModel>> getTopicDetail(@Body RequestBody body);

    @POST("getUnReadMsgCount")
    Observable<HttpResult<UnReadMsgModel>> getUnReadMsgCount(@Body RequestBody body);

    /**
     * getUserAccount and takeWithdraw both answer with a list of BringMoneyAccount, while
     * getUserAccountList just after answers with a DepositAccountListModel.
     */
    @POST("getUserAccount")
    Observable<HttpResult<List<BringMoneyAccount>>> getUserAccount(@Body RequestBody body);

    @POST("getUserAccountList")
    Observable<HttpResult<DepositAccountListModel>> getUserAccountList(@Body RequestBody body);

    @POST("getUserAddVisit")
    Observable<HttpResult<Object>> getUserAddVisit(@Body RequestBody body);

    @POST("getUserAgreement")
    Observable<HttpResult<Object>> getUserAgreement(@Body RequestBody body);

    @POST("getUserCommisionInfo")
    Observable<HttpResult<UserCommisionInfoModel>> getUserCommisionInfo(@Body RequestBody body);

    @POST("getUserCommissionDetail")
    Observable<HttpResult<UserCommissionDetailModel>> getUserCommissionDetail(@Body RequestBody body);

    @POST("getUserInvoiceInfoList")
    Observable<HttpResult<BillManagerListModel>> getUserInvoiceInfoList(@Body RequestBody body);

    /**
     * getUserPoint and getUserPointList parse into different models, PointModel and
     * UserPointModel, though their names differ only by the List suffix.
     */
    @POST("getUserPoint")
    Observable<HttpResult<PointModel>> getUserPoint(@Body RequestBody body);

    @POST("getUserPointList")
    Observable<HttpResult<UserPointModel>> getUserPointList(@Body RequestBody body);

    @POST("getUserVisitInfo")
    Observable<HttpResult<UserVisitInfoBean>> getUserVisitInfo(@Body RequestBody body);

    @POST("getUserVisitList")
    Observable<HttpResult<VisitRecordBean>> getUserVisitList(@Body RequestBody body);

    @POST("getUserVisitStatistics")
    Observable<HttpResult<VisitStatisticsBean>> getUserVisitStatistics(@Body RequestBody body);

    @POST("getWithdrawList")
    Observable<HttpResult<BringMoneyList>> getWithdrawList(@Body RequestBody body);

    /**
     * historyBillList, unPayUtilityBillList, weBillList and weCompact answer with a list of the
     * utility models. An empty JSON array gives an empty list, while a JSON null gives null.
     */
    @POST("historyBillList")
    Observable<HttpResult<List<HistoryWaterAndElecBillModel>>> historyBillList(@Body RequestBody body);

    @POST("hotSaleOrderList")
    Observable<HttpResult<HotSaleProductModel>> hotSaleOrderList(@Body RequestBody body);

    @POST("hotSaleProductList")
    Observable<HttpResult<Object>> hotSaleProductList(@Body RequestBody body);

    @POST("industryList")
    Observable<HttpResult<Object>> industryList(@Body RequestBody body);

    /**
     * login and quickLoginNew share LoginResponse, while quickLogin and register share
     * RegisterResponse, so the two quick-login calls parse into different types.
     */
    @POST("login")
    Observable<HttpResult<LoginResponse>> login(@Body RequestBody body);

    @POST("meetingList")
    Observable<HttpResult<Object>> meetingList(@Body RequestBody body);

    /**
     * pay and qbBillPay both answer with PayModel. Which of its channel fields are set depends on
     * the reply, and Gson leaves the rest null.
     */
    @POST("pay")
    Observable<HttpResult<PayModel>> pay(@Body RequestBody body);

    // The caller's listener is typed okhttp3.Response, which Gson can't build: the reply has no data.
    @POST("payError")
    Observable<HttpResult<Object>> payError(@Body RequestBody body);

    @POST("payFeeList")
    Observable<HttpResult<Object>> payFeeList(@Body RequestBody body);

    @POST("payWaterAndElecList")
    Observable<HttpResult<WaterAndElecTopModel>> payWaterAndElecList(@Body RequestBody body);

    @POST("personList")
    Observable<HttpResult<Object>> personList(@Body RequestBody body);

    @POST("pingppPayItem")
    Observable<HttpResult<Object>> pingppPayItem(@Body RequestBody body);

    @POST("postNeedConfit")
    Observable<HttpResult<Object>> postNeedConfit(@Body RequestBody body);

    @POST("praise")
    Observable<HttpResult<Object>> praise(@Body RequestBody body);

    @POST("projectList")
    Observable<HttpResult<Object>> projectList(@Body RequestBody body);

    @POST("qbBillPay")
    Observable<HttpResult<PayModel>> qbBillPay(@Body RequestBody body);

    @POST("quickLogin")
    Observable<HttpResult<RegisterResponse>> quickLogin(@Body RequestBody body);

    /**
     * Answers with an AddUserInfoBean, while addUserInfo answers with a Boolean, so the two
     * user-adding calls are parsed differently.
     */
    @POST("quickLoginAddUser")
    Observable<HttpResult<AddUserInfoBean>> quickLoginAddUser(@Body RequestBody body);

    @POST("quickLoginNew")
    Observable<HttpResult<LoginResponse>> quickLoginNew(@Body RequestBody body);

    @POST("register")
    Observable<HttpResult<RegisterResponse>> register(@Body RequestBody body);

    @POST("releaseCancelOrder")
    Observable<HttpResult<NullObjectModel>> releaseCancelOrder(@Body RequestBody body);

    @POST("releaseDeleteOrder")
    Observable<HttpResult<NullObjectModel>> releaseDeleteOrder(@Body RequestBody body);

    /**
     * Answers with the same DecorationCancelDetailModel as getRefundInfo, so both replies parse
     * into one type.
     */
    @POST("revokeRefund")
    Observable<HttpResult<DecorationCancelDetailModel>> revokeRefund(@Body RequestBody body);

    /**
     * Declared as ArrayList rather than List. Gson builds an ArrayList for either, so the concrete
     * type changes nothing in parsing, and userCompanyInfo behaves the same way.
     */
    @POST("searchCompany")
    Observable<HttpResult<ArrayList<CompanyNameModel>>> searchCompany(@Body RequestBody body);

    @POST("sendComment")
    Observable<HttpResult<Object>> sendComment(@Body RequestBody body);

    @POST("sendSmsCode")
    Observable<HttpResult<String>> sendSmsCode(@Body RequestBody body);

    /**
     * Like the other Object-typed calls, this gives its subscriber Gson's generic maps and lists,
     * which callers must cast by hand.
     */
    @POST("sendUserContacts")
    Observable<HttpResult<Object>> sendUserContacts(@Body RequestBody body);

    @POST("setDefaultInvoice")
    Observable<HttpResult<Object>> setDefaultInvoice(@Body RequestBody body);

    @POST("takeWithdraw")
    Observable<HttpResult<List<BringMoneyAccount>>> takeWithdraw(@Body RequestBody body);

    @POST("unPayUtilityBillList")
    Observable<HttpResult<List<UnpayWaterAndElecBillModel>>> unPayUtilityBillList(@Body RequestBody body);

    @POST("updatePass")
    Observable<HttpResult<Object>> updatePass(@Body RequestBody body);

    @POST("updatePassVerify")
    Observable<HttpResult<Object>> updatePassVerify(@Body RequestBody body);

    /**
     * Answers with UpdateUserInfoModel, a different type from the UserInfoModel of userInfo, so an
     * update's answer is not parsed the way userInfo's is.
     */
    @POST("updateUserInfo")
    Observable<HttpResult<UpdateUserInfoModel>> updateUserInfo(@Body RequestBody body);

    @POST("upsetPass")
    Observable<HttpResult<Object>> upsetPass(@Body RequestBody body);

    @POST("userCompanyInfo")
    Observable<HttpResult<ArrayList<CompanyInfoListModel>>> userCompanyInfo(@Body RequestBody body);

    @POST("userInfo")
    Observable<HttpResult<UserInfoModel>> userInfo(@Body RequestBody body);

    @POST("weBillList")
    Observable<HttpResult<List<WEBillModel>>> weBillList(@Body RequestBody body);

    /**
     * Gson builds one WECompactModel per element of the reply's array, keeping the array's order.
     */
    @POST("weCompact")
    Observable<HttpResult<List<WECompactModel>>> weCompact(@Body RequestBody body);
}
