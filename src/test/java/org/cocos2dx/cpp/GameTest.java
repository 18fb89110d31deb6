/*
 * Base for the Robolectric tests. It runs them with ShadowJNIConnect in place of JNIConnect's
 * native call and empties that shadow's recorded codes before each test. It also gives helpers to
 * write preferences, launch AppActivity, drain the main looper and count log lines.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** What the tests share: the native side's shadow, the launch of the game, the log. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowJNIConnect.class)
public abstract class GameTest {

    @Before
    public void clearCodes() {
        // codes is static, so without this a test would also see the codes that earlier tests
        // recorded.
        ShadowJNIConnect.codes.clear();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Launches the game as the launcher does, after the player has agreed or not. */
    static AppActivity launch(boolean agreed) {
        // The flag is written to the "user" file before the activity is built, because setup()
        // runs onCreate at once.
        prefs("user").edit().putBoolean("user_private_agree", agreed).commit();
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Runs what was posted to the main thread, such as the ad SDK's answers. */
    static void idle() {
        // Runs only what is due now. Delayed posts need idleFor, as in JNIConnectTest's 31-second
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many times the tag logged the message. */
    static long logged(String tag, String msg) {
        // Counts exact message matches, so a test can assert how many times a call happened, not
        // only that it did.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(msg)).count();
    }
}
