/*
 * Follow and link tests for the card lists against the stub server. The screen is 2000dp tall so
 * every row is laid out and has a view holder. list() sets the phone number, opens the main screen
 * on a tab and waits until the first row shows "not followed". icon() and tap() find a row's view
 * by adapter position; url() taps a view and returns the opened web URL with the base URL removed.
 */
package com.vallezo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvezo.cardlistmodule.local.BottomNavigation;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The card lists: follow, unfollow and links; tall screen: all rows laid out. */
@Config(qualifiers = "h2000dp")
public class CardListTest extends AppTestBase {
    /**
     * F is the follow button id; ON and OFF are the drawables for followed and not followed.
     */
    static final int F = R.id.iv_item_card606_attention, ON = R.drawable.attention_img2, OFF = R.drawable.attention_img;

    RecyclerView list(String phone, int tab, int id) throws Exception {
        // The phone number is read through telephony, which needs this permission; the two tests
        // use different numbers.
        shadowOf(mApp).grantPermissions("android.permission.READ_PHONE_STATE");
        shadowOf(mApp.getSystemService(TelephonyManager.class)).setLine1Number(phone);
        var main = (FragmentActivity) launch();
        ((BottomNavigation) main.findViewById(R.id.bottom_navigation)).getBottomTab().getTabAt(tab).select();
        var rv = (RecyclerView) main.getSupportFragmentManager().findFragmentById(id).getView();
        // Waiting for OFF also waits for the server list to arrive, because icon returns 0 while
        // row 0 has no holder.
        await(() -> icon(rv, 0, F) == OFF);
        return rv;
    }

    static int icon(RecyclerView rv, int i, int id) {
        var h = rv.findViewHolderForAdapterPosition(i);
        // 0 means the row is not laid out yet, so a condition on ON or OFF keeps waiting.
        return h == null ? 0 : shadowOf(((ImageView) h.itemView.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void tap(RecyclerView rv, int i, int id) {
        rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id).performClick();
    }

    String url(RecyclerView rv, int i, int id) {
        tap(rv, i, id);
        return shadowOf(mApp).getNextStartedActivity().getStringExtra("WEB_VIEW_URL")
                .replace(mApp.getString(R.string.cms_base_url), "");
    }

    @Test
    public void followInAttentionUnfollowReloads() throws Exception {
        var sx = list("13916170001", 3, R.id.shangxun_fragment);
        tap(sx, 0, F);
        await(() -> icon(sx, 0, F) == ON);
        ARouter.getInstance().build("/my_module2/my_attention_activity").navigation();
        RecyclerView rv = openStarted().findViewById(R.id.rv_my_attention);
        int a = R.id.iv_item_card_attention;
        await(() -> icon(rv, 1, a) == ON);
        assertEquals("2024-03-04 14:20", "" + ((TextView) rv.getChildAt(0).findViewById(R.id.time)).getText());
        assertEquals("article/2001", url(rv, 0, R.id.cl_item_card_attention));
        tap(rv, 1, a);
        // Unfollowing in the attention list empties that list and also turns the icon in the
        // shangxun list back to OFF.
        await(() -> rv.getAdapter().getItemCount() == 0 && icon(sx, 0, F) == OFF);
    }

    @Test
    public void linksPageFollowAndRefusal() throws Exception {
        var rv = list("13916170002", 0, R.id.index_fragment);
        assertEquals("article/1001", url(rv, 0, R.id.cl_item_card606));
        assertEquals("article/1002", url(rv, 1, R.id.tv_item_card606_title));
        assertEquals("article/1003", url(rv, 2, R.id.riv_item_card606));
        assertEquals("article/city", url(rv, 2, R.id.relative_view));
        tap(rv, 0, F);
        // Following row 0 also turns row 2 to followed, and unfollowing row 2 clears both.
        await(() -> icon(rv, 0, F) == ON && icon(rv, 2, F) == ON);
        tap(rv, 2, F);
        await(() -> icon(rv, 0, F) == OFF && icon(rv, 2, F) == OFF);
        // stale row
        tap(rv, 0, F);
        tap(rv, 2, F);
        await(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
    }
}
