package com.syvovan.HaiJiang.core.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * Object to JSON.
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * JSON to an object of cls; null for a null or empty string.
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }
}
