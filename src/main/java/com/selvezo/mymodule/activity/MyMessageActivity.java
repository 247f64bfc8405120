package com.selvezo.mymodule.activity;

/** 我的消息 */
public class MyMessageActivity extends TitleActivity {
    { mTitle = "我的消息"; }
}
