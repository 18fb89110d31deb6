// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: an ad request's settings.
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int interstitialOrientation;
    public int rewardCount;
    public String rewardName;
    public String userId;
    /** The activity that shows the ad: a loader refuses a config without one. */
    Activity activity;

    public static class Orientation {
        public static final int ORIENTATION_VERTICAL = 1;
        public static final int ORIENTATION_HORIZONTAL = 2;
    }

    public void setInsertActivity(Activity activity) {
        this.activity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        this.activity = activity;
    }
}
