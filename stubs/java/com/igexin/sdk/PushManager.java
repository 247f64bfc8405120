package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the GeTui push SDK (can't be had here): records and logs its initialisation. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context mContext;

    public static PushManager getInstance() { return INSTANCE; }

    public void initialize(Context context) {
        mContext = context.getApplicationContext();
        Log.i("PushManager", "initialised");
    }

    public boolean isInitialized() { return mContext != null; }
}
