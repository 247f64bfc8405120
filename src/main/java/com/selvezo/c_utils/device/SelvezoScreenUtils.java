/*
 * Gives the display width in pixels from the app context's display metrics.
 */
package com.selvezo.c_utils.device;

import com.selvezo.c_utils.app.SelvezoAppUtils;

/** 屏幕尺寸 */
public class SelvezoScreenUtils {
    public static int getWidth() { return SelvezoAppUtils.getContext().getResources().getDisplayMetrics().widthPixels; }
}
