package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in server's data, in memory: the collections of shop-data.json (users, products,
 * banners...) as JSON, plus the codes sent by "SMS", which here only the store knows.
 */
public class Store {
    private final JsonObject data;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/server/shop-data.json")) {
            if (in == null) {
                throw new IOException("server/shop-data.json is not on the class path");
            }
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** A collection of the data file, such as "users". */
    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** A single object of the data file, such as "appVersion". */
    public JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** The first element of the collection whose field has the value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The user that the request's userId names; an unknown one must log in again. */
    public JsonObject user(JsonObject body) {
        JsonObject user = find("users", "userId", text(body, "userId"));
        if (user == null) {
            throw new ShopServer.Error(-2, "由于您长时间未操作，登录已失效，请重新登录");
        }
        return user;
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    /** Sends (records) a fresh six-digit code to the phone, replacing any earlier one. */
    public String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last code sent to the phone, or null: what the user would read on the phone. */
    public String codeSentTo(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks the code sent to the phone; a wrong or missing one is an error. */
    public void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new ShopServer.Error(1, "验证码错误");
        }
    }

    /** The items of the page: pages count from 1. */
    public static JsonArray page(JsonArray all, int pageNum, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < all.size() && i < pageNum * pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** A field of the request as text, or null when absent. */
    public static String text(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : null;
    }

    /** A copy of the object with only the named fields. */
    public static JsonObject pick(JsonObject o, String... fields) {
        JsonObject copy = new JsonObject();
        for (String f : fields) {
            if (o.has(f)) {
                copy.add(f, o.get(f));
            }
        }
        return copy;
    }
}
