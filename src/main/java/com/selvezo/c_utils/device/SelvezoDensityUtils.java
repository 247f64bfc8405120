/*
 * Converts dp to px, rounding to the nearest pixel: 10dp at density 2.75 is 27.5, plus 0.5 gives
 * 28.
 */
package com.selvezo.c_utils.device;

import com.selvezo.c_utils.app.SelvezoAppUtils;

/** dp 与 px 换算 */
public class SelvezoDensityUtils {
    public static int dpToPx(float dp) {
        return (int) (dp * SelvezoAppUtils.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
