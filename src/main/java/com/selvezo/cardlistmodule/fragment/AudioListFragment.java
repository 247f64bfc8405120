package com.selvezo.cardlistmodule.fragment;

/** 音频直播列表：与活动列表同一种卡片列表（同为 "activity" 页） */
public class AudioListFragment extends ActivityListFragment {
}
