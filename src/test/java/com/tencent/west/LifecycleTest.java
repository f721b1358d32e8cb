/*
 * Drives MainActivity through its lifecycle with Robolectric's ActivityController and checks from
 * the logs which calls reach native (west), the platform (msdk) and push (tpush). Destroy and
 * WSKillProgress are expected to end the process with status 0. Before each test a SecurityManager
 * is installed that turns System.exit into a SecurityException naming the status, and it is
 * removed after the test so that later tests exit normally. The back-key test holds the GL thread
 * with a latch to show that the native call is queued there and not run on the key event's thread.
 */
package com.tencent.west;

import static com.tencent.west.AppHarness.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    /** System.exit would end the test VM: it throws instead, naming the status. */
    @Before
    public void trapExit() {
        // checkPermission does nothing, so every other permission is still allowed and only
        // checkExit refuses.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
    }

    @After
    public void releaseExit() {
        System.setSecurityManager(null);
    }

    private static void assertExitsWithZero(Runnable run) {
        // The SecurityException may arrive wrapped in another RuntimeException, so the loop walks
        // getCause until it reaches it.
        Throwable exit = assertThrows(RuntimeException.class, run::run);
        while (!(exit instanceof SecurityException)) {
            exit = exit.getCause();
        }
        assertEquals("exit 0", exit.getMessage());
        // Exiting is not enough: the code must also have killed its own pid, which ShadowProcess
        // records.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void lifecycleReachesPlatformPushAndNative() {
        ActivityController<MainActivity> app = AppHarness.launch();
        MainActivity activity = app.get();
        assertTrue(logged("west", "SetWritablePath " + activity.getFilesDir().getAbsolutePath()));

        Intent intent = new Intent("com.tencent.west.TEST");
        app.newIntent(intent);
        assertTrue(logged("msdk", "handleCallback " + intent));

        // Pause and stop run in the order Android uses, and they must reach native OnPause and the
        // push stub's onActivityStoped.
        app.pause().stop();
        assertTrue(logged("west", "OnPause"));
        assertTrue(logged("tpush", "onActivityStoped"));

        // Clearing the log means the next checks prove that restart and resume logged again, and
        // not that launch did earlier.
        ShadowLog.clear();
        app.restart().resume();
        assertTrue(logged("tpush", "onActivityStarted"));
        assertTrue(logged("west", "OnResume"));
        assertTrue(logged("msdk", "onResume"));

        // Stop is followed by destroy, which must exit with 0 after telling the platform, whose
        // onDestory log names this activity.
        assertExitsWithZero(() -> app.pause().stop().destroy());
        assertTrue(logged("msdk", "onDestory " + activity));
        // The connectivity receiver that launch registered must be unregistered by destroy.
        assertFalse(shadowOf(activity.getApplication())
                .hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
    }

    @Test
    public void backKeyRunsNativeOnKeyBackOnTheGLThreadOnlyAfterItsPress() throws InterruptedException {
        ActivityController<MainActivity> app = AppHarness.launch();
        MainActivity activity = app.get();

        // While the GL thread is blocked, the release is consumed (dispatchKeyEvent gives true)
        // but onKeyBack is not logged yet. It appears only after the latch opens and the queue
        // drains, so the call runs on the GL thread.
        CountDownLatch hold = AppHarness.holdGL();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(logged("west", "onKeyBack"));
        hold.countDown();
        AppHarness.drainGL();
        assertTrue(logged("west", "onKeyBack"));

        // onStart forgets the press, so the release that follows is passed on to Activity.
        ShadowLog.clear();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.pause().stop().restart().resume();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The GL queue is drained first, so an onKeyBack queued by the release would have run and
        // logged before this check.
        AppHarness.drainGL();
        assertFalse(logged("west", "onKeyBack"));
    }

    @Test
    public void killProgressFinishesAndEndsTheProcess() {
        MainActivity activity = AppHarness.launch().get();
        // WSKillProgress is static and takes no activity, yet it must finish the launched activity
        // as well as exit with 0.
        assertExitsWithZero(MainActivity::WSKillProgress);
        assertTrue(activity.isFinishing());
    }
}
