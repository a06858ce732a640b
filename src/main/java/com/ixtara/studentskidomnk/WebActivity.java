/*
 * Shows the dorm portal in a WebView: onCreate inflates the layout, finds the WebView in it and
 * loads the portal's fixed address, with no further handling of the view.
 */
package com.ixtara.studentskidomnk;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The dorm portal's home page; LoadingActivity hands over to it.
 */
public class WebActivity extends AppCompatActivity {
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.webView);
        webView.loadUrl("https://portal.example/dorm/");
    }
}
