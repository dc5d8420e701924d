package com.brileno.royalpossquare.print.sunmi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the customer display keeps between runs (e.g. where each video set stopped), read by the
 * type of their default value.
 */
public class SharePreferenceUtil {
    private static final String FILE_NAME = "cds_dual";

    /**
     * The value stored under key, of the same type as defaultObject (Integer, Long, Float,
     * Boolean or String); defaultObject when none is stored.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
