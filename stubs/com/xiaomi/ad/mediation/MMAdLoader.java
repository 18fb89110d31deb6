// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: what its loaders share.
// A loader loads only after onCreate(); it answers on the main thread, with a new ad when the
// config names an activity, else with an MMAdError.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class MMAdLoader {
    private final String tagId;
    private boolean created;

    protected MMAdLoader(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
        created = true;
        Log.d(getClass().getSimpleName(), "onCreate " + tagId);
    }

    protected interface Answer {
        void loaded();

        void failed(MMAdError error);
    }

    protected void load(final MMAdConfig config, final Answer answer) {
        Log.d(getClass().getSimpleName(), "load " + tagId);
        // Succeeds whenever the loader was created and given an activity, with no network request;
        // the SDK's load fetches the ad and can fail without fill.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!created) {
                    answer.failed(new MMAdError(MMAdError.LOADER_NOT_CREATED));
                } else if (config.activity == null) {
                    answer.failed(new MMAdError(MMAdError.NO_ACTIVITY));
                } else {
                    answer.loaded();
                }
            }
        });
    }
}
