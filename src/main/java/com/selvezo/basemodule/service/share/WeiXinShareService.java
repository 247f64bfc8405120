/*
 * Shares a web page through the Weixin SDK. It builds a webpage message from WeiXinShareParam,
 * picks the session or timeline scene from type, and sends the request. If Weixin is not installed
 * or sendReq returns false, a failure toast appears only when tellUser is true.
 */
package com.selvezo.basemodule.service.share;

import android.app.Activity;

import com.selvezo.basemodule.SelvezoConstants;
import com.selvezo.tipsmodule.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallezo.R;

/** 微信网页分享（会话或朋友圈） */
public class WeiXinShareService {

    public void share(Activity activity, WeiXinShareParam param, boolean tellUser) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, SelvezoConstants.WEIXIN_APP_ID, true);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = param.webpageUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = param.title;
        message.description = param.description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current milliseconds gives each share its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = "1".equals(param.type) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // isWXAppInstalled is checked first, so sendReq is never called when the app is absent.
        if (!(api.isWXAppInstalled() && api.sendReq(req)) && tellUser)
            ToastUtils.showToast(activity, activity.getString(R.string.base_wx_share_failed));
    }
}
