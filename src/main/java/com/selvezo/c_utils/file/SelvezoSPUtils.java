/*
 * Reads and writes one private preferences file. The typed getter or putter is chosen from the
 * runtime class of the default or the value.
 */
package com.selvezo.c_utils.file;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvezo.c_utils.app.SelvezoAppUtils;

/** 一个 SharedPreferences 文件；get 的类型由默认值决定 */
public class SelvezoSPUtils {
    private static final String FILE_NAME = "selvezo_sp";

    private static SharedPreferences sp() {
        return SelvezoAppUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * get(key, false) returns a Boolean and get(key, "") returns a String; a null default falls
     * through to getString. Reading a key that was stored with another type throws
     * ClassCastException.
     */
    public static Object get(String key, Object def) {
        SharedPreferences sp = sp();
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        return sp.getString(key, (String) def);
    }

    /**
     * Any value that is not a Boolean, Long or Integer is cast to String, so a Float throws here.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, (String) value);
        // commit writes synchronously and blocks until saved, whereas remove uses apply and
        // returns at once.
        editor.commit();
    }

    public static void remove(String key) { sp().edit().remove(key).apply(); }
}
