/*
 * Covers the helpers around MainActivity: free-space reports from Storage, JPEG re-encoding in
 * Image, the push receiver and the XGPush helper fed by the push stub, the WeChat entry activity
 * and the TssSdk natives. The storage and push tests launch the app first; the push token exists
 * only after start-up has registered it. The Image, WeChat and TssSdk tests run without launching.
 */
package com.tencent.west;

import static com.tencent.west.AppHarness.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.tp.TssSdk;
import com.tencent.tp.TssSdkGameStatusInfo;
import com.tencent.tp.TssSdkInitInfo;
import com.tencent.tp.TssSdkUserInfo;
import com.tencent.west.wxapi.WXEntryActivity;
import com.tencent.west.xg.XGPush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Test
    public void storageGivesFreeMiBOfTheWritePathAndTheMountedSdcard() {
        MainActivity activity = AppHarness.launch().get();
        // The arguments are 1000 blocks, 0 free and 512 available. ShadowStatFs uses 4096-byte
        // blocks, so 512 × 4096 = 2,097,152 bytes, which is 2 MiB. This shows that available
        // blocks are counted, not free ones.
        ShadowStatFs.registerStats(activity.getFilesDir(), 1000, 0, 512);
        assertEquals(2, Storage.getWritePathAvailableSpace());

        // On the same terms, 768 × 4096 = 3,145,728 bytes, which is 3 MiB for the mounted card.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 0, 768);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(MainActivity.WSCheckSdcard());
        assertEquals(3, Storage.getSdcardAvailableSpace());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(MainActivity.WSCheckSdcard());
        // With the card removed the check fails and the space is -1, not 0, which marks that there
        // is no card.
        assertEquals(-1, Storage.getSdcardAvailableSpace());
    }

    private static void assertJpeg(File file, int width, int height) {
        // inJustDecodeBounds reads only the header, so the type and size are checked without
        // decoding the pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(width, bounds.outWidth);
        assertEquals(height, bounds.outHeight);
    }

    @Test
    public void saveAsJpegReencodesScalesAndLeavesUndecodableFiles() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 PNG is written first, so the first call shows re-encoding alone.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Passing -1 and -1 keeps the 40 by 30 size and changes only the format to JPEG.
        Image.SaveAsJpeg(file.getPath(), -1, -1);
        assertJpeg(file, 40, 30);
        // 40 by 30 becomes exactly 20 by 10, so the aspect ratio is not kept.
        Image.SaveAsJpeg(file.getPath(), 20, 10);
        assertJpeg(file, 20, 10);
        // A size that cannot be scaled to leaves the file as it was.
        Image.SaveAsJpeg(file.getPath(), 0, 10);
        assertJpeg(file, 20, 10);

        // Content that cannot be decoded is left byte for byte, and a log line under the java tag
        // names the path.
        Files.writeString(file.toPath(), "not an image");
        Image.SaveAsJpeg(file.getPath(), 20, 10);
        assertEquals("not an image", Files.readString(file.toPath()));
        assertTrue(logged("java", "fail to BitmapFactory.decodeFile: " + file.getPath()));
    }

    private static void sendText(Context context, String customContent) {
        // The broadcast is limited to the app's package, as the push stub sends its own
        // broadcasts. The looper is then idled so the receiver has run before the asserts.
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_TEXT_MESSAGE).setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "hello")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushReceiverToastsTextMessagesAndLogsTheRegisteredDevice() {
        MainActivity activity = AppHarness.launch().get();
        // Idling delivers the registration broadcast that registerPush sent during launch. The
        // receiver logs the stub's fixed code 0 and the token.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("TPush", "onRegisterResult: 0 " + XGPushConfig.getToken(activity)));

        // Valid custom JSON yields a log of the value under key, and the toast text contains the
        // message content.
        sendText(activity, "{\"key\":\"v\"}");
        assertTrue(logged("TPush", "get custom value:v"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("content=hello"));
        // Truncated JSON still makes a toast, two in all, so a parse failure does not stop the
        // toast.
        sendText(activity, "{\"key\":");
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void xgPushInitRegistersAndCountStartLogsTheToken() {
        MainActivity activity = AppHarness.launch().get();
        String token = XGPushConfig.getToken(activity);
        // init registers again, and the stub reuses the stored token, so the logged token equals
        // the one read before.
        XGPush.init(activity);
        assertTrue(logged("TPush", "+++ register push sucess. token:" + token));
        ShadowLog.clear();
        XGPush.countStart(activity);
        assertTrue(logged("TPush", "DeviceToken:" + token));
    }

    @Test
    public void weChatEntryHandsItsIntentToThePlatformAndFinishes() {
        // The entry activity gets its own intent without a launch. It must pass that intent to the
        // platform's handleCallback and then finish.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtra("code", "x");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(logged("msdk", "handleCallback " + entry.getIntent()));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void tssSdkNativesReachTersafe() {
        // Each call gets a new default info object. The native side logs it with the default
        // toString, which is the class name, @ and a hash, so only that prefix is matched.
        TssSdk.init(new TssSdkInitInfo());
        TssSdk.setuserinfo(new TssSdkUserInfo());
        TssSdk.setgamestatus(new TssSdkGameStatusInfo());
        assertTrue(logged("tersafe", "init com.tencent.tp.TssSdkInitInfo@"));
        assertTrue(logged("tersafe", "setuserinfo com.tencent.tp.TssSdkUserInfo@"));
        assertTrue(logged("tersafe", "setgamestatus com.tencent.tp.TssSdkGameStatusInfo@"));
    }
}
