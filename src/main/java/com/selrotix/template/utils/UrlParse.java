package com.selrotix.template.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads links: their query parameters, and whether two share a host.
 */
public class UrlParse {

    /**
     * The parameters after the first "?", in their order, with values URL-decoded:
     * "https://a/b.html?postId=12&share=no" gives {postId=12, share=no}. A bare query such as
     * "orderId=5&x=1" is read the same way. A link without a query gives an empty map, and a
     * name without "=" gets the value "". The map may be changed by the caller.
     */
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        String query;
        int mark = url.indexOf('?');
        if (mark >= 0) {
            query = url.substring(mark + 1);
        } else if (url.contains("=") && !url.contains("://")) {
            query = url;
        } else {
            return params;
        }
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            if (!key.isEmpty()) {
                params.put(key, decode(value));
            }
        }
        return params;
    }

    /**
     * Whether both links are set and name the same host, case ignored. A page's bridge trusts
     * the page it was opened on this way, however far its links have led the view.
     */
    public static boolean sameHost(String url, String other) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(other)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(other).getHost());
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }
}
