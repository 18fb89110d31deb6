// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: the reward video loader
// (see MMAdLoader).
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdRewardVideo extends MMAdLoader {

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }

    public MMAdRewardVideo(Context context, String tagId) {
        super(context, tagId);
    }

    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        load(config, new Answer() {
            @Override
            public void loaded() {
                listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
            }

            @Override
            public void failed(MMAdError error) {
                listener.onRewardVideoAdLoadError(error);
            }
        });
    }
}
