package com.selrotix.template.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON conversion through one shared Gson. Text that does not parse gives null rather than an
 * exception, so callers can check for null.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    /** The object in {@code json}, or null when it is empty or not valid JSON of that shape. */
    public static <T> T getObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    /** The list as a JSON array. */
    public static String getListJson(List<?> list) {
        return GSON.toJson(list);
    }

    /** A JSON array of strings as an ArrayList, or null when the text is empty or invalid. */
    public static List<String> getStringList(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
