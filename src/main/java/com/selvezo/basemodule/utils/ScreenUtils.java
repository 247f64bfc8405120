/*
 * Reads the status bar height in pixels from the platform dimen resource.
 */
package com.selvezo.basemodule.utils;

import android.content.Context;
import android.content.res.Resources;

/** 状态栏高度 */
public class ScreenUtils {
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, and this method then returns 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
