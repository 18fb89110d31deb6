/*
 * Static bridge between the native game code and the Xiaomi game-center and ad mediation SDKs.
 * init stores the AppActivity that the other methods use, and when the user has already agreed to
 * the privacy terms it builds the ad loaders and listeners and logs in; otherwise fun or initMiSdk
 * perform that setup after consent. The load methods request ads, each listener shows an ad as
 * soon as it loads, and a granted reward calls the native CallforCpp with the code stored by the
 * last loadRewardAd. Interstitial and full-screen loads are limited to one per 30 seconds by
 * timestamps saved in preferences.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class JNIConnect
{
	/**
	 * Implemented in native code; receives the reward code chosen by whoever called loadRewardAd.
	 */
	public static native void CallforCpp(int code);
	private static final String TAG = "JNIConnect_";

	/**
	 * Set by loadRewardAd to the wrapper's code (0, 1, 2, 3 or 5) and read when the reward fires,
	 * so a new load before the reward arrives replaces the code that is sent.
	 */
	private static int status =0;		// 0 激励视频没成功， 1 激励视频成功

	/**
	 * Set by init; the other methods dereference it, so init must run before any of them.
	 */
	private static AppActivity myContext = null;
	private static FullScreenInterstitialViewModel mViewModel;

	/**
	 * Receives load errors from both listeners.
	 */
	private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

	private static MutableLiveData<MMFullScreenInterstitialAd> mInterstitialAd =
			new MutableLiveData<>();

	/**
	 * Rebuilt on each permitted load rather than reused.
	 */
	private static MMAdConfig adConfig;
	private static MMAdConfig rewardAdConfig;
	private static String userId;          //用户id
	private static long startTime;

	private static boolean mIsLoadedAndShow = false;
	private static boolean mHasShowDownloadActive = false;

	private static boolean isHorizontal;
	private static boolean mLoadSuccess = false; // 是否广告加载出来
	private static boolean mIsLoading = false;

	private static MMAdFullScreenInterstitial mHorFullScreenInterstitialAd;
	/**
	 * Loader for the interstitial unit, used by loadInterstitialFullAd; null until initAdLoader
	 * runs.
	 */
	private static MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;
	/**
	 * Loader for the full-screen unit, used by loadFullScreenAd; null until initAdLoader runs.
	 */
	private static MMAdFullScreenInterstitial AllFullScreenInterstitialAd;

    private static RewardVideoAdViewModel mRewardViewModel;

	private static MutableLiveData<MMRewardVideoAd> mRewardAd =
			new MutableLiveData<>();
	/**
	 * Reward-video loader, created by initAdLoader and used by loadRewardAd.
	 */
	private static MMAdRewardVideo mAdRewardVideo;


	private static String Interstitial_VER_AD_TAG_ID = "YOUR_INTERSTITIAL_AD_TAG_ID"; // 全屏幕广告单元ID
	private static String FullInterstitial_VER_ADID = "YOUR_FULL_SCREEN_AD_TAG_ID";
	private static String Reward_AD_VER_TAG_ID = "YOUR_REWARD_AD_TAG_ID";

	/**
	 * Login completes asynchronously; only result code 0 stores the uid in userId, and any other
	 * code leaves userId unchanged.
	 */
	public static void Login(){
		// 调用SDK登录接口
		MiCommplatform.getInstance().miLogin(myContext, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
				switch (code) {
					case 0:
						userId= accountInfo.getUid();
						accountInfo.getSessionId();
						break;
				}
			}
		});
	}

	//退出
	public static void exitGame(){

		Log.e(TAG,"==退出成功");
		// The exit call is posted to the UI thread; only result code 10001 kills this process, and
		// any other code leaves the game running.
		myContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MiCommplatform.getInstance().miAppExit(myContext, new OnExitListner() {
					@Override
					public void onExit(int code) {
						if (code == 10001) {
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					}
				});
			}
		});

	}

	/**
	 * On a first run the flag is absent and reads as false, so setup is left to fun or initMiSdk.
	 * Unlike those, this path does not call initMiMoNewSdk or onUserAgreed.
	 */
	static void init(AppActivity context){
		myContext = context;
		SharedPreferences sp = myContext.getSharedPreferences("user", Context.MODE_PRIVATE);
		boolean agreed = sp.getBoolean("user_private_agree",false);
		if(agreed){
		Log.e(TAG,"init==");
        //广告相关
        initAdLoader();
        initAdListener();

		//登陆
		Login();
		}
	}



	/**
	 * Walks the permission list and acts at the first permission not yet granted on API 23 or
	 * newer: it saves user_private_agree, initializes the mediation SDK, marks consent, logs in,
	 * builds the ads, opens AppActivity again and breaks, so the setup runs at most once per call.
	 * When every permission is granted, or on older API levels, nothing happens.
	 */
	public static void fun(){

		System.out.println("获取位置");
		String[] PERMISSIONS = {
				Manifest.permission.INTERNET,
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.REQUEST_INSTALL_PACKAGES,
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.CHANGE_WIFI_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION,

		};

		for (String permission : PERMISSIONS) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (myContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
				{
					SharedPreferences sp = myContext.getSharedPreferences("user", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putBoolean("user_private_agree",true);
					editor.commit();

					initMiMoNewSdk();
					MiCommplatform.getInstance().onUserAgreed(myContext);

			//登陆

				Login();


				//广告相关
				initAdListener();
				// Listeners are created before the loaders here, but either order works because
				// both are only needed at load time.
				initAdLoader();

					Intent intent = new Intent(myContext, AppActivity.class);
					myContext.startActivity(intent);
					break;
				}
			}
		}
	}

	/**
	 * Must run before any load call, since the listener fields stay null until this assigns them
	 * and are passed straight to load.
	 */
	static void initAdListener(){

		// 全屏广告观察者
		mFullScreenInterstitialAdListener =
				new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
					@Override
					public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
						mAdError.setValue(mmAdError);
					}

					@Override
					public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmAd) {
						if (mmAd == null) {
							// A success callback with no ad is turned into error code -100.
							mAdError.setValue(new MMAdError(-100));
						} else {
							// The ad is shown as soon as it loads, so a load request is also a
							// show request; the interaction callbacks do nothing.
							if (mInterstitialAd != null) {
								// 设置广告交互监听
								mmAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
									@Override
									public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
									}

									@Override
									public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
									}

									@Override
									public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
									}

									@Override
									public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
									}

									@Override
									public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
									}

									@Override
									public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
									}
								});
								// 展示广告
								mmAd.showAd(myContext);
							}
						}
					}
				};
        //激励视频广告监听
		mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
			@Override
			public void onRewardVideoAdLoadError(MMAdError mmAdError) {
				mAdError.setValue(mmAdError);
			}

			@Override
			public void onRewardVideoAdLoaded(MMRewardVideoAd mmAd) {
				if (mmAd != null) {
					mmAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
						@Override
						public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
						}

						@Override
						public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
						}

						@Override
						public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
						}

						@Override
						public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
						}

						@Override
						public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
						}

						@Override
						public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
						}

						@Override
						public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
							// Sends the code stored by the latest loadRewardAd, not one tied to
							// this particular ad.
							CallforCpp(status);
						}
					});

                    // Shown immediately on load, as with the full-screen ads.
                    mmAd.showAd(myContext);
				} else {
					mAdError.setValue(new MMAdError(-100));
				}
			}
		};
	}
	private static MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener;
	private static MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener;

	//初始化加载器Id
	static void initAdLoader(){

		mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(myContext.getApplication(),Interstitial_VER_AD_TAG_ID);
		// Each loader needs onCreate before its first load.
		mVerFullScreenInterstitialAd.onCreate();
		AllFullScreenInterstitialAd  = new MMAdFullScreenInterstitial(myContext.getApplication(),FullInterstitial_VER_ADID);
		AllFullScreenInterstitialAd.onCreate();

		//激励视频
		mAdRewardVideo = new MMAdRewardVideo(myContext,Reward_AD_VER_TAG_ID );
		mAdRewardVideo.onCreate();
	}

	/**
	 * Initializes the mediation SDK with debug and staging off; success or failure is only logged
	 * and nothing waits for it.
	 */
	private static void initMiMoNewSdk() {
		MiMoNewSdk.init(myContext, "YOUR_MIMO_APP_ID",
				myContext.getString(R.string.app_name),
				new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(),
				new IMediationConfigInitListener() {
					@Override
					public void onFailed(int i) {
						MLog.d(TAG, "mediation config init failed");
					}

					@Override
					public void onSuccess() {
						MLog.d(TAG, "mediation config init success");

					}
				});
	}


	/**
	 * Runs the same consent setup as fun, but without a permission check and without saving
	 * user_private_agree, then opens SplashActivity.
	 */
	public static void initMiSdk() {
		initMiMoNewSdk();
		MiCommplatform.getInstance().onUserAgreed(myContext);

		//登陆
		Login();


		//广告相关

		initAdListener();
		initAdLoader();
		Intent intent = new Intent(myContext, SplashActivity.class);
		myContext.startActivity(intent);
	}



	/**
	 * Loads and shows the full-screen ad at most once per 30 seconds, using the qptime timestamp
	 * in the user preferences. For example, with qptime saved at T, a call at T+20000 ms is
	 * skipped and one at T+31000 ms loads. The time is saved before loading, so a failed load
	 * still starts the wait.
	 */
	public static void  loadFullScreenAd(){

		SharedPreferences sp = myContext.getSharedPreferences("user", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		long qptime = sp.getLong("qptime", 0); //获取时间
		long nowtime = System.currentTimeMillis();
		Log.e(TAG,"qptime=="+qptime);
		Log.e(TAG,"nowtime=="+nowtime);
		if(qptime==0||nowtime - qptime > 30000L)
		{
			editor.putLong("qptime", System.currentTimeMillis());
			editor.commit();

			//全屏幕广告
			adConfig = new MMAdConfig();
			adConfig.supportDeeplink = true;
			adConfig.imageHeight = 1920;
			adConfig.imageWidth = 1080;
			adConfig.viewWidth = 1080;
			adConfig.viewHeight = 1920;
			adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
			adConfig.setInsertActivity(myContext);
			adConfig.supportDeeplink = true;
			AllFullScreenInterstitialAd.load(adConfig,mFullScreenInterstitialAdListener);

		}

	}


	//插屏广告
	public static void loadInterstitialFullAd(){

		SharedPreferences sp = myContext.getSharedPreferences("user", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		long cptime = sp.getLong("cptime", 0); //获取时间
		long nowtime = System.currentTimeMillis();
		Log.e(TAG,"cptime=="+cptime);
		Log.e(TAG,"nowtime=="+nowtime);
		// Same 30-second limit as loadFullScreenAd, tracked separately under cptime, so the two ad
		// kinds do not block each other.
		if(cptime==0||nowtime - cptime > 30000L)
		{
			editor.putLong("cptime", System.currentTimeMillis());
			editor.commit();
			//全屏幕广告
			adConfig = new MMAdConfig();
			adConfig.supportDeeplink = true;
			adConfig.imageHeight = 1920;
			adConfig.imageWidth = 1080;
			adConfig.viewWidth = 1080;
			adConfig.viewHeight = 1920;
			adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
			adConfig.setInsertActivity(myContext);
			adConfig.supportDeeplink = true;

			mVerFullScreenInterstitialAd.load(adConfig,mFullScreenInterstitialAdListener);

		}

	}


	/**
	 * Requests storage and phone-state access on API 23 or newer, then location and phone state
	 * each on their own; any exception is printed and ignored.
	 */
	private static void requestPermission() {
		try {
			//调用requestPermissionIfNecessary方法
			TTAdSdk.getAdManager().requestPermissionIfNecessary(myContext);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				//判断有没有读写存储权限，如果没有就动态申请
				if (ContextCompat.checkSelfPermission(myContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(myContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 100);
				}
			}
			//获取定位权限
			if (ContextCompat.checkSelfPermission(myContext, Manifest.permission.ACCESS_FINE_LOCATION) !=
					PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(myContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
			}
			if (ContextCompat.checkSelfPermission(myContext, Manifest.permission.READ_PHONE_STATE) !=
					PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(myContext, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	//加载激励视频，获得奖励时把对应的状态码回传给 C++

	public static void loadRewardAdFail(){

		// The wrappers differ only in the code later passed to CallforCpp: 0, 1, 2, 3 or 5.
		loadRewardAd(0);

	}
	public static void loadRewardAdSucc(){

		loadRewardAd(1);

	}
	public static void loadRewardAdCount(){
		loadRewardAd(2);

	}
	public static void loadRewardAdAddTl(){

		loadRewardAd(3);

	}

	public static void loadRewardAdQdAddTl(){

		loadRewardAd(5);

	}



	/**
	 * Stores the code first so the reward callback can read it, then loads; the listener shows the
	 * ad when it arrives. Requires initAdLoader and initAdListener to have run.
	 */
	public static void loadRewardAd(int type) {
		status = type;
		// 创建激励视频广告配置
		rewardAdConfig = new MMAdConfig();
		rewardAdConfig.supportDeeplink = true;
		rewardAdConfig.imageHeight = 1920;
		rewardAdConfig.imageWidth = 1080;
		rewardAdConfig.viewWidth = 1080;
		rewardAdConfig.viewHeight = 1920;
		rewardAdConfig.supportDeeplink = true;
		rewardAdConfig.setRewardVideoActivity(myContext);

        mAdRewardVideo.load(rewardAdConfig,mRewardVideoAdListener);
	}

	public static void showFinishToast(){
		// Toasts must be shown from the UI thread, so the call is posted there.
		myContext.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(myContext, "你的奖励已经发放", Toast.LENGTH_SHORT).show();

			}
		});



	}

}
