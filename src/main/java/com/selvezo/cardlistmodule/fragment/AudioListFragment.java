package com.selvezo.cardlistmodule.fragment;

/** 音频直播列表：与活动列表同一种卡片列表，cms/cardlist 的 "audio" 页 */
public class AudioListFragment extends ActivityListFragment {
    {
        mPageId = "audio";
    }
}
