/*
 * Asks for the phone-state and phone-number permissions needed before one-key login.
 */
package com.selvezo.mymodule.onekey;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selvezo.basemodule.SelvezoConstants;

/**
 * 一键登录准备：取本机号码所需的电话权限
 */
public class OneKeyLogin {

    /**
     * One above the main permission code, so the result callback can tell the two requests apart.
     */
    private static final int REQUEST_CODE = SelvezoConstants.Permission.MAIN_PERMISSION_CODE + 1;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS};

    public void prepare(Activity activity) {
        // At the first missing permission, requests the whole array once and stops; nothing
        // happens if all are granted.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
                return;
            }
        }
    }
}
