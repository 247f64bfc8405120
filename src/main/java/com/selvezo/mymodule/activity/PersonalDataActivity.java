package com.selvezo.mymodule.activity;

/** 个人资料 */
public class PersonalDataActivity extends TitleActivity {
    { mTitle = "个人资料"; }
}
