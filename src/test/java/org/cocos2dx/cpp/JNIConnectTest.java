/*
 * Robolectric tests for JNIConnect's static entry points, called as the native side would after
 * AppActivity starts. They cover agreement, SDK start, login, exit, the ad kinds with their
 * throttles, and the finish toast. Answers come from the library stubs, and codes sent to the
 * native side are read from ShadowJNIConnect. Checks count stub log lines, so an exact count also
 * proves that a repeated call was refused.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/** The calls that the game's native side makes once AppActivity has started. */
public class JNIConnectTest extends GameTest {
    /**
     * Log lines the stub loader writes on each load for these tags, used to count ad requests per
     * kind.
     */
    private static final String FULL_SCREEN = "load YOUR_FULL_SCREEN_AD_TAG_ID";
    private static final String INTERSTITIAL = "load YOUR_INTERSTITIAL_AD_TAG_ID";

    @After
    public void restoreAnswers() {
        // These codes are static stub fields, so a value changed by one test would leak into later
        // ones; these are the stub's starting values.
        MiCommplatform.loginCode = 0;
        MiCommplatform.exitCode = 10001;
    }

    /**
     * Evidence that the SDKs started: MiMo init, its success as logged by JNIConnect, the user
     * agreement, login, and the reward loader's creation.
     */
    private static void assertStartedUp() {
        assertTrue(logged("MiMoNewSdk", "init YOUR_MIMO_APP_ID Game") > 0);
        assertTrue(logged("JNIConnect_", "mediation config init success") > 0);
        assertTrue(logged("MiCommplatform", "onUserAgreed") > 0);
        assertTrue(logged("MiCommplatform", "miLogin") > 0);
        assertTrue(logged("MMAdRewardVideo", "onCreate YOUR_REWARD_AD_TAG_ID") > 0);
    }

    @Test
    public void agreementSavesTheFlagStartsTheSdksAndOpensTheGame() {
        AppActivity activity = launch(false);

        // fun() is expected to store the agreement, start the SDKs and start AppActivity again.
        JNIConnect.fun();

        assertTrue(prefs("user").getBoolean("user_private_agree", false));
        assertStartedUp();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        // Several permissions are missing here, yet the SDKs start and the game opens once.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Exactly one login, although the agreement also came with a new start of the game.
        assertEquals(1, logged("MiCommplatform", "miLogin"));
    }

    @Test
    public void sdkStartOpensTheSplashWhichOpensTheGame() {
        AppActivity activity = launch(false);

        // initMiSdk on its own, without fun(), is expected to open SplashActivity rather than the
        // game directly.
        JNIConnect.initMiSdk();

        assertStartedUp();
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash is built from the very intent that was started, as the system would do.
        SplashActivity shown = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        assertEquals(AppActivity.class.getName(),
                shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown.isFinishing());
    }

    @Test
    public void loginStoresTheUidOnlyForCodeZero() {
        launch(false);
        // With the stub's default code 0, a uid is expected to be stored.
        JNIConnect.Login();
        String uid = ReflectionHelpers.getStaticField(JNIConnect.class, "userId");
        assertNotNull(uid);

        // Any other code must leave the stored uid as it was.
        MiCommplatform.loginCode = 1;
        JNIConnect.Login();
        assertEquals(uid, ReflectionHelpers.getStaticField(JNIConnect.class, "userId"));

        // Back to 0: the stub makes a new random uid each time, so a change proves the uid was
        // stored again.
        MiCommplatform.loginCode = 0;
        JNIConnect.Login();
        assertNotEquals(uid, ReflectionHelpers.getStaticField(JNIConnect.class, "userId"));
    }

    @Test
    public void exitKillsTheProcessOnlyForCode10001() {
        launch(false);
        // Any code other than 10001 only logs the exit call.
        MiCommplatform.exitCode = 10002;
        JNIConnect.exitGame();
        assertEquals(1, logged("MiCommplatform", "miAppExit"));
        // ShadowProcess records the kill instead of ending the test run.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        MiCommplatform.exitCode = 10001;
        JNIConnect.exitGame();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void fullScreenAdLoadsAndShowsAtMostOnceIn30Seconds() {
        launch(true);

        // Two calls before idle: the second falls inside the 30-second window, so only one load
        // and one show are expected.
        JNIConnect.loadFullScreenAd();
        JNIConnect.loadFullScreenAd();
        idle();
        assertEquals(1, logged("MMAdFullScreenInterstitial", FULL_SCREEN));
        assertEquals(1, logged("MMFullScreenInterstitialAd", "showAd"));

        // Moves the looper's clock past 30 s, after which the next call is expected to load and
        // show again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        JNIConnect.loadFullScreenAd();
        idle();
        assertEquals(2, logged("MMAdFullScreenInterstitial", FULL_SCREEN));
        assertEquals(2, logged("MMFullScreenInterstitialAd", "showAd"));
    }

    @Test
    public void interstitialAdHasItsOwnThrottle() {
        launch(true);
        // A full-screen ad is shown first, so a following interstitial load shows that its
        // throttle is separate from the full-screen one.
        JNIConnect.loadFullScreenAd();

        JNIConnect.loadInterstitialFullAd();
        JNIConnect.loadInterstitialFullAd();
        idle();
        assertEquals(1, logged("MMAdFullScreenInterstitial", INTERSTITIAL));
        // Two shows in all: one full-screen and one interstitial.
        assertEquals(2, logged("MMFullScreenInterstitialAd", "showAd"));
        // The interstitial's time is expected under cptime in the "user" preferences.
        assertTrue(prefs("user").getLong("cptime", 0) > 0);
    }

    @Test
    public void eachRewardCallSendsItsCodeOnReward() {
        launch(true);
        // Each reward call sends its own code; the expected order is 0, 1, 2, 3, 5.
        Runnable[] calls = {JNIConnect::loadRewardAdFail, JNIConnect::loadRewardAdSucc,
                JNIConnect::loadRewardAdCount, JNIConnect::loadRewardAdAddTl,
                JNIConnect::loadRewardAdQdAddTl};
        for (Runnable call : calls) {
            // Idling after every call makes each ad play before the next call, so the codes arrive
            // in call order.
            call.run();
            idle();
        }
        assertEquals(Arrays.asList(0, 1, 2, 3, 5), ShadowJNIConnect.codes);
        assertEquals(5, logged("MMRewardVideoAd", "showAd"));
    }

    @Test
    public void finishToastIsShown() {
        launch(false);
        JNIConnect.showFinishToast();
        // The toast text is fixed and expected to match exactly.
        assertEquals("你的奖励已经发放", ShadowToast.getTextOfLatestToast());
    }
}
