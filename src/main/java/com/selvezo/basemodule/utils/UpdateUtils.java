/*
 * Hands a downloaded apk to the system installer through a FileProvider URI.
 */
package com.selvezo.basemodule.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.selvezo.c_utils.file.SelvezoFileUtils;

import java.io.File;

/** 打开系统安装器安装下载好的 apk */
public class UpdateUtils {
    public static void openApkInstall(Context context, String path) {
        // A missing file or a null path does nothing.
        if (!SelvezoFileUtils.isFileExists(path)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared in the manifest.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                new File(path)), "application/vnd.android.package-archive");
        // The read grant lets the installer open the URI, and NEW_TASK allows starting from a
        // non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
