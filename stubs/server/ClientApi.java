package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static server.Store.text;

/**
 * The stand-in's endpoints of clients, visits and map search.
 * <p>
 * Clients ("clients") belong to the user who manages them (userId); a removed one keeps its record
 * with removed = true and the day it was removed (unbundingData). A client's orders are the order
 * records of "clientOrders" with its clientId, plus the "orders" and "decorationOrders" of the app
 * user it is (clientUserId), if any; the user may read their details, but not act on them. Visits
 * ("visits") belong to the user who made them; visitDate is local time "yyyy-MM-dd HH:mm", and the
 * app sends its bounds as epoch milliseconds.
 */
class ClientApi {
    private static final DateTimeFormatter VISIT_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] VISIT_FIELDS = {"address", "company", "customer", "customerPhone", "isDownload",
            "isFollow", "isRegister", "isRequire", "mode", "position", "positionDetail", "remark", "requireRemark",
            "requireWay", "scope", "type"};
    private static final String[] YES_NO_FIELDS = {"isRegister", "isFollow", "isDownload"};

    static void register(ShopServer server, Store store) {
        server.add("getMyClientList", body -> {
            String userId = text(store.user(body), "userId");
            LocalDate[] range = range(body, "startTime", "endTime");
            List<JsonObject> current = new ArrayList<>();
            int removed = 0;
            for (JsonObject client : objects(store.list("clients"))) {
                if (!userId.equals(text(client, "userId"))) {
                    continue;
                }
                if (client.get("removed").getAsBoolean()) {
                    removed++;
                } else if (!day(text(client, "createDate")).isAfter(range[1])) {
                    current.add(client);
                }
            }
            current.sort(Comparator.comparing((JsonObject c) -> text(c, "createDate")).reversed());
            JsonArray rows = new JsonArray();
            Totals all = new Totals();
            for (JsonObject client : current) {
                Totals totals = new Totals();
                for (JsonObject order : orders(store, client)) {
                    if (within(order, range)) {
                        totals.add(order);
                        all.add(order);
                    }
                }
                JsonObject row = Store.pick(client, "icon", "name", "phone", "customerName", "createDate");
                totals.into(row);
                rows.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("count", current.size());
            reply.addProperty("removeManagerCount", removed);
            all.into(reply);
            reply.add("list", page(rows, body));
            return reply;
        });

        server.add("getRemoveCustomerList", body -> {
            String userId = text(store.user(body), "userId");
            List<JsonObject> removed = new ArrayList<>();
            for (JsonObject client : objects(store.list("clients"))) {
                if (userId.equals(text(client, "userId")) && client.get("removed").getAsBoolean()) {
                    removed.add(client);
                }
            }
            removed.sort(Comparator.comparing((JsonObject c) -> text(c, "unbundingData")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject client : removed) {
                JsonObject row = Store.pick(client, "icon", "name", "phone", "unbundingData");
                row.add("recommendName", client.get("customerName"));
                rows.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", page(rows, body));
            return reply;
        });

        // The app names the client by phone only.
        server.add("getMyselfCustomerInfo", body -> {
            JsonObject client = store.find("clients", "phone", text(body, "phone"));
            if (client == null) {
                throw new ShopServer.Error(1, "客户不存在");
            }
            LocalDate[] range = range(body, "startTime", "endTime");
            List<JsonObject> orders = new ArrayList<>();
            Totals totals = new Totals();
            for (JsonObject order : orders(store, client)) {
                if (within(order, range)) {
                    orders.add(order);
                    totals.add(order);
                }
            }
            orders.sort(Comparator.comparing((JsonObject o) -> String.valueOf(text(o, "createDate"))).reversed());
            JsonArray rows = new JsonArray();
            orders.forEach(rows::add);
            JsonObject reply = new JsonObject();
            reply.add("customerInfo", Store.pick(client, "name", "phone", "customerName", "createDate"));
            totals.into(reply);
            reply.add("list", page(rows, body));
            return reply;
        });

        // A visit sent from the visit form: made now, at the place chosen, by the user.
        server.add("getUserAddVisit", body -> {
            JsonObject user = store.user(body);
            require(body, "position", "请选择拜访地点");
            require(body, "company", "请填写企业名称");
            require(body, "customer", "请填写客户姓名");
            String phone = text(body, "customerPhone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new ShopServer.Error(1, "请填写正确的客户电话");
            }
            JsonObject visit = new JsonObject();
            visit.addProperty("visitId", store.newId());
            visit.addProperty("userId", text(user, "userId"));
            visit.addProperty("visitSource", "4".equals(text(user, "type")) ? "2" : "1");
            visit.addProperty("visitDate", LocalDateTime.now().format(VISIT_DATE));
            for (String field : VISIT_FIELDS) {
                visit.addProperty(field, text(body, field) == null ? "" : text(body, field));
            }
            visit.addProperty("visitType", "0");
            visit.addProperty("followType", "1");
            for (String field : new String[]{"followDate", "gion", "mainProject", "customerSource", "receiveStartDate",
                    "receiveEndDate", "demandArea", "visitedTime", "receiveTwo"}) {
                visit.addProperty(field, "");
            }
            store.list("visits").add(visit);
            return visit.get("visitId").getAsString();
        });

        // Two callers: the day's records (date: a moment of that day) with the day's figures, or the
        // records between startData and endData, of one source, optionally of one follow type and
        // matching a search text.
        server.add("getUserVisitList", body -> {
            String userId = text(store.user(body), "userId");
            long start;
            long end;
            if (text(body, "date") != null) {
                LocalDate day = dayOf(millis(body, "date"));
                start = startOf(day);
                end = startOf(day.plusDays(1));
            } else {
                start = millis(body, "startData");
                end = millis(body, "endData");
                if (start > end) {
                    throw new ShopServer.Error(1, "结束时间不能小于开始时间");
                }
            }
            String source = text(body, "visitSource");
            String follow = text(body, "followType");
            String search = text(body, "search");
            List<JsonObject> visits = new ArrayList<>();
            for (JsonObject visit : visits(store, userId, start, end)) {
                if ((source == null || source.equals(text(visit, "visitSource")))
                        && (follow == null || follow.isEmpty() || follow.equals(text(visit, "followType")))
                        && (search == null || search.trim().isEmpty() || matches(visit, search.trim()))) {
                    visits.add(visit);
                }
            }
            JsonObject reply = figures(store, visits, start, end);
            JsonArray rows = new JsonArray();
            for (JsonObject visit : visits) {
                rows.add(Store.pick(visit, "visitId", "company", "address", "visitDate"));
            }
            reply.add("list", rows);
            return reply;
        });

        // type "1": the month given as "yyyy-MM"; otherwise the range startDate..endDate (ms).
        server.add("getUserVisitStatistics", body -> {
            String userId = text(store.user(body), "userId");
            long start;
            long end;
            if ("1".equals(text(body, "type"))) {
                LocalDate first;
                try {
                    first = LocalDate.parse(text(body, "month") + "-01");
                } catch (RuntimeException e) {
                    throw new ShopServer.Error(1, "月份格式错误");
                }
                start = startOf(first);
                end = startOf(first.plusMonths(1));
            } else {
                start = millis(body, "startDate");
                end = millis(body, "endDate");
            }
            if (start > end) {
                throw new ShopServer.Error(1, "结束时间不能小于开始时间");
            }
            return figures(store, visits(store, userId, start, end), start, end);
        });

        server.add("getUserVisitInfo", body -> {
            String userId = text(store.user(body), "userId");
            JsonObject visit = store.find("visits", "visitId", text(body, "visitId"));
            if (visit == null || !userId.equals(text(visit, "userId"))) {
                throw new ShopServer.Error(1, "拜访记录不存在");
            }
            JsonObject reply = visit.deepCopy();
            reply.remove("userId");
            for (String field : YES_NO_FIELDS) {
                String value = text(visit, field);
                reply.addProperty(field, "1".equals(value) ? "是" : "0".equals(value) ? "否" : "--");
            }
            return reply;
        });
    }

    /** The visits of the user made in [start, end), oldest first. */
    private static List<JsonObject> visits(Store store, String userId, long start, long end) {
        List<JsonObject> visits = new ArrayList<>();
        for (JsonObject visit : objects(store.list("visits"))) {
            long at = LocalDateTime.parse(text(visit, "visitDate"), VISIT_DATE)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            if (userId.equals(text(visit, "userId")) && at >= start && at < end) {
                visits.add(visit);
            }
        }
        visits.sort(Comparator.comparing((JsonObject v) -> text(v, "visitDate")));
        return visits;
    }

    private static boolean matches(JsonObject visit, String search) {
        for (String field : new String[]{"company", "customer", "customerPhone", "address"}) {
            String value = text(visit, field);
            if (value != null && value.contains(search)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The figures of the visits made in [start, end), as text: visits, customers registered,
     * following the account, downloading the app, with a need; and the orders that the customers
     * visited placed on the days of the period, with their amount.
     */
    private static JsonObject figures(Store store, List<JsonObject> visits, long start, long end) {
        int register = 0;
        int follow = 0;
        int download = 0;
        int require = 0;
        Set<String> phones = new LinkedHashSet<>();
        for (JsonObject visit : visits) {
            register += "1".equals(text(visit, "isRegister")) ? 1 : 0;
            follow += "1".equals(text(visit, "isFollow")) ? 1 : 0;
            download += "1".equals(text(visit, "isDownload")) ? 1 : 0;
            require += "1".equals(text(visit, "isRequire")) ? 1 : 0;
            phones.add(text(visit, "customerPhone"));
        }
        LocalDate[] days = {dayOf(start), dayOf(end - 1)};
        Totals totals = new Totals();
        for (String phone : phones) {
            JsonObject client = store.find("clients", "phone", phone);
            for (JsonObject order : client == null ? new ArrayList<JsonObject>() : orders(store, client)) {
                if (within(order, days)) {
                    totals.add(order);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("visitNum", String.valueOf(visits.size()));
        reply.addProperty("registerNum", String.valueOf(register));
        reply.addProperty("followNum", String.valueOf(follow));
        reply.addProperty("downloadNum", String.valueOf(download));
        reply.addProperty("requireNum", String.valueOf(require));
        reply.addProperty("orderNum", String.valueOf(totals.count));
        reply.addProperty("amount", totals.amount.toPlainString());
        return reply;
    }

    private static LocalDate dayOf(long millis) {
        return LocalDate.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    private static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The client's orders: its own records and those of the app user it is. */
    private static List<JsonObject> orders(Store store, JsonObject client) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : objects(store.list("clientOrders"))) {
            if (text(client, "clientId").equals(text(order, "clientId"))) {
                orders.add(order);
            }
        }
        String userId = text(client, "clientUserId");
        if (userId != null && !userId.isEmpty()) {
            for (String list : new String[]{"orders", "decorationOrders"}) {
                for (JsonObject order : objects(store.list(list))) {
                    if (userId.equals(text(order, "userId"))) {
                        orders.add(order);
                    }
                }
            }
        }
        return orders;
    }

    /** The orders of the user's clients (removed ones aside). */
    static List<JsonObject> clientOrders(Store store, String userId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject client : objects(store.list("clients"))) {
            if (userId.equals(text(client, "userId")) && !client.get("removed").getAsBoolean()) {
                orders.addAll(orders(store, client));
            }
        }
        return orders;
    }

    /** The order with the number among those of the user's clients, or null. */
    static JsonObject clientOrder(Store store, String userId, String orderNum) {
        for (JsonObject order : clientOrders(store, userId)) {
            if (orderNum.equals(text(order, "orderNum"))) {
                return order;
            }
        }
        return null;
    }

    /** Order count, amount (prices) and the amount paid (paid payments, status "3"). */
    private static class Totals {
        int count;
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal paid = BigDecimal.ZERO;

        void add(JsonObject order) {
            count++;
            amount = amount.add(number(text(order, "price")));
            if (order.has("paymentList") && order.get("paymentList").isJsonArray()) {
                for (JsonObject payment : objects(order.getAsJsonArray("paymentList"))) {
                    if ("3".equals(text(payment, "status"))) {
                        paid = paid.add(number(text(payment, "amount")));
                    }
                }
            }
        }

        void into(JsonObject o) {
            o.addProperty("orderNum", count);
            o.addProperty("amount", amount);
            o.addProperty("payAmount", paid);
        }
    }

    private static BigDecimal number(String value) {
        try {
            return value == null ? BigDecimal.ZERO : new BigDecimal(value);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static boolean within(JsonObject order, LocalDate[] range) {
        LocalDate day = day(text(order, "createDate"));
        return !day.isBefore(range[0]) && !day.isAfter(range[1]);
    }

    /** The days of the request's two date fields ("yyyy/MM/dd", padded or not), both included. */
    private static LocalDate[] range(JsonObject body, String startField, String endField) {
        LocalDate start = date(text(body, startField));
        LocalDate end = date(text(body, endField));
        if (start == null || end == null) {
            throw new ShopServer.Error(1, "请选择时间");
        }
        if (start.isAfter(end)) {
            throw new ShopServer.Error(1, "结束时间不能小于开始时间");
        }
        return new LocalDate[]{start, end};
    }

    /** The day that a date text starts with ("2024/5/7", "2024-05-07 10:00"), or null. */
    private static LocalDate date(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("[/\\- :]");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The day of a stored date; records always have one. */
    private static LocalDate day(String text) {
        LocalDate day = date(text);
        return day == null ? LocalDate.MIN : day;
    }

    private static long millis(JsonObject body, String field) {
        try {
            return Long.parseLong(text(body, field));
        } catch (RuntimeException e) {
            throw new ShopServer.Error(1, "时间格式错误");
        }
    }

    private static void require(JsonObject body, String field, String message) {
        String value = text(body, field);
        if (value == null || value.trim().isEmpty()) {
            throw new ShopServer.Error(1, message);
        }
    }

    private static JsonArray page(JsonArray rows, JsonObject body) {
        int pageNum = body.has("pageNum") ? body.get("pageNum").getAsInt() : 1;
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 10;
        if (pageNum < 1 || pageSize < 1) {
            throw new ShopServer.Error(1, "分页参数错误");
        }
        return Store.page(rows, pageNum, pageSize);
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement e : array) {
            objects.add(e.getAsJsonObject());
        }
        return objects;
    }
}
