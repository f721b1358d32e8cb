/*
 * Launches MainActivity through AppHarness, which returns only after the start-up thread's last
 * log line, and then checks in one pass what start-up leaves behind. It checks the billing
 * settings and pay delegate, the system version, model and app version handed to native under the
 * west tag, a registered connectivity receiver, the progress indicator, a web view container the
 * size of the display, the platform callback for the launch intent, and a push token.
 */
package com.tencent.west;

import static com.tencent.west.AppHarness.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.pay.AndroidPay;
import com.pay.api.APPayGameService;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchSetsUpPayNativeWebViewPlatformAndPush() {
        MainActivity activity = AppHarness.launch().get();

        // The stand-in libwest answers IsReleaseMode 0 and IsLogOn 1.
        assertEquals("test", AndroidPay.env);
        assertTrue(AndroidPay.logEnable);
        assertSame(activity, APPayGameService.delegate);
        assertTrue(logged("west", "SetSystemVersion " + Build.VERSION.SDK));
        assertTrue(logged("west", "SetHardwareModel " + Build.MODEL));
        assertTrue(logged("west", "SetAppVersion 1.0"));
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
        assertNotNull(MainActivity.msIndicator);

        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams size = activity.webView.getLayoutParams();
        assertEquals(display.widthPixels, size.width);
        assertEquals(display.heightPixels, size.height);

        assertTrue(logged("msdk", "handleCallback " + activity.getIntent()));
        // The push stub's getToken gives an empty string until registerPush stores a token, so a
        // non-empty token shows that start-up registered for push.
        assertFalse(XGPushConfig.getToken(activity).isEmpty());
    }
}
