package com.selvezo.mymodule.activity;

/** 意见反馈 */
public class FeedbackActivity extends TitleActivity {
    { mTitle = "意见反馈"; }
}
