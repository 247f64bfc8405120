/*
 * Opens a card link in the H5 screen through ARouter, passing the URL and title as extras.
 */
package com.selvezo.basemodule.cardgroups;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvezo.c_utils.app.SelvezoResUtils;
import com.vallezo.R;

/** 卡片跳转 H5 页：http 链接原样，app://<id> 为 CMS 文章页 */
public class SelvezoCardGroups {
    public static void navigation(String link, String title) {
        String url = link.startsWith("app://")
                ? SelvezoResUtils.getString(R.string.cms_base_url) + "article/" + link.substring(6)
                : link;
        ARouter.getInstance().build("/web_module/h5")
                .withString("WEB_VIEW_URL", url)
                .withString("WEB_VIEW_TITLE", title)
                .navigation();
    }
}
