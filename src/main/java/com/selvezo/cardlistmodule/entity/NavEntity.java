/*
 * One ViewPager page; MainPageAdapter returns its fragment as the page content.
 */
package com.selvezo.cardlistmodule.entity;

import androidx.fragment.app.Fragment;

/** 导航页：ViewPager 的一页 */
public class NavEntity {
    private Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
