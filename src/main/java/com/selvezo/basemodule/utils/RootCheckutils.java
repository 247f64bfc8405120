/*
 * Treats the device as rooted if the build is signed with test keys, or if any listed su binary or
 * Superuser apk exists.
 */
package com.selvezo.basemodule.utils;

import android.os.Build;

import java.io.File;

/** Root 检测：su 文件或 test-keys 签名 */
public class RootCheckutils {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/app/Superuser.apk"};

    public static boolean isRoot() {
        // Build.TAGS can be null, so it is checked before use. The file scan stops at the first
        // path that exists.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true;
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
