/*
 * Shows one fragment in the activity's content view and hides every other fragment the manager
 * holds. The target is added under the tag only the first time, and everything happens in one
 * transaction.
 */
package com.vallezo.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 切换 Fragment：显示目标（未添加时按 tag 添加），隐藏其余
 */
public class FragmentUitls {

    public static void switchFragment(FragmentActivity activity, Fragment fragment, String tag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (!fragment.isAdded()) {
            ft.add(android.R.id.content, fragment, tag);
        }
        for (Fragment other : fm.getFragments()) {
            if (other != fragment) {
                ft.hide(other);
            }
        }
        // commitAllowingStateLoss lets the switch run even after state is saved, but the change
        // can then be lost on restore.
        ft.show(fragment).commitAllowingStateLoss();
    }
}
