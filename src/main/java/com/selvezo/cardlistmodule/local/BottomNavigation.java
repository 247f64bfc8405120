/*
 * Bottom tab bar wrapping a TabLayout with five custom tab views, built from parallel title and
 * icon arrays. addDefaultTabs adds every tab unselected and then selects one. setTabSelect
 * recolors a single tab; callers reach the TabLayout through getBottomTab to react to selection
 * changes.
 */
package com.selvezo.cardlistmodule.local;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.selvezo.cardlistmodule.R;

/** 底部导航：首页 直播 问政 商讯 我的；问政没有小图标，由页面中间的大按钮代替 */
public class BottomNavigation extends FrameLayout {
    /**
     * TITLES and ICONS are matched by index and must have the same length. Index 2 has icon 0,
     * which leaves that tab's image empty.
     */
    private static final int[] TITLES = {R.string.button_nav_index, R.string.button_nav_live,
            R.string.button_nav_wen_zheng, R.string.button_nav_shang_xun, R.string.button_nav_my};
    private static final int[] ICONS = {R.drawable.ic_tab_index, R.drawable.ic_tab_live, 0,
            R.drawable.ic_tab_shangxun, R.drawable.ic_tab_my};
    /**
     * Opaque ARGB colors for the selected and unselected states.
     */
    private static final int RED = 0xFFE42417, GREY = 0xFF999999;
    private TabLayout mTabLayout;

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        // Color 0 is fully transparent, so the indicator line is hidden.
        mTabLayout.setSelectedTabIndicatorColor(0);
        addView(mTabLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public TabLayout getBottomTab() {
        return mTabLayout;
    }

    /** 添加五个未选中的 tab，再选中第 selected 个 */
    public void addDefaultTabs(int selected) {
        for (int i = 0; i < TITLES.length; i++) {
            View view = inflate(getContext(), R.layout.item_bottom_tab, null);
            ((ImageView) view.findViewById(R.id.icon)).setImageResource(ICONS[i]);
            ((TextView) view.findViewById(R.id.title)).setText(TITLES[i]);
            TabLayout.Tab tab = mTabLayout.newTab().setCustomView(view);
            // Starts in the unselected look, because addTab(tab, false) does not select the tab.
            setTabSelect(tab, false);
            mTabLayout.addTab(tab, false);
        }
        // selected must be 0 to 4 to pick an existing tab.
        mTabLayout.selectTab(mTabLayout.getTabAt(selected));
    }

    /** 选中：图标与标题红色；未选中：图标原色、标题灰色 */
    public void setTabSelect(TabLayout.Tab tab, boolean selected) {
        ImageView icon = tab.getCustomView().findViewById(R.id.icon);
        // setSelected also lets a state-list icon drawable switch its image.
        icon.setSelected(selected);
        if (selected) {
            // The red filter tints the whole icon; clearing the filter restores the drawable's own
            // colors.
            icon.setColorFilter(RED);
        } else {
            icon.clearColorFilter();
        }
        ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(selected ? RED : GREY);
    }
}
