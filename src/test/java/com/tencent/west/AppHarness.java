package com.tencent.west;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Shared by the tests and RunApp: starts MainActivity as Android does and waits for the threads
 * it starts.
 */
final class AppHarness {
    /**
     * Runs create, start and resume, then waits for the start-up thread, so no test reads state
     * that thread has not set yet.
     */
    static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // The start-up thread logs this line last, after both flags are set.
        await(MainActivity.S_LOGTAG, "XGPushManager init cost time");
        return app;
    }

    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    /**
     * Polls for up to 10 seconds (10000 ms) because the line comes from another thread. A miss
     * fails the test, naming both the tag and the text.
     */
    static void await(String tag, String text) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            if (logged(tag, text)) {
                return;
            }
            Thread.yield();
        }
        fail("no log " + tag + ": " + text);
    }

    /** Keeps the GL thread busy until the returned latch is counted down. */
    static CountDownLatch holdGL() {
        CountDownLatch hold = new CountDownLatch(1);
        MainActivity.msActivity.runOnGLThread(() -> {
            try {
                // If the latch is never counted down, the GL thread stays blocked. An interrupt
                // ends the wait and keeps the interrupt flag set.
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return hold;
    }

    /** Returns once the GL thread has run every task queued on it before this call. */
    static void drainGL() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        MainActivity.msActivity.runOnGLThread(done::countDown);
        // Fails after 10 seconds rather than hanging when the GL thread is held.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
