/*
 * The logged-in user, stored as Gson JSON under the USER_INFO preference key. Login state is
 * simply whether that JSON is present. Each getUserInfo call parses the stored string again rather
 * than caching the result.
 */
package com.selvezo.basemodule.usercenter;

import android.text.TextUtils;

import com.selvezo.basemodule.SelvezoConstants;
import com.selvezo.c_utils.content.SelvezoJsonUtils;
import com.selvezo.c_utils.file.SelvezoSPUtils;

/** 登录用户：服务器返回的用户信息，以 JSON 存在 SP 中 */
public class SelvezoUserInfo {
    private String uid, nickname, userlogo;

    public String getUid() { return uid; }
    public String getNickname() { return nickname; }
    public String getUserlogo() { return userlogo; }
    /**
     * Parses the stored JSON on every call just to test whether it is present.
     */
    public static boolean isLogin() { return getUserInfo() != null; }

    public static SelvezoUserInfo getUserInfo() {
        String json = (String) SelvezoSPUtils.get(SelvezoConstants.SPKey.USER_INFO, "");
        return TextUtils.isEmpty(json) ? null : SelvezoJsonUtils.jsonToBean(json, SelvezoUserInfo.class);
    }

    public static void saveUserInfo(SelvezoUserInfo userInfo) {
        // Passing null logs the user out by removing the key. remove uses apply, while put commits
        // synchronously.
        if (userInfo == null) SelvezoSPUtils.remove(SelvezoConstants.SPKey.USER_INFO);
        else SelvezoSPUtils.put(SelvezoConstants.SPKey.USER_INFO, SelvezoJsonUtils.toJson(userInfo));
    }
}
