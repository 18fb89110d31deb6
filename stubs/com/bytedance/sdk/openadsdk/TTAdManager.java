// Stand-in for the ByteDance ad SDK, which no registry serves: it asks for nothing.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    /**
     * Does nothing here; the ByteDance SDK's method asks the user for the permissions it needs.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
