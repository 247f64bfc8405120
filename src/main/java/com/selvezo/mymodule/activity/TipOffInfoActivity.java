package com.selvezo.mymodule.activity;

/** 我要爆料 */
public class TipOffInfoActivity extends TitleActivity {
    { mTitle = "我要爆料"; }
}
