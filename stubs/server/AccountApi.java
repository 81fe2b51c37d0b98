/*
 * Registers account endpoints on a ShopServer as lambdas. Each lambda reads the request body
 * through Store.text and keeps users, parks, the company directory and users' company entries as
 * JSON objects in the shared Store's lists. Code login of an unknown phone takes two calls.
 * quickLoginNew checks the SMS code and returns a key mapped to the phone in a map local to
 * register. quickLoginAddUser then removes that key, so each key creates at most one account.
 * Adding or deleting a company entry recounts the user's entries into companyInfoCount, and checks
 * that fail throw ShopServer.Error with code 1.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static server.Store.text;

/**
 * The stand-in's account endpoints: picture and SMS codes, registration, logging in by password
 * or by code, resetting the password, and the user's own info.
 */
class AccountApi {
    private static final String[] LOGIN_FIELDS = {"userId", "userName", "userHeaderImage", "phoneNumber",
            "description", "inviteCode", "shareId", "isNeed", "companyInfoCount"};
    private static final String[] INFO_FIELDS = {"userName", "userHeaderImage", "phoneNumber", "description",
            "type", "userType", "inviteCode", "shareId", "pointNum", "couponCount", "showPoint",
            "commentStatus", "address", "companyInfoCount", "dist"};

    static void register(ShopServer server, Store store) {
        // Phones that passed a code login without an account, by the key handed back for them.
        Map<String, String> pending = new HashMap<>();

        // No picture code is asked for here (type "1"): the SMS code is the check.
        ShopServer.Endpoint pictureCode = body -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("type", "1");
            bean.addProperty("codeImg", "");
            return bean;
        };
        server.add("getCreateImg", pictureCode);
        server.add("getCheckCodeQuick", pictureCode);

        // Sends the SMS code: type "2" registers a new phone, "3" resets a known one's password.
        server.add("checkImg", body -> sendCode(store, text(body, "phoneNumber"), text(body, "type")));
        server.add("getMSGCodeQuick", body -> sendCode(store, text(body, "phoneNumber"), "1"));

        ShopServer.Endpoint checkCode = body -> {
            store.checkCode(text(body, "phoneNumber"), text(body, "verifyCode"));
            return "验证成功";
        };
        server.add("checkVerify", checkCode);
        server.add("forgetPassCheck", checkCode);

        server.add("upsetPass", body -> {
            String phone = text(body, "phoneNumber");
            store.checkCode(phone, text(body, "verifyCode"));
            JsonObject user = store.find("users", "phoneNumber", phone);
            if (user == null) {
                throw new ShopServer.Error(1, "该手机号未注册");
            }
            user.addProperty("passWord", text(body, "password"));
            return "密码修改成功";
        });

        server.add("register", body -> {
            String phone = text(body, "phoneNumber");
            if (store.find("users", "phoneNumber", phone) != null) {
                throw new ShopServer.Error(1, "该手机号已注册");
            }
            JsonObject user = newUser(store, phone, text(body, "userName"), text(body, "passWord"));
            return Store.pick(user, "userId", "isNeed");
        });

        server.add("addUserInfo", body -> {
            JsonObject user = store.user(body);
            user.addProperty("companyName", text(body, "companyName"));
            user.addProperty("job", text(body, "job"));
            user.addProperty("address", text(body, "cityName"));
            return true;
        });

        server.add("login", body -> {
            JsonObject user = store.find("users", "phoneNumber", text(body, "phoneNumber"));
            if (user == null || !user.get("passWord").getAsString().equals(text(body, "passWord"))) {
                throw new ShopServer.Error(1, "手机号或密码错误");
            }
            return Store.pick(user, LOGIN_FIELDS);
        });

        // A code login of an unknown phone hands back a key to create the account with.
        server.add("quickLoginNew", body -> {
            String phone = text(body, "phoneNumber");
            store.checkCode(phone, text(body, "verifyCode"));
            JsonObject user = store.find("users", "phoneNumber", phone);
            if (user != null) {
                return Store.pick(user, LOGIN_FIELDS);
            }
            String key = "key" + store.newId();
            pending.put(key, phone);
            JsonObject reply = new JsonObject();
            reply.addProperty("key", key);
            reply.addProperty("phoneNumber", phone);
            return reply;
        });

        server.add("quickLoginAddUser", body -> {
            String phone = pending.remove(String.valueOf(text(body, "key")));
            if (phone == null) {
                throw new ShopServer.Error(1, "请重新获取验证码");
            }
            return Store.pick(newUser(store, phone, text(body, "name"), text(body, "password")), "userId");
        });

        server.add("quickLogin", body -> {
            String phone = text(body, "phoneNumber");
            store.checkCode(phone, text(body, "verifyCode"));
            JsonObject user = store.find("users", "phoneNumber", phone);
            if (user == null) {
                user = newUser(store, phone, phone, null);
            }
            return Store.pick(user, "userId", "isNeed");
        });

        server.add("userInfo", body -> Store.pick(store.user(body), INFO_FIELDS));

        // Changes the fields given with a value; "dict" is the name of the user's park.
        server.add("updateUserInfo", body -> {
            JsonObject user = store.user(body);
            for (String field : new String[]{"userHeaderImage", "userName", "description"}) {
                if (text(body, field) != null && !text(body, field).isEmpty()) {
                    user.addProperty(field, text(body, field));
                }
            }
            if (text(body, "dict") != null) {
                user.addProperty("dist", text(body, "dict"));
            }
            return new JsonObject();
        });

        server.add("getParkList", body -> {
            JsonArray parks = new JsonArray();
            for (JsonElement e : store.list("parks")) {
                JsonObject park = new JsonObject();
                park.addProperty("id", e.getAsJsonObject().get("parkId").getAsInt());
                park.addProperty("name", text(e.getAsJsonObject(), "parkName"));
                parks.add(park);
            }
            return parks;
        });

        // The parks grouped by city.
        server.add("getGion", body -> {
            Map<String, JsonArray> byCity = new LinkedHashMap<>();
            for (JsonElement e : store.list("parks")) {
                JsonObject park = e.getAsJsonObject();
                byCity.computeIfAbsent(text(park, "cityName"), c -> new JsonArray()).add(Store.pick(park, "parkId", "parkName"));
            }
            JsonArray cities = new JsonArray();
            byCity.forEach((city, parks) -> {
                JsonObject c = new JsonObject();
                c.addProperty("cityName", city);
                c.add("park", parks);
                cities.add(c);
            });
            return cities;
        });

        // The companies of the city (and park, when given) whose name holds the keyword.
        server.add("searchCompany", body -> {
            String keyWord = text(body, "keyWord") == null ? "" : text(body, "keyWord");
            String parkId = text(body, "parkId");
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("companyDirectory")) {
                JsonObject c = e.getAsJsonObject();
                if (text(c, "company").contains(keyWord) && text(c, "cityName").equals(text(body, "cityName"))
                        && (parkId == null || parkId.isEmpty() || parkId.equals(text(c, "parkId")))) {
                    found.add(Store.pick(c, "companyId", "company", "address"));
                }
            }
            return found;
        });

        server.add("userCompanyInfo", body -> {
            String userId = text(store.user(body), "userId");
            JsonArray mine = new JsonArray();
            for (JsonElement e : store.list("companyInfos")) {
                if (userId.equals(text(e.getAsJsonObject(), "userId"))) {
                    mine.add(e);
                }
            }
            return mine;
        });

        // Adds a company to the user's list, or changes the one that companyInfoId names; the
        // company is one of the directory (companyId) or a new name (companyName).
        server.add("addOrUpdateCompany", body -> {
            JsonObject user = store.user(body);
            String infoId = text(body, "companyInfoId");
            JsonObject info = infoId == null || infoId.isEmpty() ? null : store.find("companyInfos", "companyInfoId", infoId);
            if (info == null && infoId != null && !infoId.isEmpty()) {
                throw new ShopServer.Error(1, "公司信息不存在");
            }
            String companyName = text(body, "companyName");
            if (text(body, "companyId") != null && !text(body, "companyId").isEmpty()) {
                JsonObject company = store.find("companyDirectory", "companyId", text(body, "companyId"));
                if (company == null) {
                    throw new ShopServer.Error(1, "公司不存在");
                }
                companyName = text(company, "company");
            }
            if (companyName == null || companyName.isEmpty()) {
                throw new ShopServer.Error(1, "请填写公司名称");
            }
            if (info == null) {
                info = new JsonObject();
                info.addProperty("companyInfoId", store.newId());
                info.addProperty("companyInfoAddressId", store.newId());
                info.addProperty("userId", text(user, "userId"));
                store.list("companyInfos").add(info);
            }
            info.addProperty("companyId", text(body, "companyId"));
            info.addProperty("companyName", companyName);
            info.addProperty("companyAddress", text(body, "companyAddress"));
            info.addProperty("job", text(body, "job"));
            info.addProperty("city", text(body, "cityName"));
            JsonObject park = store.find("parks", "parkId", String.valueOf(text(body, "parkId")));
            info.add("park", park == null ? null : Store.pick(park, "parkId", "parkName"));
            user.addProperty("companyInfoCount", String.valueOf(countOf(store, "companyInfos", text(user, "userId"))));
            return "保存成功";
        });

        // Removes one of the user's companies; the reply is how many are left.
        server.add("delCompanyInfo", body -> {
            JsonObject user = store.user(body);
            JsonObject info = store.find("companyInfos", "companyInfoId", String.valueOf(text(body, "companyInfoId")));
            if (info == null || !text(user, "userId").equals(text(info, "userId"))) {
                throw new ShopServer.Error(1, "公司信息不存在");
            }
            store.list("companyInfos").remove(info);
            int left = countOf(store, "companyInfos", text(user, "userId"));
            user.addProperty("companyInfoCount", String.valueOf(left));
            return left;
        });

        // Whether the user's office is in a park: after this the login no longer asks.
        server.add("bindInner", body -> {
            JsonObject user = store.user(body);
            user.addProperty("isInner", text(body, "isInner"));
            user.addProperty("isNeed", false);
            return "绑定成功";
        });
    }

    private static int countOf(Store store, String list, String userId) {
        int n = 0;
        for (JsonElement e : store.list(list)) {
            if (userId.equals(text(e.getAsJsonObject(), "userId"))) {
                n++;
            }
        }
        return n;
    }

    private static String sendCode(Store store, String phone, String type) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ShopServer.Error(1, "请输入正确的手机号");
        }
        boolean known = store.find("users", "phoneNumber", phone) != null;
        if ("2".equals(type) && known) {
            throw new ShopServer.Error(1, "该手机号已注册");
        }
        if ("3".equals(type) && !known) {
            throw new ShopServer.Error(1, "该手机号未注册");
        }
        store.sendCode(phone);
        return "验证码已发送";
    }

    private static JsonObject newUser(Store store, String phone, String name, String password) {
        JsonObject user = new JsonObject();
        String id = store.newId();
        user.addProperty("userId", id);
        user.addProperty("phoneNumber", phone);
        user.addProperty("userName", name);
        user.addProperty("passWord", password == null ? "" : password);
        user.addProperty("inviteCode", "I" + id);
        user.addProperty("shareId", "S" + id);
        user.addProperty("isNeed", true);
        user.addProperty("type", "1");
        user.addProperty("userType", "1");
        user.addProperty("pointNum", "0");
        user.addProperty("couponCount", "0");
        user.addProperty("companyInfoCount", "0");
        store.list("users").add(user);
        return user;
    }
}
