/*
 * LinearLayout subclass used in card layouts. It adds no behavior, only the inflation
 * constructors.
 */
package com.selvezo.basemodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** 卡片用 LinearLayout */
public class SelvezoLinearLayout extends LinearLayout {
    /**
     * There is no one-argument constructor, so it is always created with attributes, as XML
     * inflation does.
     */
    public SelvezoLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public SelvezoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
