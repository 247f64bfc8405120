/*
 * Tests of the main screen: tab switching, the root and emulator warnings, back twice to exit, the
 * top bar fading with scroll, the float player closing on an event, and the live page's inner
 * tabs. select() picks a bottom tab and lets the main looper run. play() registers and starts one
 * player in each list manager, so playing() can check that switching pages stops them. guard()
 * finds a shown dialog by its message text.
 */
package com.vallezo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.media.MediaPlayer;
import android.webkit.WebView;
import android.widget.*;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.selvezo.basemodule.SelvezoConstants;
import com.selvezo.basemodule.floatview.floatUtil.FloatWindow;
import com.selvezo.basemodule.window.AudioWindowView;
import com.selvezo.cardlistmodule.adapter.MainPageAdapter;
import com.selvezo.cardlistmodule.entity.RvChangeEntity;
import com.selvezo.cardlistmodule.local.BottomNavigation;
import com.selvezo.commentmodule.dialog.FloatWimdowEvent;
import com.selvezo.player_module.*;
import com.selvezo.videodetailsmodule.view.FloatPlayerView;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.*;

/** The main screen: its tabs, the root and emulator check, back, the top bar, the float player and the live page. */
public class MainScreenTest extends AppTestBase {
    VideoView[] mPlayers;
    void select(Activity a, int i) throws Exception {
        ((BottomNavigation) a.findViewById(R.id.bottom_navigation)).getBottomTab().getTabAt(i).select();
        // The condition is already true, so await idles the main looper exactly once.
        await(() -> true);
    }
    void play(Activity a) {
        mPlayers = new VideoView[]{new VideoView(a), new VideoView(a)};
        CCTVListVideoManager.getInstance().addPlayer(mPlayers[0]);
        CCTVListLiveManager.getInstance().addPlayer(mPlayers[1]);
        for (VideoView v : mPlayers) v.start();
    }
    boolean playing() { return mPlayers[0].isPlaying() || mPlayers[1].isPlaying(); }

    @Test
    public void tabsShowTheirPage() throws Exception {
        var a = launch();
        play(a);
        // The 问政 shortcut selects the third tab and stops list playback.
        a.findViewById(R.id.iv_wz).performClick();
        assertFalse(playing());
        assertEquals("首页 直播 问政* 商讯 我的", AppStartTest.tabs(a));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl().contains("petition"));
        int[] ids = {R.id.index_fragment, R.id.live_fragment, R.id.wenzheng_fragment, R.id.shangxun_fragment, R.id.my_fragment};
        for (int i = 4; i >= 0; i--) {
            select(a, i);
            // Only the selected page is shown, and the top search bar shows only on the 商讯 tab
            // (index 3).
            for (int j = 0; j < 5; j++) assertEquals(i == j, a.findViewById(ids[j]).isShown());
            assertEquals(i == 3, a.findViewById(R.id.top_search_view).isShown());
        }
    }

    Dialog guard(int tip) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (mApp.getString(tip).equals("" + ((TextView) d.findViewById(R.id.dialog_message)).getText())) return d;
        return null;
    }
    @Test
    public void rootOrEmulatorBlocks() throws Exception {
        launch();
        assertNull(guard(R.string.root_tips));
        assertNull(guard(R.string.emulator_tips));
        // A generic fingerprint alone triggers the emulator warning; test-keys build tags then
        // trigger the root warning.
        ShadowBuild.setFingerprint("generic");
        launch();
        assertNotNull(guard(R.string.emulator_tips));
        ShadowBuild.setTags("test-keys");
        var a = launch();
        var d = guard(R.string.root_tips);
        assertFalse(shadowOf(d).isCancelable());
        d.findViewById(R.id.dialog_yes).performClick();
        // The root dialog cannot be cancelled; its confirm button closes it and finishes the
        // activity.
        assertTrue(!d.isShowing() && a.isFinishing());
    }

    @Test
    public void backTwiceExits() throws Exception {
        var a = launch();
        a.onBackPressed();
        assertEquals("再按一次退出Vallezo客户端", ShadowToast.getTextOfLatestToast());
        // After 2.1 s the next press counts as a first press again and shows the second toast. A
        // third press inside the window finishes the activity.
        Thread.sleep(2100);
        a.onBackPressed();
        assertFalse(ShadowToast.shownToastCount() != 2 || a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void scrollFadesTopBar() throws Exception {
        var a = launch();
        // 250dp = 250px; ColorDrawable: 127 -> 126
        for (int[] y : new int[][]{{125, 126}, {-1, 0}, {500, 255}}) {
            var e = new RvChangeEntity();
            e.setTempY(y[0]);
            EventBus.getDefault().post(e);
            assertEquals(y[1], a.findViewById(R.id.top_search_view).getBackground().getAlpha());
        }
    }

    @Test
    public void floatEventClosesPlayer() throws Exception {
        var a = launch();
        // The first event comes with no float window shown and must do nothing.
        EventBus.getDefault().post(new FloatWimdowEvent(false));
        var v = new FloatPlayerView(a);
        FloatWindow.show(a, v);
        EventBus.getDefault().post(new FloatWimdowEvent(false));
        assertTrue(FloatWindow.get() == null && v.getParent() == null);
        // Closing the window also suspends the float player's video.
        assertEquals(ShadowVideoView.SUSPEND, shadowOf(v.videoView).getCurrentVideoState());
    }

    String styles(TabLayout t) {
        String s = "";
        for (int i = 0; i < 3; i++) {
            TextView v = t.getTabAt(i).getCustomView().findViewById(R.id.tab_title);
            // Each tab is rendered as its text size in px and the alpha byte of its text colour,
            // for example 15/255 for the selected tab and 12/128 for the others.
            s += (int) v.getTextSize() + "/" + (v.getCurrentTextColor() >>> 24) + " ";
        }
        return s;
    }
    String page(ViewPager p) throws Exception {
        var v = ((MainPageAdapter) p.getAdapter()).getItem(p.getCurrentItem()).getView();
        // Cards come from the server, so this waits until the current page's first card title
        // exists.
        await(() -> v.findViewById(R.id.tv_item_card606_title) != null);
        return "" + ((TextView) v.findViewById(R.id.tv_item_card606_title)).getText();
    }
    @Test
    public void livePageTabs() throws Exception {
        var a = launch();
        select(a, 1);
        TabLayout t = a.findViewById(R.id.tab_layout);
        assertEquals("15/255 12/128 12/128 ", styles(t));
        ViewPager p = a.findViewById(R.id.view_pager);
        assertEquals("新闻频道直播", page(p));
        select(a, 0);
        select(a, 1);
        // Returning to the live tab leaves the list-playing flag set.
        assertTrue(SelvezoConstants.LIST_VIEW_IS_PLAYING);
        var mp = new MediaPlayer();
        SelvezoAudioManager.setAudioPlayer(mp);
        var w = new Space(a);
        a.addContentView(w, t.getLayoutParams());
        AudioWindowView.getInstance().setWindowView(w);
        t.getTabAt(1).select();
        // Switching to the second channel keeps the audio window attached.
        assertNotNull(w.getParent());
        assertEquals("交通广播直播", page(p));
        play(a);
        t.getTabAt(2).select();
        assertFalse(playing());
        assertEquals("12/128 12/128 15/255 ", styles(t));
        assertEquals("周末亲子阅读会报名开启", page(p));
        // The third tab stops the list players, detaches the audio window and releases the audio
        // player, which ends in state END.
        assertTrue(w.getParent() == null && shadowOf(mp).getState() == ShadowMediaPlayer.State.END);
    }
}
