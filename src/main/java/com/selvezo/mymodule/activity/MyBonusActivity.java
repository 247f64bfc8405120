package com.selvezo.mymodule.activity;

/** 我的奖励 */
public class MyBonusActivity extends TitleActivity {
    { mTitle = "我的奖励"; }
}
