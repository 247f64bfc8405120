/*
 * Keeps registered players in insertion order and pauses those still playing.
 */
package com.selvezo.player_module;

import android.widget.MediaController.MediaPlayerControl;

import java.util.LinkedHashSet;
import java.util.Set;

/** 持有列表登记的播放器，统一暂停 */
public class SelvezoListPlayerManager {
    /**
     * A set, so registering the same player twice keeps a single entry.
     */
    private final Set<MediaPlayerControl> mPlayers = new LinkedHashSet<>();

    public void addPlayer(MediaPlayerControl player) { mPlayers.add(player); }

    public void pauseAll() {
        for (MediaPlayerControl player : mPlayers) {
            if (player.isPlaying()) player.pause();
        }
    }
}
