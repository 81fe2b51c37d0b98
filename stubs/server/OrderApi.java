package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static server.Store.text;

/**
 * The stand-in's endpoints of orders, after-sale, invoices and relogin orders.
 * <p>
 * An order ("orders"; decoration orders in "decorationOrders") has the fields of
 * OfficeProcirementOrderDetailModel.OrderInfoBean (id int, orderNum, type "1" money / other
 * points, orderType, status "1" unpaid, "2" closed, "3" paid: to deliver or in service, "4" to
 * receive (CG) or stage payments due (services), "5" finished, deliveryStatus "" or a
 * cash-on-delivery state, invoice = an invoice may still be applied for, refund, inRefund,
 * skuDetails, paymentList with payment status "0" not yet due, "1" to pay, "2" payment under
 * review, "3" paid, "4" closed) plus "userId", "module" (the list it shows in: "CG", "CS", "YD",
 * "ZX"...), "addressInfo" (the detail's AddressInfoBean) and "logistics" (LogisticsInfoModel's
 * InfoBean list, oldest first).
 */
class OrderApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] MODULES = {"CS", "FW", "HY", "CG", "LP", "YD", "JF", "ZX", "SB", "YX"};

    static void register(ShopServer server, Store store) {
        // Lists and details of orders.
        ShopServer.Endpoint list = body -> {
            String userId = text(store.user(body), "userId");
            String module = text(body, "type");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : orders(store)) {
                if (userId.equals(text(o, "userId")) && module != null && module.equals(text(o, "module"))) {
                    mine.add(o);
                }
            }
            mine.sort(Comparator.comparing((JsonObject o) -> String.valueOf(text(o, "createDate"))).reversed());
            JsonArray all = new JsonArray();
            mine.forEach(o -> all.add(view(o)));
            JsonObject reply = new JsonObject();
            reply.add("orderList", Store.page(all, number(body, "currentPage"), number(body, "pageSize")));
            return reply;
        };
        server.add("getOrderList", list);
        server.add("getOfficeProcirementOrderList", list);

        // The details also answer with an order of one of the user's clients, read only.
        ShopServer.Endpoint detail = body -> {
            JsonObject order = ownOrClientOrder(store, body, text(body, "orderNum"));
            JsonObject reply = new JsonObject();
            reply.add("orderInfo", view(order));
            reply.add("addressInfo", order.has("addressInfo") ? order.get("addressInfo") : JsonNull.INSTANCE);
            return reply;
        };
        server.add("getOrderInfo", detail);
        server.add("getOfficeProcirementOrderDetail", detail);

        // Only an unpaid order can be cancelled: it closes, and so do its open payments.
        server.add("releaseCancelOrder", body -> {
            JsonObject order = order(store, body, "orderNum", text(body, "orderNum"));
            if (!"1".equals(text(order, "status")) || "2".equals(text(firstPayment(order), "status"))) {
                throw new ShopServer.Error(1, "当前订单状态不能取消");
            }
            order.addProperty("status", "2");
            order.addProperty("closeReason", "用户取消订单");
            CartApi.release(store, order);
            order.addProperty("updateDate", now());
            for (JsonElement p : order.getAsJsonArray("paymentList")) {
                p.getAsJsonObject().addProperty("status", "4");
            }
            return new JsonObject();
        });

        // Only closed and finished orders can be deleted.
        server.add("releaseDeleteOrder", body -> {
            JsonObject order = order(store, body, "orderNum", text(body, "orderNum"));
            String status = text(order, "status");
            if (!"2".equals(status) && !"5".equals(status)) {
                throw new ShopServer.Error(1, "订单未完成，不能删除");
            }
            store.list("orders").remove(order);
            store.list("decorationOrders").remove(order);
            return new JsonObject();
        });

        // Confirming receipt finishes a delivered order and credits its return points; it
        // withdraws the user's own refund request, but not one the platform made.
        server.add("getConfirmReceipt", body -> {
            JsonObject user = store.user(body);
            JsonObject order = order(store, body, "id", text(body, "orderId"));
            if (!"4".equals(text(order, "status"))) {
                throw new ShopServer.Error(1, "订单当前不能确认收货");
            }
            if (flag(order, "inRefund")) {
                if (!"1".equals(text(order, "refundSource"))) {
                    throw new ShopServer.Error(1, "平台已对该订单发起退款申请，暂不支持确认收货");
                }
                JsonObject refund = latest(store, "refunds", "orderId", text(order, "id"));
                if (refund != null && "0".equals(text(refund, "status"))) {
                    refund.addProperty("status", "2");
                    refund.addProperty("updateDate", now());
                }
                order.addProperty("inRefund", false);
            }
            order.addProperty("status", "5");
            order.addProperty("updateDate", now());
            int points = order.has("returnPoint") ? order.get("returnPoint").getAsInt() : 0;
            user.addProperty("pointNum", String.valueOf(Integer.parseInt(text(user, "pointNum")) + points));
            return new JsonObject();
        });

        // The newest step first: the screen marks the first one as where the parcel is now.
        server.add("getLogistics", body -> {
            JsonObject order = order(store, body, "id", text(body, "orderId"));
            JsonArray steps = new JsonArray();
            if (order.has("logistics")) {
                for (JsonElement step : order.getAsJsonArray("logistics")) {
                    steps.add(step);
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = steps.size() - 1; i >= 0; i--) {
                newestFirst.add(steps.get(i));
            }
            return newestFirst;
        });

        // Orders that wait for the user (to pay, to receive, stage payments due), by list.
        server.add("getOrderBadgeNumber", body -> {
            String userId = text(store.user(body), "userId");
            JsonObject count = new JsonObject();
            for (String module : MODULES) {
                count.addProperty(module, 0);
            }
            for (JsonObject o : orders(store)) {
                String status = text(o, "status");
                if (userId.equals(text(o, "userId")) && count.has(text(o, "module"))
                        && ("1".equals(status) || "4".equals(status))) {
                    count.addProperty(text(o, "module"), count.get(text(o, "module")).getAsInt() + 1);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("orderCount", count);
            return reply;
        });

        registerPayments(server, store);
        registerRefunds(server, store);
        registerInvoices(server, store);
    }

    /** Pictures, offline payments (relogin: a receipt is sent in for review) and cash on delivery. */
    private static void registerPayments(ShopServer server, Store store) {
        // The multipart part "picture" (see ShopServer.body): only JPEG or PNG pictures.
        server.add("upFile", body -> {
            JsonObject picture = body.has("picture") && body.get("picture").isJsonObject() ? body.getAsJsonObject("picture") : null;
            byte[] data = picture == null ? new byte[0] : Base64.getDecoder().decode(text(picture, "data"));
            boolean jpeg = data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
            boolean png = data.length > 4 && data[0] == (byte) 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
            if (!jpeg && !png) {
                throw new ShopServer.Error(1, "请上传JPG或PNG图片");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("imgUrl", "https://files.shop.example/upload/" + store.newId() + (jpeg ? ".jpg" : ".png"));
            return reply;
        });

        // The latest receipt sent in for the payment: state 0 in review (or none), 1 rejected, 2 passed.
        server.add("getRepairInfo", body -> {
            JsonObject payment = payment(store, body, text(body, "paymentId"), true);
            JsonObject repair = latest(store, "repairs", "paymentId", text(payment, "id"));
            JsonObject info = new JsonObject();
            info.addProperty("repairState", repair == null ? 0 : repair.get("repairState").getAsInt());
            info.addProperty("isAdmin", repair == null ? "0" : text(repair, "isAdmin"));
            info.addProperty("createDate", repair == null ? "" : text(repair, "createDate"));
            info.addProperty("reason", repair == null ? "" : text(repair, "reason"));
            JsonObject reply = new JsonObject();
            reply.add("repairInfo", info);
            return reply;
        });

        // A receipt of an offline payment: the payment waits for review.
        server.add("applyRepair", body -> {
            JsonObject payment = payment(store, body, text(body, "paymentId"), false);
            String imgUrl = text(body, "imgUrl");
            if (imgUrl == null || imgUrl.trim().isEmpty()) {
                throw new ShopServer.Error(1, "请上传支付凭证");
            }
            switch (String.valueOf(text(payment, "status"))) {
                case "1":
                    break;
                case "2":
                    throw new ShopServer.Error(1, "支付审核中，请勿重复提交");
                case "3":
                    throw new ShopServer.Error(1, "该款项已支付");
                default:
                    throw new ShopServer.Error(1, "该款项当前不能支付");
            }
            JsonObject repair = new JsonObject();
            repair.addProperty("id", Integer.parseInt(store.newId()));
            repair.addProperty("userId", text(body, "userId"));
            repair.addProperty("paymentId", payment.get("id").getAsInt());
            repair.addProperty("imgUrl", imgUrl);
            repair.addProperty("invoiceId", text(body, "invoiceId") == null ? "" : text(body, "invoiceId"));
            repair.addProperty("repairState", 0);
            repair.addProperty("isAdmin", "0");
            repair.addProperty("reason", "");
            repair.addProperty("createDate", now());
            store.list("repairs").add(repair);
            payment.addProperty("status", "2");
            return new JsonObject();
        });

        // Cash on delivery of an unpaid office procurement order: the request waits for review.
        server.add("getOrderCashOnDelivery", body -> {
            JsonObject order = order(store, body, "id", text(body, "orderId"));
            if (!"CG".equals(text(order, "module")) || !"1".equals(text(order, "type"))
                    || !"1".equals(text(order, "status")) || !"1".equals(text(firstPayment(order), "status"))) {
                throw new ShopServer.Error(1, "该订单不支持货到付款");
            }
            String delivery = text(order, "deliveryStatus");
            if ("5".equals(delivery)) {
                throw new ShopServer.Error(1, "货到付款审核未通过，请选择其它支付方式");
            }
            if (delivery != null && !delivery.isEmpty()) {
                throw new ShopServer.Error(1, "已申请货到付款");
            }
            order.addProperty("deliveryStatus", "1");
            order.addProperty("updateDate", now());
            return new JsonObject();
        });
    }

    /** Refunds and after-sale requests. */
    private static void registerRefunds(ShopServer server, Store store) {
        // A money refund names the order (orderId) and the paid payment (paymentId); a points
        // refund names the order as orderPointId and refunds its first payment.
        server.add("applyRefund", body -> {
            boolean points = text(body, "orderPointId") != null;
            JsonObject order = order(store, body, "id", text(body, points ? "orderPointId" : "orderId"));
            String reason = text(body, "comment");
            if (reason == null || reason.trim().isEmpty() || reason.startsWith("请选择")) {
                throw new ShopServer.Error(1, "请选择退款原因");
            }
            String status = text(order, "status");
            if (!"3".equals(status) && !"4".equals(status)) {
                throw new ShopServer.Error(1, "订单当前状态不能退款");
            }
            if (flag(order, "refund")) {
                throw new ShopServer.Error(1, "该订单已申请过退款");
            }
            JsonObject payment = points ? firstPayment(order) : null;
            for (JsonElement p : order.getAsJsonArray("paymentList")) {
                if (!points && p.getAsJsonObject().get("id").getAsString().equals(text(body, "paymentId"))) {
                    payment = p.getAsJsonObject();
                }
            }
            if (payment == null) {
                throw new ShopServer.Error(1, "支付记录不存在");
            }
            // Goods paid on delivery have not been paid for yet: nothing to give back.
            String delivery = text(order, "deliveryStatus");
            boolean unpaid = "2".equals(delivery) || "3".equals(delivery);
            BigDecimal paid = unpaid || !"3".equals(text(payment, "status")) ? BigDecimal.ZERO : new BigDecimal(text(payment, "amount"));
            if (paid.signum() == 0 && !unpaid) {
                throw new ShopServer.Error(1, "该款项尚未支付");
            }
            BigDecimal amount;
            try {
                amount = body.has("amount") ? body.get("amount").getAsBigDecimal() : paid;
            } catch (NumberFormatException e) {
                throw new ShopServer.Error(1, "请输入正确的退款金额");
            }
            if (amount.signum() < 0 || amount.compareTo(paid) > 0) {
                throw new ShopServer.Error(1, "退款金额不能超过实付金额" + paid.toPlainString() + "元");
            }
            long reviewUntil = System.currentTimeMillis()
                    + store.object("orderRules").get("refundReviewHours").getAsLong() * 3600_000L;
            JsonObject refund = new JsonObject();
            refund.addProperty("id", Integer.parseInt(store.newId()));
            refund.addProperty("userId", text(order, "userId"));
            refund.addProperty("orderId", order.get("id").getAsInt());
            refund.addProperty("paymentId", payment.get("id").getAsInt());
            refund.addProperty("amount", amount);
            refund.addProperty("comment", reason);
            refund.addProperty("explanation", text(body, "explanation") == null ? "" : text(body, "explanation"));
            refund.addProperty("photo", text(body, "photo") == null ? "" : text(body, "photo"));
            refund.addProperty("status", "0");
            refund.addProperty("source", "1");
            refund.addProperty("reviewUntil", reviewUntil);
            refund.addProperty("createDate", now());
            refund.addProperty("updateDate", now());
            refund.addProperty("remarks", "");
            store.list("refunds").add(refund);
            order.addProperty("refund", true);
            order.addProperty("inRefund", true);
            order.addProperty("refundSource", "1");
            return new JsonObject();
        });

        server.add("getRefundInfo", body -> {
            String orderId = text(body, "orderPointId") != null ? text(body, "orderPointId") : text(body, "orderId");
            JsonObject order = order(store, body, "id", orderId);
            JsonObject refund = latest(store, "refunds", "orderId", text(order, "id"));
            if (refund == null) {
                throw new ShopServer.Error(1, "该订单没有退款申请");
            }
            return refundInfo(refund);
        });

        // Only a refund still in review can be withdrawn; it cannot be asked for again.
        server.add("revokeRefund", body -> {
            JsonObject order = order(store, body, "id", text(body, "orderId"));
            JsonObject refund = null;
            for (JsonElement e : store.list("refunds")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("id").getAsString().equals(text(body, "id")) && text(r, "orderId").equals(text(order, "id"))) {
                    refund = r;
                }
            }
            if (refund == null) {
                throw new ShopServer.Error(1, "退款申请不存在");
            }
            if (!"0".equals(text(refund, "status"))) {
                throw new ShopServer.Error(1, "退款已处理，不能撤销");
            }
            refund.addProperty("status", "2");
            refund.addProperty("updateDate", now());
            order.addProperty("inRefund", false);
            return refundInfo(refund);
        });

        // After-sale service is for finished orders, with a description and pictures.
        server.add("applyAfterSale", body -> {
            JsonObject order = order(store, body, "orderNum", text(body, "orderNum"));
            if (!order.get("id").getAsString().equals(text(body, "orderId"))) {
                throw new ShopServer.Error(1, "订单不存在");
            }
            if (!"5".equals(text(order, "status"))) {
                throw new ShopServer.Error(1, "订单完成后才能申请售后");
            }
            String desc = text(body, "desc");
            String images = text(body, "apply_images");
            if (desc == null || desc.trim().isEmpty()) {
                throw new ShopServer.Error(1, "请描述您的问题");
            }
            if (images == null || images.trim().isEmpty()) {
                throw new ShopServer.Error(1, "请上传图片");
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", Integer.parseInt(store.newId()));
            record.addProperty("userId", text(order, "userId"));
            record.addProperty("orderId", order.get("id").getAsInt());
            record.addProperty("orderNum", text(order, "orderNum"));
            record.addProperty("createDate", now());
            record.addProperty("remarks", desc);
            record.addProperty("vouchImageUrl", images);
            record.addProperty("dealInfo", "");
            record.addProperty("status", "0");
            store.list("afterSales").add(record);
            return "售后申请已提交";
        });

        server.add("afterSaleRecord", body -> {
            String userId = text(store.user(body), "userId");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : store.list("afterSales")) {
                JsonObject r = e.getAsJsonObject();
                if (userId.equals(text(r, "userId")) && text(r, "orderId").equals(text(body, "orderId"))) {
                    mine.add(0, r);
                }
            }
            JsonArray all = new JsonArray();
            mine.forEach(all::add);
            JsonObject reply = new JsonObject();
            reply.add("afterSaleList", Store.page(all, number(body, "currentPage"), number(body, "pageSize")));
            return reply;
        });
    }

    /** Invoice titles and invoices of orders and of water and electricity bills. */
    private static void registerInvoices(ShopServer server, Store store) {
        // The titles, the default first; "type" may pick kinds ("1,2" or "3").
        server.add("getUserInvoiceInfoList", body -> {
            String userId = text(store.user(body), "userId");
            String kinds = text(body, "type");
            JsonArray all = new JsonArray();
            for (JsonObject t : titles(store, userId)) {
                if (kinds == null || kinds.isEmpty() || List.of(kinds.split(",")).contains(text(t, "type"))) {
                    if (t.get("defaultX").getAsBoolean()) {
                        JsonArray first = new JsonArray();
                        first.add(t);
                        first.addAll(all);
                        all = first;
                    } else {
                        all.add(t);
                    }
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("invoiceInfoList", Store.page(all, number(body, "currentPage"), number(body, "pageSize")));
            return reply;
        });

        server.add("addInvoiceInfo", body -> {
            String userId = text(store.user(body), "userId");
            JsonObject title = new JsonObject();
            title.addProperty("id", Integer.parseInt(store.newId()));
            title.addProperty("userId", userId);
            saveTitle(store, userId, title, body);
            store.list("invoiceTitles").add(title);
            return new JsonObject();
        });

        server.add("editInvoiceInfo", body -> {
            String userId = text(store.user(body), "userId");
            saveTitle(store, userId, title(store, userId, text(body, "id")), body);
            return new JsonObject();
        });

        server.add("deleteInvoice", body -> {
            String userId = text(store.user(body), "userId");
            store.list("invoiceTitles").remove(title(store, userId, text(body, "invoiceInfoId")));
            return new JsonObject();
        });

        server.add("getDefaultInfo", body -> {
            String userId = text(store.user(body), "userId");
            JsonObject reply = new JsonObject();
            reply.add("invoiceInfo", JsonNull.INSTANCE);
            for (JsonObject t : titles(store, userId)) {
                if (t.get("defaultX").getAsBoolean()) {
                    reply.add("invoiceInfo", Store.pick(t, "id", "title"));
                }
            }
            return reply;
        });

        // An invoice of a paid order: a personal or plain company one is sent by e-mail (type
        // "1"), a VAT one by post to an address of the user (type "2").
        server.add("applyInvoice", body -> {
            JsonObject order = order(store, body, "id", text(body, "orderId"));
            String userId = text(order, "userId");
            String status = text(order, "status");
            if (!"3".equals(status) && !"4".equals(status) && !"5".equals(status)) {
                throw new ShopServer.Error(1, "订单付款后才能申请开票");
            }
            if (!flag(order, "invoice")) {
                throw new ShopServer.Error(1, "该订单已申请开票");
            }
            JsonObject title = title(store, userId, text(body, "invoiceInfoId"));
            boolean post = "2".equals(text(body, "type"));
            if (post != "3".equals(text(title, "type"))) {
                throw new ShopServer.Error(1, post ? "增值税专用发票请选择增值税发票抬头" : "请选择普通发票抬头");
            }
            JsonObject invoice = invoice(store, userId, title);
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonElement p : order.getAsJsonArray("paymentList")) {
                if ("3".equals(text(p.getAsJsonObject(), "status"))) {
                    amount = amount.add(new BigDecimal(text(p.getAsJsonObject(), "amount")));
                }
            }
            invoice.addProperty("orderId", order.get("id").getAsInt());
            invoice.addProperty("amount", amount.toPlainString());
            if (post) {
                String addressId = text(body, "addressId");
                JsonObject address = store.find("addresses", "id", addressId == null ? "" : addressId);
                if (address == null || !userId.equals(text(address, "userId"))) {
                    throw new ShopServer.Error(1, "请选择收货地址");
                }
                invoice.addProperty("paymentType", "2");
                invoice.addProperty("addressId", addressId);
            } else {
                String phone = text(body, "phone");
                String email = text(body, "email");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    throw new ShopServer.Error(1, "请输入正确的手机号");
                }
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new ShopServer.Error(1, "请输入正确的邮箱");
                }
                invoice.addProperty("paymentType", "1");
                invoice.addProperty("phone", phone);
                invoice.addProperty("email", email);
            }
            store.list("invoices").add(invoice);
            order.addProperty("invoice", false);
            return new JsonObject();
        });

        // An invoice of a water or electricity bill; replies with the invoice's id.
        server.add("applyBillInvoice", body -> {
            String userId = text(store.user(body), "userId");
            JsonObject bill = store.find("waterBills", "billId", String.valueOf(text(body, "billId")));
            if (bill == null || !tenant(store, userId, bill)) {
                throw new ShopServer.Error(1, "账单不存在");
            }
            if ("1".equals(text(bill, "isPay"))) {
                throw new ShopServer.Error(1, "账单缴费后才能开票");
            }
            if (bill.has("invoiceStatus") && !"0".equals(text(bill, "invoiceStatus"))) {
                throw new ShopServer.Error(1, "该账单已申请开票");
            }
            JsonObject invoice = invoice(store, userId, title(store, userId, text(body, "invoiceInfoId")));
            invoice.addProperty("billId", text(bill, "billId"));
            invoice.addProperty("amount", text(bill, "amount"));
            store.list("invoices").add(invoice);
            bill.addProperty("invoiceStatus", "1");
            return invoice.get("id").getAsInt();
        });

        server.add("getInvoiceInfo", body -> {
            JsonObject order = order(store, body, "id", text(body, "orderId"));
            JsonObject invoice = latest(store, "invoices", "orderId", text(order, "id"));
            if (invoice == null) {
                throw new ShopServer.Error(1, "该订单暂无开票信息");
            }
            JsonObject reply = new JsonObject();
            JsonObject address = store.find("addresses", "id", text(invoice, "addressId"));
            reply.add("addressInfo", address == null ? JsonNull.INSTANCE : address);
            reply.add("invoiceInfo", invoiceInfo(invoice));
            return reply;
        });

        server.add("getBillInvoiceInfo", body -> {
            String userId = text(store.user(body), "userId");
            JsonObject invoice = latest(store, "invoices", "billId", String.valueOf(text(body, "billId")));
            if (invoice == null || !userId.equals(text(invoice, "userId"))) {
                throw new ShopServer.Error(1, "该账单暂无开票信息");
            }
            return invoiceInfo(invoice);
        });
    }

    /** Whether the bill is the user's: its own, or its company's where the user is a tenant ("companyInfos"). */
    private static boolean tenant(Store store, String userId, JsonObject bill) {
        if (bill.has("userId")) {
            return userId.equals(text(bill, "userId"));
        }
        JsonArray infos = store.list("companyInfos");
        for (JsonElement e : infos == null ? new JsonArray() : infos) {
            JsonObject info = e.getAsJsonObject();
            if (userId.equals(text(info, "userId")) && String.valueOf(text(info, "companyId")).equals(text(bill, "companyId"))) {
                return true;
            }
        }
        return false;
    }

    /** Sets a title's fields from an add or edit request, after its checks. */
    private static void saveTitle(Store store, String userId, JsonObject title, JsonObject body) {
        String type = text(body, "type");
        String name = text(body, "title");
        if (name == null || name.trim().isEmpty()) {
            throw new ShopServer.Error(1, "请输入抬头名称");
        }
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            throw new ShopServer.Error(1, "发票类型错误");
        }
        String[] fields = {"taxNo", "address", "tel", "bankName", "bankNo"};
        if (!"1".equals(type) && (text(body, "taxNo") == null || !text(body, "taxNo").matches("[0-9A-Za-z]{15,20}"))) {
            throw new ShopServer.Error(1, "请输入正确的纳税人识别号");
        }
        if ("3".equals(type)) {
            for (String f : fields) {
                if (text(body, f) == null || text(body, f).trim().isEmpty()) {
                    throw new ShopServer.Error(1, "请填写完整的增值税专用发票信息");
                }
            }
        }
        boolean isDefault = body.has("isDefault") && body.get("isDefault").getAsBoolean();
        if (isDefault) {
            for (JsonObject t : titles(store, userId)) {
                t.addProperty("defaultX", false);
            }
        }
        title.addProperty("type", type);
        title.addProperty("title", name.trim());
        for (String f : fields) {
            // A personal title keeps only its name.
            title.addProperty(f, "1".equals(type) || text(body, f) == null ? "" : text(body, f).trim());
        }
        title.addProperty("defaultX", isDefault);
    }

    private static List<JsonObject> titles(Store store, String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store.list("invoiceTitles")) {
            if (userId.equals(text(e.getAsJsonObject(), "userId"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    private static JsonObject title(Store store, String userId, String id) {
        for (JsonObject t : titles(store, userId)) {
            if (t.get("id").getAsString().equals(id)) {
                return t;
            }
        }
        throw new ShopServer.Error(1, "请选择发票抬头");
    }

    /** A new invoice in review, with the title's details. */
    private static JsonObject invoice(Store store, String userId, JsonObject title) {
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", Integer.parseInt(store.newId()));
        invoice.addProperty("userId", userId);
        invoice.addProperty("orderId", "");
        invoice.addProperty("billId", "");
        invoice.addProperty("invoiceInfoId", title.get("id").getAsInt());
        invoice.addProperty("status", "0");
        invoice.addProperty("applyTime", now());
        invoice.addProperty("updateTime", "");
        for (String f : new String[]{"title", "taxNo", "address", "tel", "bankName", "bankNo"}) {
            invoice.add(f, title.get(f));
        }
        invoice.addProperty("paymentType", "");
        invoice.addProperty("phone", "");
        invoice.addProperty("email", "");
        invoice.addProperty("addressId", "");
        return invoice;
    }

    private static JsonObject invoiceInfo(JsonObject invoice) {
        return Store.pick(invoice, "status", "applyTime", "updateTime", "amount", "title", "taxNo", "address", "tel",
                "bankName", "bankNo", "paymentType", "phone", "email");
    }

    private static JsonObject refundInfo(JsonObject refund) {
        JsonObject info = Store.pick(refund, "id", "amount", "comment", "explanation", "photo", "status", "source",
                "createDate", "updateDate", "remarks");
        long left = refund.get("reviewUntil").getAsLong() - System.currentTimeMillis();
        info.addProperty("expireDate", "0".equals(text(refund, "status")) ? String.valueOf(Math.max(0, left)) : "");
        JsonObject reply = new JsonObject();
        reply.add("refundInfo", info);
        return reply;
    }

    /** Every order: of the shop, then decoration orders; an unpaid one past its time to pay closes. */
    private static List<JsonObject> orders(Store store) {
        List<JsonObject> all = new ArrayList<>();
        for (String list : new String[]{"orders", "decorationOrders"}) {
            for (JsonElement e : store.list(list)) {
                JsonObject o = e.getAsJsonObject();
                if ("1".equals(text(o, "status")) && "0".equals(left(o, "expireDate"))
                        && !"2".equals(text(firstPayment(o), "status"))) {
                    o.addProperty("status", "2");
                    o.addProperty("closeReason", "超时未支付，订单已关闭");
                    CartApi.release(store, o);
                    o.addProperty("updateDate", now());
                    for (JsonElement p : o.getAsJsonArray("paymentList")) {
                        p.getAsJsonObject().addProperty("status", "4");
                    }
                }
                all.add(o);
            }
        }
        return all;
    }

    /**
     * The order as the screens read it: the time left to pay (while unpaid) and to the automatic
     * receipt (while delivered) in milliseconds, from the stored deadlines.
     */
    private static JsonObject view(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.addProperty("expireDate", "1".equals(text(order, "status")) ? left(order, "expireDate") : "");
        view.addProperty("deadlineTime", "4".equals(text(order, "status")) ? left(order, "deadlineTime") : "");
        return view;
    }

    /** Milliseconds left to a deadline field ("yyyy-MM-dd HH:mm:ss", or already milliseconds); "" for none. */
    private static String left(JsonObject order, String field) {
        String deadline = text(order, field);
        if (deadline == null || deadline.isEmpty() || deadline.matches("\\d+")) {
            return deadline == null ? "" : deadline;
        }
        long millis = java.time.Duration.between(LocalDateTime.now(), LocalDateTime.parse(deadline, TIME)).toMillis();
        return String.valueOf(Math.max(0, millis));
    }

    /** The request user's order whose field has the value; an error for any other. */
    private static JsonObject order(Store store, JsonObject body, String field, String value) {
        String userId = text(store.user(body), "userId");
        for (JsonObject o : orders(store)) {
            if (userId.equals(text(o, "userId")) && o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        throw new ShopServer.Error(1, "订单不存在");
    }

    /** The request user's order with the number, or else one of his clients' (ClientApi); an error for any other. */
    private static JsonObject ownOrClientOrder(Store store, JsonObject body, String orderNum) {
        try {
            return order(store, body, "orderNum", orderNum);
        } catch (ShopServer.Error e) {
            JsonObject order = ClientApi.clientOrder(store, text(store.user(body), "userId"), String.valueOf(orderNum));
            if (order == null) {
                throw e;
            }
            return order;
        }
    }

    /** A payment of one of the request user's orders, or with clients (read only), of his clients' orders too. */
    private static JsonObject payment(Store store, JsonObject body, String paymentId, boolean clients) {
        String userId = text(store.user(body), "userId");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : orders(store)) {
            if (userId.equals(text(o, "userId"))) {
                orders.add(o);
            }
        }
        if (clients) {
            orders.addAll(ClientApi.clientOrders(store, userId));
        }
        for (JsonObject o : orders) {
            for (JsonElement p : o.getAsJsonArray("paymentList")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(paymentId)) {
                    return p.getAsJsonObject();
                }
            }
        }
        throw new ShopServer.Error(1, "支付记录不存在");
    }

    private static JsonObject firstPayment(JsonObject order) {
        JsonArray payments = order.getAsJsonArray("paymentList");
        return payments.size() == 0 ? new JsonObject() : payments.get(0).getAsJsonObject();
    }

    /** The last record of the collection whose field has the value, or null. */
    private static JsonObject latest(Store store, String list, String field, String value) {
        JsonObject found = null;
        for (JsonElement e : store.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                found = o;
            }
        }
        return found;
    }

    /** A paging field, sent as a number or as text. */
    private static int number(JsonObject body, String field) {
        try {
            return Integer.parseInt(String.valueOf(text(body, field)));
        } catch (NumberFormatException e) {
            throw new ShopServer.Error(1, "分页参数错误");
        }
    }

    private static boolean flag(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsBoolean();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
