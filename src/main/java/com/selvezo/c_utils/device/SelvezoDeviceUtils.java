/*
 * Returns the Settings.Secure ANDROID_ID string as the device identifier, read through the app
 * context.
 */
package com.selvezo.c_utils.device;

import android.provider.Settings;

import com.selvezo.c_utils.app.SelvezoAppUtils;

/** 设备标识 */
public class SelvezoDeviceUtils {
    public static String getDeviceId() {
        return Settings.Secure.getString(SelvezoAppUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
