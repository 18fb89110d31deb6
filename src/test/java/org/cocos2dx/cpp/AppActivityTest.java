/*
 * Launches AppActivity through GameTest.launch with the stored agreement flag off and then on, and
 * checks what its start triggers in JNIConnect. The activity is kept as JNIConnect's static
 * myContext in both cases. Login and the ad loaders, seen through the stubs' log lines, are
 * expected only after agreement.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class AppActivityTest extends GameTest {

    @Test
    public void launchBeforeAgreementOnlyKeepsTheContext() {
        AppActivity activity = launch(false);

        assertSame(activity, ReflectionHelpers.getStaticField(JNIConnect.class, "myContext"));
        // A count of zero means that without agreement neither login nor the reward loader's
        // creation took place.
        assertEquals(0, logged("MiCommplatform", "miLogin"));
        assertEquals(0, logged("MMAdRewardVideo", "onCreate YOUR_REWARD_AD_TAG_ID"));
    }

    @Test
    public void launchAfterAgreementMakesAdsAndLogsIn() {
        // The listeners are cleared first, so the non-null checks below hold only if this launch
        // sets them.
        ReflectionHelpers.setStaticField(JNIConnect.class, "mRewardVideoAdListener", null);
        ReflectionHelpers.setStaticField(JNIConnect.class, "mFullScreenInterstitialAdListener", null);

        AppActivity activity = launch(true);

        assertSame(activity, ReflectionHelpers.getStaticField(JNIConnect.class, "myContext"));
        assertEquals(1, logged("MiCommplatform", "miLogin"));
        // One loader is expected for each of the three tags: reward, full-screen and interstitial.
        assertEquals(1, logged("MMAdRewardVideo", "onCreate YOUR_REWARD_AD_TAG_ID"));
        assertEquals(1, logged("MMAdFullScreenInterstitial", "onCreate YOUR_FULL_SCREEN_AD_TAG_ID"));
        assertEquals(1, logged("MMAdFullScreenInterstitial", "onCreate YOUR_INTERSTITIAL_AD_TAG_ID"));
        assertNotNull(ReflectionHelpers.getStaticField(JNIConnect.class, "mRewardVideoAdListener"));
        assertNotNull(ReflectionHelpers.getStaticField(JNIConnect.class, "mFullScreenInterstitialAdListener"));
    }
}
