/*
 * Each static method starts one third-party SDK: the push client, Umeng analytics, and the WeChat
 * API registration. All three take their context from MyApplication.getContext(), so they can only
 * run once that context is set.
 */
package com.vallezo.config;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.selvezo.basemodule.SelvezoConstants;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.vallezo.MyApplication;

/**
 * 第三方 SDK 初始化：个推、友盟、微信
 */
public class SelvezoConfig {

    private static final String UMENG_APP_KEY = "6ae659dc5186cfd612cd297a";
    private static final String UMENG_CHANNEL = "vallezo";

    public static void initGeTuiSdk() {
        PushManager.getInstance().initialize(MyApplication.getContext());
    }

    public static void initUmeng() {
        UMConfigure.init(MyApplication.getContext(), UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static void initWeiXin() {
        Context ctx = MyApplication.getContext();
        // The true argument makes the WeChat API check the app signature.
        WXAPIFactory.createWXAPI(ctx, SelvezoConstants.WEIXIN_APP_ID, true).registerApp(SelvezoConstants.WEIXIN_APP_ID);
    }
}
