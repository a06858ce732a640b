package com.ixtara.studentskidomnk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static int shown(MainActivity activity) {
        return shadowOf(activity.done.getDrawable()).getCreatedFromResId();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void profileTapShowsErrorThenIdleAndMenuRestoresIdle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.drawable.anm_lol, shown(activity));

        activity.profileImg.performClick();
        idle(499);
        assertEquals(R.drawable.anm_lol, shown(activity));
        idle(1);
        assertEquals(R.drawable.err_icon, shown(activity));
        idle(2009);
        assertEquals(R.drawable.err_icon, shown(activity));
        idle(1);
        assertEquals(R.drawable.anm_lol, shown(activity));

        activity.profileImg.performClick();
        idle(500);
        activity.menut_btn.performClick();
        assertEquals(R.drawable.anm_lol, shown(activity));
    }
}
