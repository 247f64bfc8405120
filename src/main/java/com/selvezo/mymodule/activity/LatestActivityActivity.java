package com.selvezo.mymodule.activity;

/** 最新活动 */
public class LatestActivityActivity extends TitleActivity {
    { mTitle = "最新活动"; }
}
