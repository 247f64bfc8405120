/*
 * Reports whether the app is running in an emulator by delegating to EasyProtectorLib, and logs
 * the detection result that the library passes back.
 */
package com.selvezo.basemodule.utils;

import android.content.Context;

import com.lahm.library.EasyProtectorLib;
import com.selvezo.c_utils.content.SelvezoLogUtils;

/** 模拟器检测（交给 EasyProtectorLib） */
public class EmulatorCheckUtils {
    public static boolean checkisEmulator(Context context) {
        return EasyProtectorLib.checkIsRunningInEmulator(context, found -> SelvezoLogUtils.i("emulator: " + found));
    }
}
