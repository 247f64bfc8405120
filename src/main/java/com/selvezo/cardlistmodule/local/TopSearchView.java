/*
 * Top search bar: a horizontal row inflated from view_top_search with a search icon and a hot-word
 * text, red with white content by default. setNoBackground swaps the three colors, and
 * setViewAlpha fades only the background.
 */
package com.selvezo.cardlistmodule.local;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvezo.cardlistmodule.R;

/** 顶部搜索栏：搜索图标 + 热词 */
public class TopSearchView extends LinearLayout {
    private ImageView mIcon;
    private TextView mTitle;

    public TopSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_top_search, this);
        mIcon = findViewById(R.id.search_icon);
        mTitle = findViewById(R.id.search_word);
        // Runs after the inflate and findViewById calls, since setNoBackground uses both child
        // views.
        setNoBackground(Color.parseColor("#E42417"), Color.WHITE, Color.WHITE);
    }

    public void setData(String hotWord) {
        mTitle.setText(hotWord);
    }

    /** 均为 ARGB 颜色值：背景、图标着色、文字 */
    public void setNoBackground(int back, int icon, int title) {
        setBackgroundColor(back);
        mIcon.setColorFilter(icon);
        mTitle.setTextColor(title);
    }

    /** 背景透明度，限制在 0..1 */
    public void setViewAlpha(float alpha) {
        // Clamps alpha to 0..1, then scales it to 0..255: 0.5 gives 127 and 1.7 gives 255. mutate
        // keeps other views that share the drawable unchanged.
        getBackground().mutate().setAlpha((int) (255 * Math.max(0f, Math.min(1f, alpha))));
    }
}
