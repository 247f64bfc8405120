/*
 * Holds at most one MediaPlayer; setting a new one releases and drops the previous one first.
 */
package com.selvezo.player_module;

import android.media.MediaPlayer;

/** 音频播放器持有者 */
public class SelvezoAudioManager {
    private static MediaPlayer mAudioPlayer;

    public static void setAudioPlayer(MediaPlayer player) {
        releaseAudioView();
        mAudioPlayer = player;
    }

    /**
     * Repeated calls do nothing once the player is null.
     */
    public static void releaseAudioView() {
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }
}
