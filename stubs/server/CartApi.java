/*
 * register wires five groups of endpoints onto one ShopServer, all sharing the Store's JSON lists.
 * Every order path builds Line objects (product, sku, count, optional cart row) through line or
 * cartLine and hands them to newOrder. newOrder checks address, sale state, stock, minimum and
 * coupon, appends the order, then lowers sku stock, marks the coupon used and drops the ordered
 * cart rows. pointOrder wraps newOrder and marks the order and its payment paid, and release gives
 * a closed order's stock and coupon back. Coupon states and counts are recomputed from the lists,
 * and couponCount and pointNum are kept as strings on the user object.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static server.Store.text;

/**
 * The stand-in's endpoints of shopping cart, paying, coupons and points: the cart ("cart"), order
 * creation from the cart, from "buy now" and with points (records appended to "orders"), the
 * payment calls, coupons ("coupons", "userCoupons"), points ("pointRecords"), the withdrawal
 * accounts of points ("accounts") and their withdrawals ("pointWithdrawals"). Rules (minimum order,
 * points per yuan...) are in "cartRules".
 * <p>
 * Products are the catalog's ("products") and the few this area's tests use ("cartTestProducts", first).
 * A product's "skus" carry "skuPriceId", "skuId", "price", "stock" and either "property" or
 * "attrValueIds" (values of the product's "skuAttributes"); a product without skus is bought by
 * its productId. A product with "onSale": false is off the shelf; one with "cities" is delivered
 * only there; one with "partnerPack" is a partner pack, its orders are of orderType "2". Its "amount" and "point" (points earned a sum) and "pointRate" (points a yuan when
 * paying with points) fall back to the rules. The minimum order is the catalog's
 * ("catalogRules"), or the rules' until that is there.
 */
class CartApi {
    private static final String[] PRODUCT_LISTS = {"cartTestProducts", "products"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** A product's page, as the app opens it (ProductDetailActivity.startofUrl reads its id). */
    private static final String PRODUCT_URL = "https://h5.shop.example/product.html?id=";

    static void register(ShopServer server, Store store) {
        registerCart(server, store);
        registerOrders(server, store);
        registerPay(server, store);
        registerCoupons(server, store);
        registerPoints(server, store);
    }

    // ---- the cart ----

    private static void registerCart(ShopServer server, Store store) {
        server.add("getCartList", body -> {
            String userId = text(store.user(body), "userId");
            JsonArray products = new JsonArray();
            for (JsonObject row : rowsOf(store, "cart", userId)) {
                products.add(cartItem(store, row, userId));
            }
            JsonObject cart = new JsonObject();
            cart.addProperty("minPrice", minOrderPrice(store));
            cart.add("productList", products);
            return cart;
        });

        // The same sku added again adds to its row's count.
        server.add("addCart", body -> {
            String userId = text(store.user(body), "userId");
            Line line = line(store, text(body, "skuPriceId"), text(body, "count"));
            JsonObject row = null;
            for (JsonObject r : rowsOf(store, "cart", userId)) {
                if (text(r, "skuPriceId").equals(text(line.sku, "skuPriceId"))) {
                    row = r;
                }
            }
            int count = line.count + (row == null ? 0 : row.get("count").getAsInt());
            checkOnSale(line);
            checkStock(line, count);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("cartId", store.newId());
                row.addProperty("userId", userId);
                row.addProperty("skuId", text(line.sku, "skuId"));
                row.addProperty("skuPriceId", text(line.sku, "skuPriceId"));
                store.list("cart").add(row);
            }
            row.addProperty("count", count);
            return new JsonObject();
        });

        server.add("editCart", body -> {
            String userId = text(store.user(body), "userId");
            JsonObject row = cartRow(store, userId, text(body, "cartId"));
            Line line = line(store, text(row, "skuPriceId"), text(body, "count"));
            checkStock(line, line.count);
            row.addProperty("count", line.count);
            return new JsonObject();
        });

        // Type "1" empties the user's cart; otherwise the listed rows go.
        server.add("deleteCart", body -> {
            String userId = text(store.user(body), "userId");
            List<JsonObject> rows = "1".equals(text(body, "type")) ? rowsOf(store, "cart", userId)
                    : cartRows(store, userId, text(body, "cartId"));
            for (JsonObject row : rows) {
                store.list("cart").remove(row);
            }
            return new JsonObject();
        });

        // What can be bought where the order goes: lines of cart rows or of one sku and count.
        server.add("checkGoodByAddress", body -> {
            String userId = text(store.user(body), "userId");
            List<Line> lines = linesOf(store, userId, body, text(body, "count"));
            String city = text(body, "cityName");
            JsonArray can = new JsonArray();
            JsonArray cannot = new JsonArray();
            double cashBack = 0;
            for (Line line : lines) {
                JsonObject item = new JsonObject();
                item.addProperty("cartId", line.cartId);
                item.addProperty("type", productType(line.product));
                item.addProperty("name", text(line.product, "productName"));
                item.addProperty("img", image(line));
                item.addProperty("property", property(line));
                item.addProperty("price", price(line));
                item.addProperty("count", String.valueOf(line.count));
                item.addProperty("amount", rate(store, line.product, "amount", "earnAmount"));
                item.addProperty("point", rate(store, line.product, "point", "earnPoint"));
                item.addProperty("pointRate", rate(store, line.product, "pointRate", "pointsPerYuan"));
                if ("1".equals(status(line)) && stock(line) >= line.count && deliversTo(line.product, city)) {
                    can.add(item);
                    cashBack += number(line.product, "cashBackAmount") * line.count;
                } else {
                    cannot.add(item);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("trueOrderList", can);
            reply.add("falseOrderList", cannot);
            reply.addProperty("cashBackAmount", cashBack);
            return reply;
        });
    }

    // ---- orders: from the cart, "buy now", and paid with points ----

    private static void registerOrders(ShopServer server, Store store) {
        server.add("createOrder", body -> {
            JsonObject user = store.user(body);
            List<Line> lines = new ArrayList<>();
            for (JsonObject row : cartRows(store, text(user, "userId"), text(body, "cartId"))) {
                lines.add(cartLine(store, row));
            }
            JsonObject order = newOrder(store, user, lines, body, "1");
            JsonObject reply = new JsonObject();
            reply.add("orderId", order.get("id"));
            reply.addProperty("paymentId", payment(order).get("id").getAsInt());
            reply.addProperty("productName", lines.get(0).productName());
            reply.add("price", order.get("price"));
            reply.addProperty("classCount", lines.size());
            return reply;
        });

        server.add("getCreateOrder", body -> {
            JsonObject user = store.user(body);
            Line line = line(store, text(body, "skuPriceId"), text(body, "count"));
            boolean group = text(body, "activityId") != null && !text(body, "activityId").isEmpty();
            if (group) {
                CommunityApi.checkGroupOrder(store, body, text(user, "userId"));
            }
            JsonObject order = newOrder(store, user, List.of(line), body, "1");
            if (group) {
                // A group order's cashback comes off at once, as the order screen shows it.
                String price = money(Math.max(0.01, order.get("price").getAsDouble() - number(line.product, "cashBackAmount") * line.count));
                order.addProperty("price", price);
                order.addProperty("cashPrice", price);
                payment(order).addProperty("amount", price);
                CommunityApi.groupOrder(store, body, order);
            }
            JsonObject reply = new JsonObject();
            reply.add("orderId", order.get("id"));
            reply.addProperty("paymentId", text(payment(order), "id"));
            reply.addProperty("productName", line.productName());
            reply.add("price", order.get("price"));
            return reply;
        });

        server.add("createPointOrder", body -> {
            JsonObject user = store.user(body);
            Line line = line(store, text(body, "skuPriceId"), text(body, "count"));
            return pointOrder(store, user, List.of(line), body);
        });

        server.add("createCartPointOrder", body -> {
            JsonObject user = store.user(body);
            List<Line> lines = new ArrayList<>();
            for (JsonObject row : cartRows(store, text(user, "userId"), text(body, "cartId"))) {
                lines.add(cartLine(store, row));
            }
            return pointOrder(store, user, lines, body);
        });
    }

    /** Pays the whole order with points: they must cover it; the order is then paid. */
    private static JsonObject pointOrder(Store store, JsonObject user, List<Line> lines, JsonObject body) {
        double points = 0;
        for (Line line : lines) {
            points += price(line) * Double.parseDouble(rate(store, line.product, "pointRate", "pointsPerYuan")) * line.count;
        }
        int need = (int) Math.ceil(points);
        int have = pointNum(user);
        if (have < need) {
            throw new ShopServer.Error(1, "积分不足");
        }
        JsonObject order = newOrder(store, user, lines, body, "2");
        order.addProperty("status", "3");
        order.addProperty("needPoint", need);
        JsonObject payment = payment(order);
        payment.addProperty("status", "3");
        payment.addProperty("payDate", now());
        payment.addProperty("channel", "point");
        setPoints(user, have - need);
        addPointRecord(store, text(user, "userId"), "积分兑换商品", -need, 2, text(order, "orderNum"));
        JsonObject reply = new JsonObject();
        reply.add("orderPointId", order.get("id"));
        reply.add("orderNum", order.get("orderNum"));
        reply.add("pointOrderNum", order.get("orderNum"));
        reply.addProperty("needPoint", need);
        reply.addProperty("productName", lines.get(0).productName());
        return reply;
    }

    /**
     * Checks the lines, the address, the minimum and the coupon, then records a new unpaid order
     * ("1" 待付款) with one payment of its price, takes the stock and the ordered cart rows.
     */
    private static JsonObject newOrder(Store store, JsonObject user, List<Line> lines, JsonObject body, String payType) {
        String userId = text(user, "userId");
        if (lines.isEmpty()) {
            throw new ShopServer.Error(1, "请选择商品");
        }
        JsonObject address = address(store, userId, text(body, "addressId"));
        double total = 0;
        int returnPoint = 0;
        JsonArray skus = new JsonArray();
        for (Line line : lines) {
            checkOnSale(line);
            checkStock(line, line.count);
            total += price(line) * line.count;
            returnPoint += (int) Math.floor(price(line) / Double.parseDouble(rate(store, line.product, "amount", "earnAmount"))
                    * Double.parseDouble(rate(store, line.product, "point", "earnPoint")) * line.count);
            JsonObject sku = new JsonObject();
            sku.addProperty("productId", text(line.product, "productId"));
            sku.addProperty("skuPriceId", line.sku == line.product ? text(line.product, "productId") : text(line.sku, "skuPriceId"));
            sku.addProperty("skuName", line.productName());
            sku.addProperty("skuProperty", property(line));
            sku.addProperty("skuPrice", money(price(line)));
            sku.addProperty("skuNum", line.count);
            sku.addProperty("skuImgUrl", image(line));
            sku.addProperty("skuUrl", PRODUCT_URL + text(line.product, "productId"));
            skus.add(sku);
        }
        String module = productType(lines.get(0).product);
        if ("1".equals(payType) && "CG".equals(module) && total < minOrderPrice(store)) {
            throw new ShopServer.Error(1, "未达到起订金额");
        }
        double discount = 0;
        String stockId = text(body, "couponStockId");
        JsonObject userCoupon = null;
        if (stockId != null && !stockId.isEmpty() && !"0".equals(stockId)) {
            userCoupon = store.find("userCoupons", "id", stockId);
            if (userCoupon == null || !userId.equals(text(userCoupon, "userId")) || !"1".equals(couponState(store, userCoupon))) {
                throw new ShopServer.Error(1, "优惠券不可用");
            }
            JsonObject coupon = coupon(store, text(userCoupon, "couponId"));
            double eligible = 0;
            for (Line line : lines) {
                if (appliesTo(coupon, line.product)) {
                    eligible += price(line) * line.count;
                }
            }
            if (eligible == 0 || eligible < coupon.get("threshold").getAsDouble()) {
                throw new ShopServer.Error(1, "未达到优惠券使用门槛");
            }
            discount = discount(coupon, eligible);
        }
        double price = Math.max(0.01, total - discount);

        int id = Integer.parseInt(store.newId());
        LocalDateTime now = LocalDateTime.now();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("userId", userId);
        order.addProperty("orderNum", module + now.format(STAMP) + id);
        order.addProperty("module", module);
        order.addProperty("type", payType);
        order.addProperty("orderType", lines.get(0).product.has("partnerPack") ? "2" : "0");
        order.addProperty("status", "1");
        order.addProperty("assembleStatus", "");
        order.addProperty("deliveryStatus", "");
        order.addProperty("deliveryRemark", "");
        order.addProperty("price", money(price));
        order.addProperty("couponDiscount", Math.round(discount * 100) / 100.0);
        order.addProperty("cashPrice", money(price));
        order.addProperty("preferentialPrice", money(discount));
        order.addProperty("returnPoint", returnPoint);
        order.addProperty("refundSource", "");
        order.addProperty("closeReason", "");
        order.addProperty("remarks", text(body, "remarks") == null ? "" : text(body, "remarks"));
        order.addProperty("createDate", now.format(TIME));
        order.addProperty("updateDate", now.format(TIME));
        order.addProperty("shippingTime", "");
        order.addProperty("expireDate", now.plusHours(rules(store).get("payHours").getAsLong()).format(TIME));
        order.addProperty("deadlineTime", now.plusHours(rules(store).get("payHours").getAsLong()).format(TIME));
        order.addProperty("validDateStr", rules(store).get("payHours").getAsString() + "小时");
        String invoiceId = text(body, "invoiceId");
        order.addProperty("invoiceId", invoiceId == null ? "" : invoiceId);
        order.addProperty("invoice", invoiceId == null || invoiceId.isEmpty());
        order.addProperty("qingBang", false);
        order.addProperty("refund", false);
        order.addProperty("inRefund", false);
        order.addProperty("couponStockId", userCoupon == null ? "" : stockId);
        order.add("skuDetails", skus);
        JsonArray payments = new JsonArray();
        JsonObject payment = new JsonObject();
        payment.addProperty("id", Integer.parseInt(store.newId()));
        payment.addProperty("name", "全款");
        payment.addProperty("amount", money(price));
        payment.addProperty("status", "1");
        payment.addProperty("payDate", "");
        payments.add(payment);
        order.add("paymentList", payments);
        order.addProperty("addressId", text(address, "id"));
        order.add("addressInfo", Store.pick(address, "name", "phone", "provName", "cityName", "distName", "detail"));
        order.add("logistics", new JsonArray());
        store.list("orders").add(order);

        if (userCoupon != null) {
            userCoupon.addProperty("status", "2");
            userCoupon.addProperty("orderId", id);
            countCoupons(store, user);
        }
        for (Line line : lines) {
            line.sku.addProperty("stock", stock(line) - line.count);
            if (line.cartId != null) {
                store.list("cart").remove(cartRow(store, userId, line.cartId));
            }
        }
        return order;
    }

    // ---- paying an order ----

    private static void registerPay(ShopServer server, Store store) {
        // The parameters the channel's SDK is given; no money moves here, so nothing gets paid.
        server.add("pay", body -> {
            JsonObject user = store.user(body);
            JsonObject order = orderOfPayment(store, text(user, "userId"), text(body, "paymentId"));
            JsonObject payment = paymentOf(order, text(body, "paymentId"));
            if ("2".equals(text(order, "status"))) {
                throw new ShopServer.Error(1, "订单已关闭");
            }
            if ("3".equals(text(payment, "status"))) {
                throw new ShopServer.Error(1, "该订单已支付");
            }
            String channel = text(body, "payType");
            String tradeNo = text(order, "orderNum") + "-" + text(payment, "id");
            JsonObject reply = new JsonObject();
            if ("alipay".equals(channel)) {
                // In this stub orderInfo is a bare query string of trade number, amount and the
                // first sku's name, with no app id or signature, unlike the signed order string an
                // Alipay app payment is started with.
                reply.addProperty("orderInfo", "out_trade_no=" + tradeNo + "&total_amount=" + text(payment, "amount")
                        + "&subject=" + order.getAsJsonArray("skuDetails").get(0).getAsJsonObject().get("skuName").getAsString());
            } else if ("upacp".equals(channel)) {
                reply.addProperty("tn", "TN" + tradeNo);
            } else if ("wx".equals(channel)) {
                String stamp = String.valueOf(System.currentTimeMillis() / 1000);
                // Unlike WeChat Pay, whose app parameters come from a prepay order and carry a
                // signature made with the merchant key, this stub builds prepayid locally, and
                // noncestr and sign are only hex String.hashCode values of the trade number and
                // current second.
                reply.addProperty("appid", "wx-stand-in");
                reply.addProperty("partnerid", "stand-in");
                reply.addProperty("prepayid", "wx" + tradeNo);
                reply.addProperty("noncestr", Integer.toHexString((tradeNo + stamp).hashCode()));
                reply.addProperty("timestamp", stamp);
                reply.addProperty("packageValue", "Sign=WXPay");
                reply.addProperty("sign", Integer.toHexString(("wx" + tradeNo + stamp).hashCode()).toUpperCase(Locale.ROOT));
            } else {
                throw new ShopServer.Error(1, "请选择支付方式");
            }
            payment.addProperty("channel", channel);
            payment.addProperty("tradeNo", tradeNo);
            return reply;
        });

        // Paid only when the payment's status says so; the stand-in's payments never get there.
        // A water or electricity bill's payment is answered by the bill.
        server.add("checkPayStatus", body -> {
            JsonObject bill = WaterApi.billPayStatus(store, body);
            if (bill != null) {
                return bill;
            }
            JsonObject user = store.user(body);
            JsonObject order = orderOfPayment(store, text(user, "userId"), text(body, "paymentId"));
            if (!"3".equals(text(paymentOf(order, text(body, "paymentId")), "status"))) {
                throw new ShopServer.Error(1, "订单未支付");
            }
            JsonObject reply = new JsonObject();
            reply.add("orderId", order.get("id"));
            reply.add("validDateStr", order.get("validDateStr"));
            return reply;
        });

        // A failed WeChat payment, as the app reports it.
        server.add("payError", body -> {
            String message = text(body, "message");
            if (message == null || message.isEmpty()) {
                throw new ShopServer.Error(1, "缺少支付信息");
            }
            JsonObject report = new JsonObject();
            report.addProperty("message", message);
            report.addProperty("createDate", now());
            store.list("payErrors").add(report);
            return JsonNull.INSTANCE;
        });
    }

    // ---- coupons ----

    private static void registerCoupons(ShopServer server, Store store) {
        // Coupons that can be taken now; "get": the user has one. A limit above 0 caps the list.
        server.add("getReceiveCouponList", body -> {
            String userId = text(body, "userId");
            int limit = body.has("limit") ? body.get("limit").getAsInt() : 0;
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (current(coupon) && (limit <= 0 || list.size() < limit)) {
                    list.add(couponBean(coupon, held(store, userId, text(coupon, "id"))));
                }
            }
            return list;
        });

        server.add("getCouponListByProduct", body -> {
            JsonObject product = product(store, text(body, "productId"));
            if (product == null) {
                throw new ShopServer.Error(1, "商品不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (current(coupon) && appliesTo(coupon, product)) {
                    list.add(couponBean(coupon, held(store, text(body, "userId"), text(coupon, "id"))));
                }
            }
            return list;
        });

        // Takes a coupon: one of each per user.
        server.add("getCoupon", body -> {
            String userId = text(store.user(body), "userId");
            JsonObject coupon = coupon(store, text(body, "couponId"));
            if (!current(coupon)) {
                throw new ShopServer.Error(1, "优惠券已过期");
            }
            if (held(store, userId, text(coupon, "id")) != null) {
                throw new ShopServer.Error(1, "您已领取过该优惠券");
            }
            JsonObject mine = new JsonObject();
            mine.addProperty("id", Integer.parseInt(store.newId()));
            mine.addProperty("userId", userId);
            mine.add("couponId", coupon.get("id"));
            mine.addProperty("status", "1");
            store.list("userCoupons").add(mine);
            countCoupons(store, store.user(body));
            return "领取成功";
        });

        // The user's coupons of one state: 1 unused, 2 used, 3 expired; paged.
        server.add("getMyCoupon", body -> {
            String userId = text(store.user(body), "userId");
            String type = text(body, "type");
            JsonArray all = new JsonArray();
            for (JsonObject mine : rowsOf(store, "userCoupons", userId)) {
                if (couponState(store, mine).equals(type)) {
                    all.add(couponBean(coupon(store, text(mine, "couponId")), mine));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list", Store.page(all, pageNum(body), pageSize(body)));
            return reply;
        });

        // Clears the user's used (2) or expired (3) coupons.
        server.add("delCoupon", body -> {
            String userId = text(store.user(body), "userId");
            String type = text(body, "type");
            if (!"2".equals(type) && !"3".equals(type)) {
                throw new ShopServer.Error(1, "只能清除已使用或已过期的优惠券");
            }
            for (JsonObject mine : rowsOf(store, "userCoupons", userId)) {
                if (couponState(store, mine).equals(type)) {
                    store.list("userCoupons").remove(mine);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list", new JsonArray());
            return reply;
        });

        // Of the coupons named, those the user holds unused and in date.
        server.add("checkOverTimeByCouponList", body -> {
            String userId = text(store.user(body), "userId");
            JsonArray list = new JsonArray();
            for (String id : ids(text(body, "couponIds"))) {
                JsonObject mine = held(store, userId, id);
                if (mine != null && "1".equals(couponState(store, mine))) {
                    list.add(couponBean(coupon(store, id), mine));
                }
            }
            return list;
        });

        // The user's coupons usable on count of one sku.
        server.add("getPayCouponList", body -> {
            String userId = text(store.user(body), "userId");
            Line line = line(store, text(body, "skuPriceId"), text(body, "count"));
            double amount = price(line) * line.count;
            JsonArray list = new JsonArray();
            for (JsonObject mine : rowsOf(store, "userCoupons", userId)) {
                JsonObject coupon = coupon(store, text(mine, "couponId"));
                if ("1".equals(couponState(store, mine)) && appliesTo(coupon, line.product)
                        && amount >= coupon.get("threshold").getAsDouble()) {
                    list.add(couponBean(coupon, mine));
                }
            }
            return list;
        });

        server.add("getCouponPageInfo", body -> {
            JsonObject coupon = coupon(store, text(body, "couponId"));
            JsonArray brands = new JsonArray();
            JsonArray categories = new JsonArray();
            for (JsonObject product : products(store)) {
                if (appliesTo(coupon, product)) {
                    addFilter(brands, text(product, "brandId"), name(store, "brands", "id", text(product, "brandId"), text(product, "brandName")));
                    addFilter(categories, text(product, "catalogId"), name(store, "categories", "catalogId", text(product, "catalogId"), text(product, "catalogName")));
                }
            }
            JsonObject filters = new JsonObject();
            filters.add("brand", brands);
            filters.add("category", categories);
            JsonObject reply = Store.pick(coupon, "couponType", "name", "startTime", "endTime");
            reply.add("list", filters);
            return reply;
        });

        // The products a coupon applies to, filtered by brands, categories and name, sorted by
        // price ("1" up, "2" down), paged.
        server.add("getCouponPageProducts", body -> {
            JsonObject coupon = coupon(store, text(body, "couponId"));
            List<String> brands = ids(text(body, "brandId"));
            List<String> categories = ids(text(body, "categoryId"));
            String name = text(body, "name");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject product : products(store)) {
                if (appliesTo(coupon, product) && !Boolean.FALSE.equals(onSale(product))
                        && (brands.isEmpty() || brands.contains(text(product, "brandId")))
                        && (categories.isEmpty() || categories.contains(text(product, "catalogId")))
                        && (name == null || name.isEmpty() || text(product, "productName").contains(name))) {
                    found.add(product);
                }
            }
            String sort = text(body, "priceSort");
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.get("productPrice").getAsDouble());
            if ("1".equals(sort)) {
                found.sort(byPrice);
            } else if ("2".equals(sort)) {
                found.sort(byPrice.reversed());
            }
            JsonArray all = new JsonArray();
            for (JsonObject product : found) {
                JsonObject item = new JsonObject();
                item.addProperty("productId", text(product, "productId"));
                item.addProperty("productTitle", text(product, "productName"));
                item.addProperty("desc", text(product, "description"));
                item.addProperty("imageUrl", text(product, "productImage"));
                item.addProperty("productPrice", money(product.get("productPrice").getAsDouble()));
                for (String field : new String[]{"priceText", "jdPrice", "cashBackAmount"}) {
                    item.addProperty(field, text(product, field));
                }
                item.addProperty("especiallyType", text(product, "especiallyType") == null ? "1" : text(product, "especiallyType"));
                item.addProperty("couponName", text(coupon, "name"));
                item.addProperty("linkurl", PRODUCT_URL + text(product, "productId"));
                all.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", Store.page(all, pageNum(body), pageSize(body)));
            return reply;
        });
    }

    // ---- points, withdrawal accounts and withdrawals ----

    private static void registerPoints(ShopServer server, Store store) {
        server.add("getUserPoint", body -> {
            JsonObject user = store.user(body);
            JsonObject reply = new JsonObject();
            reply.addProperty("pointNum", pointNum(user));
            reply.addProperty("pointToAmount", pointToAmount(store, user));
            reply.addProperty("remark", text(rules(store), "minWithdraw"));
            return reply;
        });

        // The balance and a page of the user's point records, newest first.
        server.add("getUserPointList", body -> {
            JsonObject user = store.user(body);
            JsonArray all = newestFirst(rowsOf(store, "pointRecords", text(user, "userId")));
            JsonObject reply = new JsonObject();
            reply.addProperty("pointNum", pointNum(user));
            reply.addProperty("pointToAmount", pointToAmount(store, user));
            reply.add("list", Store.page(all, pageNum(body), pageSize(body)));
            return reply;
        });

        server.add("sendSmsCode", body -> {
            String phone = text(body, "phoneNumber");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new ShopServer.Error(1, "请输入正确的手机号");
            }
            store.sendCode(phone);
            return "验证码已发送";
        });

        // Adds (no id) or edits a bank card (type "1") or Alipay account ("2"), after the code
        // sent to the phone.
        server.add("addAndEditAccount", body -> {
            String userId = text(store.user(body), "userId");
            String type = text(body, "type");
            boolean bank = "1".equals(type);
            if (!bank && !"2".equals(type)) {
                throw new ShopServer.Error(1, "账户类型错误");
            }
            for (String field : bank ? new String[]{"accountName", "accountNo", "cardName"} : new String[]{"accountNo", "cardName"}) {
                if (text(body, field) == null || text(body, field).trim().isEmpty()) {
                    throw new ShopServer.Error(1, "请填写完整的账户信息");
                }
            }
            store.checkCode(text(body, "phoneNumber"), text(body, "verifyCode"));
            String id = text(body, "id");
            JsonObject account;
            if (id == null || id.isEmpty()) {
                account = new JsonObject();
                account.addProperty("id", Integer.parseInt(store.newId()));
                account.addProperty("userId", userId);
                store.list("accounts").add(account);
            } else {
                account = account(store, userId, id);
            }
            account.addProperty("type", Integer.parseInt(type));
            account.addProperty("accountName", bank ? text(body, "accountName") : null);
            account.addProperty("cardName", text(body, "cardName"));
            account.addProperty("accountNo", text(body, "accountNo"));
            account.addProperty("phoneNumber", text(body, "phoneNumber"));
            return accountBean(account);
        });

        server.add("getUserAccount", body -> {
            JsonArray list = new JsonArray();
            for (JsonObject account : rowsOf(store, "accounts", text(store.user(body), "userId"))) {
                list.add(accountBean(account));
            }
            return list;
        });

        server.add("deleteUserAccount", body -> {
            String userId = text(store.user(body), "userId");
            store.list("accounts").remove(account(store, userId, text(body, "id")));
            return JsonNull.INSTANCE;
        });

        // Asks to have points paid out: the amount (yuan) between the minimum and what the points
        // are worth; the points are taken now and the request waits ("1" 申请中).
        server.add("takeWithdraw", body -> {
            JsonObject user = store.user(body);
            String userId = text(user, "userId");
            JsonObject account = account(store, userId, text(body, "accountId"));
            int amount = body.has("amount") ? body.get("amount").getAsInt() : 0;
            if (amount < rules(store).get("minWithdraw").getAsInt()) {
                throw new ShopServer.Error(1, "最小提现金额为" + text(rules(store), "minWithdraw") + "元");
            }
            if (amount > pointToAmount(store, user)) {
                throw new ShopServer.Error(1, "可提现金额不足");
            }
            int points = amount * rules(store).get("pointsPerYuan").getAsInt();
            setPoints(user, pointNum(user) - points);
            JsonObject record = Store.pick(account, "type", "accountName", "cardName", "accountNo");
            record.addProperty("id", Integer.parseInt(store.newId()));
            record.addProperty("userId", userId);
            record.add("accountId", account.get("id"));
            record.addProperty("amount", String.valueOf(amount));
            record.addProperty("createDate", now());
            record.addProperty("status", 1);
            record.addProperty("remark", "");
            store.list("pointWithdrawals").add(record);
            addPointRecord(store, userId, "积分提现", -points, 0, "");
            return new JsonArray();
        });

        // A page of the user's withdrawals of one state: 1 申请中, 2 已到账, 3 提现失败.
        server.add("getWithdrawList", body -> {
            String userId = text(store.user(body), "userId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : rowsOf(store, "pointWithdrawals", userId)) {
                if (text(record, "status").equals(text(body, "status"))) {
                    rows.add(record);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list", Store.page(newestFirst(rows), pageNum(body), pageSize(body)));
            return reply;
        });
    }

    // ---- helpers ----

    /** One line of an order: a sku of a product, a count, and the cart row it came from (or null). */
    private static final class Line {
        final JsonObject product;
        final JsonObject sku;
        final int count;
        final String cartId;

        Line(JsonObject product, JsonObject sku, int count, String cartId) {
            this.product = product;
            this.sku = sku;
            this.count = count;
            this.cartId = cartId;
        }

        String productName() {
            return text(product, "productName");
        }
    }

    private static JsonObject rules(Store store) {
        return store.object("cartRules");
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static List<JsonObject> products(Store store) {
        List<JsonObject> all = new ArrayList<>();
        for (String name : PRODUCT_LISTS) {
            if (store.list(name) != null) {
                for (JsonElement e : store.list(name)) {
                    all.add(e.getAsJsonObject());
                }
            }
        }
        return all;
    }

    private static JsonObject product(Store store, String productId) {
        for (JsonObject product : products(store)) {
            if (productId != null && productId.equals(text(product, "productId"))) {
                return product;
            }
        }
        return null;
    }

    /** The line of count of the sku; an unknown sku or a count that is not a whole number above 0 is an error. */
    private static Line line(Store store, String skuPriceId, String count) {
        int n;
        try {
            n = Integer.parseInt(count == null ? "" : count.trim());
        } catch (NumberFormatException e) {
            throw new ShopServer.Error(1, "请输入正确的数量");
        }
        if (n < 1) {
            throw new ShopServer.Error(1, "请输入正确的数量");
        }
        for (JsonObject product : products(store)) {
            JsonArray skus = product.has("skus") ? product.getAsJsonArray("skus") : new JsonArray();
            for (JsonElement e : skus) {
                if (skuPriceId != null && skuPriceId.equals(text(e.getAsJsonObject(), "skuPriceId"))) {
                    return new Line(product, e.getAsJsonObject(), n, null);
                }
            }
            if (skus.size() == 0 && skuPriceId != null && skuPriceId.equals(text(product, "productId"))) {
                return new Line(product, product, n, null);
            }
        }
        throw new ShopServer.Error(1, "商品不存在");
    }

    /** The line of a cart row, even when its product is gone (status "3"). */
    private static Line cartLine(Store store, JsonObject row) {
        int count = row.get("count").getAsInt();
        try {
            Line line = line(store, text(row, "skuPriceId"), String.valueOf(count));
            return new Line(line.product, line.sku, count, text(row, "cartId"));
        } catch (ShopServer.Error gone) {
            JsonObject none = new JsonObject();
            none.addProperty("productName", "商品已失效");
            none.addProperty("removed", true);
            return new Line(none, new JsonObject(), count, text(row, "cartId"));
        }
    }

    /** The lines a request names: its cart rows ("cartId") or else one sku ("skuPriceId"). */
    private static List<Line> linesOf(Store store, String userId, JsonObject body, String count) {
        String cartIds = text(body, "cartId");
        List<Line> lines = new ArrayList<>();
        if (cartIds != null && !cartIds.isEmpty()) {
            for (JsonObject row : cartRows(store, userId, cartIds)) {
                lines.add(cartLine(store, row));
            }
        } else {
            lines.add(line(store, text(body, "skuPriceId"), count));
        }
        return lines;
    }

    private static Boolean onSale(JsonObject product) {
        return product.has("onSale") ? product.get("onSale").getAsBoolean() : null;
    }

    /** "1" can be bought, "2" off the shelf, "3" gone. */
    private static String status(Line line) {
        if (line.product.has("removed")) {
            return "3";
        }
        return Boolean.FALSE.equals(onSale(line.product)) ? "2" : "1";
    }

    private static void checkOnSale(Line line) {
        if (!"1".equals(status(line))) {
            throw new ShopServer.Error(1, line.productName() + "已下架");
        }
    }

    /** What an unpaid order held goes back when it closes: its skus' stock and its coupon. */
    static void release(Store store, JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("skuDetails")) {
            JsonObject detail = e.getAsJsonObject();
            if (detail.has("skuPriceId")) {
                Line line = line(store, text(detail, "skuPriceId"), text(detail, "skuNum"));
                line.sku.addProperty("stock", stock(line) + line.count);
            }
        }
        JsonObject coupon = store.find("userCoupons", "orderId", text(order, "id"));
        if (coupon != null) {
            coupon.addProperty("status", "1");
            coupon.remove("orderId");
            countCoupons(store, store.find("users", "userId", text(order, "userId")));
        }
    }

    private static int stock(Line line) {
        return line.sku.has("stock") ? line.sku.get("stock").getAsInt() : Integer.MAX_VALUE;
    }

    private static void checkStock(Line line, int count) {
        if (count > stock(line)) {
            throw new ShopServer.Error(1, line.productName() + "库存不足");
        }
    }

    private static double price(Line line) {
        JsonObject from = line.sku.has("price") ? line.sku : line.product;
        String field = line.sku.has("price") ? "price" : "productPrice";
        return from.has(field) ? from.get(field).getAsDouble() : 0;
    }

    /** The sku's options: its "property", or the values its attrValueIds name, space-separated. */
    private static String property(Line line) {
        if (line.sku.has("property")) {
            return text(line.sku, "property");
        }
        List<String> values = new ArrayList<>();
        if (line.sku.has("attrValueIds") && line.product.has("skuAttributes")) {
            for (JsonElement id : line.sku.getAsJsonArray("attrValueIds")) {
                for (JsonElement attribute : line.product.getAsJsonArray("skuAttributes")) {
                    for (JsonElement value : attribute.getAsJsonObject().getAsJsonArray("valueList")) {
                        if (id.getAsString().equals(text(value.getAsJsonObject(), "id"))) {
                            values.add(text(value.getAsJsonObject(), "value"));
                        }
                    }
                }
            }
        }
        return String.join(" ", values);
    }

    private static String image(Line line) {
        String image = text(line.sku, "skuImgUrl");
        return image != null && !image.isEmpty() ? image : text(line.product, "productImage");
    }

    /** The module a product is sold in ("CG" procurement, "ZX"...). */
    private static String productType(JsonObject product) {
        String type = text(product, "productType") != null ? text(product, "productType") : text(product, "moduleType");
        return type == null ? "CG" : type;
    }

    private static double number(JsonObject o, String field) {
        String value = text(o, field);
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** The product's own rate when it has one, else the rule's. */
    private static String rate(Store store, JsonObject product, String field, String rule) {
        String value = text(product, field);
        return value == null || value.isEmpty() ? text(rules(store), rule) : value;
    }

    private static double minOrderPrice(Store store) {
        JsonObject catalog = store.object("catalogRules");
        return (catalog != null && catalog.has("minOrderPrice") ? catalog : rules(store)).get("minOrderPrice").getAsDouble();
    }

    /** A product with "cities" is delivered only there; "全国" (no city chosen) passes. */
    private static boolean deliversTo(JsonObject product, String city) {
        if (!product.has("cities") || product.getAsJsonArray("cities").size() == 0 || city == null || "全国".equals(city)) {
            return true;
        }
        for (JsonElement e : product.getAsJsonArray("cities")) {
            if (city.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject cartItem(Store store, JsonObject row, String userId) {
        Line line = cartLine(store, row);
        JsonObject item = new JsonObject();
        item.addProperty("cartId", text(row, "cartId"));
        item.addProperty("name", line.productName());
        item.addProperty("img", image(line));
        item.addProperty("property", property(line));
        item.addProperty("price", price(line));
        item.addProperty("priceText", text(line.sku.has("priceText") ? line.sku : line.product, "priceText"));
        item.addProperty("count", line.count);
        item.addProperty("status", status(line));
        item.addProperty("especiallyType", text(line.product, "especiallyType") == null ? "1" : text(line.product, "especiallyType"));
        item.addProperty("skuUrl", PRODUCT_URL + text(line.product, "productId"));
        JsonArray coupons = new JsonArray();
        for (JsonObject mine : rowsOf(store, "userCoupons", userId)) {
            JsonObject coupon = coupon(store, text(mine, "couponId"));
            if ("1".equals(couponState(store, mine)) && !line.product.has("removed") && appliesTo(coupon, line.product)) {
                coupons.add(couponBean(coupon, mine));
            }
        }
        item.add("couponList", coupons);
        return item;
    }

    /** The rows of a collection that belong to the user. */
    private static List<JsonObject> rowsOf(Store store, String list, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            if (userId != null && userId.equals(text(e.getAsJsonObject(), "userId"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static JsonObject cartRow(Store store, String userId, String cartId) {
        JsonObject row = store.find("cart", "cartId", cartId == null ? "" : cartId);
        if (row == null || !userId.equals(text(row, "userId"))) {
            throw new ShopServer.Error(1, "购物车中没有该商品");
        }
        return row;
    }

    /** The user's cart rows of comma-separated ids; none is an error. */
    private static List<JsonObject> cartRows(Store store, String userId, String cartIds) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids(cartIds)) {
            rows.add(cartRow(store, userId, id));
        }
        if (rows.isEmpty()) {
            throw new ShopServer.Error(1, "请选择商品");
        }
        return rows;
    }

    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        if (list != null) {
            for (String id : list.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    private static JsonObject address(Store store, String userId, String addressId) {
        JsonObject address = store.find("addresses", "id", addressId == null ? "" : addressId);
        if (address == null || !userId.equals(text(address, "userId"))) {
            throw new ShopServer.Error(1, "请选择收货地址");
        }
        return address;
    }

    private static JsonObject payment(JsonObject order) {
        return order.getAsJsonArray("paymentList").get(0).getAsJsonObject();
    }

    private static JsonObject paymentOf(JsonObject order, String paymentId) {
        for (JsonElement e : order.getAsJsonArray("paymentList")) {
            if (text(e.getAsJsonObject(), "id").equals(paymentId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.Error(1, "支付单不存在");
    }

    /** The user's order that holds the payment; another user's or an unknown one is an error. */
    private static JsonObject orderOfPayment(Store store, String userId, String paymentId) {
        for (JsonObject order : rowsOf(store, "orders", userId)) {
            if (order.has("paymentList")) {
                for (JsonElement e : order.getAsJsonArray("paymentList")) {
                    if (text(e.getAsJsonObject(), "id").equals(paymentId)) {
                        return order;
                    }
                }
            }
        }
        throw new ShopServer.Error(1, "支付单不存在");
    }

    private static JsonObject coupon(Store store, String couponId) {
        JsonObject coupon = store.find("coupons", "id", couponId == null ? "" : couponId);
        if (coupon == null) {
            throw new ShopServer.Error(1, "优惠券不存在");
        }
        return coupon;
    }

    /** Whether the coupon can be used today. */
    private static boolean current(JsonObject coupon) {
        LocalDate today = LocalDate.now();
        return !today.isBefore(LocalDate.parse(text(coupon, "startTime")))
                && !today.isAfter(LocalDate.parse(text(coupon, "endTime")));
    }

    /** The user's coupon of that kind, or null. */
    private static JsonObject held(Store store, String userId, String couponId) {
        for (JsonObject mine : rowsOf(store, "userCoupons", userId)) {
            if (text(mine, "couponId").equals(couponId)) {
                return mine;
            }
        }
        return null;
    }

    /** "1" unused, "2" used, "3" expired unused. */
    private static String couponState(Store store, JsonObject mine) {
        if ("2".equals(text(mine, "status"))) {
            return "2";
        }
        JsonObject coupon = coupon(store, text(mine, "couponId"));
        return LocalDate.now().isAfter(LocalDate.parse(text(coupon, "endTime"))) ? "3" : "1";
    }

    /** Keeps the user's "couponCount" (shown on My) at the number of unused coupons. */
    private static void countCoupons(Store store, JsonObject user) {
        int unused = 0;
        for (JsonObject mine : rowsOf(store, "userCoupons", text(user, "userId"))) {
            if ("1".equals(couponState(store, mine))) {
                unused++;
            }
        }
        user.addProperty("couponCount", String.valueOf(unused));
    }

    /** Coupons are procurement's: boundary 1, every procurement product; otherwise those of "productIds". */
    private static boolean appliesTo(JsonObject coupon, JsonObject product) {
        if (!"CG".equals(productType(product))) {
            return false;
        }
        if (coupon.get("boundary").getAsInt() == 1) {
            return true;
        }
        for (JsonElement e : coupon.getAsJsonArray("productIds")) {
            if (e.getAsString().equals(text(product, "productId"))) {
                return true;
            }
        }
        return false;
    }

    /** Type 1 takes its amount off; others are a rate (0.9: pay 90%). */
    private static double discount(JsonObject coupon, double eligible) {
        double amount = coupon.get("amount").getAsDouble();
        return coupon.get("couponType").getAsInt() == 1 ? amount : eligible - eligible * amount;
    }

    /** A coupon as the app's CouponlistBean: the kind, and the user's own coupon if any. */
    private static JsonObject couponBean(JsonObject coupon, JsonObject mine) {
        JsonObject bean = Store.pick(coupon, "name", "couponType", "amount", "threshold", "boundary", "endTime");
        bean.add("id", coupon.get("id"));
        bean.add("couponId", coupon.get("id"));
        bean.addProperty("couponStockId", mine == null ? 0 : mine.get("id").getAsInt());
        bean.addProperty("couponStatus", "0");
        bean.addProperty("get", mine != null);
        return bean;
    }

    /** The name of a catalog entry (brand, category), or the product's own. */
    private static String name(Store store, String list, String field, String id, String fallback) {
        JsonObject entry = id == null || store.list(list) == null ? null : store.find(list, field, id);
        return entry != null && entry.has("name") ? text(entry, "name") : fallback;
    }

    private static void addFilter(JsonArray filters, String id, String name) {
        if (id == null || id.isEmpty()) {
            return;
        }
        for (JsonElement e : filters) {
            if (id.equals(text(e.getAsJsonObject(), "categoryId"))) {
                return;
            }
        }
        JsonObject filter = new JsonObject();
        filter.addProperty("categoryId", id);
        filter.addProperty("categoryName", name == null ? id : name);
        filters.add(filter);
    }

    private static int pageNum(JsonObject body) {
        return body.has("pageNum") ? Integer.parseInt(text(body, "pageNum")) : 1;
    }

    private static int pageSize(JsonObject body) {
        return body.has("pageSize") ? Integer.parseInt(text(body, "pageSize")) : 10;
    }

    private static JsonArray newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject r) -> text(r, "createDate")).thenComparing(r -> r.get("id").getAsInt()).reversed());
        JsonArray all = new JsonArray();
        sorted.forEach(all::add);
        return all;
    }

    private static int pointNum(JsonObject user) {
        String points = text(user, "pointNum");
        return points == null || points.isEmpty() ? 0 : Integer.parseInt(points);
    }

    private static void setPoints(JsonObject user, int points) {
        user.addProperty("pointNum", String.valueOf(points));
    }

    /** What the points are worth, in whole yuan. */
    private static int pointToAmount(Store store, JsonObject user) {
        return pointNum(user) / rules(store).get("pointsPerYuan").getAsInt();
    }

    private static void addPointRecord(Store store, String userId, String type, int points, int orderType, String orderId) {
        JsonObject record = new JsonObject();
        record.addProperty("id", Integer.parseInt(store.newId()));
        record.addProperty("userId", userId);
        record.addProperty("type", type);
        record.addProperty("point", (points > 0 ? "+" : "") + points);
        record.addProperty("createDate", now());
        record.addProperty("orderType", orderType);
        record.addProperty("orderId", orderId);
        store.list("pointRecords").add(record);
    }

    private static JsonObject account(Store store, String userId, String id) {
        JsonObject account = store.find("accounts", "id", id == null ? "" : id);
        if (account == null || !userId.equals(text(account, "userId"))) {
            throw new ShopServer.Error(1, "账户不存在");
        }
        return account;
    }

    private static JsonObject accountBean(JsonObject account) {
        return Store.pick(account, "id", "type", "accountName", "cardName", "accountNo");
    }
}
