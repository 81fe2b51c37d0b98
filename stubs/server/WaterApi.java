package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static server.Store.text;

/**
 * The stand-in's endpoints of water and electricity fees. A user sees the companies of his company
 * infos ("companyInfos") that are in the directory ("companyDirectory"); each bill ("waterBills")
 * belongs to such a company and is water (type "0") or electricity ("1"), unpaid while isPay is
 * "1" (the app's meaning); his contracts ("contracts") are with such companies too.
 * Paying a bill starts a payment of the bill's paymentId (qbBillPay); the bill is paid once the
 * payment is (the payment stand-in answers unpaid, so it stays unpaid here).
 */
class WaterApi {
    private static final String[] CHANNELS = {"wx", "alipay", "upacp"};

    static void register(ShopServer server, Store store) {
        // The companies of the user in the city ("全国" or none: every city) with their unpaid
        // bill counts, and the banners of the fees' page.
        server.add("payWaterAndElecList", body -> {
            JsonObject user = store.user(body);
            String city = city(text(body, "cityName"));
            JsonArray companies = new JsonArray();
            for (String companyId : companyIds(store, user)) {
                JsonObject company = store.find("companyDirectory", "companyId", companyId);
                if (!city.isEmpty() && !city.equals(city(text(company, "cityName")))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("companyId", companyId);
                row.addProperty("companyName", text(company, "company"));
                row.addProperty("gionName", park(store, company));
                row.addProperty("waterFeeCount", String.valueOf(bills(store, companyId, "0", true).size()));
                row.addProperty("elecFeeCount", String.valueOf(bills(store, companyId, "1", true).size()));
                companies.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("banners", store.list("waterBanners"));
            reply.add("companyBillList", companies);
            return reply;
        });

        // The unpaid bills of one kind, oldest deadline first; deadLineStatus "1" once overdue.
        server.add("unPayUtilityBillList", body -> {
            String companyId = company(store, body);
            List<JsonObject> bills = bills(store, companyId, kind(body), true);
            bills.sort((a, b) -> text(a, "deadLineTime").compareTo(text(b, "deadLineTime")));
            JsonArray reply = new JsonArray();
            for (JsonObject bill : bills) {
                JsonObject row = Store.pick(bill, "billId", "name", "amount", "deadLineTime");
                row.addProperty("deadLineStatus", LocalDate.parse(text(bill, "deadLineTime")).isBefore(LocalDate.now()) ? "1" : "0");
                reply.add(row);
            }
            return reply;
        });

        // The paid bills of one kind, by billing month, newest first.
        server.add("historyBillList", body -> {
            String companyId = company(store, body);
            return byMonth(bills(store, companyId, kind(body), false), "billId", "name", "amount", "payDate");
        });

        // A bill of one of the user's companies. Type "1" opens it to pay, which a paid bill
        // can't be; "2" only shows it. invoice "0": an invoice may still be asked for.
        server.add("billInfoDetail", body -> {
            JsonObject bill = bill(store, body);
            String type = text(body, "type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new ShopServer.Error(1, "参数错误");
            }
            if ("1".equals(type) && !"1".equals(text(bill, "isPay"))) {
                throw new ShopServer.Error(1, "该账单已缴纳");
            }
            JsonObject reply = Store.pick(bill, "paymentId", "name", "address", "amount", "billingCycle",
                    "deadLineTime", "details", "offline");
            reply.addProperty("companyName", text(store.find("companyDirectory", "companyId", text(bill, "companyId")), "company"));
            reply.addProperty("invoice", "0".equals(text(bill, "invoiceStatus")) ? "0" : "1");
            return reply;
        });

        // Starts paying an unpaid bill with the channel: the channel's order parameters for the
        // pay app. With an invoiceId (an invoice title of the user) the invoice is asked for
        // with the payment.
        server.add("qbBillPay", body -> {
            JsonObject bill = bill(store, body);
            String channel = text(body, "payType");
            if (!List.of(CHANNELS).contains(channel)) {
                throw new ShopServer.Error(1, "请选择支付方式");
            }
            if (!"1".equals(text(bill, "isPay"))) {
                throw new ShopServer.Error(1, "该账单已缴纳");
            }
            if ("1".equals(text(bill, "offline"))) {
                throw new ShopServer.Error(1, "该账单有线下支付待审核");
            }
            if (body.has("invoiceId")) {
                if (!"0".equals(text(bill, "invoiceStatus"))) {
                    throw new ShopServer.Error(1, "该账单已申请发票");
                }
                if (!invoiceTitleOf(store, text(body, "userId"), text(body, "invoiceId"))) {
                    throw new ShopServer.Error(1, "请添加发票抬头");
                }
            }
            bill.addProperty("payType", channel);
            bill.addProperty("invoiceId", body.has("invoiceId") ? text(body, "invoiceId") : "");
            return payOrder(bill, channel, store.newId());
        });

        // The bills of the company by billing month: type "1" those whose invoice isn't asked
        // for yet, "2" those whose invoice is asked for or made.
        server.add("weBillList", body -> {
            String companyId = company(store, body);
            String type = text(body, "type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new ShopServer.Error(1, "参数错误");
            }
            List<JsonObject> bills = new ArrayList<>();
            for (JsonElement e : store.list("waterBills")) {
                JsonObject bill = e.getAsJsonObject();
                if (companyId.equals(text(bill, "companyId")) && "1".equals(type) == "0".equals(text(bill, "invoiceStatus"))) {
                    bills.add(bill);
                }
            }
            return byMonth(bills, "billId", "type", "name", "amount", "isPay", "payDate", "invoiceStatus");
        });

        // The user's contracts with the company.
        server.add("weCompact", body -> {
            String userId = text(body, "userId");
            String companyId = company(store, body);
            JsonObject company = store.find("companyDirectory", "companyId", companyId);
            JsonArray reply = new JsonArray();
            for (JsonElement e : store.list("contracts")) {
                JsonObject contract = e.getAsJsonObject();
                if (userId.equals(text(contract, "userId")) && companyId.equals(text(contract, "companyId"))) {
                    JsonObject row = Store.pick(contract, "contractNum", "address", "area", "connect", "phone",
                            "deadLineTime", "remarks");
                    row.addProperty("companyName", text(company, "company"));
                    row.addProperty("gionName", park(store, company));
                    reply.add(row);
                }
            }
            return reply;
        });
    }

    /**
     * Whether the payment that the request names (paymentId) is a bill's, and that bill paid: a
     * paid bill's PayStateModel, an error while it is unpaid, null when no bill has the payment.
     */
    static JsonObject billPayStatus(Store store, JsonObject body) {
        JsonObject user = store.user(body);
        JsonObject bill = store.find("waterBills", "paymentId", String.valueOf(text(body, "paymentId")));
        if (bill == null || !companyIds(store, user).contains(text(bill, "companyId"))) {
            return null;
        }
        if ("1".equals(text(bill, "isPay"))) {
            throw new ShopServer.Error(1, "账单未支付");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("orderId", 0);
        reply.addProperty("validDateStr", "");
        return reply;
    }

    /** The ids of the directory's companies that the user's company infos name, in their order. */
    private static Set<String> companyIds(Store store, JsonObject user) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : store.list("companyInfos")) {
            JsonObject info = e.getAsJsonObject();
            String companyId = text(info, "companyId");
            if (text(user, "userId").equals(text(info, "userId")) && companyId != null
                    && store.find("companyDirectory", "companyId", companyId) != null) {
                ids.add(companyId);
            }
        }
        return ids;
    }

    /** The name of the company's park, "" outside the parks. */
    private static String park(Store store, JsonObject company) {
        JsonObject park = store.find("parks", "parkId", String.valueOf(text(company, "parkId")));
        return park == null ? "" : text(park, "parkName");
    }

    /** The request's company, one of the user's; otherwise an error. */
    private static String company(Store store, JsonObject body) {
        JsonObject user = store.user(body);
        String companyId = text(body, "companyId");
        if (companyId == null || store.find("companyDirectory", "companyId", companyId) == null) {
            throw new ShopServer.Error(1, "企业不存在");
        }
        if (!companyIds(store, user).contains(companyId)) {
            throw new ShopServer.Error(1, "您不是该企业的租户");
        }
        return companyId;
    }

    /** The request's bill, of one of the user's companies; otherwise an error. */
    private static JsonObject bill(Store store, JsonObject body) {
        JsonObject user = store.user(body);
        JsonObject bill = store.find("waterBills", "billId", text(body, "billId"));
        if (bill == null || !companyIds(store, user).contains(text(bill, "companyId"))) {
            throw new ShopServer.Error(1, "账单不存在");
        }
        return bill;
    }

    /** The request's kind of bill: "0" water, "1" electricity. */
    private static String kind(JsonObject body) {
        String type = text(body, "type");
        if (!"0".equals(type) && !"1".equals(type)) {
            throw new ShopServer.Error(1, "账单类型错误");
        }
        return type;
    }

    /** The company's bills of the kind, unpaid or paid. */
    private static List<JsonObject> bills(Store store, String companyId, String type, boolean unpaid) {
        List<JsonObject> bills = new ArrayList<>();
        for (JsonElement e : store.list("waterBills")) {
            JsonObject bill = e.getAsJsonObject();
            if (companyId.equals(text(bill, "companyId")) && type.equals(text(bill, "type"))
                    && unpaid == "1".equals(text(bill, "isPay"))) {
                bills.add(bill);
            }
        }
        return bills;
    }

    /** The bills grouped by their billing month, newest month first: [{date, monthBills}]. */
    private static JsonArray byMonth(List<JsonObject> bills, String... fields) {
        Map<String, JsonArray> months = new LinkedHashMap<>();
        for (String month : new TreeSet<>(bills.stream().map(b -> text(b, "date")).toList()).descendingSet()) {
            months.put(month, new JsonArray());
        }
        for (JsonObject bill : bills) {
            months.get(text(bill, "date")).add(Store.pick(bill, fields));
        }
        JsonArray reply = new JsonArray();
        months.forEach((month, list) -> {
            JsonObject group = new JsonObject();
            group.addProperty("date", month);
            group.add("monthBills", list);
            reply.add(group);
        });
        return reply;
    }

    /** Whether the id names an invoice title ("invoiceTitles") of the user. */
    private static boolean invoiceTitleOf(Store store, String userId, String invoiceId) {
        JsonObject title = store.list("invoiceTitles") == null ? null : store.find("invoiceTitles", "id", invoiceId);
        return title != null && userId.equals(text(title, "userId"));
    }

    /** The pay app's order for the bill's payment through the channel (PayModel's fields). */
    private static JsonObject payOrder(JsonObject bill, String channel, String nonce) {
        String paymentId = text(bill, "paymentId");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject pay = new JsonObject();
        switch (channel) {
            case "alipay":
                pay.addProperty("orderInfo", "out_trade_no=" + paymentId + "&total_amount=" + text(bill, "amount")
                        + "&subject=" + text(bill, "name"));
                break;
            case "wx":
                pay.addProperty("appid", "WECHAT_APP_ID_PLACEHOLDER");
                pay.addProperty("partnerid", "1900000109");
                pay.addProperty("prepayid", "wx" + paymentId + nonce);
                pay.addProperty("noncestr", nonce);
                pay.addProperty("timestamp", timestamp);
                pay.addProperty("packageValue", "Sign=WXPay");
                pay.addProperty("sign", Integer.toHexString((paymentId + nonce + timestamp).hashCode()));
                break;
            default:
                pay.addProperty("tn", paymentId + timestamp);
                break;
        }
        return pay;
    }

    /** The city's name without the trailing 市; "全国" and none mean every city (""). */
    private static String city(String name) {
        if (name == null || name.isEmpty() || "全国".equals(name)) {
            return "";
        }
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }
}
