/*
 * Robolectric tests for the helpers around JNIConnect: FirstOpenEveryDay's once-a-day check, the
 * two ad view models driven through the stub loaders, Umeng push set-up, and TToast's shared
 * toast. All run against the Application from RuntimeEnvironment. The stub loaders post their
 * answers to the main looper, so each ad request is followed by idle() before its result is read.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Toast;

import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.MMAdError;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class HelpersTest extends GameTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstLoginOfTheDayNeedsAnEarlierStoredDate() {
        // Uses the same pattern as the stored value, so the equality checks below compare strings
        // in one format.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // With nothing stored yet, the first call returns false but stores today's date.
        assertFalse(FirstOpenEveryDay.isTodayFirstLogin(app()));
        assertEquals(today, prefs("LastUseTime").getString("UseTime", null));
        // A second call on the same day is also false.
        assertFalse(FirstOpenEveryDay.isTodayFirstLogin(app()));

        // Only an earlier stored date makes the check true, and the call then rewrites the date to
        // today.
        prefs("LastUseTime").edit().putString("UseTime", "2000-01-01").commit();
        assertTrue(FirstOpenEveryDay.isTodayFirstLogin(app()));
        assertEquals(today, prefs("LastUseTime").getString("UseTime", null));
    }

    @Test
    public void everyInterstitialFlagCombinationLoadsAnAd() {
        FullScreenInterstitialViewModel model = new FullScreenInterstitialViewModel(app());
        // The player has not agreed, so the launch starts no SDKs; it only gives the model an
        // activity for its ad config.
        model.setActivity(launch(false));
        // Eight combinations in all (2 × 2 × 2), each expected to produce an ad.
        for (boolean interstitial : new boolean[]{false, true}) {
            for (boolean horizontal : new boolean[]{false, true}) {
                for (boolean halfVideo : new boolean[]{false, true}) {
                    // Resetting to null each round keeps an ad left from the previous combination
                    // from passing the check.
                    model.getAd().setValue(null);
                    model.requestAd(interstitial, horizontal, halfVideo);
                    idle();
                    assertNotNull(model.getAd().getValue());
                }
            }
        }
        // No combination may leave an error behind.
        assertNull(model.getAdError().getValue());
    }

    @Test
    public void interstitialRequestWithoutActivityFails() {
        FullScreenInterstitialViewModel model = new FullScreenInterstitialViewModel(app());
        // setActivity was never called, so the stub loader's config has no activity and answers
        // with NO_ACTIVITY instead of an ad.
        model.requestAd(false, false, false);
        idle();
        assertNull(model.getAd().getValue());
        assertEquals(MMAdError.NO_ACTIVITY, model.getAdError().getValue().errorCode);
    }

    @Test
    public void rewardModelShowsTheAdAndSendsItsStatus() {
        RewardVideoAdViewModel model = new RewardVideoAdViewModel(app());
        model.setActivity(launch(false));
        // Each request's second argument (3, then 2) is expected to reach CallforCpp once the stub
        // ad has played, whatever the first flag is.
        model.requestAd(true, 3);
        idle();
        model.requestAd(false, 2);
        idle();
        assertEquals(Arrays.asList(3, 2), ShadowJNIConnect.codes);

        // Two destroy lines are expected, as many as the requests made above.
        model.onCleared();
        assertEquals(2, logged("MMRewardVideoAd", "destroy"));
    }

    @Test
    public void pushSetUpConfiguresUmengAndLogsTheToken() {
        // preInit alone must already store the app key in the UMConfigure stub.
        PushHelper.preInit(app(), "appkey", "channel");
        assertEquals("appkey", UMConfigure.sAppkey);

        PushHelper.init(app(), "appkey", "channel", "secret");

        assertTrue(UMConfigure.getInitStatus());
        // The PushAgent stub answers with a random hex token, so the log line is matched by
        // pattern, not by exact text.
        assertTrue(ShadowLog.getLogsForTag("PushHelper").stream()
                .anyMatch(item -> item.msg.matches("注册成功 deviceToken:\\w+")));
    }

    @Test
    public void toastHelperShowsReusesAndForgets() {
        // The first show creates the toast that later calls reuse.
        TToast.show(app(), "first", Toast.LENGTH_LONG);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("first", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());

        // A null context works here because a toast already exists; that toast is reused with the
        // new text and the short duration.
        TToast.show(null, "second");
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());

        // After reset there is neither a toast nor a context, so the third message is only logged
        // and the screen keeps "second".
        TToast.reset();
        TToast.show(null, "third");
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logged("TToast", "toast msg: third"));
    }
}
