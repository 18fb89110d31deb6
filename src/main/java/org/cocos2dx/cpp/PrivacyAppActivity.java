/*
 * Shows a document in a WebView on top of AppActivity's setup, chosen by the int extra "type": 1
 * loads the bundled user agreement, 2 the privacy policy, and any other value the "url" extra.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

public class PrivacyAppActivity extends AppActivity {

    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webview);

        // JavaScript is enabled, while file, content and file-URL cross access are turned off for
        // the loaded pages.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        if(getIntent().getIntExtra("type",0)==1)
        {
            setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }else if(getIntent().getIntExtra("type",0)==2)
        {
            setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        }
        else {
            // A missing type extra defaults to 0 and also lands here.
            String url = getIntent().getStringExtra("url");
            webView.loadUrl(url);
        }
    }

}
