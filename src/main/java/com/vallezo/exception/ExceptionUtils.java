/*
 * Keeps a single crash record in shared preferences and later turns it into a report payload.
 * getExceptionInfo returns the stored trace, or an empty string when there is none.
 * getExceptionData combines the trace it is given with the stored time, the device model and the
 * app version name. removeExceptionInfoAndTime deletes both keys so the same crash is not reported
 * again.
 */
package com.vallezo.exception;

import android.os.Build;
import android.util.Log;

import com.selvezo.c_utils.app.SelvezoAppUtils;
import com.selvezo.c_utils.file.SelvezoSPUtils;
import com.selvezo.entity_module.cms.dataacquisition.params.DataAcquisitionParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃信息：存入 SP（堆栈、时间两个键），下次启动时组装成上报参数
 */
public class ExceptionUtils {

    private static final String KEY_EXCEPTION_INFO = "exception_info";
    private static final String KEY_EXCEPTION_TIME = "exception_time";

    public static void saveExceptionInfo(Throwable e) {
        SelvezoSPUtils.put(KEY_EXCEPTION_INFO, Log.getStackTraceString(e));
        // A later crash overwrites both keys, so only the most recent crash is kept; the time has
        // one-second resolution.
        SelvezoSPUtils.put(KEY_EXCEPTION_TIME, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
    }

    public static String getExceptionInfo() {
        return (String) SelvezoSPUtils.get(KEY_EXCEPTION_INFO, "");
    }

    public static DataAcquisitionParams getExceptionData(String info) {
        DataAcquisitionParams params = new DataAcquisitionParams();
        params.setInfo(info);
        params.setTime((String) SelvezoSPUtils.get(KEY_EXCEPTION_TIME, ""));
        params.setModel(Build.MODEL);
        params.setVersion(SelvezoAppUtils.getVersionName());
        return params;
    }

    public static void removeExceptionInfoAndTime() {
        SelvezoSPUtils.remove(KEY_EXCEPTION_INFO);
        SelvezoSPUtils.remove(KEY_EXCEPTION_TIME);
    }
}
