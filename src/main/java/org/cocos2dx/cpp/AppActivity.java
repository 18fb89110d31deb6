/*
 * Overrides only onCreate, running Activity's own setup before JNIConnect.init so that init always
 * receives a created activity.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's screen and launcher. It hands itself to JNIConnect, which the native side calls.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JNIConnect.init(this);
    }
}
