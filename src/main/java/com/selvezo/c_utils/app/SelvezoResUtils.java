/*
 * Reads strings, dimensions and drawables through the context from SelvezoAppUtils, so
 * SelvezoAppUtils.init must have run first.
 */
package com.selvezo.c_utils.app;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** 资源读取 */
public class SelvezoResUtils {
    public static String getString(int id) { return SelvezoAppUtils.getContext().getString(id); }
    /**
     * Returns the value in pixels as a float.
     */
    public static float getDimension(int id) { return SelvezoAppUtils.getContext().getResources().getDimension(id); }
    public static Drawable getDrawable(int id) { return ContextCompat.getDrawable(SelvezoAppUtils.getContext(), id); }
}
