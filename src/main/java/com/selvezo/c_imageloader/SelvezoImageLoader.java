/*
 * Small builder over Glide. Options and a URL are collected first, and into() starts the load.
 * builder and builderCircle each return a new loader, so options never leak between loads.
 */
package com.selvezo.c_imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Glide 图片加载构建器 */
public class SelvezoImageLoader {
    private final Context mContext;
    /**
     * Each option method reassigns this field with the result, so every chained option is kept.
     */
    private RequestOptions mOptions = new RequestOptions();
    private String mUrl;

    private SelvezoImageLoader(Context context) { mContext = context; }
    public static SelvezoImageLoader builder(Context context) { return new SelvezoImageLoader(context); }

    public static SelvezoImageLoader builderCircle(Context context) {
        SelvezoImageLoader loader = builder(context);
        // Replaces the options entirely, so a circle loader starts with a circle crop and later
        // placeholder or error calls add to it.
        loader.mOptions = RequestOptions.circleCropTransform();
        return loader;
    }

    public SelvezoImageLoader placeholder(int resId) { mOptions = mOptions.placeholder(resId); return this; }
    public SelvezoImageLoader error(int resId) { mOptions = mOptions.error(resId); return this; }
    public SelvezoImageLoader fallback(int resId) { mOptions = mOptions.fallback(resId); return this; }
    public SelvezoImageLoader load(String url) { mUrl = url; return this; }
    public void into(ImageView view) { Glide.with(mContext).load(mUrl).apply(mOptions).into(view); }
}
