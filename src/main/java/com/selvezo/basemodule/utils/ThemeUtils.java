/*
 * Turns a view grey when the mourn mode preference is on, by drawing it through a hardware layer
 * with a zero-saturation color filter.
 */
package com.selvezo.basemodule.utils;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.selvezo.basemodule.SelvezoConstants;
import com.selvezo.c_utils.file.SelvezoSPUtils;

/** 悼念模式开启时把视图（默认 decor view）置灰 */
public class ThemeUtils {
    public static void setMournColorStyle(Activity activity, View view) {
        // The default false makes the read return a Boolean. When the mode is off the view is left
        // untouched, and nothing here undoes an earlier grey layer.
        if (!(Boolean) SelvezoSPUtils.get(SelvezoConstants.SPKey.MOURN_MODE, false)) return;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        (view != null ? view : activity.getWindow().getDecorView()).setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
