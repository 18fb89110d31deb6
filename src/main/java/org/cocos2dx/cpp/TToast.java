/*
 * Shows short toast messages, caching the last Toast it created behind a soft reference so a later
 * call without a context can reuse it, and writes the message to the log when no toast is
 * available.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.lang.ref.SoftReference;

public final class TToast {
    @Nullable
    private static SoftReference<Toast> sToast;

    @Nullable
    @SuppressLint("ShowToast")
    private static Toast getToast(@Nullable Context context) {
        // With a null context, the cached toast is returned only while the soft reference still
        // holds it; after reset or garbage collection this is null and show logs instead.
        if (context == null) {
            return sToast != null ? sToast.get() : null;
        }

        // A non-null context always creates a new toast and replaces the cache.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        sToast = new SoftReference<>(toast);
        return toast;
    }

    public static void reset() {
        sToast = null;
    }

    public static void show(@Nullable Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(@Nullable Context context, String msg, int duration) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(duration);
            // String.valueOf turns a null msg into the text "null".
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            Log.i("TToast", "toast msg: " + msg);
        }
    }
}
