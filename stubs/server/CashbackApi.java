package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import static server.Store.text;

/**
 * The stand-in's endpoints of cashback, partner and withdrawal.
 * <p>
 * "commissions" are the cashback a user earns: on the orders of the users they invited
 * ("invitations"; cashType "0", the partner's account) or on their own orders (cashType "1", the
 * personal account); cashAmount is payAmount times rate percent, cashStatus "0" waits for the
 * order to finish, "1" is paid out to the balance, "2" was refunded. "withdrawals" take money
 * out of one account's balance to a bank card of "cashbackAccounts" (status "0" applied, "1" paid,
 * "2" failed and given back). A user is a partner through a "partners" record or a paid partner
 * order (orderType "2", status "3" or "5" in "orders"), each order adding partnerYears. The
 * withdrawal and card codes are four digits ("cashCodes": the phone and the last code sent).
 */
class CashbackApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Random RANDOM = new Random();

    static void register(ShopServer server, Store store) {
        server.add("getUserCommisionInfo", body -> {
            String userId = userId(store, body);
            JsonObject partner = partner(store, userId);
            JsonObject reply = new JsonObject();
            reply.addProperty("cashWithdrawal", money(available(store, userId, "0")));
            reply.addProperty("waitCashBack", money(sum(commissions(store, userId, "0", "0"))));
            reply.addProperty("fullCashBack", money(sum(commissions(store, userId, "0", "1"))));
            reply.addProperty("grade", partner == null ? "" : text(partner, "grade"));
            reply.addProperty("deadLineDate", partner == null ? "" : text(partner, "deadLineDate"));
            boolean expiring = partner == null || LocalDate.parse(text(partner, "deadLineDate"))
                    .isBefore(LocalDate.now().plusDays(rules(store).get("expireWarnDays").getAsInt()));
            reply.addProperty("expireShow", expiring ? "1" : "0");
            reply.addProperty("partnerH5Url", text(rules(store), "partnerH5Url"));
            JsonArray products = new JsonArray();
            for (JsonObject p : products(store, "0")) {
                if (products.size() < rules(store).get("recommendCount").getAsInt()) {
                    products.add(product(store, p));
                }
            }
            reply.add("productList", products);
            return reply;
        });

        server.add("getCommissionProductTitleList", body -> {
            userId(store, body);
            JsonObject reply = new JsonObject();
            reply.add("productTitleList", store.list("cashbackTabs"));
            return reply;
        });

        // The recommended tab ("0") comes whole; the others page.
        server.add("getCommissionProductList", body -> {
            userId(store, body);
            String type = text(body, "type");
            if (store.find("cashbackTabs", "type", type) == null) {
                throw new ShopServer.Error(1, "没有这个分类");
            }
            JsonArray all = new JsonArray();
            for (JsonObject p : products(store, type)) {
                all.add(product(store, p));
            }
            JsonObject reply = new JsonObject();
            reply.add("productList", "0".equals(type) ? all : page(all, body));
            return reply;
        });

        server.add("getInvitedUserList", body -> {
            String userId = userId(store, body);
            JsonArray all = new JsonArray();
            for (JsonObject i : select(store.list("invitations"), o -> userId.equals(text(o, "userId")))) {
                JsonObject row = new JsonObject();
                String invitee = text(i, "inviteUserId");
                row.addProperty("userId", invitee);
                row.addProperty("name", text(i, "name"));
                row.addProperty("icon", text(i, "icon"));
                row.addProperty("createDate", text(i, "createDate"));
                BigDecimal contributed = BigDecimal.ZERO;
                for (JsonObject c : commissions(store, userId, "0", null)) {
                    if (invitee.equals(text(c, "buyerId")) && !"2".equals(text(c, "cashStatus"))) {
                        contributed = contributed.add(cashAmount(c));
                    }
                }
                row.addProperty("contributionCommission", money(contributed));
                all.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", page(all, body));
            return reply;
        });

        server.add("getInviteUserOrderDetailList", body -> {
            String userId = userId(store, body);
            String invitee = text(body, "inviteUserId");
            if (select(store.list("invitations"), o -> userId.equals(text(o, "userId"))
                    && text(o, "inviteUserId").equals(invitee)).isEmpty()) {
                throw new ShopServer.Error(1, "该用户不是您邀请的用户");
            }
            JsonArray all = new JsonArray();
            for (JsonObject c : commissions(store, userId, "0", null)) {
                if (invitee.equals(text(c, "buyerId"))) {
                    JsonObject row = Store.pick(c, "orderNum", "status", "coverUrl", "productName", "attr", "skuPrice",
                            "count", "payAmount", "cashDate");
                    row.addProperty("cashAmount", money(cashAmount(c)));
                    all.add(row);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list", page(all, body));
            return reply;
        });

        // The partner's rights after paying a partner pack: until when they last.
        server.add("checkCreatePartnerOrder", body -> {
            JsonObject partner = partner(store, userId(store, body));
            if (partner == null) {
                throw new ShopServer.Error(1, "合伙人礼包订单尚未支付");
            }
            return Store.pick(partner, "deadLineDate");
        });

        // The balance of one account (type "0" partner, "1" personal) and its movements, newest first.
        server.add("getCashInfo", body -> {
            String userId = userId(store, body);
            String type = cashType(body);
            JsonObject partner = partner(store, userId);
            BigDecimal earned = sum(commissions(store, userId, type, "1"));
            JsonObject reply = new JsonObject();
            reply.addProperty("grade", partner == null ? "" : text(partner, "grade"));
            reply.addProperty("cashWithdrawal", money(available(store, userId, type)));
            reply.addProperty("minWithdrawal", money(minWithdrawal(store)));
            reply.addProperty("fullCashBack", money(earned));
            BigDecimal extra = BigDecimal.ZERO;
            JsonObject rates = rules(store).getAsJsonObject("extraRates");
            if ("0".equals(type) && partner != null && rates.has(text(partner, "grade"))) {
                String month = LocalDate.now().toString().substring(0, 7);
                for (JsonObject c : commissions(store, userId, "0", "1")) {
                    if (text(c, "cashDate").startsWith(month)) {
                        extra = extra.add(cashAmount(c));
                    }
                }
                extra = extra.multiply(rates.get(text(partner, "grade")).getAsBigDecimal()).movePointLeft(2);
            }
            reply.addProperty("extraCashAmount", money(extra));
            List<JsonObject> moves = new ArrayList<>();
            for (JsonObject c : commissions(store, userId, type, "1")) {
                moves.add(move("+" + money(cashAmount(c)), "下单返现", text(c, "cashDate")));
            }
            for (JsonObject w : withdrawals(store, userId, type)) {
                moves.add(move("-" + text(w, "amount"), "申请提现", text(w, "createDate")));
                if ("2".equals(text(w, "status"))) {
                    moves.add(move("+" + text(w, "amount"), "提现失败", text(w, "createDate")));
                }
            }
            moves.sort(Comparator.comparing((JsonObject m) -> text(m, "createDate")).reversed());
            JsonArray all = new JsonArray();
            moves.forEach(all::add);
            reply.add("list", page(all, body));
            return reply;
        });

        // Before a withdrawal: a bank card must be bound (else 1), and the company info complete (else 2).
        server.add("checkCashWithdraw", body -> {
            JsonObject user = store.user(body);
            String userId = text(user, "userId");
            JsonObject reply = new JsonObject();
            JsonArray cards = new JsonArray();
            for (JsonObject a : accounts(store, userId)) {
                cards.add(Store.pick(a, "accountId", "bankNo"));
            }
            JsonArray companies = new JsonArray();
            for (JsonObject c : select(store.list("companies"), o -> userId.equals(text(o, "userId")))) {
                companies.add(Store.pick(c, "companyInfoId", "companyInfoAddressId", "companyId", "companyName",
                        "companyAddress", "job", "city", "park"));
            }
            String count = text(user, "companyInfoCount");
            boolean hasCompany = companies.size() > 0 || count != null && !"0".equals(count);
            reply.addProperty("status", cards.size() == 0 ? 1 : hasCompany ? 0 : 2);
            reply.add("list", cards);
            reply.add("companyList", companies);
            return reply;
        });

        server.add("applyCashBack", body -> {
            JsonObject user = store.user(body);
            String userId = text(user, "userId");
            String type = cashType(body);
            JsonObject account = account(store, userId, text(body, "accountId"));
            BigDecimal amount;
            try {
                amount = new BigDecimal(text(body, "money")).setScale(2, RoundingMode.HALF_UP);
            } catch (RuntimeException e) {
                throw new ShopServer.Error(1, "请输入提现金额");
            }
            if (amount.compareTo(minWithdrawal(store)) < 0) {
                throw new ShopServer.Error(1, "满" + money(minWithdrawal(store)) + "元才可提现");
            }
            if (amount.compareTo(available(store, userId, type)) > 0) {
                throw new ShopServer.Error(1, "可提现金额不足");
            }
            checkCode(store, text(user, "phoneNumber"), text(body, "code"));
            JsonObject w = new JsonObject();
            w.addProperty("withdrawalId", "W" + store.newId());
            w.addProperty("userId", userId);
            w.addProperty("cashType", type);
            w.addProperty("amount", money(amount));
            w.addProperty("accountId", text(account, "accountId"));
            w.addProperty("bankName", text(account, "bankName"));
            w.addProperty("bankNo", text(account, "bankNo"));
            w.addProperty("status", "0");
            w.addProperty("createDate", LocalDateTime.now().format(TIME));
            store.list("withdrawals").add(w);
            return Store.pick(w, "withdrawalId");
        });

        // Sends a four-digit code to the user's own phone (withdrawal and bank cards).
        server.add("getPhoneCode", body -> {
            JsonObject user = store.user(body);
            String phone = text(body, "phone");
            if (phone == null || !phone.equals(text(user, "phoneNumber"))) {
                throw new ShopServer.Error(1, "请使用账号绑定的手机号");
            }
            JsonObject sent = store.find("cashCodes", "phone", phone);
            String code = String.format("%04d", RANDOM.nextInt(10000));
            if (sent == null) {
                sent = new JsonObject();
                sent.addProperty("phone", phone);
                sent.addProperty("code", code);
                store.list("cashCodes").add(sent);
            }
            sent.addProperty("code", code);
            return "验证码已发送";
        });

        server.add("getUserAccountList", body -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : accounts(store, userId(store, body))) {
                list.add(Store.pick(a, "accountId", "name", "bankName", "bankNo"));
            }
            JsonObject reply = new JsonObject();
            reply.add("accountList", list);
            return reply;
        });

        // Adds a card (empty accountId) or changes one of the user's cards; the code must match.
        server.add("addOrEditAccount", body -> {
            JsonObject user = store.user(body);
            String userId = text(user, "userId");
            String name = text(body, "userName");
            String bankName = text(body, "bankName");
            String bankNo = text(body, "bankNo");
            if (name == null || name.trim().isEmpty() || bankName == null || bankName.trim().isEmpty()) {
                throw new ShopServer.Error(1, "请填写持卡人和开户银行");
            }
            if (bankNo == null || !bankNo.matches("\\d{14,19}")) {
                throw new ShopServer.Error(1, "银行卡账号错误");
            }
            String accountId = text(body, "accountId");
            JsonObject account = accountId == null || accountId.isEmpty() ? null : account(store, userId, accountId);
            checkCode(store, text(user, "phoneNumber"), text(body, "code"));
            if (account == null) {
                account = new JsonObject();
                account.addProperty("accountId", store.newId());
                account.addProperty("userId", userId);
                store.list("cashbackAccounts").add(account);
            }
            account.addProperty("name", name.trim());
            account.addProperty("bankName", bankName.trim());
            account.addProperty("bankNo", bankNo);
            return Integer.parseInt(text(account, "accountId"));
        });

        server.add("deleteAccount", body -> {
            String userId = userId(store, body);
            store.list("cashbackAccounts").remove(account(store, userId, text(body, "accountId")));
            return accounts(store, userId).size();
        });

        server.add("getCommissionApplyList", body -> {
            String userId = userId(store, body);
            String type = text(body, "type");
            List<JsonObject> mine = type == null ? select(store.list("withdrawals"), o -> userId.equals(text(o, "userId")))
                    : withdrawals(store, userId, type);
            mine.sort(Comparator.comparing((JsonObject w) -> text(w, "createDate")).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject w : mine) {
                all.add(Store.pick(w, "amount", "createDate", "status", "bankName", "bankNo"));
            }
            JsonObject reply = new JsonObject();
            reply.add("list", page(all, body));
            return reply;
        });

        // The partner's cashback on invited users' orders by cash status ("0" waiting, "1" paid, "2" refunded).
        server.add("getCommissionDetailList", body -> {
            String userId = userId(store, body);
            String status = text(body, "type");
            if (!"0".equals(status) && !"1".equals(status) && !"2".equals(status)) {
                throw new ShopServer.Error(1, "返现状态错误");
            }
            JsonArray all = new JsonArray();
            for (JsonObject c : commissions(store, userId, "0", status)) {
                JsonObject row = Store.pick(c, "orderNum", "status", "coverUrl", "productName", "attr", "skuPrice",
                        "count", "payAmount", "cashDate");
                JsonObject invitation = store.find("invitations", "inviteUserId", text(c, "buyerId"));
                row.addProperty("userName", invitation == null ? "" : text(invitation, "name"));
                row.addProperty("cashAmount", money(cashAmount(c)));
                all.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", page(all, body));
            return reply;
        });

        // The personal cashback on the user's own orders.
        server.add("getUserCommissionDetail", body -> {
            String userId = userId(store, body);
            JsonArray all = new JsonArray();
            for (JsonObject c : commissions(store, userId, "1", null)) {
                JsonObject row = new JsonObject();
                row.addProperty("orderId", text(c, "orderNum"));
                row.addProperty("type", text(c, "orderType"));
                row.addProperty("coverUrl", text(c, "coverUrl"));
                row.addProperty("productName", text(c, "productName"));
                row.addProperty("cashStatus", text(c, "cashStatus"));
                row.addProperty("cashBackTime", text(c, "cashDate"));
                row.addProperty("amount", money(cashAmount(c)));
                all.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", page(all, body));
            return reply;
        });
    }

    private static String userId(Store store, JsonObject body) {
        return text(store.user(body), "userId");
    }

    private static JsonObject rules(Store store) {
        return store.object("cashbackRules");
    }

    private static BigDecimal minWithdrawal(Store store) {
        return rules(store).get("minWithdrawal").getAsBigDecimal();
    }

    private static String cashType(JsonObject body) {
        String type = text(body, "type");
        if (!"0".equals(type) && !"1".equals(type)) {
            throw new ShopServer.Error(1, "账户类型错误");
        }
        return type;
    }

    private static List<JsonObject> select(JsonArray list, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The user's commissions of one account; cashStatus null: all. */
    private static List<JsonObject> commissions(Store store, String userId, String cashType, String cashStatus) {
        return select(store.list("commissions"), c -> userId.equals(text(c, "userId")) && cashType.equals(text(c, "cashType"))
                && (cashStatus == null || cashStatus.equals(text(c, "cashStatus"))));
    }

    private static List<JsonObject> withdrawals(Store store, String userId, String cashType) {
        return select(store.list("withdrawals"), w -> userId.equals(text(w, "userId")) && cashType.equals(text(w, "cashType")));
    }

    private static List<JsonObject> accounts(Store store, String userId) {
        return select(store.list("cashbackAccounts"), a -> userId.equals(text(a, "userId")));
    }

    private static JsonObject account(Store store, String userId, String accountId) {
        for (JsonObject a : accounts(store, userId)) {
            if (text(a, "accountId").equals(accountId)) {
                return a;
            }
        }
        throw new ShopServer.Error(1, "银行卡不存在");
    }

    private static BigDecimal cashAmount(JsonObject c) {
        return new BigDecimal(text(c, "payAmount")).multiply(new BigDecimal(text(c, "rate"))).movePointLeft(2);
    }

    private static BigDecimal sum(List<JsonObject> commissions) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject c : commissions) {
            total = total.add(cashAmount(c));
        }
        return total;
    }

    /** Paid-out cashback less the withdrawals that haven't failed. */
    private static BigDecimal available(Store store, String userId, String cashType) {
        BigDecimal balance = sum(commissions(store, userId, cashType, "1"));
        for (JsonObject w : withdrawals(store, userId, cashType)) {
            if (!"2".equals(text(w, "status"))) {
                balance = balance.subtract(new BigDecimal(text(w, "amount")));
            }
        }
        return balance;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject move(String price, String type, String date) {
        JsonObject m = new JsonObject();
        m.addProperty("price", price);
        m.addProperty("type", type);
        m.addProperty("createDate", date);
        return m;
    }

    /** The products of a tab: "0" the recommended ones. */
    private static List<JsonObject> products(Store store, String type) {
        return select(store.list("cashbackProducts"), p -> "0".equals(type) ? p.get("recommend").getAsBoolean()
                : type.equals(text(p, "type")));
    }

    /** A product, named and priced as the catalog has it now, with the cashback it earns at that price. */
    private static JsonObject product(Store store, JsonObject p) {
        JsonObject row = Store.pick(p, "productId", "name", "coverUrl", "price", "cashBack", "shareUrl", "recommendReason");
        JsonObject catalog = store.find("products", "productId", text(p, "productId"));
        if (catalog != null) {
            row.addProperty("name", text(catalog, "productName"));
            row.addProperty("coverUrl", text(catalog, "productImage"));
            row.addProperty("price", money(catalog.get("productPrice").getAsBigDecimal()));
        }
        row.addProperty("cashBackAmount", money(new BigDecimal(text(row, "price"))
                .multiply(new BigDecimal(text(p, "cashBack"))).movePointLeft(2)));
        return row;
    }

    private static JsonArray page(JsonArray all, JsonObject body) {
        try {
            return Store.page(all, Integer.parseInt(text(body, "pageNum")), Integer.parseInt(text(body, "pageSize")));
        } catch (NumberFormatException e) {
            throw new ShopServer.Error(1, "分页参数错误");
        }
    }

    private static void checkCode(Store store, String phone, String code) {
        JsonObject sent = store.find("cashCodes", "phone", phone);
        if (sent == null || code == null || !code.equals(text(sent, "code"))) {
            throw new ShopServer.Error(1, "验证码错误");
        }
        store.list("cashCodes").remove(sent);
    }

    /**
     * The user's partner grade and the last day of their rights, or null for no partner: a
     * "partners" record, extended by each paid partner order (partnerYears from the later of its
     * payment and the rights it extends).
     */
    private static JsonObject partner(Store store, String userId) {
        JsonObject record = store.find("partners", "userId", userId);
        LocalDate deadline = record == null ? null : LocalDate.parse(text(record, "deadLineDate"));
        List<LocalDate> paid = new ArrayList<>();
        for (JsonObject o : select(store.list("orders"), o -> userId.equals(text(o, "userId"))
                && "2".equals(text(o, "orderType")) && ("3".equals(text(o, "status")) || "5".equals(text(o, "status"))))) {
            String date = text(o, "updateDate") != null ? text(o, "updateDate") : text(o, "createDate");
            JsonArray payments = o.getAsJsonArray("paymentList");
            if (payments != null && payments.size() > 0 && !String.valueOf(text(payments.get(0).getAsJsonObject(), "payDate")).matches("null|")) {
                date = text(payments.get(0).getAsJsonObject(), "payDate");
            }
            paid.add(LocalDate.parse(date.substring(0, 10)));
        }
        paid.sort(null);
        for (LocalDate day : paid) {
            LocalDate from = deadline != null && deadline.isAfter(day) ? deadline : day;
            deadline = from.plusYears(rules(store).get("partnerYears").getAsInt());
        }
        if (deadline == null) {
            return null;
        }
        JsonObject partner = new JsonObject();
        partner.addProperty("grade", record == null ? text(rules(store), "defaultGrade") : text(record, "grade"));
        partner.addProperty("deadLineDate", deadline.toString());
        return partner;
    }
}
