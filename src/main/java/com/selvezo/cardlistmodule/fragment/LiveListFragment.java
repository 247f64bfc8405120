package com.selvezo.cardlistmodule.fragment;

/** 电视直播列表：与活动列表同一种卡片列表，cms/cardlist 的 "live" 页 */
public class LiveListFragment extends ActivityListFragment {
    {
        mPageId = "live";
    }
}
