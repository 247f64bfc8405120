/*
 * Single holder for the audio floating view and its wanted visibility. The visibility flag is kept
 * even when there is no view. setWindowView applies the flag to each new view, so hiding before
 * the view exists still takes effect.
 */
package com.selvezo.basemodule.window;

import android.view.View;

import com.selvezo.basemodule.utils.UiUtils;

/** 音频悬浮窗的视图持有者 */
public class AudioWindowView {
    private static final AudioWindowView mInstance = new AudioWindowView();
    private View mWindowView;
    /**
     * Starts as true, so a view set before any setAudioShow call is made visible.
     */
    private boolean mAudioShow = true;

    public static AudioWindowView getInstance() { return mInstance; }

    public void setWindowView(View view) {
        mWindowView = view;
        setAudioShow(mAudioShow);
    }

    public void setAudioShow(boolean show) {
        mAudioShow = show;
        if (mWindowView != null) mWindowView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void removeWindowView() {
        UiUtils.removeFromParent(mWindowView);
        mWindowView = null;
    }
}
