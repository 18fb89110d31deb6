/*
 * A pass-through screen: onCreate starts AppActivity and then finishes itself, so the splash
 * leaves the back stack and Back never returns to it.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by JNIConnect.initMiSdk once the SDKs have started: it opens the game and closes.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }
}
