/*
 * Checks LoadingActivity's splash: right after create, its done view shows logo_anim. At exactly
 * 3300 ms of main-looper time it starts WebActivity and finishes itself.
 */
package com.ixtara.studentskidomnk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    @Test
    public void showsLogoThenHandsOverToWebActivity() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).create().get();
        assertEquals(R.drawable.logo_anim, shadowOf(activity.done.getDrawable()).getCreatedFromResId());

        // Idling 3299 ms and then 1 ms pins the handover to the 3300th millisecond: one
        // millisecond earlier, nothing has started and the activity is not finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3299));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
