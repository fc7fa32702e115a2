// Stand-in for XUpdate's UpdateUtils (com.github.xuexiangjys:XUpdate, not on Maven Central): JSON of request parameters, by Gson.
package com.xuexiang.xupdate.utils;

import com.google.gson.Gson;

public final class UpdateUtils {

    private static final Gson GSON = new Gson();

    private UpdateUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
