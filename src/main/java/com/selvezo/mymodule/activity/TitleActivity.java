/*
 * Base screen that inflates getLayoutId, shows mTitle in the title bar and closes on the back
 * icon.
 */
package com.selvezo.mymodule.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selvezo.basemodule.base.BaseActivity;
import com.vallezo.R;

/**
 * 带标题栏的页面基类：子类给出 mTitle，内容在本提交之外的页面只显示标题
 */
public class TitleActivity extends BaseActivity {

    /**
     * Set in subclass initializer blocks, which run at construction, before onCreate reads it.
     */
    protected String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    /**
     * Layouts returned by subclasses must still contain tv_title and iv_back.
     */
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}
