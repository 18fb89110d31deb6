/*
 * Opens from a vendor push notification: UmengNotifyClick reads the launch intent and calls
 * onMessage, which starts AppActivity and closes this screen when the message body is non-empty.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

public class MfrMessageActivity extends AppCompatActivity {

    private static final String TAG = "MfrMessageActivity";
    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage message) {
            // Logs the raw message body; a non-empty one opens the game and closes this screen.
            String body = message.getRaw().toString();
            Log.e(TAG, "body: " + body);

            if(!TextUtils.isEmpty(body)) {
                startActivity(new Intent(MfrMessageActivity.this, AppActivity.class));
                finish();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mfr_message);

        // Hands the launch intent to the helper, which then delivers the message to onMessage.
        mNotificationClick.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A notification that arrives while this activity is reused comes here instead of
        // onCreate, so it is forwarded too.
        mNotificationClick.onNewIntent(intent);
    }
}
