package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static server.Store.text;

/**
 * The stand-in's endpoints of community and group buying: the topic feed and detail, praise,
 * comments with their replies, the replies a user received; the group-buying activities, one
 * group's share info and the check before joining it, and the checks of a group order.
 * <p>
 * A topic keeps the ids of the users who praised it ("likedBy"). A comment with an empty
 * "parentId" is a top-level comment; a reply carries its top-level comment's id there, and the
 * user it answers ("replyToUserId", with "replyedUserName" when it answers a reply). Times of the
 * group-buying data are offsets in hours from the server's start. An activity sells one sku
 * ("skuPriceId"); a group's members are those of the data file, then the users whose group order
 * (orderType "1", with the group's "assembleInfoId") is paid.
 */
class CommunityApi {
    private static final long HOUR = 3600_000L;
    private static long start;

    static void register(ShopServer server, Store store) {
        start = System.currentTimeMillis();

        server.add("findIndexPage", body -> {
            String userId = reader(store, body);
            JsonArray posts = new JsonArray();
            for (JsonElement e : store.list("topics")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject post = Store.pick(t, "postId", "type", "title", "subTitle", "img", "createDate");
                addLikes(post, t, userId);
                posts.add(post);
            }
            JsonObject reply = new JsonObject();
            reply.add("postList", Store.page(posts, number(body, "pageNum"), number(body, "pageSize")));
            return reply;
        });

        server.add("getTopicDetail", body -> {
            String userId = reader(store, body);
            JsonObject t = topic(store, text(body, "postId"));
            JsonObject detail = Store.pick(t, "postId", "title", "subTitle", "img", "shareUrl");
            addLikes(detail, t, userId);
            detail.addProperty("commentCount", String.valueOf(commentsOf(store, t).size()));
            return detail;
        });

        // type "1" praises the topic, "0" takes the praise back.
        server.add("praise", body -> {
            String userId = text(store.user(body), "userId");
            JsonObject t = topic(store, text(body, "postId"));
            JsonArray likedBy = t.getAsJsonArray("likedBy");
            JsonPrimitive me = new JsonPrimitive(userId);
            String type = text(body, "type");
            if ("1".equals(type)) {
                if (likedBy.contains(me)) {
                    throw new ShopServer.Error(1, "您已经点过赞了");
                }
                likedBy.add(me);
            } else if ("0".equals(type)) {
                if (!likedBy.remove(me)) {
                    throw new ShopServer.Error(1, "您还没有点赞");
                }
            } else {
                throw new ShopServer.Error(1, "参数错误");
            }
            return likedBy.size();
        });

        server.add("getCommentList", body -> {
            String userId = reader(store, body);
            JsonObject t = topic(store, text(body, "postId"));
            JsonArray all = commentsOf(store, t);
            JsonArray top = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {  // newest first
                JsonObject c = all.get(i).getAsJsonObject();
                if (text(c, "parentId").isEmpty()) {
                    JsonObject bean = Store.pick(c, "commentId", "userId", "userName", "userIcon", "content", "createDate");
                    JsonArray replies = repliesOf(store, text(c, "commentId"));
                    JsonObject reply = new JsonObject();
                    reply.addProperty("count", replies.size());
                    reply.add("replyList", Store.page(replies, 1, 2));
                    bean.add("reply", reply);
                    top.add(bean);
                }
            }
            JsonObject model = new JsonObject();
            model.addProperty("count", String.valueOf(all.size()));
            model.addProperty("checkUserId", userId);
            addLikes(model, t, userId);
            model.add("commentList", Store.page(top, number(body, "pageNum"), number(body, "pageSize")));
            return model;
        });

        // One comment with its replies, paged.
        server.add("getCommunityInfo", body -> {
            String userId = reader(store, body);
            JsonObject c = comment(store, text(body, "commentId"));
            if (!text(c, "parentId").isEmpty()) {
                c = comment(store, text(c, "parentId"));
            }
            JsonObject model = Store.pick(c, "postId", "commentId", "userId", "userName", "userIcon", "content", "createDate");
            model.addProperty("checkUserId", userId);
            JsonArray replies = repliesOf(store, text(c, "commentId"));
            JsonObject reply = new JsonObject();
            reply.addProperty("count", replies.size());
            reply.add("replyList", Store.page(replies, number(body, "pageNum"), number(body, "pageSize")));
            model.add("reply", reply);
            return model;
        });

        // A top-level comment on the topic (no commentId), or a reply to the comment named.
        server.add("sendComment", body -> {
            JsonObject user = store.user(body);
            JsonObject t = topic(store, text(body, "postId"));
            String content = text(body, "content");
            if (content == null || content.trim().isEmpty()) {
                throw new ShopServer.Error(1, "请输入评论内容");
            }
            JsonObject c = new JsonObject();
            c.addProperty("commentId", "c" + store.newId());
            c.addProperty("postId", text(t, "postId"));
            c.addProperty("userId", text(user, "userId"));
            c.addProperty("userName", text(user, "userName"));
            c.addProperty("userIcon", text(user, "userHeaderImage"));
            c.addProperty("content", content.trim());
            c.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            c.addProperty("parentId", "");
            c.addProperty("replyToUserId", "");
            c.addProperty("replyedUserName", "");
            String to = text(body, "commentId");
            if (to != null && !to.isEmpty()) {
                JsonObject answered = comment(store, to);
                if (!text(answered, "postId").equals(text(t, "postId"))) {
                    throw new ShopServer.Error(1, "评论不属于该帖子");
                }
                boolean toReply = !text(answered, "parentId").isEmpty();
                c.addProperty("parentId", toReply ? text(answered, "parentId") : to);
                c.addProperty("replyToUserId", text(answered, "userId"));
                c.addProperty("replyedUserName", toReply ? text(answered, "userName") : "");
            }
            store.list("comments").add(c);
            return Store.pick(c, "commentId");
        });

        // Only one's own comment can be deleted; a top-level comment takes its replies with it.
        server.add("deletedComment", body -> {
            String userId = text(store.user(body), "userId");
            JsonObject c = comment(store, text(body, "commentId"));
            if (!userId.equals(text(c, "userId"))) {
                throw new ShopServer.Error(1, "只能删除自己的评论");
            }
            String id = text(c, "commentId");
            JsonArray comments = store.list("comments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject o = comments.get(i).getAsJsonObject();
                if (id.equals(text(o, "commentId")) || id.equals(text(o, "parentId"))) {
                    comments.remove(i);
                }
            }
            return true;
        });

        // The replies that others wrote to the user's comments, newest first.
        server.add("getCommunityReplyList", body -> {
            String userId = text(store.user(body), "userId");
            JsonArray replies = new JsonArray();
            JsonArray comments = store.list("comments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i).getAsJsonObject();
                if (userId.equals(text(c, "replyToUserId")) && !userId.equals(text(c, "userId"))) {
                    JsonObject bean = Store.pick(c, "postId", "userName", "userIcon", "content", "createDate");
                    bean.addProperty("replyId", text(c, "commentId"));
                    JsonObject t = store.find("topics", "postId", text(c, "postId"));
                    bean.addProperty("img", t == null ? "" : text(t, "img"));
                    replies.add(bean);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("replyList", Store.page(replies, number(body, "pageNum"), number(body, "pageSize")));
            return reply;
        });

        // The activities that run now (with the time to the first end) and those to come (with
        // the time to the first start).
        server.add("getActivityProductList", body -> {
            long now = System.currentTimeMillis();
            JsonArray ongoing = new JsonArray();
            JsonArray ready = new JsonArray();
            long endIn = Long.MAX_VALUE;
            long startIn = Long.MAX_VALUE;
            for (JsonElement e : store.list("groupBookings")) {
                JsonObject a = e.getAsJsonObject();
                long from = at(start, a, "startOffsetHours");
                long to = at(start, a, "endOffsetHours");
                JsonObject item = Store.pick(a, "coverUrl", "name", "minPrice", "num", "linkUrl");
                if (now < from) {
                    ready.add(item);
                    startIn = Math.min(startIn, from - now);
                } else if (now < to) {
                    ongoing.add(item);
                    endIn = Math.min(endIn, to - now);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("ongoing", section("endTime", ongoing.isEmpty() ? 0 : endIn, ongoing));
            reply.add("ready", section("startTime", ready.isEmpty() ? 0 : startIn, ready));
            return reply;
        });

        // The group that the order belongs to, as its members and the user see it.
        server.add("getAssembleInfo", body -> {
            String userId = reader(store, body);
            String orderId = text(body, "orderId");
            for (JsonElement e : store.list("groupBookings")) {
                JsonObject a = e.getAsJsonObject();
                for (JsonElement g : a.getAsJsonArray("groups")) {
                    JsonObject group = g.getAsJsonObject();
                    for (JsonElement m : members(store, group)) {
                        if (text(m.getAsJsonObject(), "orderId").equals(orderId)) {
                            return assembleInfo(store, a, group, userId);
                        }
                    }
                }
            }
            throw new ShopServer.Error(1, "拼团信息不存在");
        });

        // Whether the user may join the group: it runs, has room, and the user isn't in it.
        server.add("getAssembleCheckJoin", body -> {
            String userId = text(store.user(body), "userId");
            for (JsonElement e : store.list("groupBookings")) {
                JsonObject a = e.getAsJsonObject();
                for (JsonElement g : a.getAsJsonArray("groups")) {
                    JsonObject group = g.getAsJsonObject();
                    if (!text(group, "assembleInfoId").equals(text(body, "assembleInfoId"))) {
                        continue;
                    }
                    checkJoinable(store, a, group, userId, "参团人数已满", "拼团已结束");
                    return true;
                }
            }
            throw new ShopServer.Error(1, "拼团信息不存在");
        });
    }

    /**
     * A group's state: status "0" gathering, "1" full, "2" closed; activityStatus "1" the
     * activity runs, "2" the group's time ran out, "3" the activity ended.
     */
    private static JsonObject assembleInfo(Store store, JsonObject a, JsonObject group, String userId) {
        long now = System.currentTimeMillis();
        long activityEnd = at(start, a, "endOffsetHours");
        long groupEnd = Math.min(activityEnd, at(start, group, "startOffsetHours") + a.get("groupHours").getAsLong() * HOUR);
        JsonArray members = members(store, group);
        int total = a.get("num").getAsInt();
        String status;
        String activityStatus = "1";
        if (members.size() >= total) {
            status = "1";
        } else if (now < groupEnd) {
            status = "0";
        } else {
            status = "2";
            activityStatus = now < activityEnd ? "2" : "3";
        }
        JsonObject info = new JsonObject();
        info.addProperty("endTime", "0".equals(status) ? groupEnd - now : 0);
        info.add("coverUrl", a.get("coverUrl"));
        info.add("productName", a.get("name"));
        info.add("price", a.get("minPrice"));
        info.addProperty("total", total);
        info.addProperty("num", Math.max(0, total - members.size()));
        info.addProperty("status", status);
        info.addProperty("activityStatus", activityStatus);
        JsonArray icons = new JsonArray();
        for (JsonElement m : members) {
            JsonObject icon = new JsonObject();
            icon.add("icon", m.getAsJsonObject().get("icon"));
            icon.addProperty("isSelf", text(m.getAsJsonObject(), "userId").equals(userId) ? "1" : "0");
            icons.add(icon);
        }
        info.add("iconList", icons);
        info.addProperty("assGoodDetailUrl", text(a, "linkUrl") + "&recordId=" + text(group, "assembleInfoId"));
        info.addProperty("h5Url", "https://h5.groupbuy.example/asspact.html");
        info.add("assembleInfoId", group.get("assembleInfoId"));
        info.addProperty("shareUrl", "https://h5.groupbuy.example/assshare.html?orderId="
                + text(members.get(0).getAsJsonObject(), "orderId"));
        info.add("desc", a.get("desc"));
        return info;
    }

    private static JsonObject section(String timeField, long time, JsonArray list) {
        JsonObject section = new JsonObject();
        section.addProperty(timeField, String.valueOf(time));
        section.add("list", list);
        return section;
    }

    private static long at(long start, JsonObject o, String offsetField) {
        return start + (long) (o.get(offsetField).getAsDouble() * HOUR);
    }

    /** The group's members: those of the data file, then the users whose group order is paid. */
    private static JsonArray members(Store store, JsonObject group) {
        JsonArray members = group.getAsJsonArray("members").deepCopy();
        for (JsonElement e : store.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (text(group, "assembleInfoId").equals(text(order, "assembleInfoId"))
                    && List.of("3", "4", "5").contains(text(order, "status"))) {
                JsonObject user = store.find("users", "userId", text(order, "userId"));
                JsonObject member = Store.pick(user, "userId", "userName");
                member.add("icon", user.get("userHeaderImage"));
                member.addProperty("orderId", text(order, "id"));
                members.add(member);
            }
        }
        return members;
    }

    /**
     * The checks of a group-buying order (its body names the activity, and the group it joins or
     * none to open one): the activity runs and sells that sku, the group has room and time left,
     * and the user isn't in it yet.
     */
    static void checkGroupOrder(Store store, JsonObject body, String userId) {
        JsonObject a = store.find("groupBookings", "activityId", text(body, "activityId"));
        if (a == null) {
            throw new ShopServer.Error(1, "该活动不存在");
        }
        if (!text(a, "skuPriceId").equals(text(body, "skuPriceId"))) {
            throw new ShopServer.Error(1, "该拼团商品不存在");
        }
        long now = System.currentTimeMillis();
        if (now < at(start, a, "startOffsetHours") || now >= at(start, a, "endOffsetHours")) {
            throw new ShopServer.Error(1, "拼团活动已结束");
        }
        String groupId = text(body, "assembleInfoId");
        if (groupId == null || groupId.isEmpty()) {
            return;
        }
        for (JsonElement g : a.getAsJsonArray("groups")) {
            JsonObject group = g.getAsJsonObject();
            if (groupId.equals(text(group, "assembleInfoId"))) {
                checkJoinable(store, a, group, userId, "此团已满员，您可以重新开团", "已过拼团有效期，您可以重新开团");
                return;
            }
        }
        throw new ShopServer.Error(1, "拼团信息不存在");
    }

    /** The group still gathers (else the message for a full or a closed one) and the user isn't in it. */
    private static void checkJoinable(Store store, JsonObject a, JsonObject group, String userId, String full, String closed) {
        String status = text(assembleInfo(store, a, group, userId), "status");
        if (!"0".equals(status)) {
            throw new ShopServer.Error(1, "1".equals(status) ? full : closed);
        }
        for (JsonElement m : members(store, group)) {
            if (userId.equals(text(m.getAsJsonObject(), "userId"))) {
                throw new ShopServer.Error(1, "您已参加该拼团");
            }
        }
    }

    /**
     * Makes the checked order a group order ("1"), waiting for its group: the one it joins, or a
     * new one it opens, which starts now. The order counts in its group once it is paid.
     */
    static void groupOrder(Store store, JsonObject body, JsonObject order) {
        String groupId = text(body, "assembleInfoId");
        if (groupId == null || groupId.isEmpty()) {
            JsonObject group = new JsonObject();
            groupId = store.newId();
            group.addProperty("assembleInfoId", Integer.parseInt(groupId));
            group.addProperty("startOffsetHours", (System.currentTimeMillis() - start) / (double) HOUR);
            group.add("members", new JsonArray());
            store.find("groupBookings", "activityId", text(body, "activityId")).getAsJsonArray("groups").add(group);
        }
        order.addProperty("orderType", "1");
        order.addProperty("activityId", text(body, "activityId"));
        order.addProperty("assembleInfoId", groupId);
        order.addProperty("assembleStatus", "0");
    }

    /** The reader's userId: "" for a visitor; an unknown one must log in again. */
    private static String reader(Store store, JsonObject body) {
        String userId = text(body, "userId");
        return userId == null || userId.isEmpty() ? "" : text(store.user(body), "userId");
    }

    private static void addLikes(JsonObject into, JsonObject topic, String userId) {
        JsonArray likedBy = topic.getAsJsonArray("likedBy");
        into.addProperty("isLiked", likedBy.contains(new JsonPrimitive(userId)) ? "1" : "0");
        into.addProperty("likeCount", String.valueOf(likedBy.size()));
    }

    private static JsonObject topic(Store store, String postId) {
        JsonObject t = postId == null ? null : store.find("topics", "postId", postId);
        if (t == null) {
            throw new ShopServer.Error(1, "该帖子已删除");
        }
        return t;
    }

    private static JsonObject comment(Store store, String commentId) {
        JsonObject c = commentId == null ? null : store.find("comments", "commentId", commentId);
        if (c == null) {
            throw new ShopServer.Error(1, "该评论已删除");
        }
        return c;
    }

    private static JsonArray commentsOf(Store store, JsonObject topic) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("comments")) {
            if (text(e.getAsJsonObject(), "postId").equals(text(topic, "postId"))) {
                list.add(e);
            }
        }
        return list;
    }

    /** The replies under a top-level comment, oldest first. */
    private static JsonArray repliesOf(Store store, String commentId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("comments")) {
            if (commentId.equals(text(e.getAsJsonObject(), "parentId"))) {
                list.add(Store.pick(e.getAsJsonObject(), "commentId", "userId", "userName", "userIcon", "content",
                        "createDate", "replyedUserName"));
            }
        }
        return list;
    }

    private static int number(JsonObject body, String field) {
        try {
            return Integer.parseInt(text(body, field));
        } catch (RuntimeException e) {
            throw new ShopServer.Error(1, "参数错误");
        }
    }
}
