/*
 * Routes a jump code to a screen. openType switches on type, and for some codes also on ext or on
 * a two-letter prefix of param. It then either calls a destination activity's own static helper or
 * builds an Intent and starts it from the given Activity. Many destinations open only when
 * AppUtil.isExamined returns true for the activity; otherwise the call does nothing. The single
 * shared instance keeps the last built Intent in its intent field, and each branch overwrites that
 * field before use. A type or ext value that matches no case falls through its switch and opens
 * nothing.
 */
package com.selrotix.template.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.assemble.view.GroupBookingActivity;
import com.selrotix.template.develop.assemble.view.GroupBookingProductDetailActivity;
import com.selrotix.template.develop.assemble.view.activity.AssembleShareInfoActivity;
import com.selrotix.template.develop.bill.activity.BillTopActivity;
import com.selrotix.template.develop.cashback.view.activity.PartnerPackActivity;
import com.selrotix.template.develop.cashback.view.activity.PartnerPackStrategyActivity;
import com.selrotix.template.develop.cashback.view.activity.PermissionCashBackActivity;
import com.selrotix.template.develop.cashback.view.activity.WithdrawAmountHomeActivity;
import com.selrotix.template.develop.community.view.activity.CommentInfoActivity;
import com.selrotix.template.develop.community.view.activity.CommunityTopicDetailActivity;
import com.selrotix.template.develop.community.view.activity.TotalCommentsActivity;
import com.selrotix.template.develop.login.view.activity.PhoneLoginActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.main.view.activity.WebViewActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.MyOrderDetailActivity;
import com.selrotix.template.develop.order.view.activity.MyAllPartOrderDetailActivity;
import com.selrotix.template.develop.order.view.activity.MyAllPartOrderListActivity;
import com.selrotix.template.develop.order.view.activity.MyDecorationOrderListActivity;
import com.selrotix.template.develop.order.view.activity.OfficeProcirementOrderListActivity;
import com.selrotix.template.develop.order.view.activity.OfficeProcurementOrderDetailActivity;
import com.selrotix.template.develop.product.activity.CommonModuleNewActivity;
import com.selrotix.template.develop.product.activity.CommonOfficeListActivity;
import com.selrotix.template.develop.product.activity.CommonProductCatalogActivity;
import com.selrotix.template.develop.product.activity.MultiVarietyProductActivity;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.develop.product.activity.PurchaseClassifyActivity;
import com.selrotix.template.develop.product.activity.SingleVarietyProductActivity;
import com.selrotix.template.develop.promotion.PromotionActivity;
import com.selrotix.template.develop.setting.view.activity.AddressManagerListActivity;
import com.selrotix.template.develop.setting.view.activity.FanKuiActivity;
import com.selrotix.template.develop.shoppingcart.view.activity.ShoppingCartActivity;
import com.selrotix.template.develop.waterandelec.view.activity.WaterAndElectricTop;

import java.util.Map;

public class CommonSkipUtils {
    private static CommonSkipUtils instance;
    /**
     * Each branch that builds an Intent by hand assigns a new one here before using it, so no
     * branch reads a value left by an earlier call.
     */
    private Intent intent;
    /**
     * Has the same value as the literal "type" key used by some branches of case "3".
     */
    public static String TYPE = "type";

    /**
     * Creates the instance on the first call and returns that same one afterwards. The null check
     * is repeated inside the class lock so that two threads which both saw null do not each create
     * one.
     */
    public static CommonSkipUtils getInstance() {
        if (null == instance) {
            synchronized (CommonSkipUtils.class) {
                if (null == instance) {
                    instance = new CommonSkipUtils();
                }
            }
        }
        return instance;
    }

    /**
     * type selects the destination, and ext, param and title are read only by some branches. type
     * must be non-null, because switching on a null String throws NullPointerException; ext must
     * likewise be non-null when type is "0".
     */
    public void openType(Activity activity, String type, String ext, String param, String title) {
        switch (type) {
            // Code "0" opens a service module chosen by the two-letter ext. ZX and CS use the
            // multi-variety screen, HY and YD use the single-variety screen, and each passes its
            // own fixed title.
            case "0"://机构跳转
                switch (ext) {
                    case "ZX":
                        MultiVarietyProductActivity.start(activity, "ZX", "办公装修");
                        break;
                    case "HY":
                        SingleVarietyProductActivity.start(activity, ext, "会议室预定");
                        break;
                    case "CS":
                        MultiVarietyProductActivity.start(activity, ext, "工商财税");
                        break;
                    case "YD":
                        SingleVarietyProductActivity.start(activity, ext, "商标注册");
                        break;
                    case "CG":
                        PurchaseClassifyActivity.start(activity);
                        break;
                    // FW and SB share one screen, which receives the ext value under the TYPE key.
                    case "FW":
                    case "SB":
                        intent = new Intent(activity, CommonModuleNewActivity.class);
                        intent.putExtra(TYPE, ext);
                        activity.startActivity(intent);
                        break;
                    // JF opens the utilities screen only when param is null or empty; with any
                    // other param it does nothing.
                    case "JF":
                        if (TextUtils.isEmpty(param))
                            activity.startActivity(new Intent(activity, WaterAndElectricTop.class));
                        break;
                }
                break;
            case "1"://标签列表
                CommonOfficeListActivity.actionCommonOfficeListActivity(activity, ext, title, param);
                break;
            case "2"://服务商品跳转
                ProductDetailActivity.startofUrl(activity, param);
                break;
            // For the order list, ext picks the screen: CS, HY, YD and FW go to the general list,
            // CG to the procurement list, and SB and ZX to the decoration list. Each is marked
            // from_cart true. Any other ext, including null, opens nothing, because equals is
            // called on the literal.
            case "3"://订单列表
                if ("CS".equals(ext)
                        || "HY".equals(ext)
                        || "YD".equals(ext)
                        || "FW".equals(ext)) {
                    if (AppUtil.isExamined(activity)) {
                        intent = new Intent(activity, MyAllPartOrderListActivity.class);
                        intent.putExtra("type", ext);
                        intent.putExtra("from_cart", true);
                        activity.startActivity(intent);
                    }
                } else if ("CG".equals(ext)) {
                    if (AppUtil.isExamined(activity)) {
                        intent = new Intent(activity, OfficeProcirementOrderListActivity.class);
                        intent.putExtra(TYPE, ext);
                        intent.putExtra("from_cart", true);
                        activity.startActivity(intent);
                    }
                } else if ("SB".equals(ext)
                        || "ZX".equals(ext)) {
                    if (AppUtil.isExamined(activity)) {
                        intent = new Intent(activity, MyDecorationOrderListActivity.class);
                        intent.putExtra("type", ext);
                        intent.putExtra("from_cart", true);
                        activity.startActivity(intent);
                    }
                }

                break;
            case "13"://商品标签列表
                CommonProductCatalogActivity.actionCommonOfficeListActivity(activity, ext);
                break;
            case "8"://购物车
                if (AppUtil.isExamined(activity))
                    ShoppingCartActivity.actionShoppingCartActivity(activity);
                break;
            // For order detail, the first two characters of the order number pick the screen,
            // using the same groups as case "3". For example, param "CG1234" gives prefix "CG" and
            // opens the procurement detail with orderNum "CG1234". param must be non-null and at
            // least two characters long, or substring throws.
            case "4"://订单信息
                String tmp = param.substring(0, 2);
                if ("CS".equals(tmp)
                        || "HY".equals(tmp)
                        || "YD".equals(tmp)
                        || "FW".equals(tmp)) {
                    if (AppUtil.isExamined(activity)) {
                        intent = new Intent(activity, MyAllPartOrderDetailActivity.class);
                        intent.putExtra("orderNum", param);
                        activity.startActivity(intent);
                    }
                } else if ("CG".equals(tmp)) {
                    if (!TextUtils.isEmpty(param) && AppUtil.isExamined(activity)) {
                        intent = new Intent(activity, OfficeProcurementOrderDetailActivity.class);
                        intent.putExtra("orderNum", param);
                        activity.startActivity(intent);
                    }
                } else if ("SB".equals(tmp)
                        || "ZX".equals(tmp)) {
                    if (AppUtil.isExamined(activity)) {
                        intent = new Intent(activity, MyOrderDetailActivity.class);
                        intent.putExtra("orderNum", param);
                        activity.startActivity(intent);
                    }
                }
                break;
            // Picking a city requires the caller to be an HttpActivity; any other Activity makes
            // the cast below throw ClassCastException.
            case "9"://市区选择
                ((HttpActivity) activity).pickCity();
                break;
            // An empty param opens nothing. Every page opens in WebViewActivity with the same
            // fixed title.
            case "5"://网页
                if (!TextUtils.isEmpty(param)) {
                    String urlString = param;
                    // Questionnaire URLs get the user id appended. When AppUtil.isExamine returns
                    // false, the login screen opens instead and the method returns without showing
                    // the page.
                    if (urlString.contains("questionnaire")) {
                        if (AppUtil.isExamine(activity))
                            urlString = urlString + "?userId=" + AppUtil.getUserId(activity);
                        else {
                            activity.startActivity(new Intent(activity, PhoneLoginActivity.class));
                            return;
                        }
                    }
                    intent = new Intent(activity, WebViewActivity.class);
                    // parkInvestment URLs get the stored location_city, or the fixed fallback
                    // string when none is saved; for example, ".../parkInvestment" becomes
                    // ".../parkInvestment?city=<city>". Both branches set the same url extra and
                    // differ only in the URL.
                    if (urlString.contains("parkInvestment")) {
                        urlString = urlString + "?city=" + SharedPreferencesUtils.get(activity, "location_city", "全国");
                        intent.putExtra("url", urlString);
                    } else {
                        intent.putExtra("url", urlString);
                    }
                    intent.putExtra("title", "商品详情");
                    activity.startActivity(intent);
                }
                break;
            case "10"://发票云管家
                if (AppUtil.isExamined(activity))
                    BillTopActivity.action(activity);
                break;
            case "11"://地址管理
                if (AppUtil.isExamined(activity)) {
                    intent = new Intent(activity, AddressManagerListActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case "7":
                if (AppUtil.isExamined(activity)) {
                    intent = new Intent(activity, FanKuiActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case "1001":
                PromotionActivity.action(activity, param);
                break;
            case "12":
                intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("param", "https://h5.app.example/aboutus.html?share=no");
                activity.startActivity(intent);
                break;
            case "14":
                MainActivity.back2Main(activity, 2);
                break;
            case "15":
                TotalCommentsActivity.actionTotalCommentsActivityForResult(activity, ext, TotalCommentsActivity.REQUEST_CODE_REFRESH_COMMENTS);
                break;
            case "16":
                CommentInfoActivity.actionCommentInfoActivity(activity, param);
                break;
            // User type "1" goes to the withdrawal home with userType "1". Any other value,
            // including null, goes to the permission screen.
            case "17":
                if (AppUtil.isExamined(activity)) {
                    if (!"1".equals(AppUtil.getUserType(activity))) {
                        intent = new Intent(activity, PermissionCashBackActivity.class);
                        activity.startActivity(intent);
                    } else {
                        intent = new Intent(activity, WithdrawAmountHomeActivity.class);
                        intent.putExtra("userType", "1");
                        activity.startActivity(intent);
                    }
                }
                break;
            // When param starts with "http", its postId query value is passed on; otherwise, or
            // when the URL has no postId, an empty postId is passed. param must be non-null
            // because startsWith is called on it.
            case "18": {
                String postId = "";
                //如果是跳转土，那么要解析出来postId
                if (param.startsWith("http")) {
                    Map<String, String> urlParams = UrlParse.getUrlParams(param);
                    if (urlParams.containsKey("postId"))
                        postId = urlParams.get("postId");
                }

                CommunityTopicDetailActivity.actionCommunityTopicDetailActivity(activity, postId, -1, false);
            }
            break;
            case "19":
                GroupBookingActivity.actionGroupBookingActivity(activity);
                break;
            // The stored city is appended after an ampersand, so param "id=7" becomes
            // "id=7&cityName=<city>".
            case "20":
                GroupBookingProductDetailActivity.actionGroupBookingProductDetailActivity(activity, param + "&cityName=" + SharedPreferencesUtils.get(activity, "location_city", "全国"));
                break;
            // Cases "21" and "22" open partner screens with fixed H5 addresses under the "url"
            // extra and ignore param.
            case "21":
                intent = new Intent(activity, PartnerPackActivity.class);
                intent.putExtra("url", "https://h5.app.example/partnerpro.html");
                activity.startActivity(intent);
                break;
            case "22":
                intent = new Intent(activity, PartnerPackStrategyActivity.class);
                intent.putExtra("url", "https://h5.app.example/ative/partnerindex.html");
                activity.startActivity(intent);
                break;
            case "23":
                intent = new Intent(activity, AssembleShareInfoActivity.class);
                intent.putExtra("param", param);
                activity.startActivity(intent);
                break;
            case "100":
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
            // Opens the login screen with both first-launch flags set to true.
            case "101": {
                intent = new Intent(activity, PhoneLoginActivity.class);
                intent.putExtra("isfirstin", true);
                intent.putExtra("IS_FIRST_ACTION_APP", true);
                activity.startActivity(intent);
            }
            break;
        }
    }
}
