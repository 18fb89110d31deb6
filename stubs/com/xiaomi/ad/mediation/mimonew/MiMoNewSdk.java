// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: its start, which always
// succeeds.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Log.d("MiMoNewSdk", "init " + appId + " " + appName);
        // Always succeeds at once; the SDK's start can report onFailed instead.
        listener.onSuccess();
    }
}
