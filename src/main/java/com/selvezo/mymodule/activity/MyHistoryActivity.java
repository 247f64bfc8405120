package com.selvezo.mymodule.activity;

/** 历史记录 */
public class MyHistoryActivity extends TitleActivity {
    { mTitle = "历史记录"; }
}
