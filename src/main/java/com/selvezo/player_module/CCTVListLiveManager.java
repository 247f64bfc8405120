/*
 * Process-wide singleton of the list player manager for live streams.
 */
package com.selvezo.player_module;

/** 列表直播播放管理 */
public class CCTVListLiveManager extends SelvezoListPlayerManager {
    private static final CCTVListLiveManager mInstance = new CCTVListLiveManager();

    public static CCTVListLiveManager getInstance() { return mInstance; }
}
