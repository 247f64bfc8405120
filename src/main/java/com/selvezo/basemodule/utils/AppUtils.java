/*
 * Rate-limits clicks app-wide using one static timestamp.
 */
package com.selvezo.basemodule.utils;

import android.os.SystemClock;

/** 防止快速重复点击 */
public class AppUtils {
    private static final int MIN_CLICK_DELAY = 500;
    /**
     * Starting at -500 lets the first call pass. The method returns true when a click is allowed:
     * with the stored time at 1000 ms, a call at 1300 ms returns false and keeps 1000.
     */
    private static long mLastClickTime = -MIN_CLICK_DELAY;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < MIN_CLICK_DELAY) return false;
        mLastClickTime = now;
        return true;
    }
}
