/*
 * Writes info-level logs under a single fixed tag.
 */
package com.selvezo.c_utils.content;

import android.util.Log;

/** 日志 */
public class SelvezoLogUtils {
    private static final String TAG = "Selvezo";

    public static void i(String msg) { Log.i(TAG, msg); }
}
