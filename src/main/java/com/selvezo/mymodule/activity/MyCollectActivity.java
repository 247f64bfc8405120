package com.selvezo.mymodule.activity;

/** 我的收藏 */
public class MyCollectActivity extends TitleActivity {
    { mTitle = "我的收藏"; }
}
