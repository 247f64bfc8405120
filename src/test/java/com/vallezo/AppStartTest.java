/*
 * Robolectric tests of app start. The launcher intent must open MainActivity under MyApplication,
 * with five bottom tabs and only the first page visible. ARouter routes must resolve to a
 * LiveFragment and to MainActivity. tabs() renders the tab bar as text and is reused by other test
 * classes.
 */
package com.vallezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.selvezo.cardlistmodule.local.BottomNavigation;
import com.vallezo.activity.MainActivity;
import com.vallezo.fragment.LiveFragment;

import org.junit.Test;

/** The app starts from its launcher intent, and the route groups give its screens. */
public class AppStartTest extends AppTestBase {

    /** The titles of the bottom tabs, the selected one marked with *. */
    static String tabs(Activity activity) {
        TabLayout tabs = ((BottomNavigation) activity.findViewById(R.id.bottom_navigation)).getBottomTab();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // Titles are joined with single spaces and the selected tab gets a trailing *, for
            // example "首页* 直播 问政 商讯 我的". Every tab is assumed to have a custom view.
            out.append(i == 0 ? "" : " ").append(((TextView) tab.getCustomView().findViewById(R.id.title)).getText())
                    .append(tab.isSelected() ? "*" : "");
        }
        return out.toString();
    }

    @Test
    public void launcherStartsMainWithIndexShown() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof MainActivity);
        assertTrue(mApp instanceof MyApplication);
        assertEquals("首页* 直播 问政 商讯 我的", tabs(activity));
        int[] ids = {R.id.index_fragment, R.id.live_fragment, R.id.wenzheng_fragment, R.id.shangxun_fragment, R.id.my_fragment};
        for (int id : ids) {
            Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(id);
            // Only the index fragment may be visible: isHidden must be false for it and true for
            // the other four.
            assertEquals(id == R.id.index_fragment, !fragment.isHidden());
        }
    }

    @Test
    public void routesOpenMainActivityAndGiveLiveFragment() throws Exception {
        launch();
        // navigation() on a fragment route returns a fragment instance instead of starting
        // anything.
        assertTrue(ARouter.getInstance().build("/main_module/live_fragment").navigation() instanceof LiveFragment);
        ARouter.getInstance().build("/main_module/main_activity").navigation();
        // Under Robolectric an activity route only records its intent, so the test picks it up
        // from the shadow application and launches it itself.
        Intent started = shadowOf(mApp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(launch(started).isFinishing());
    }
}
