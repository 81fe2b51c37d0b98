package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static server.Store.text;

/**
 * The stand-in's endpoints of home, categories, search, product detail, office procurement, hot
 * sale, good products and promotions: the catalog, answered from the collections "modules",
 * "categories", "brands", "products", "banners", "hotKeywords", "promotions", "hotSaleOrders" and
 * the rules in "catalogRules".
 * <p>
 * A product record: "id" (number), "productId" (text, its module's code first: "CG1001"),
 * "productName", "productPrice", "priceText" (the price before a discount), "jdPrice", "stock",
 * "catalogId" (a leaf of "categories"), "moduleType", "brandId", "productImage" and "images",
 * "especiallyType" ("2": on offer), "zone" ("YX" preferred, "LP" gifts), "cities" (empty: sold
 * everywhere), "createTime", "sales", "amount"/"point"/"pointRate" (points earned per amount
 * spent, points per yuan), "skuAttributes" (the options: id, name, valueList of id and value) and
 * "skus": each with "skuId", "skuPriceId", "attrValueIds" (one value of each option, in option
 * order), "price", "priceText", "stock", "skuImgUrl", "returnPoint", "needPoint".
 * <p>
 * The search endpoints stand in for the shop's Solr server, which answers Solr's own JSON instead
 * of the envelope (ShopServer's bare endpoints).
 */
class ShopApi {
    private static final String PRODUCT_URL = "https://h5.shop.example/product.html?id=";
    private static final String ALL_CITIES = "全国";

    static void register(ShopServer server, Store store) {
        server.add("getHomePurchase", body -> {
            JsonObject home = new JsonObject();
            home.add("banners", banners(store, "home", "banner", null));
            JsonArray icons = new JsonArray();
            for (JsonObject top : children(store, "CG", "")) {
                for (JsonObject c : children(store, "CG", text(top, "catalogId"))) {
                    JsonObject icon = Store.pick(c, "name", "imgUrl");
                    icon.addProperty("catalogId", Integer.parseInt(text(c, "catalogId")));
                    icons.add(icon);
                }
            }
            home.add("icons", icons);
            JsonArray preferred = new JsonArray();
            for (JsonObject p : products(store, p -> "YX".equals(text(p, "zone")))) {
                JsonObject item = item(p);
                preferred.add(Store.pick(item, "productId", "productTitle", "productPrice", "imageUrl"));
            }
            home.add("yxProductList", preferred);
            JsonArray types = new JsonArray();
            types.add(type("-2", "精选"));
            for (JsonObject top : children(store, "CG", "")) {
                types.add(type(text(top, "catalogId"), text(top, "name")));
            }
            home.add("typeList", types);
            return home;
        });

        // "-2": every procurement product; "-1": the preferred ones (good products); else a catalog.
        server.add("getHomePurchaseProduct", body -> {
            String catalogId = required(body, "catalogId");
            Predicate<JsonObject> filter;
            if ("-2".equals(catalogId)) {
                filter = p -> "CG".equals(text(p, "moduleType"));
            } else if ("-1".equals(catalogId)) {
                filter = p -> "YX".equals(text(p, "zone"));
            } else {
                filter = inCatalog(store, catalogId);
            }
            return listOf(page(products(store, filter), body, pageSize(store, body)));
        });

        server.add("getModuleIndex", body -> {
            String module = required(body, "moduleType");
            JsonObject index = new JsonObject();
            index.add("banners", banners(store, module, "banner", text(body, "cityName")));
            index.add("functions", banners(store, module, "function", text(body, "cityName")));
            return index;
        });

        // The module's top catalogs (every module's for "", the common catalog), each with its
        // children and the brands sold under it.
        server.add("getProductCatalog", body -> {
            List<JsonObject> tops = new ArrayList<>();
            if (text(body, "moduleType") == null || text(body, "moduleType").isEmpty()) {
                store.list("modules").forEach(m -> tops.addAll(children(store, text(m.getAsJsonObject(), "moduleType"), "")));
            } else {
                tops.addAll(children(store, text(module(store, body), "moduleType"), ""));
            }
            JsonArray reply = new JsonArray();
            for (JsonObject top : tops) {
                String module = text(top, "moduleType");
                JsonObject c = Store.pick(top, "catalogId", "name");
                JsonArray kids = new JsonArray();
                for (JsonObject kid : children(store, module, text(top, "catalogId"))) {
                    JsonObject k = Store.pick(kid, "catalogId", "name");
                    k.add("imagesUrl", kid.get("imgUrl"));
                    kids.add(k);
                }
                c.add("childCatalog", kids);
                JsonArray brands = new JsonArray();
                List<String> seen = new ArrayList<>();
                for (JsonObject p : products(store, inCatalog(store, text(top, "catalogId")))) {
                    JsonObject brand = store.find("brands", "id", text(p, "brandId"));
                    if (brand != null && !seen.contains(text(brand, "id"))) {
                        seen.add(text(brand, "id"));
                        brands.add(brand);
                    }
                }
                c.add("brandList", brands);
                reply.add(c);
            }
            return reply;
        });

        server.add("commonProductList", body -> {
            String city = text(body, "cityName");
            Predicate<JsonObject> filter = inCatalog(store, required(body, "catalogId")).and(p -> soldIn(p, city));
            JsonArray items = new JsonArray();
            for (JsonObject p : page(sorted(products(store, filter), body), body, pageSize(store, new JsonObject()))) {
                items.add(item(p));
            }
            return items;
        });

        server.add("BrandProductList", body -> {
            String brandId = required(body, "brandId");
            if (store.find("brands", "id", brandId) == null) {
                throw new ShopServer.Error(1, "品牌不存在");
            }
            return listOf(page(sorted(products(store, p -> brandId.equals(text(p, "brandId"))), body), body,
                    pageSize(store, body)));
        });

        server.add("getPurchaseClassify", body -> {
            JsonObject catalog = catalog(store, required(body, "catalogId"));
            JsonArray reply = new JsonArray();
            for (JsonObject c : children(store, text(catalog, "moduleType"), text(catalog, "catalogId"))) {
                JsonObject k = Store.pick(c, "name", "imgUrl");
                k.addProperty("catalogId", Integer.parseInt(text(c, "catalogId")));
                reply.add(k);
            }
            return reply;
        });

        server.add("getPurchaseThreeList", body -> listOf(page(sorted(products(store,
                inCatalog(store, required(body, "catalogId"))), body), body, pageSize(store, body))));

        // The zones "LP" (gifts) and "YX" (preferred) come as the catalogId.
        server.add("getProductList", body -> {
            String zone = required(body, "catalogId");
            String city = text(body, "cityName");
            List<JsonObject> all = products(store, p -> zone.equals(text(p, "zone")) && soldIn(p, city));
            JsonObject reply = new JsonObject();
            reply.addProperty("count", String.valueOf(all.size()));
            JsonArray items = new JsonArray();
            for (JsonObject p : page(all, body, pageSize(store, new JsonObject()))) {
                items.add(item(p));
            }
            reply.add("productList", items);
            return reply;
        });

        server.add("getProductInfo", body -> {
            JsonObject reply = new JsonObject();
            reply.add("product", detail(product(store, required(body, "productId"))));
            return reply;
        });

        // The most searched words first, of the module that the type names ("" for all).
        server.add("getHotKeywords", body -> {
            String type = text(body, "type");
            List<JsonObject> words = new ArrayList<>();
            for (JsonElement e : store.list("hotKeywords")) {
                JsonObject w = e.getAsJsonObject();
                JsonObject module = store.find("modules", "moduleType", text(w, "moduleType"));
                if (type == null || type.isEmpty() || (module != null && type.equals(text(module, "keywordType")))) {
                    words.add(w);
                }
            }
            words.sort(Comparator.comparingInt((JsonObject w) -> w.get("hits").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject w : words.subList(0, Math.min(10, words.size()))) {
                list.add(w.get("keyword"));
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });

        server.add("hotSaleOrderList", body -> {
            List<JsonObject> all = new ArrayList<>();
            store.list("hotSaleOrders").forEach(e -> all.add(e.getAsJsonObject()));
            JsonArray list = new JsonArray();
            page(all, body, pageSize(store, body)).forEach(list::add);
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            reply.addProperty("totalStr", String.valueOf(all.size()));
            return reply;
        });

        // Status and countdown follow the clock: 1 before the start (time to it), 2 running
        // (time to the end), 3 over (no countdown).
        server.add("getPromotion", body -> {
            JsonObject promotion = store.find("promotions", "id", required(body, "id"));
            if (promotion == null) {
                throw new ShopServer.Error(1, "活动不存在");
            }
            long now = System.currentTimeMillis();
            long start = time(text(promotion, "startTime"));
            long end = time(text(promotion, "endTime"));
            JsonObject activity = Store.pick(promotion, "activityname", "shareimg", "sharedescribe", "sharePath",
                    "banner", "titleHead", "titleBanner", "timerIcon", "colours");
            activity.addProperty("status", now < start ? 1 : now < end ? 2 : 3);
            activity.addProperty("timeStamp", now < start ? start - now : now < end ? end - now : -1);
            JsonArray details = new JsonArray();
            for (JsonElement e : promotion.getAsJsonArray("details")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject detail = new JsonObject();
                detail.add("detail", Store.pick(d, "activitydetailname"));
                JsonArray items = new JsonArray();
                for (JsonElement id : d.getAsJsonArray("productIds")) {
                    JsonObject p = store.find("products", "productId", id.getAsString());
                    if (p != null) {
                        items.add(item(p));
                    }
                }
                detail.add("productList", items);
                details.add(detail);
            }
            JsonObject reply = new JsonObject();
            reply.add("activity", activity);
            reply.add("detailList", details);
            return reply;
        });

        // The least an order of procurement goods must come to.
        server.add("getMinPrice", body -> store.object("catalogRules").get("minOrderPrice"));

        server.addBare("getSearchProductCommonList", body -> search(store, body));
        server.addBare("getSearchSolrProductList", body -> search(store, body));
    }

    // ---- search (Solr's reply shape)

    /**
     * Answers a Solr query: q is the words, optionally followed by " AND classifyId:N" (a
     * module's search id); start is the offset of a page of 10; sortText 2 sorts by price and 3
     * by date, in the direction of sort ("asc"/"desc"). A first page counts as a search of its
     * words: a hot keyword that it names gains a hit.
     */
    private static JsonObject search(Store store, JsonObject body) {
        String q = text(body, "q");
        if (q == null || q.trim().isEmpty()) {
            throw new ShopServer.Error(400, "请输入搜索内容");
        }
        String[] parts = q.split(" AND ");
        String words = parts[0].trim();
        Predicate<JsonObject> filter = p -> true;
        for (int i = 1; i < parts.length; i++) {
            String[] field = parts[i].trim().split(":", 2);
            if (field.length < 2 || !"classifyId".equals(field[0])) {
                throw new ShopServer.Error(400, "undefined field " + field[0]);
            }
            JsonObject module = store.find("modules", "searchClassifyId", field[1]);
            String moduleType = module == null ? null : text(module, "moduleType");
            filter = filter.and(p -> text(p, "moduleType").equals(moduleType));
        }
        for (String word : words.toLowerCase().split("\\s+")) {
            filter = filter.and(p -> searchText(store, p).contains(word));
        }
        JsonObject sortBody = new JsonObject();
        sortBody.addProperty("sortText", text(body, "sortText") == null ? "1" : text(body, "sortText"));
        sortBody.addProperty("sort", "asc".equals(text(body, "sort")) ? "1" : "2");
        List<JsonObject> found = sorted(products(store, filter), sortBody);
        int start = number(body, "start", 0);
        if (start < 0) {
            throw new ShopServer.Error(400, "start must be >= 0");
        }
        if (start == 0) {
            JsonObject hot = store.find("hotKeywords", "keyword", words);
            if (hot != null) {
                hot.addProperty("hits", hot.get("hits").getAsInt() + 1);
            }
        }
        JsonArray docs = new JsonArray();
        // The page is always 10 documents and any rows parameter is ignored, unlike Solr, whose
        // rows parameter sets the page size (10 only by default).
        for (int i = start; i < found.size() && i < start + 10; i++) {
            docs.add(doc(found.get(i)));
        }
        JsonObject response = new JsonObject();
        response.addProperty("numFound", found.size());
        response.addProperty("start", start);
        response.add("docs", docs);
        JsonObject reply = new JsonObject();
        JsonObject header = new JsonObject();
        // Solr's responseHeader also carries QTime besides status, while this stub sends status
        // alone, always 0.
        header.addProperty("status", 0);
        reply.add("responseHeader", header);
        reply.add("response", response);
        return reply;
    }

    private static String searchText(Store store, JsonObject p) {
        StringBuilder s = new StringBuilder();
        s.append(text(p, "productName")).append(' ').append(text(p, "tags")).append(' ')
                .append(text(p, "recommendReason"));
        for (JsonObject c = store.find("categories", "catalogId", text(p, "catalogId")); c != null;
             c = store.find("categories", "catalogId", text(c, "parentId"))) {
            s.append(' ').append(text(c, "name"));
        }
        JsonObject brand = store.find("brands", "id", text(p, "brandId"));
        if (brand != null) {
            s.append(' ').append(text(brand, "name"));
        }
        return s.toString().toLowerCase();
    }

    private static JsonObject doc(JsonObject p) {
        JsonObject item = item(p);
        JsonObject doc = Store.pick(item, "productTitle", "priceText", "jdPrice", "imageUrl", "especiallyType",
                "couponName", "cashBackAmount", "desc", "linkurl");
        doc.add("productPrice", p.get("productPrice"));
        doc.addProperty("productTag", text(p, "tags").split(",")[0]);
        return doc;
    }

    // ---- products

    private static List<JsonObject> products(Store store, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("products")) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject product(Store store, String productId) {
        JsonObject p = store.find("products", "productId", productId);
        if (p == null) {
            throw new ShopServer.Error(1, "商品不存在或已下架");
        }
        return p;
    }

    /** Products of the catalog or of any catalog under it; an unknown catalog is an error. */
    private static Predicate<JsonObject> inCatalog(Store store, String catalogId) {
        catalog(store, catalogId);
        return p -> {
            for (JsonObject c = store.find("categories", "catalogId", text(p, "catalogId")); c != null;
                 c = store.find("categories", "catalogId", text(c, "parentId"))) {
                if (catalogId.equals(text(c, "catalogId"))) {
                    return true;
                }
            }
            return false;
        };
    }

    private static boolean soldIn(JsonObject p, String city) {
        if (city == null || city.isEmpty() || ALL_CITIES.equals(city)) {
            return true;
        }
        String name = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        JsonArray cities = p.getAsJsonArray("cities");
        return cities.size() == 0 || cities.contains(new JsonPrimitive(name));
    }

    /** sortText 1: as listed; 2: by price; 3: by date; sort 1 ascending, 2 descending. */
    private static List<JsonObject> sorted(List<JsonObject> list, JsonObject body) {
        String sortText = text(body, "sortText");
        Comparator<JsonObject> order;
        if ("2".equals(sortText)) {
            order = Comparator.comparingDouble((JsonObject p) -> p.get("productPrice").getAsDouble());
        } else if ("3".equals(sortText)) {
            order = Comparator.comparing((JsonObject p) -> text(p, "createTime"));
        } else if (sortText == null || "1".equals(sortText)) {
            return list;
        } else {
            throw new ShopServer.Error(1, "排序方式不正确");
        }
        list.sort("2".equals(text(body, "sort")) ? order.reversed() : order);
        return list;
    }

    /** The list item shape (CommonOfficeListItem) of a product. */
    private static JsonObject item(JsonObject p) {
        JsonObject item = new JsonObject();
        item.add("productId", p.get("productId"));
        item.add("productTitle", p.get("productName"));
        item.add("desc", p.get("recommendReason"));
        item.add("imageUrl", p.get("productImage"));
        item.addProperty("productPrice", money(p.get("productPrice")));
        item.add("priceText", p.get("priceText"));
        item.add("jdPrice", p.get("jdPrice"));
        item.add("especiallyType", p.get("especiallyType"));
        item.add("couponName", p.get("couponName"));
        item.add("cashBackAmount", p.get("cashBackAmount"));
        item.addProperty("linkurl", PRODUCT_URL + text(p, "productId"));
        JsonArray tags = new JsonArray();
        for (String tag : text(p, "tags").split(",")) {
            if (!tag.isEmpty()) {
                tags.add(tag);
            }
        }
        item.add("productTags", tags);
        return item;
    }

    /** The detail shape (ProductModel.ProductBean) of a product, with its options and skus. */
    private static JsonObject detail(JsonObject p) {
        JsonObject d = Store.pick(p, "id", "productId", "recommendReason", "description", "tags", "especiallyType",
                "priceText", "jdPrice", "deposit", "amount", "point", "skuAttributes");
        d.add("name", p.get("productName"));
        d.add("catalogType", p.get("moduleType"));
        d.add("price", p.get("productPrice"));
        StringBuilder cover = new StringBuilder();
        for (JsonElement image : p.getAsJsonArray("images")) {
            cover.append(cover.length() == 0 ? "" : ",").append(image.getAsString());
        }
        d.addProperty("coverUrl", cover.toString());
        JsonArray skus = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject sku = new JsonObject();
            sku.add("skuImgUrl", s.get("skuImgUrl"));
            JsonArray attrs = new JsonArray();
            for (JsonElement v : s.getAsJsonArray("attrValueIds")) {
                JsonObject attr = new JsonObject();
                attr.add("attrValueId", v);
                attrs.add(attr);
            }
            sku.add("skuAttrList", attrs);
            JsonObject price = Store.pick(s, "skuId", "price", "priceText", "returnPoint", "needPoint");
            price.add("id", s.get("skuPriceId"));
            sku.add("skuPriceInfo", price);
            skus.add(sku);
        }
        d.add("sku", skus);
        return d;
    }

    private static String money(JsonElement amount) {
        return new BigDecimal(amount.getAsString()).stripTrailingZeros().toPlainString();
    }

    // ---- catalogs, banners

    private static JsonObject catalog(Store store, String catalogId) {
        JsonObject c = store.find("categories", "catalogId", catalogId);
        if (c == null) {
            throw new ShopServer.Error(1, "分类不存在");
        }
        return c;
    }

    private static List<JsonObject> children(Store store, String module, String parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (module.equals(text(c, "moduleType")) && parentId.equals(text(c, "parentId"))) {
                list.add(c);
            }
        }
        return list;
    }

    private static JsonObject module(Store store, JsonObject body) {
        JsonObject module = store.find("modules", "moduleType", text(body, "moduleType"));
        if (module == null) {
            throw new ShopServer.Error(1, "模块不存在");
        }
        return module;
    }

    /** The banners (or function entries) of a module, in the city's set ("全国": all). */
    private static JsonArray banners(Store store, String module, String slot, String city) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (module.equals(text(b, "moduleType")) && slot.equals(text(b, "slot")) && soldIn(b, city)) {
                list.add(Store.pick(b, "target_imageUrl", "target_type", "target_module", "target_param",
                        "target_title"));
            }
        }
        return list;
    }

    private static JsonObject type(String catalogId, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("catalogId", catalogId);
        t.addProperty("name", name);
        return t;
    }

    // ---- requests

    private static String required(JsonObject body, String field) {
        String value = text(body, field);
        if (value == null || value.trim().isEmpty()) {
            throw new ShopServer.Error(1, "参数错误：" + field);
        }
        return value.trim();
    }

    /** A whole number of the request (sent as a number or as text), or the default when absent. */
    private static int number(JsonObject body, String field, int absent) {
        String value = text(body, field);
        if (value == null || value.isEmpty()) {
            return absent;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ShopServer.Error(1, "参数错误：" + field);
        }
    }

    private static int pageSize(Store store, JsonObject body) {
        return number(body, "pageSize", store.object("catalogRules").get("pageSize").getAsInt());
    }

    /** The page (pageNum from 1) of the list; a page past the end is empty. */
    private static List<JsonObject> page(List<JsonObject> all, JsonObject body, int pageSize) {
        int pageNum = number(body, "pageNum", 1);
        if (pageNum < 1 || pageSize < 1) {
            throw new ShopServer.Error(1, "参数错误：pageNum");
        }
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private static JsonObject listOf(List<JsonObject> products) {
        JsonArray list = new JsonArray();
        for (JsonObject p : products) {
            list.add(item(p));
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
