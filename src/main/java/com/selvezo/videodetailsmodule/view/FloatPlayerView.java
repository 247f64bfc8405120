/*
 * Frame hosting one FloatVideoView that fills it; the view is public so callers drive playback
 * directly.
 */
package com.selvezo.videodetailsmodule.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.VideoView;

/** 悬浮窗里的播放器视图 */
public class FloatPlayerView extends FrameLayout {
    public final FloatVideoView videoView;

    public FloatPlayerView(Context context) {
        super(context);
        videoView = new FloatVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 播放器，自身兼作生命周期控制器 */
    public static class FloatVideoView extends VideoView {
        private boolean mFloating;

        public FloatVideoView(Context context) { super(context); }
        /**
         * Returns itself, so callers use the view as its own controller.
         */
        public FloatVideoView getMediaController() { return this; }
        public void setFloating(boolean floating) { mFloating = floating; }
        /**
         * stopPlayback ends playback here, while onDestroy calls suspend instead.
         */
        public void onStop() { stopPlayback(); }
        public void onDestroy() { suspend(); }
    }
}
