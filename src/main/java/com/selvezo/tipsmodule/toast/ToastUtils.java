/*
 * Shows msg as a short toast in the given context.
 */
package com.selvezo.tipsmodule.toast;

import android.content.Context;
import android.widget.Toast;

/** 短吐司 */
public class ToastUtils {
    public static void showToast(Context context, String msg) { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show(); }
}
