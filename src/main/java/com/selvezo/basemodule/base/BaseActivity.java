/*
 * Base activity that adds an edge swipe-to-close gesture and a switch for dark status bar icons.
 * dispatchTouchEvent records a touch that starts within 24dp of the left edge. If that touch is
 * lifted more than a third of the screen width to the right, the activity finishes.
 */
package com.selvezo.basemodule.base;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selvezo.c_utils.device.SelvezoDensityUtils;
import com.selvezo.c_utils.device.SelvezoScreenUtils;

/** 基础 Activity：左边缘右滑关闭（默认开启）、状态栏亮色 */
public class BaseActivity extends AppCompatActivity {
    private String mActivityType;
    private boolean mSwipeBackEnable = true;
    /**
     * X of a down event that began inside the left edge zone, or -1 when the current gesture did
     * not start there.
     */
    private float mDownX = -1;

    public void setActivityType(String activityType) { mActivityType = activityType; }
    public void setSwipeBackEnable(boolean enable) { mSwipeBackEnable = enable; }

    public void setStatusBarLightMode(boolean light) {
        // The light status bar flag only exists from API 23, so older devices keep their default
        // icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mSwipeBackEnable && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // At density 3 the edge zone is 72px. A down at x=50 is recorded; a down at x=100
            // stores -1, which disables closing for the rest of that gesture.
            mDownX = ev.getX() <= SelvezoDensityUtils.dpToPx(24) ? ev.getX() : -1;
        } else if (mSwipeBackEnable && ev.getActionMasked() == MotionEvent.ACTION_UP && mDownX >= 0
                && ev.getX() - mDownX > SelvezoScreenUtils.getWidth() / 3f) {
            // On a 1080px wide screen the release must be more than 360px to the right of the down
            // point. Returning true keeps the up event from reaching the child views.
            finish();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
