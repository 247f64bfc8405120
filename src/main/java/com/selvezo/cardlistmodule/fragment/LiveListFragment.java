package com.selvezo.cardlistmodule.fragment;

/** 电视直播列表：与活动列表同一种卡片列表（同为 "activity" 页） */
public class LiveListFragment extends ActivityListFragment {
}
