/*
 * Starts one-key login before opening a route that needs a logged-in user.
 */
package com.selvezo.mymodule;

import android.content.Context;

import com.selvezo.basemodule.service.LoginOneKeyService;
import com.selvezo.basemodule.service.impl.OneKeyLoginListener;
import com.selvezo.c_utils.content.SelvezoLogUtils;

import java.util.Map;

/**
 * 登录入口：未登录时先一键登录，map 带着登录后要去的路由
 */
public class LoginLinkUtils {

    /**
     * map must be non-null; its router entry is only logged here, and the login result goes to
     * listener.
     */
    public static void toOneLogin(Context context, Map<String, Object> map, OneKeyLoginListener listener) {
        SelvezoLogUtils.i("一键登录，之后打开：" + map.get("MAP_DATA_ROUTER_NAME"));
        new LoginOneKeyService().oneKeyLogin(context, listener);
    }
}
