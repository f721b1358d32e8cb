/*
 * Checks the static entry points of MainActivity against Robolectric shadows and the stubbed SDKs:
 * pay, the wake lock, the progress indicator, network reachability, the in-app web view, outside
 * links and local push. Each test first launches through AppHarness, since these entry points act
 * on the running activity. Work posted to the main thread is checked only after idleMain has run
 * the main looper's queue. Answers bound for native are checked only after AppHarness.drainGL has
 * emptied the GL thread.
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
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.pay.api.APPayGameService;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.west.web.WestWebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Runs every task queued on the main looper, so work posted there by the code under test has
     * finished before the asserts.
     */
    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payLaunchesThePayViewAndItsAnswerReachesNativeOnTheGLThread() throws InterruptedException {
        MainActivity activity = AppHarness.launch().get();
        CountDownLatch hold = AppHarness.holdGL();
        MainActivity.WSStartPay("user", "key", "pf", "pfKey", "session", "type", "zone", 60);
        // The pay stub logs its arguments. The expected line shows that WSStartPay passes acctType
        // common, the amount 60 as the string saveValue, and the diamond drawable as resId.
        assertTrue(logged("pay", "userId=user zoneId=zone acctType=common saveValue=60 resId=" + R.drawable.ui_diamond));
        assertNotNull(activity.getDrawable(R.drawable.ui_diamond));
        // The stub answers the delegate at once on the calling thread. Because nothing is logged
        // while the GL thread is held, the activity must forward the answer to native through the
        // GL queue.
        assertFalse(logged("west", "onPayGameServiceCallBack"));
        hold.countDown();
        AppHarness.drainGL();
        // Native gets the stub's result code, -1, then its message. The message is "not paid: 60
        // common", and the check matches only its start.
        assertTrue(logged("west", "onPayGameServiceCallBack " + APPayGameService.RESULT_NOT_PAID + " not paid: 60"));

        // An empty user id makes the stub ask for login instead, and that answer also reaches
        // native only through the GL thread.
        MainActivity.WSStartPay("", "key", "pf", "pfKey", "session", "type", "zone", 60);
        AppHarness.drainGL();
        assertTrue(logged("west", "onPayGameNeedLogin"));

        // Clearing the delegate first shows that SetPayDelegate makes the activity the delegate
        // again.
        APPayGameService.SetDelegate(null);
        MainActivity.SetPayDelegate();
        assertSame(activity, APPayGameService.delegate);
    }

    @Test
    public void lockScreenHoldsTheWakeLockUntilOneRelease() {
        AppHarness.launch();
        // After two lock calls and one unlock, the latest wake lock must be released: a single
        // WSLockScreen(false) undoes both WSLockScreen(true) calls.
        MainActivity.WSLockScreen(true);
        MainActivity.WSLockScreen(true);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        MainActivity.WSLockScreen(false);
        assertFalse(lock.isHeld());
    }

    @Test
    public void activityIndicatorShowsWithTextWithoutTextAndHides() {
        AppHarness.launch();
        MainActivity.ShowActivityIndicatorWithText("Loading");
        idleMain();
        assertTrue(MainActivity.msIndicator.isShowing());
        assertEquals("Loading", shadowOf(MainActivity.msIndicator).getMessage().toString());
        // Showing the indicator without text after showing it with text must clear the message to
        // empty, on the same msIndicator dialog.
        MainActivity.ShowActivityIndicator();
        idleMain();
        assertEquals("", shadowOf(MainActivity.msIndicator).getMessage().toString());
        MainActivity.HideActivityIndicator();
        idleMain();
        assertFalse(MainActivity.msIndicator.isShowing());
    }

    /**
     * Builds a NetworkInfo with subtype 0 and the given type, availability and state.
     */
    private static NetworkInfo info(int type, boolean available, NetworkInfo.State state) {
        return ShadowNetworkInfo.newInstance(null, type, 0, available, state);
    }

    /** Sets the networks, broadcasts the change as Android does and checks what native got. */
    private static void assertNetworkState(int expected, NetworkInfo active, NetworkInfo.State wifi, NetworkInfo.State mobile) {
        // The broadcast extra always says Wi-Fi connected, whatever the case, so the state that
        // native gets must come from what ConnectivityManager reports and not from the intent.
        MainActivity activity = MainActivity.msActivity;
        var manager = shadowOf(activity.getSystemService(ConnectivityManager.class));
        manager.setActiveNetworkInfo(active);
        manager.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi == null ? null : info(ConnectivityManager.TYPE_WIFI, true, wifi));
        manager.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile == null ? null : info(ConnectivityManager.TYPE_MOBILE, true, mobile));
        // The log is cleared first, so the SetNetworkState that is found comes from this
        // broadcast.
        ShadowLog.clear();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info(ConnectivityManager.TYPE_WIFI, true, NetworkInfo.State.CONNECTED)));
        idleMain();
        assertTrue(logged("west", "SetNetworkState " + expected));
    }

    @Test
    public void networkChangesReachNativeAsReachabilityStates() {
        AppHarness.launch();
        NetworkInfo.State up = NetworkInfo.State.CONNECTED;
        NetworkInfo.State down = NetworkInfo.State.DISCONNECTED;
        NetworkInfo mobile = info(ConnectivityManager.TYPE_MOBILE, true, up);
        // The expected codes are 1 when Wi-Fi is connected even though the active network is
        // mobile, 2 with Wi-Fi down and mobile up, 3 for an active ethernet network whether the
        // Wi-Fi and mobile infos are down or missing, and 0 when the active network is unavailable
        // or absent.
        assertNetworkState(1, mobile, up, up);
        assertTrue(MainActivity.msReachability.IsWifi());
        assertNetworkState(2, mobile, down, up);
        assertFalse(MainActivity.msReachability.IsWifi());
        assertNetworkState(3, info(ConnectivityManager.TYPE_ETHERNET, true, up), down, down);
        // A device with no Wi-Fi or mobile radio has no info for those types.
        assertNetworkState(3, info(ConnectivityManager.TYPE_ETHERNET, true, up), null, null);
        // Mobile is connected here, but the active info is marked unavailable and the state is 0,
        // so the availability of the active network decides.
        assertNetworkState(0, info(ConnectivityManager.TYPE_MOBILE, false, up), down, up);
        assertNetworkState(0, null, down, down);
        assertFalse(MainActivity.msReachability.IsAvailable());
    }

    @Test
    public void openUrlPlacesThePageAndGoTopAndCloseWorkUntilClosed() {
        MainActivity activity = AppHarness.launch().get();
        // The page must be the container's first child. It loads the given URL through a
        // WestWebViewClient and sits at x 10, y 20 with size 300 by 200, and the container becomes
        // visible.
        MainActivity.OpenUrl("https://example.com/news", 10, 20, 300, 200, false);
        android.webkit.WebView page = (android.webkit.WebView) activity.webView.getChildAt(0);
        assertEquals("https://example.com/news", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getWebViewClient() instanceof WestWebViewClient);
        AbsoluteLayout.LayoutParams at = (AbsoluteLayout.LayoutParams) page.getLayoutParams();
        assertEquals(List.of(10, 20, 300, 200), List.of(at.x, at.y, at.width, at.height));
        assertEquals(View.VISIBLE, activity.webView.getVisibility());

        // goTop must scroll the open page back to y 0.
        page.scrollTo(0, 50);
        MainActivity.goTop();
        assertEquals(0, page.getScrollY());

        // Closing removes the page and hides the container. The later goTop and second close run
        // with no page and must not throw.
        MainActivity.closeWebView();
        assertEquals(0, activity.webView.getChildCount());
        assertEquals(View.INVISIBLE, activity.webView.getVisibility());
        MainActivity.goTop();
        MainActivity.closeWebView();

        MainActivity.OpenUrl("help/index.html", 0, 0, 100, 100, true);
        page = (android.webkit.WebView) activity.webView.getChildAt(0);
        assertEquals("file:///android_asset/help/index.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void openWebUrlStartsAViewIntent() {
        MainActivity activity = AppHarness.launch().get();
        // Unlike OpenUrl, this hands the address to another app through an ACTION_VIEW intent.
        MainActivity.OpenWebUrl("https://example.com/news");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/news"), started.getData());
    }

    @Test
    public void localPushCutsDateHourAndMinuteAndClears() {
        AppHarness.launch();
        // The time string is cut by position into its first eight characters, the next two and the
        // last two. For 201501021530 that gives date 20150102, hour 15 and minute 30.
        MainActivity.PushLocal_Android("201501021530", "Come back", 1, "open", "idle");
        XGLocalMessage message = XGPushManager.localMessages.get(XGPushManager.localMessages.size() - 1);
        assertEquals(List.of("20150102", "15", "30", "Come back"),
                List.of(message.date, message.hour, message.min, message.content));
        // No title is passed in, yet the message must carry a non-empty one.
        assertFalse(message.title.isEmpty());
        // Clearing must empty the list that the push stub keeps of added local messages.
        MainActivity.ClearPush_Android();
        assertTrue(XGPushManager.localMessages.isEmpty());
    }
}
