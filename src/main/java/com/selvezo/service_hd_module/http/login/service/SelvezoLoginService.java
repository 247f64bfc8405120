package com.selvezo.service_hd_module.http.login.service;

import com.selvezo.basemodule.usercenter.SelvezoUserInfo;
import com.selvezo.entity_module.hd.login.params.LoginParams;
import com.selvezo.service_cms_module.http.SelvezoBaseService;
import com.vallezo.R;

/** 手机号登录：POST hd/login，返回用户信息 */
public class SelvezoLoginService extends SelvezoBaseService<LoginParams, SelvezoUserInfo> {

    /**
     * Uses the HD base URL and parses the response straight into SelvezoUserInfo.
     */
    public SelvezoLoginService() { super(R.string.hd_base_url, "login", SelvezoUserInfo.class); }
}
