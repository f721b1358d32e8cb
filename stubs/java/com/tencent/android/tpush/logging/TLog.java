// Stand-in for the push SDK's log set-up (the SDK is not here).
package com.tencent.android.tpush.logging;

import android.content.Context;
import android.util.Log;

public class TLog {
    public static void init(Context context) {
        Log.d("tpush", "TLog.init");
    }
}
