package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the GeTui push SDK (can't be had here): logs its initialisation. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() { return INSTANCE; }

    public void initialize(Context context) {
        Log.i("PushManager", "initialised for " + context.getPackageName());
    }
}
