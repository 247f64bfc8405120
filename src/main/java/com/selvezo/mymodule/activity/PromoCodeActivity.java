package com.selvezo.mymodule.activity;

/** 推广码 */
public class PromoCodeActivity extends TitleActivity {
    { mTitle = "推广码"; }
}
