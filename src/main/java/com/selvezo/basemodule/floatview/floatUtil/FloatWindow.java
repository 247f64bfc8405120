/*
 * Keeps at most one floating view, 192 by 108 dp, in the bottom right corner of an activity's
 * decor view. show first removes any previous floating view and then adds the new one. destroy
 * detaches the view and clears the static reference.
 */
package com.selvezo.basemodule.floatview.floatUtil;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selvezo.basemodule.utils.UiUtils;
import com.selvezo.c_utils.device.SelvezoDensityUtils;

/** 悬浮窗：加在 Activity 的 decor view 右下角，只有一个 */
public class FloatWindow {
    /**
     * The only live instance, or null when none is shown. Because it is held statically, its view
     * stays referenced until destroy runs.
     */
    private static FloatWindow mFloatWindow;
    private final View mView;

    private FloatWindow(View view) { mView = view; }
    public static FloatWindow get() { return mFloatWindow; }
    public View getView() { return mView; }

    public static void show(Context context, View view) {
        destroy();
        // context must be an Activity, or this cast throws.
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(SelvezoDensityUtils.dpToPx(192),
                SelvezoDensityUtils.dpToPx(108), Gravity.END | Gravity.BOTTOM));
        mFloatWindow = new FloatWindow(view);
    }

    public static void destroy() {
        if (mFloatWindow != null) {
            UiUtils.removeFromParent(mFloatWindow.mView);
            mFloatWindow = null;
        }
    }
}
