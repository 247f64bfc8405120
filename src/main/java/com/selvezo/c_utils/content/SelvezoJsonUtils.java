/*
 * Converts between JSON and objects using one shared Gson instance.
 */
package com.selvezo.c_utils.content;

import com.google.gson.Gson;

/** JSON 与实体互转（Gson） */
public class SelvezoJsonUtils {

    private static final Gson mGson = new Gson();

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        // Malformed JSON throws Gson's JsonSyntaxException.
        return mGson.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return mGson.toJson(object);
    }
}
