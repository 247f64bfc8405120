/*
 * App-wide constants: the Weixin app ID used for sharing, preference key names, a permission
 * request code and the privacy page address, plus one mutable flag.
 */
package com.selvezo.basemodule;

/** 常量 */
public class SelvezoConstants {
    /**
     * A mutable shared flag, not a constant. ActivityListFragment.startPlay sets it to true while
     * its parent is visible.
     */
    public static boolean LIST_VIEW_IS_PLAYING = false;
    public static final String WEIXIN_APP_ID = "wx7d3c1a5e9b2f4608";

    /**
     * Key names in the single preference file of SelvezoSPUtils. Renaming one makes the values
     * already saved under it unreachable.
     */
    public static class SPKey {
        public static final String UPDATE_NO_TIPS = "update_no_tips";
        public static final String UPDATE_NO_TIPS_VERSION = "update_no_tips_version";
        public static final String UPDATE_DOWNLOAD_ID = "update_download_id";
        public static final String MOURN_MODE = "mourn_mode";
        public static final String USER_INFO = "user_info";
    }

    public static class Permission { public static final int MAIN_PERMISSION_CODE = 1001; }
    public static class HtmlUrl { public static final String PRIVACY = "https://www.example.com/privacy.html"; }
}
