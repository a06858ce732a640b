/*
 * Shows a web view that loads a fixed portal page with this device's Android ID appended as the
 * serijski query parameter. The page is loaded once, in onCreate.
 */
package com.ixtara.studentskidomnk;

import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class PopravkaActivity extends AppCompatActivity {
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popravka);
        webView = findViewById(R.id.webV2);
        String androidId = Settings.Secure.getString(this.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        webView.loadUrl("https://portal.example/dorm/?serijski=" + androidId);

    }
}
