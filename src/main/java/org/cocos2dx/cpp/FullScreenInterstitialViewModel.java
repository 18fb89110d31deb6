/*
 * Holds and loads Xiaomi mediation full-screen ads for a screen: the constructor builds eight
 * loaders, one per orientation and ad kind, and calls onCreate on each. requestAd picks one loader
 * from three flags and loads it with a shared listener, which publishes either the loaded ad to
 * mAd or an error to mAdError. Callers observe these through getAd and getAdError and show the ad
 * themselves. setActivity must be called before requestAd, since the config takes mActivity at
 * request time.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class FullScreenInterstitialViewModel extends AndroidViewModel {

    /**
     * Observers receive each successfully loaded ad; a later load from any loader replaces the
     * value.
     */
    public MutableLiveData<MMFullScreenInterstitialAd> getAd() {
        return mAd;
    }

    /**
     * Receives SDK load errors, and code -100 when the SDK reports success with a null ad.
     */
    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    private MutableLiveData<MMFullScreenInterstitialAd> mAd =
            new MutableLiveData<>();

    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    /**
     * Each loader is bound to one ad unit ID at construction and needs onCreate before load.
     */
    private MMAdFullScreenInterstitial mHorFullScreenInterstitialAd;
    private MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;

    //插屏广告
    private MMAdFullScreenInterstitial mHorInterstitialAd;
    private MMAdFullScreenInterstitial mVerInterstitialAd;

    //半屏视频广告
    private MMAdFullScreenInterstitial mHorHalfVideoInterstitialAd;
    private MMAdFullScreenInterstitial mVerHalfVideoInterstitialAd;

    //半屏视频图片广告
    private MMAdFullScreenInterstitial mHorHalfVideoImgInterstitialAd;
    private MMAdFullScreenInterstitial mVerHalfVideoImgInterstitialAd;


    // 以下为广告单元ID
    private static String HOR_HALF_VIDEO_AD_TAG_ID = "YOUR_INTERSTITIAL_AD_TAG_ID"; // 横版半屏视频广告单元ID
    private static String VER_HALF_VIDEO_AD_TAG_ID = "YOUR_INTERSTITIAL_AD_TAG_ID"; // 竖版半屏视频广告单元ID

    private static String VER_AD_TAG_ID = "YOUR_INTERSTITIAL_AD_TAG_ID";    // 竖版广告单元ID
    private static String HOR_AD_TAG_ID = "YOUR_INTERSTITIAL_AD_TAG_ID";    // 横版广告单元ID

    private static String HOR_HALF_VIDEO_IMG_AD_TAG_ID = "YOUR_INTERSTITIAL_AD_TAG_ID"; // 横版半屏视频图片广告单元ID
    private static String VER_HALF_VIDEO_IMG_AD_TAG_ID = "YOUR_INTERSTITIAL_AD_TAG_ID"; // 竖版半屏视频图片广告单元ID

    private Activity mActivity;
    /**
     * All eight loaders are created and given onCreate here, so requestAd never reaches a loader
     * that has not been started.
     */
    public FullScreenInterstitialViewModel(@NonNull Application application) {
        super(application);
        mHorFullScreenInterstitialAd = new MMAdFullScreenInterstitial(getApplication(), HOR_AD_TAG_ID);
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(getApplication(), VER_AD_TAG_ID);
        mHorInterstitialAd = new MMAdFullScreenInterstitial(getApplication(), "YOUR_INTERSTITIAL_AD_TAG_ID");
        mVerInterstitialAd = new MMAdFullScreenInterstitial(getApplication(), "YOUR_INTERSTITIAL_AD_TAG_ID");
        mHorHalfVideoInterstitialAd = new MMAdFullScreenInterstitial(getApplication(), HOR_HALF_VIDEO_AD_TAG_ID);
        mHorHalfVideoImgInterstitialAd = new MMAdFullScreenInterstitial(getApplication(), HOR_HALF_VIDEO_IMG_AD_TAG_ID);
        mVerHalfVideoInterstitialAd = new MMAdFullScreenInterstitial(getApplication(), VER_HALF_VIDEO_AD_TAG_ID);
        mVerHalfVideoImgInterstitialAd = new MMAdFullScreenInterstitial(getApplication(), VER_HALF_VIDEO_IMG_AD_TAG_ID);

        mHorFullScreenInterstitialAd.onCreate();
        mVerFullScreenInterstitialAd.onCreate();
        mHorInterstitialAd.onCreate();
        mVerInterstitialAd.onCreate();
        mHorHalfVideoInterstitialAd.onCreate();
        mHorHalfVideoImgInterstitialAd.onCreate();
        mVerHalfVideoInterstitialAd.onCreate();
        mVerHalfVideoImgInterstitialAd.onCreate();
    }

    /**
     * One listener serves all eight loaders, so every result lands in the same two LiveData fields
     * and a caller cannot tell which loader produced it. LiveData.setValue must run on the main
     * thread, so these callbacks are expected to arrive there.
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener
            mFullScreenInterstitialAdListener =
            new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                @Override
                public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                    mAdError.setValue(mmAdError);
                }

                @Override
                public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmAd) {
                    if (mmAd == null) {
                        mAdError.setValue(new MMAdError(-100));
                    } else {
                        mAd.setValue(mmAd);
                    }
                }
            };

    /**
     * Chooses a loader from the three flags, checking isHalfVideoImg first, then isInterstitial,
     * then isHorizontal. For example (false, true, false) reaches mVerInterstitialAd, and (true,
     * false, true) reaches mHorHalfVideoInterstitialAd. A null Boolean throws NullPointerException
     * when it is unboxed.
     */
    public void requestAd(Boolean isInterstitial,Boolean isHorizontal,Boolean isHalfVideoImg) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Image and view sizes stay fixed at 1080x1920 portrait whatever the orientation; only
        // interstitialOrientation follows isHorizontal.
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.interstitialOrientation = isHorizontal? MMAdConfig.Orientation.ORIENTATION_HORIZONTAL : MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        // mActivity is null until setActivity has been called.
        adConfig.setInsertActivity(mActivity);
        if(isHalfVideoImg){
            if(isInterstitial){
                if(isHorizontal){
                    mHorHalfVideoImgInterstitialAd.load(adConfig,mFullScreenInterstitialAdListener);
                }else{
                    mVerHalfVideoImgInterstitialAd.load(adConfig,mFullScreenInterstitialAdListener);
                }
            }else{
                if(isHorizontal){
                    mHorHalfVideoInterstitialAd.load(adConfig,mFullScreenInterstitialAdListener);
                }else{
                    mVerHalfVideoInterstitialAd.load(adConfig,mFullScreenInterstitialAdListener);
                }
            }
        }else{
            if(isInterstitial){
                if(isHorizontal){
                    mHorInterstitialAd.load(adConfig,mFullScreenInterstitialAdListener);
                }else{
                    mVerInterstitialAd.load(adConfig,mFullScreenInterstitialAdListener);
                }
            }else{
                if(isHorizontal){
                    mHorFullScreenInterstitialAd.load(adConfig,mFullScreenInterstitialAdListener);
                }else{
                    mVerFullScreenInterstitialAd.load(adConfig,mFullScreenInterstitialAdListener);
                }
            }
        }

    }

    /**
     * Stores the activity used by later requestAd calls; nothing here clears it, so the model
     * keeps the reference until it is replaced.
     */
    public void setActivity(Activity activity){
        mActivity = activity;
    }
}
