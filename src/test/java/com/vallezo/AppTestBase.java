package com.vallezo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.selvezo.stub.CmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the stub server once and the app as its launcher does; destroys what a test launched.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static CmsServer sServer;
    protected Application mApp;
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @Before
    public void setUpApp() throws Exception {
        if (sServer == null) {
            sServer = CmsServer.start(8090);
        }
        mApp = RuntimeEnvironment.getApplication();
        // ARouter keeps the first test's application in a static field; each test has its own.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, mApp);
    }

    @After
    public void tearDownApp() {
        for (ActivityController<?> controller : mControllers) {
            controller.pause().stop().destroy();
        }
    }

    /** Launches the app through the manifest's launcher intent. */
    protected Activity launch() throws Exception {
        return launch(mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mControllers.add(controller);
        return controller.get();
    }

    /** Opens the activity that the app last started, as Android would. */
    protected <T extends Activity> T openStarted() throws Exception {
        return launch(shadowOf(mApp).getNextStartedActivity());
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
