/*
 * Feeds ViewPager pages from a list of NavEntity, each page being that entry's fragment.
 */
package com.selvezo.cardlistmodule.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvezo.cardlistmodule.entity.NavEntity;

import java.util.List;

/** ViewPager 适配器：每页是 NavEntity 里的 Fragment */
public class MainPageAdapter extends FragmentPagerAdapter {
    private List<NavEntity> mNavList;

    public MainPageAdapter(FragmentManager fm, List<NavEntity> navList) {
        // Only the current page's fragment reaches RESUMED; the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept by reference, so changing it later requires notifyDataSetChanged.
        mNavList = navList;
    }

    @Override
    public Fragment getItem(int position) {
        return mNavList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mNavList.size();
    }
}
