/*
 * Static application context for the c_utils helpers, plus version and label lookups. init must
 * run before any call here or in helpers that use getContext().
 */
package com.selvezo.c_utils.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** c_utils 的上下文持有者，版本号与应用名 */
public class SelvezoAppUtils {
    private static Context mContext;

    /**
     * Stores the application context rather than the one passed in, so no activity is held.
     */
    public static void init(Context context) { mContext = context.getApplicationContext(); }
    public static Context getContext() { return mContext; }

    private static PackageInfo getPackageInfo() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Turned into an unchecked exception so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName() { return getPackageInfo().versionName; }
    public static int getVersionCode() { return getPackageInfo().versionCode; }
    public static String getAppName() { return mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString(); }
}
