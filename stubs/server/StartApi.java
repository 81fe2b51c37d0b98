package server;

import com.google.gson.JsonObject;

import static server.Store.text;

/**
 * The stand-in's endpoints of the app's start: the splash ad, the app version, the customer
 * service phone, the new-user points, the unread message count.
 */
class StartApi {

    static void register(ShopServer server, Store store) {
        server.add("getAdvScreen", body -> store.object("splashAd"));
        server.add("getAppVersion", body -> store.object("appVersion"));
        server.add("getCusServicePhone", body -> Store.pick(store.object("rules"), "phone"));

        // The welcome points are given once, on the first call after the user's first login.
        server.add("getFirstLoginPoint", body -> {
            JsonObject user = store.user(body);
            JsonObject reply = new JsonObject();
            boolean first = !user.has("welcomed");
            reply.addProperty("status", first ? "1" : "0");
            reply.addProperty("pointNum", first ? store.object("rules").get("newUserPoints").getAsInt() : 0);
            if (first) {
                user.addProperty("welcomed", true);
                user.addProperty("pointNum", String.valueOf(Integer.parseInt(user.get("pointNum").getAsString())
                        + reply.get("pointNum").getAsInt()));
            }
            return reply;
        });

        server.add("getUnReadMsgCount", body -> {
            String userId = text(store.user(body), "userId");
            int count = 0;
            for (com.google.gson.JsonElement e : store.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (userId.equals(text(m, "userId")) && !m.get("read").getAsBoolean()) {
                    count++;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("count", count);
            return reply;
        });
    }
}
