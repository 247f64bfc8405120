/*
 * View helpers that enlarge a touch area and detach a view from its parent.
 */
package com.selvezo.basemodule.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

/** 视图工具 */
public class UiUtils {
    public static void setTouchDelegate(View view, int extra) {
        // Posted so the hit rect is read after layout. The negative inset grows each side by extra
        // px. A parent holds only one delegate, so a call on a sibling view replaces it.
        view.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.inset(-extra, -extra);
            ((View) view.getParent()).setTouchDelegate(new TouchDelegate(rect, view));
        });
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
