/*
 * Screen that sets its title from the intent, wires back to finish, then configures and loads a
 * WebView.
 */
package com.selvezo.web_module;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.selvezo.basemodule.base.BaseActivity;
import com.vallezo.R;

/**
 * 通用网页页：标题取 WEB_VIEW_TITLE，加载 WEB_VIEW_URL
 */
public class H5Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setActivityType("/web_module/h5");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("WEB_VIEW_TITLE"));
        // The back icon only finishes; it does not step back through WebView history.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // Configured before loadUrl, so the first page already runs JavaScript and keeps its links
        // inside.
        initWebView(webView);
        webView.loadUrl(getIntent().getStringExtra("WEB_VIEW_URL"));
    }

    /**
     * 打开 JavaScript，页面内的链接留在本 WebView 中打开
     */
    public static void initWebView(WebView webView) {
        // Static, so other screens can reuse the same WebView setup.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }
}
