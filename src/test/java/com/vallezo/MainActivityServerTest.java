/*
 * Tests of what the main screen asks of the stub server: the hot word, the update dialog and
 * download, the update rules, and the crash upload. start() opens a fresh main screen and stores
 * its first dialog in d. answer() replies to the latest runtime permission request, with 0 for
 * granted and -1 for denied. apk() creates the file the update download writes to. id() reads the
 * stored download id, which is 0 when none is stored.
 */
package com.vallezo;

import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.widget.*;

import androidx.core.content.FileProvider;

import com.selvezo.c_utils.file.SelvezoSPUtils;
import com.selvezo.us_appupdate.UpdateDialog;
import com.selvezo.us_appupdate.dowloadmanager.SelvezoDownloadManager;
import com.vallezo.exception.ExceptionUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.*;

/** What the main screen asks of the server: the hot word, app update and the crash report. */
public class MainActivityServerTest extends AppTestBase {
    Activity a;
    Dialog d;

    void start() throws Exception {
        ShadowDialog.reset();
        a = launch();
        await(() -> (d = ShadowDialog.getLatestDialog()) != null);
    }

    void tap(int id) { d.findViewById(id).performClick(); }

    String text(int id) { return ((TextView) d.findViewById(id)).getText().toString(); }

    static long id() { return (Long) SelvezoSPUtils.get("update_download_id", 0L); }

    /**
     * Reads a private Map field by reflection; tests clear or edit that map to reset state that
     * outlives one test.
     */
    static Map<?, List<?>> field(Class<?> c, String n, Object o) throws Exception {
        var f = c.getDeclaredField(n);
        f.setAccessible(true);
        return (Map<?, List<?>>) f.get(o);
    }

    /** FileProvider caches an earlier test's root. */
    File apk() throws Exception {
        field(FileProvider.class, "sCache", null).clear();
        SelvezoDownloadManager.getInstance().init(mApp);
        File f = new File(SelvezoDownloadManager.getInstance().getDownloadPath());
        f.createNewFile();
        return f;
    }

    void installerOpened() { assertEquals("application/vnd.android.package-archive", shadowOf(mApp).getNextStartedActivity().getType()); }

    /** Answers a permission request as Android does. */
    void answer(int r) {
        Intent q = shadowOf(a).getNextStartedActivityForResult().intent;
        if (r == 0) shadowOf(mApp).grantPermissions(q.getStringArrayExtra(EXTRA_REQUEST_PERMISSIONS_NAMES));
        // -1 is Activity.RESULT_OK. The result array repeats r for two permissions. A grant (0) is
        // also applied to the application so later permission checks pass.
        shadowOf(a).receiveResult(q, -1, q.putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{r, r}));
    }

    @Test
    public void hotWord() throws Exception {
        TextView w = launch().findViewById(R.id.top_search_view).findViewById(R.id.search_word);
        await(() -> w.getText().toString().equals("春季招聘会"));
    }

    @Test
    public void updateFlow() throws Exception {
        DownloadManager dm = mApp.getSystemService(DownloadManager.class);
        dm.enqueue(new DownloadManager.Request(Uri.parse("http://x/")));
        start();
        answer(-1);//phone
        assertTrue(d instanceof UpdateDialog && text(R.id.dialog_title).contains("101")
                && text(R.id.dialog_message).equals("修复已知问题，列表加载更快"));
        tap(R.id.dialog_yes);
        // The count is still only the request queued above; the update download waits for the
        // permission answered next.
        assertEquals(1, shadowOf(dm).getRequestCount());
        answer(0);
        // The stored update_download_id points at the new request, whose path ends in the
        // version's file name.
        assertTrue(shadowOf(shadowOf(dm).getRequest(id())).getUri().getPath().endsWith("v101.apk"));
        apk();
        mApp.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id()));
        // The completion broadcast resets the stored id to 0 and opens the package installer.
        await(() -> id() == 0);
        installerOpened();
    }

    @Test
    public void updateRules() throws Exception {
        File f = apk();
        start();
        assertEquals("更新提示", text(R.id.dialog_title));
        // The file already exists, so yes opens the installer without downloading.
        tap(R.id.dialog_yes);
        installerOpened();
        f.delete();
        // A forced release makes the dialog non-cancelable and hides the no-tips box, and no then
        // finishes the activity. The release is removed again right after, so later launches do
        // not see it.
        sServer.load("release|Android|102|0|http://x/|forced");
        start();
        field(sServer.getClass(), "mData", sServer).get("release").removeIf(r -> ((String[]) r)[2].equals("102"));
        assertFalse(shadowOf(d).isCancelable() || d.findViewById(R.id.dialog_check).isShown());
        tap(R.id.dialog_no);
        assertTrue(a.isFinishing());
        // Once the installed version code is 101, a leftover download id and file count as stale:
        // the launch deletes the file and resets the id to 0.
        shadowOf(mApp.getPackageManager()).getInternalMutablePackageInfo(mApp.getPackageName()).setLongVersionCode(101);
        File old = apk();
        SelvezoSPUtils.put("update_download_id", 7L);
        launch();
        await(() -> !old.exists() && id() == 0);
    }

    @Test
    public void noTipsHidesThatVersion() throws Exception {
        start();
        ((CheckBox) d.findViewById(R.id.dialog_check)).setChecked(true);
        tap(R.id.dialog_no);
        ShadowDialog.reset();
        launch();
        // Sleeping and then idling the looper gives a delayed dialog time to appear before the
        // test checks that none did.
        Thread.sleep(1000);
        shadowOf(a.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void crashSent() throws Exception {
        // Passing an error to the installed default handler stores the crash. The next launch
        // uploads it to the server and clears the stored trace.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new Error("boom"));
        launch();
        await(() -> ExceptionUtils.getExceptionInfo().isEmpty());
        assertTrue(sServer.mReports.stream().anyMatch(r -> r.contains("boom")));
    }
}
