/*
 * Shows a title bar above a WebView that loads one fixed list page, adding a uid query parameter
 * when a user is logged in. onCreateView builds the views and exposes MyWebViewJavaScriptInterface
 * to the page. Through that bridge the page calls startLogin and hideTitleBar, and each one moves
 * its work onto the UI thread. initData uses mWebView, so it must run after onCreateView.
 */
package com.vallezo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvezo.basemodule.service.LoginOneKeyService;
import com.selvezo.basemodule.service.impl.OneKeyLoginListener;
import com.selvezo.basemodule.usercenter.SelvezoUserInfo;
import com.selvezo.c_utils.app.SelvezoResUtils;
import com.selvezo.c_utils.content.SelvezoLogUtils;
import com.selvezo.web_module.H5Activity;
import com.vallezo.R;

/**
 * 问政：标题栏 + 网页，网页通过 MyWebViewJavaScriptInterface 调用本页
 */
public class WenZhengWebViewFragment extends Fragment {

    private static final String URL = "https://petition-portal.example/petition/list";

    private View mTitleBar;
    private WebView mWebView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_web, container, false);
        mTitleBar = root.findViewById(R.id.rl_title_bar);
        ((TextView) root.findViewById(R.id.tv_title)).setText(SelvezoResUtils.getString(R.string.button_nav_wen_zheng));
        root.findViewById(R.id.iv_back).setVisibility(View.GONE);//底部导航页，无返回
        mWebView = root.findViewById(R.id.web_view);
        H5Activity.initWebView(mWebView);
        // Scripts in the page reach the bridge as window.android.
        mWebView.addJavascriptInterface(new MyWebViewJavaScriptInterface(this), "android");
        return root;
    }

    /**
     * 加载问政列表，登录后带上 uid
     */
    public void initData() {
        // For a logged-in user with uid 42 the URL gets "?uid=42"; otherwise it is loaded bare.
        // The null check covers isLogin being true while no user info is stored.
        mWebView.loadUrl(URL + (SelvezoUserInfo.isLogin() && SelvezoUserInfo.getUserInfo() != null ?
                "?uid=" + SelvezoUserInfo.getUserInfo().getUid() : ""));
    }

    /**
     * 网页要求登录（JS 线程调用）：一键登录成功后带 uid 重新加载
     */
    public void startLogin() {
        // Bridge methods are called off the UI thread, so the login flow and its view changes are
        // posted to the UI thread.
        getActivity().runOnUiThread(() -> new LoginOneKeyService().oneKeyLogin(getActivity(), new OneKeyLoginListener() {
            @Override
            public void success() {
                // On success initData runs again, and this time the URL carries the new uid.
                initData();
            }

            @Override
            public void failed() {
                SelvezoLogUtils.i("问政一键登录失败");
            }
        }));
    }

    public void hideTitleBar() {
        getActivity().runOnUiThread(() -> mTitleBar.setVisibility(View.GONE));
    }
}
