package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Store.text;

/**
 * The stand-in's endpoints of settings, addresses, messages, web pages, customer service, update and invite code:
 * changing the password by a code sent to the user's phone, feedback, the user's messages (paged,
 * read once listed), and the user's addresses (list, add, update, default, delete). The app
 * version is StartApi's "getAppVersion".
 */
class SettingApi {

    static void register(ShopServer server, Store store) {
        // The code goes to the phone of the logged-in user; the user names no phone here.
        server.add("updatePassVerify", body -> {
            store.sendCode(text(store.user(body), "phoneNumber"));
            return "验证码已发送";
        });

        server.add("updatePass", body -> {
            JsonObject user = store.user(body);
            store.checkCode(text(user, "phoneNumber"), text(body, "verifyCode"));
            String password = text(body, "password");
            if (password == null || password.length() < 6) {
                throw new ShopServer.Error(1, "密码不能少于6位！");
            }
            user.addProperty("passWord", password);
            return "密码修改成功";
        });

        server.add("getFeedback", body -> {
            JsonObject user = store.user(body);
            String text = text(body, "text");
            if (text == null || text.trim().isEmpty()) {
                throw new ShopServer.Error(1, "请输入您的意见!");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", store.newId());
            feedback.addProperty("userId", text(user, "userId"));
            feedback.addProperty("text", text);
            store.list("feedbacks").add(feedback);
            return "提交成功";
        });

        // Paged by "total" (how many the client holds) and "count"; the messages listed are read.
        server.add("getMyMessageBean", body -> {
            String userId = text(store.user(body), "userId");
            int start = number(body, "total");
            int count = number(body, "count");
            JsonArray page = new JsonArray();
            int index = 0;
            for (JsonElement e : store.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (userId.equals(text(m, "userId")) && index++ >= start && page.size() < count) {
                    m.addProperty("read", true);
                    page.add(Store.pick(m, "title", "content", "createDate"));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list1", page);
            return reply;
        });

        server.add("getList", body -> {
            String userId = text(store.user(body), "userId");
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("addresses")) {
                if (userId.equals(text(e.getAsJsonObject(), "userId"))) {
                    list.add(Store.pick(e.getAsJsonObject(), ADDRESS_FIELDS));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("addressList", list);
            return reply;
        });

        server.add("addressAdd", body -> {
            String userId = text(store.user(body), "userId");
            JsonObject address = new JsonObject();
            address.addProperty("id", Integer.parseInt(store.newId()));
            address.addProperty("userId", userId);
            fill(address, body);
            store.list("addresses").add(address);
            if (address.get("isdef").getAsBoolean()) {
                makeDefault(store, userId, address);
            }
            return new JsonObject();
        });

        server.add("addressUpdate", body -> {
            String userId = text(store.user(body), "userId");
            JsonObject address = address(store, userId, text(body, "id"));
            fill(address, body);
            if (address.get("isdef").getAsBoolean()) {
                makeDefault(store, userId, address);
            }
            return new JsonObject();
        });

        server.add("addressSetDefault", body -> {
            String userId = text(store.user(body), "userId");
            makeDefault(store, userId, address(store, userId, text(body, "id")));
            return new JsonObject();
        });

        server.add("delete", body -> {
            String userId = text(store.user(body), "userId");
            store.list("addresses").remove(address(store, userId, text(body, "id")));
            return new JsonObject();
        });
    }

    private static final String[] ADDRESS_FIELDS = {"id", "name", "phone", "provName", "cityName", "distName",
            "detail", "isdef"};

    /** The user's address of that id; another user's or an unknown one is an error. */
    private static JsonObject address(Store store, String userId, String id) {
        JsonObject address = store.find("addresses", "id", String.valueOf(id));
        if (address == null || !userId.equals(text(address, "userId"))) {
            throw new ShopServer.Error(1, "地址不存在");
        }
        return address;
    }

    /** Sets the address's fields from an add or update request, checking them as the form does. */
    private static void fill(JsonObject address, JsonObject body) {
        String name = text(body, "name");
        String phone = text(body, "phone");
        if (name == null || name.isEmpty()) {
            throw new ShopServer.Error(1, "请填写联系人!");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ShopServer.Error(1, "电话号码格式错误!");
        }
        if (text(body, "prov") == null || text(body, "prov").isEmpty() || text(body, "city") == null
                || text(body, "city").isEmpty()) {
            throw new ShopServer.Error(1, "请填写所在区域!");
        }
        if (text(body, "address") == null || text(body, "address").isEmpty()) {
            throw new ShopServer.Error(1, "请填写详细地址!");
        }
        address.addProperty("name", name);
        address.addProperty("phone", phone);
        address.addProperty("provName", text(body, "prov"));
        address.addProperty("cityName", text(body, "city"));
        // The app sends no district: an address keeps the one it has ("" for a new one).
        if (!address.has("distName")) {
            address.addProperty("distName", "");
        }
        address.addProperty("detail", text(body, "address"));
        address.addProperty("isdef", "1".equals(text(body, "isDef")));
    }

    /** The user's one default address: this one. */
    private static void makeDefault(Store store, String userId, JsonObject address) {
        for (JsonElement e : store.list("addresses")) {
            JsonObject other = e.getAsJsonObject();
            if (userId.equals(text(other, "userId"))) {
                other.addProperty("isdef", other == address);
            }
        }
    }

    private static int number(JsonObject body, String field) {
        try {
            return Integer.parseInt(text(body, field));
        } catch (NumberFormatException | NullPointerException e) {
            throw new ShopServer.Error(1, "参数错误: " + field);
        }
    }
}
