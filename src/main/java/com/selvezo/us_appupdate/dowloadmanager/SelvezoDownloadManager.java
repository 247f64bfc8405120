/*
 * Singleton that needs init before any other call: download deletes the previous apk, enqueues the
 * URL with the system DownloadManager under a fixed file name, and saves the returned id in SP.
 * isDownloading looks that id up again, and both path getters resolve the same file.
 */
package com.selvezo.us_appupdate.dowloadmanager;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.selvezo.basemodule.SelvezoConstants;
import com.selvezo.c_utils.file.SelvezoSPUtils;

import java.io.File;

/** 用系统 DownloadManager 下载新版 apk 到应用外部文件目录，id 存在 SP */
public class SelvezoDownloadManager {
    private static final String APK_NAME = "selvezo_update.apk";
    private static final SelvezoDownloadManager mInstance = new SelvezoDownloadManager();
    private Context mContext;
    private DownloadManager mDownloadManager;

    public static SelvezoDownloadManager getInstance() { return mInstance; }

    public void init(Context context) {
        // Application context, so the singleton does not hold an activity.
        mContext = context.getApplicationContext();
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void download(String url) {
        removeOldFile();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        // Stored so the status can be checked later, even in another session.
        SelvezoSPUtils.put(SelvezoConstants.SPKey.UPDATE_DOWNLOAD_ID, mDownloadManager.enqueue(request));
    }

    /**
     * 0 when nothing was enqueued; the cast expects the stored value to be a Long.
     */
    public long getDownloadId() { return (Long) SelvezoSPUtils.get(SelvezoConstants.SPKey.UPDATE_DOWNLOAD_ID, 0L); }

    public boolean isDownloading() {
        try (Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(getDownloadId()))) {
            if (cursor == null || !cursor.moveToFirst()) return false;
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            // Status values are bit flags, so one mask tests pending, running or paused; a
            // successful or failed download returns false.
            return (status & (DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED)) != 0;
        }
    }

    public String getDownloadPath() {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Null when external storage is unavailable.
        return dir == null ? null : new File(dir, APK_NAME).getPath();
    }

    public String getFilePath() { return getDownloadPath(); }

    public void removeOldFile() {
        String path = getDownloadPath();
        if (path != null) new File(path).delete();
    }
}
