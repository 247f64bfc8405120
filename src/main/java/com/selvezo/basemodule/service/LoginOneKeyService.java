/*
 * Logs the user in using the device's own line number. The number is read from TelephonyManager
 * and sent as LoginParams to the HD login service; the returned user info is saved before the
 * listener hears success. A missing number, a null user and a service error each end in
 * listener.failed().
 */
package com.selvezo.basemodule.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.selvezo.basemodule.service.impl.OneKeyLoginListener;
import com.selvezo.basemodule.usercenter.SelvezoUserInfo;
import com.selvezo.entity_module.hd.login.params.LoginParams;
import com.selvezo.service_hd_module.callback.SelvezoHDSimpleCallback;
import com.selvezo.service_hd_module.http.login.service.SelvezoLoginService;

/** 一键登录：运营商一键登录无法接入，改用本机 SIM 卡号码到 HD 服务器登录 */
public class LoginOneKeyService {

    public void oneKeyLogin(Context context, OneKeyLoginListener listener) {
        String phone = getLineNumber(context);
        // A missing permission, no SIM number or an empty string all stop here, without any
        // network call.
        if (TextUtils.isEmpty(phone)) {
            listener.failed();
            return;
        }
        LoginParams params = new LoginParams();
        params.setPhone(phone);
        new SelvezoLoginService().execute(params, new SelvezoHDSimpleCallback<SelvezoUserInfo>() {
            @Override
            public void onSuccess(SelvezoUserInfo userInfo) {
                if (userInfo == null) {
                    listener.failed();
                    return;
                }
                // Saving before success() means the listener can read
                // SelvezoUserInfo.getUserInfo() straight away.
                SelvezoUserInfo.saveUserInfo(userInfo);
                listener.success();
            }

            @Override
            public void onError(int code, String message) { listener.failed(); }
        });
    }

    private String getLineNumber(Context context) {
        // Either permission is enough; null is returned only when both are denied.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            String phone = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            // Strips the +86 country code, so "+8613800001234" becomes "13800001234". Numbers
            // without that prefix are returned as the system gave them.
            return phone != null && phone.startsWith("+86") ? phone.substring(3) : phone;
        } catch (SecurityException e) {
            // A SecurityException from getLine1Number is treated the same as having no number.
            return null;
        }
    }
}
