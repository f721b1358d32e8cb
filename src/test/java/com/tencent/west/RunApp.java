package com.tencent.west;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: `mvn -q test -Dtest=RunApp`. Robolectric launches MainActivity as Android does, its
 * start-up and GL tasks finish, and the Java and native log lines print as they come.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws InterruptedException {
        // Every log line, Java and native, is printed to standard output as it is written.
        ShadowLog.stream = System.out;
        AppHarness.launch();
        shadowOf(Looper.getMainLooper()).idle();
        AppHarness.drainGL();
    }
}
