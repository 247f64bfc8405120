/*
 * RelativeLayout subclass used in card layouts. It adds no behavior, only the inflation
 * constructors.
 */
package com.selvezo.basemodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** 卡片用 RelativeLayout */
public class SelvezoRelativeLayout extends RelativeLayout {
    /**
     * There is no one-argument constructor, so it is always created with attributes, as XML
     * inflation does.
     */
    public SelvezoRelativeLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public SelvezoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
