/*
 * Singleton list player manager for videos that also stores the tab tag allowed to autoplay.
 */
package com.selvezo.player_module;

/** 列表视频播放管理，记着可自动播放的页签 */
public class CCTVListVideoManager extends SelvezoListPlayerManager {
    private static final CCTVListVideoManager mInstance = new CCTVListVideoManager();
    private String mAutoFragmentTab;

    public static CCTVListVideoManager getInstance() { return mInstance; }
    public void setAutoFragmentTab(String tag) { mAutoFragmentTab = tag; }
}
