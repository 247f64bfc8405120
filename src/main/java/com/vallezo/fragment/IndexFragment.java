/*
 * Card-list page fixed to the page id "nav"; reqTopNavData writes a log line and reloads the page
 * it is given through loadPage.
 */
package com.vallezo.fragment;

import com.selvezo.c_utils.content.SelvezoLogUtils;
import com.selvezo.cardlistmodule.fragment.ActivityListFragment;

/**
 * 首页：cms/cardlist 页面 nav 的卡片列表
 */
public class IndexFragment extends ActivityListFragment {

    private String mBottomNavName = "";

    {
        // The instance initializer runs before any constructor body, so a subclass can override
        // the id in its own initializer.
        mPageId = "nav";
    }

    public void setBottomNavName(String bottomNavName) {
        mBottomNavName = bottomNavName;
    }

    /**
     * 点下导航时重新请求该页面
     */
    public void reqTopNavData(String pageId, boolean useCache) {
        SelvezoLogUtils.i(mBottomNavName + " 请求页面：" + pageId + ", useCache=" + useCache);
        loadPage(pageId);
    }
}
