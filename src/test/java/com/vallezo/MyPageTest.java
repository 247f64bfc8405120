/*
 * Tests of the 我的 tab and the 问政 tab. open() logs out, launches the app, clicks a bottom tab and
 * clears the intents started so far. tap() resets the static double-click guard before clicking,
 * so every tap counts. started() takes the next started activity, keeps it in mI, and returns its
 * simple class name or null. One-key login here depends on the phone-state permission and on the
 * number set through sim.
 */
package com.vallezo;

import static com.selvezo.basemodule.usercenter.SelvezoUserInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.view.View;
import android.widget.*;

import com.selvezo.basemodule.usercenter.SelvezoUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.*;

/** The 我的 page, its entries and the 问政 page with its JS bridge. */
public class MyPageTest extends AppTestBase {
    static final String WZ = "https://petition-portal.example/petition/list", PHONE = "android.permission.READ_PHONE_STATE";
    Activity a;
    android.content.Intent mI;
    ShadowTelephonyManager sim;

    void open(int tab) throws Exception {
        saveUserInfo(null);
        a = launch();
        ((com.selvezo.cardlistmodule.local.BottomNavigation) a.findViewById(R.id.bottom_navigation)).getBottomTab().getTabAt(tab).view.performClick();
        shadowOf(mApp).clearNextStartedActivities();
        sim = shadowOf(mApp.getSystemService(TelephonyManager.class));
    }

    void tap(int id) {
        // a slow tap (the guard's last-click time is static)
        org.robolectric.util.ReflectionHelpers.setStaticField(com.selvezo.basemodule.utils.AppUtils.class, "mLastClickTime", -1000L);
        a.findViewById(id).performClick();
    }

    String started() {
        mI = shadowOf(mApp).getNextStartedActivity();
        // For example, com.vallezo.SettingActivity becomes SettingActivity.
        return mI == null ? null : mI.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    String url(WebView w) {
        return shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void headerFollowsLoginAndWeiXinLoginEvent() throws Exception {
        open(4);
        TextView nick = a.findViewById(R.id.tv_my_nickname), ip = a.findViewById(R.id.tv_my_ip_city);
        View prompt = a.findViewById(R.id.group_click_text);
        assertEquals(R.drawable.default_round_img, shadowOf(((ImageView) a.findViewById(R.id.iv_my_logo)).getDrawable()).getCreatedFromResId());
        // 0 is VISIBLE and 8 is GONE; when logged out only the login prompt shows.
        assertEquals("0 8 8", prompt.getVisibility() + " " + nick.getVisibility() + " " + ip.getVisibility());
        saveUserInfo(new com.google.gson.Gson().fromJson("{nickname:13800138000}", SelvezoUserInfo.class));
        EventBus.getDefault().post(new com.selvezo.mymodule.event.WeiXinLoginSuccessEvent());
        // A number-like nickname is masked, keeping its first three and last four digits.
        assertEquals("138****8000", nick.getText());
        assertEquals("8 0", prompt.getVisibility() + " " + nick.getVisibility());
        // The IP city arrives later from the server.
        await(() -> "IP地址：北京".contentEquals(ip.getText()));
    }

    @Test
    public void entriesOpenRoutesGatedOnesAfterOneKeyLogin() throws Exception {
        open(4);
        // Opening the page requests the phone-state permission right away.
        assertEquals(PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        tap(R.id.rl_setting_data);
        assertEquals("SettingActivity", started());
        sim.setLine1Number("+8613800138001");
        tap(R.id.iv_my_collect); // no permission, then no number
        shadowOf(mApp).grantPermissions(PHONE);
        sim.setLine1Number(null);
        // Login needs both the permission and a number; if either is missing, nothing opens and
        // the user stays logged out.
        tap(R.id.iv_my_collect);
        assertFalse(isLogin());
        assertNull(started());
        sim.setLine1Number("+8613800138001");
        tap(R.id.iv_my_logo); // personal data: no screen
        // Tapping the avatar logs in through one-key login but opens no screen.
        await(SelvezoUserInfo::isLogin);
        assertNull(started());
        saveUserInfo(null);
        tap(R.id.tv_my_attention);
        await(SelvezoUserInfo::isLogin);
        assertEquals("MyAttentionActivity", started());
        tap(R.id.rl_my_about);
        // This second click falls inside the guard's window and is ignored, so only one
        // AboutActivity start is recorded.
        a.findViewById(R.id.rl_my_about).performClick(); // dropped
        assertEquals("AboutActivity", started());
        assertNull(started());
        tap(R.id.iv_my_wenzheng);
        started();
        // The 问政 entry opens a web screen with the uid appended, just as
        // WenZhengWebViewFragment.initData does.
        assertEquals(WZ + "?uid=" + getUserInfo().getUid(), mI.getStringExtra("WEB_VIEW_URL"));
        tap(R.id.rl_privacy);
        Activity h5 = openStarted();
        assertEquals("https://www.example.com/privacy.html", url(h5.findViewById(R.id.web_view)));
        assertEquals("隐私保护协议", ((TextView) h5.findViewById(R.id.tv_title)).getText());
    }

    @Test
    public void wenZhengPageLoadsUrlAndServesJsBridge() throws Exception {
        open(2);
        WebView web = a.findViewById(R.id.web_view);
        assertEquals(WZ, url(web));
        var js = (com.vallezo.fragment.MyWebViewJavaScriptInterface) shadowOf(web).getJavascriptInterface("android");
        // A well-formed share request ends in the failure toast here; malformed JSON adds no
        // toast.
        js.share("{url:'https://x.example',type:1}");
        assertEquals("未安装微信或分享失败", ShadowToast.getTextOfLatestToast());
        js.share("{bad");
        assertEquals(1, ShadowToast.shownToastCount());
        js.hideTitleBar();
        // 8 is View.GONE.
        assertEquals(8, a.findViewById(R.id.rl_title_bar).getVisibility());
        sim.setLine1Number("13800138003");
        shadowOf(mApp).grantPermissions(PHONE);
        // startLogin logs in through the bridge, then the page reloads with the new uid.
        js.startLogin();
        await(() -> isLogin() && url(web).equals(WZ + "?uid=" + getUserInfo().getUid()));
    }
}
