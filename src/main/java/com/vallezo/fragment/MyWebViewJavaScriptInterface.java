/*
 * Exposes @JavascriptInterface methods to page JavaScript and turns each call into native work:
 * leaving the page, sharing to WeChat, starting login, opening a mini program or hiding the title
 * bar. Page-related work is delegated to the WenZhengWebViewFragment passed in; goBack, startLogin
 * and hideTitleBar return early when it is null.
 */
package com.vallezo.fragment;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cctvpay.JsRequestParam;
import com.selvezo.basemodule.service.share.WeiXinShareParam;
import com.selvezo.basemodule.service.share.WeiXinShareService;
import com.selvezo.c_utils.content.SelvezoJsonUtils;
import com.selvezo.userpreferencemodule.weixin.miniprogram.WeiXinMiniProgramService;

public class MyWebViewJavaScriptInterface {
    private WenZhengWebViewFragment mFragment;

    public MyWebViewJavaScriptInterface(WenZhengWebViewFragment mFragment) {
        this.mFragment = mFragment;
    }

    //调用方法名 goBack
    @JavascriptInterface
    public void goBack() {
        if (mFragment == null) return;
        mFragment.getActivity().finish();
    }

    //调用方法名 share
    @JavascriptInterface
    public void share(String param) {
        // 这里的param会是网页传送过来的参数
        if (TextUtils.isEmpty(param)) return;
        try {
            // param is a JSON string mapped onto JsRequestParam, whose url, title, content, image
            // URL and type fill the share parameters; any parse or mapping failure is caught and
            // only printed.
            JsRequestParam requestParam = SelvezoJsonUtils.jsonToBean(param, JsRequestParam.class);
            WeiXinShareParam shareParam = new WeiXinShareParam();
            shareParam.setWebpageUrl(requestParam.getUrl());
            shareParam.setTitle(requestParam.getTitle());
            shareParam.setDescription(requestParam.getContent());
            shareParam.setUrlImg(requestParam.getImgUrl());
            shareParam.setType(requestParam.getType());

            // Bridge methods run on a WebView background thread, so the share itself is posted to
            // the UI thread.
            mFragment.getActivity().runOnUiThread(() -> {
                WeiXinShareService weiXinShareService = new WeiXinShareService();
                weiXinShareService.share(mFragment.getActivity(), shareParam,true);
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登陆
     */
    @JavascriptInterface
    public void startLogin() {
        if (mFragment == null) return;
        mFragment.startLogin();
    }

    /**
     * 跳转到微信小程序
     */
    @JavascriptInterface
    public void goWXprogram(String id, String path) {
        WeiXinMiniProgramService weiXinMiniProgramService = new WeiXinMiniProgramService();
        weiXinMiniProgramService.toMiniProgram(id, path);
    }

    /**
     * 隐藏标题栏
     */
    @JavascriptInterface
    public void hideTitleBar() {
        if (mFragment == null) return;
        mFragment.hideTitleBar();
    }

}
