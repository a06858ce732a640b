/*
 * Checks what three screens load once set up. WebActivity loads the portal address, and
 * PopravkaActivity appends the ANDROID_ID as the serijski query parameter. NewsActivity's first
 * content child is a TextView reading "Novosti".
 */
package com.ixtara.studentskidomnk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PortalScreensTest {
    @Test
    public void webActivityLoadsThePortal() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow records the URL passed to loadUrl, so no page is fetched.
        assertEquals("https://portal.example/dorm/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void popravkaActivitySendsTheAndroidIdAsSerial() {
        // Set before setup so the activity puts this value into the URL.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4");
        PopravkaActivity activity = Robolectric.buildActivity(PopravkaActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webV2);
        assertEquals("https://portal.example/dorm/?serijski=a1b2c3d4", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void newsActivityShowsItsPage() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // android.R.id.content is the frame that holds the activity's own content view.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("Novosti", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
