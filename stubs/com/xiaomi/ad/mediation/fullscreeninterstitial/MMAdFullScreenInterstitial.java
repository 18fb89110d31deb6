// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: the full-screen and
// interstitial loader (see MMAdLoader).
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdFullScreenInterstitial extends MMAdLoader {

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }

    public MMAdFullScreenInterstitial(Context context, String tagId) {
        super(context, tagId);
    }

    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        load(config, new Answer() {
            @Override
            public void loaded() {
                listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
            }

            @Override
            public void failed(MMAdError error) {
                listener.onFullScreenInterstitialAdLoadError(error);
            }
        });
    }
}
