package com.selvezo.mymodule.activity;

/** 设置 */
public class SettingActivity extends TitleActivity {
    { mTitle = "设置"; }
}
