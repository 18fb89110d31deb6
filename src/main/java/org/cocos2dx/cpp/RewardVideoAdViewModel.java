/*
 * Loads a reward video ad, portrait or landscape, shows it as soon as it arrives, and tells native
 * code when a reward is granted. requestAd stores a status code and starts a load on one of two
 * loaders, which share one listener. A successful load destroys any earlier ad, publishes the new
 * one through LiveData, attaches interaction callbacks and shows it on the activity given to
 * setActivity. A failed load, or a null ad, is published as an error instead. On reward, the
 * stored status goes to JNIConnect.CallforCpp.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class RewardVideoAdViewModel extends AndroidViewModel {

    /**
     * The two loaders read these tags once, when each view model is built, so changing them
     * afterwards does not affect existing instances.
     */
    private static String AD_TAG_ID = "YOUR_AD_TAG_ID"; // 广告位id

    private static String AD_HORIZONTAL_TAG_ID = "YOUR_AD_TAG_ID"; // 广告位id

    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    /**
     * getApplication() already works here because field initializers run after super(application)
     * has returned.
     */
    private MMAdRewardVideo mAdRewardVideo = new MMAdRewardVideo(getApplication(), AD_TAG_ID);
    private MMAdRewardVideo mAdHorRewardVideo = new MMAdRewardVideo(getApplication(), AD_HORIZONTAL_TAG_ID);
    /**
     * Null until setActivity runs; requestAd puts it into the config and the load callback shows
     * the ad on it, so set it before requesting.
     */
    private Activity mActivity;
    /**
     * Only the latest request's status is kept: a second requestAd before the first ad rewards
     * overwrites it, and the reward then reports the newer value.
     */
    private int status;

    public RewardVideoAdViewModel(@NonNull Application application) {
        super(application);
        // Each loader is created once here, before any load call can reach it.
        mAdRewardVideo.onCreate();
        mAdHorRewardVideo.onCreate();
    }

    public MutableLiveData<MMRewardVideoAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Destroys the ad currently held; earlier ones were destroyed when a new one replaced
        // them. It is null if nothing loaded or only errors arrived.
        MMRewardVideoAd ad = mAd.getValue();
        if (ad != null) {
            ad.destroy();
        }
    }

    /**
     * 请求广告
     */
    public void requestAd(Boolean isHor, int status) {
        this.status = status;
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The size is always portrait, 1080 by 1920, even when the landscape loader is chosen.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(mActivity);
        // isHor is a Boolean, so a null value throws NullPointerException when it is unboxed.
        if (isHor) {
            mAdHorRewardVideo.load(adConfig, mRewardVideoAdListener);
        } else {
            mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
        }
    }

    /**
     * Both loaders report to this one listener, so results from either update the same two
     * LiveData fields.
     */
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            // LiveData.setValue must be called on the main thread.
            mAdError.setValue(mmAdError);
        }

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            // 广告物料加载完成的回调
            if (mmRewardVideoAd != null) {
                // Destroys the ad being replaced, so at most one loaded ad is held at a time.
                if (mAd.getValue() != null) {
                    mAd.getValue().destroy();
                }
                mAd.setValue(mmRewardVideoAd);
                mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                        // 广告展示

                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                        // 广告关闭
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                        // 广告点击
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                        // 广告错误，播放的时候出错.
                    }

                    /**
                     * 当视频播放的时候，跳过观看.
                     * @param mmRewardVideoAd
                     */
                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                    }

                    /**
                     * 激励视频，计费用的视频，播放完成后的回调.
                     * @param mmRewardVideoAd
                     */
                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                    }

                    /**
                     * 激励视频发放奖励的回调.
                     * @param mmRewardVideoAd
                     * @param mmAdReward
                     */
                    @Override
                    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                        // Sends the status saved by the last requestAd to native code, for example
                        // 3 if requestAd(false, 3) was the latest call.
                        JNIConnect.CallforCpp(status);

                    }
                });
                // Shows the ad right after it loads; there is no separate show step.
                mAd.getValue().showAd(mActivity);
            } else {
                // A load that reports success with a null ad becomes an error with code -100.
                mAdError.setValue(new MMAdError(-100));
            }
        }
    };

    public void setActivity(Activity activity) {
        mActivity = activity;
    }
}
