/*
 * Robolectric tests for the two screens outside the game. PrivacyAppActivity chooses a title and a
 * page for its WebView from the int extra "type". MfrMessageActivity opens when a push is tapped,
 * logs the message and opens the game. The push message arrives through the UmengNotifyClick stub,
 * which reads the JSON in the String extra "body" both at creation and on a new intent.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ScreensTest extends GameTest {

    /**
     * setup() runs create, start and resume, so the page has been given its URL before any check.
     */
    private static PrivacyAppActivity openPage(Intent intent) {
        return Robolectric.buildActivity(PrivacyAppActivity.class, intent).setup().get();
    }

    private static String loadedUrl(PrivacyAppActivity page) {
        // The WebView shadow records the last URL it was given, since nothing is really loaded.
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void typeOneShowsTheUserAgreement() {
        PrivacyAppActivity page = openPage(new Intent().putExtra("type", 1));
        // Type 1 gives a fixed title and a page bundled in the app's assets.
        assertEquals("用户协议", page.getTitle().toString());
        assertEquals("file:///android_asset/user_agreement.html", loadedUrl(page));
    }

    @Test
    public void typeTwoShowsThePrivacyPolicy() {
        // Type 2 gives another fixed title and another bundled page.
        PrivacyAppActivity page = openPage(new Intent().putExtra("type", 2));
        assertEquals("隐私政策", page.getTitle().toString());
        assertEquals("file:///android_asset/privacy_policy.html", loadedUrl(page));
    }

    @Test
    public void otherTypeShowsTheUrlExtra() {
        // For any other type, the page is expected to take its URL from the "url" extra.
        PrivacyAppActivity page = openPage(new Intent().putExtra("type", 3).putExtra("url", "https://example.com/terms"));
        assertEquals("https://example.com/terms", loadedUrl(page));
    }

    @Test
    public void pushClickOpensTheGame() {
        // The click carries JSON with msg_id and a nested body, which the stub parses into a
        // UMessage.
        Intent click = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class)
                .putExtra("body", "{\"msg_id\":\"1\",\"body\":{\"title\":\"hi\"}}");

        MfrMessageActivity screen = Robolectric.buildActivity(MfrMessageActivity.class, click).setup().get();

        // The whole JSON is expected in the log exactly as it was sent.
        assertEquals(1, logged("MfrMessageActivity", "body: {\"msg_id\":\"1\",\"body\":{\"title\":\"hi\"}}"));
        assertEquals(AppActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void intentWithoutMessageWaitsForTheNextOne() {
        // There is no "body" extra, so the stub passes nothing on and the screen is expected to
        // stay open.
        ActivityController<MfrMessageActivity> controller =
                Robolectric.buildActivity(MfrMessageActivity.class).setup();
        MfrMessageActivity screen = controller.get();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // newIntent delivers a second intent to the same screen, which the stub's onNewIntent
        // parses.
        controller.newIntent(new Intent().putExtra("body", "{\"msg_id\":\"2\"}"));

        assertEquals(AppActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
