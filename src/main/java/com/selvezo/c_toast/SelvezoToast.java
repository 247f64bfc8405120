/*
 * Keeps only the latest toast, so a new one replaces the old one instead of queueing behind it.
 */
package com.selvezo.c_toast;

import android.widget.Toast;

import com.selvezo.c_utils.app.SelvezoAppUtils;

/** 吐司：记住最后一个，cancel() 取消它 */
public class SelvezoToast {
    private static Toast mToast;

    public static Toast makeNormal(CharSequence text) {
        // Cancelling first drops a toast that is still showing. The toast returned is not shown
        // until the caller calls show().
        cancel();
        mToast = Toast.makeText(SelvezoAppUtils.getContext(), text, Toast.LENGTH_SHORT);
        return mToast;
    }

    public static void cancel() { if (mToast != null) mToast.cancel(); }
}
