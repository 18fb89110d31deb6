// Stand-in for Umeng push, whose served package lacks the callbacks that the code uses: each
// registration answers with a new device token.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(UPushRegisterCallback callback) {
        // Succeeds at once with a random token, without contacting Umeng's server.
        callback.onSuccess(UUID.randomUUID().toString().replace("-", ""));
    }
}
