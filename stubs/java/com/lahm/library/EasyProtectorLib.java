/*
 * Flags an emulator when a word occurs in lowercased Build strings or a qemu file exists;
 * callbacks get only hits.
 */
package com.lahm.library;

import android.content.Context;
import android.os.Build;

import java.io.File;

/** Stand-in for the EasyProtector library's emulator check: Build fields and qemu files. */
public class EasyProtectorLib {
    private static final String[] EMULATOR_WORDS = {"generic", "emulator", "sdk", "goldfish", "ranchu", "vbox", "genymotion"};
    private static final String[] QEMU_FILES = {"/dev/socket/qemud", "/dev/qemu_pipe", "/sys/qemu_trace",
            "/system/lib/libc_malloc_debug_qemu.so", "/system/bin/qemu-props"};

    public static boolean checkIsRunningInEmulator(Context context, EmulatorCheckCallback callback) {
        String build = (Build.FINGERPRINT + "|" + Build.MODEL + "|" + Build.PRODUCT + "|" + Build.DEVICE + "|"
                + Build.BRAND + "|" + Build.HARDWARE + "|" + Build.MANUFACTURER).toLowerCase();
        StringBuilder found = new StringBuilder();
        for (String word : EMULATOR_WORDS) {
            if (build.contains(word)) found.append("build:").append(word).append(' ');
        }
        for (String path : QEMU_FILES) {
            if (new File(path).exists()) found.append("file:").append(path).append(' ');
        }
        if (found.length() > 0 && callback != null) callback.findEmulator(found.toString());
        return found.length() > 0;
    }
}
