package com.selvezo.mymodule.activity;

/** 关于我们 */
public class AboutActivity extends TitleActivity {
    { mTitle = "关于我们"; }
}
