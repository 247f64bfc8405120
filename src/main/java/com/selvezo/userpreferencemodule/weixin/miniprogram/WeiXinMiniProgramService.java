/*
 * Launches the released build of a WeChat mini program at a page path through the open SDK.
 */
package com.selvezo.userpreferencemodule.weixin.miniprogram;

import com.selvezo.basemodule.SelvezoConstants;
import com.selvezo.c_utils.app.SelvezoAppUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** 打开微信小程序 */
public class WeiXinMiniProgramService {
    public void toMiniProgram(String id, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // Creates a fresh API handle with the application context and app id on each call.
        WXAPIFactory.createWXAPI(SelvezoAppUtils.getContext(), SelvezoConstants.WEIXIN_APP_ID).sendReq(req);
    }
}
