/*
 * Drives MainActivity under Robolectric. The tests cover the profile tap's timed images, the NFC
 * dialog when there is no adapter or it is off, and, with NFC on, the card service started with
 * the ANDROID_ID. They also check that success shows only after a finished exchange. The tests
 * share small helpers: shown reads the done view's drawable, idle advances the main looper, and
 * nfc fakes the hardware.
 */
package com.ixtara.studentskidomnk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixtara.studentskidomnk.emulateCard.KHostApduService;
import com.ixtara.studentskidomnk.emulateCard.KHostApduServiceTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the resource ID the drawable was created from, so tests compare against R.drawable
     * constants.
     */
    private static int shown(MainActivity activity) {
        return shadowOf(activity.done.getDrawable()).getCreatedFromResId();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Both features and the hardware flag are set before the default adapter is fetched, and then
     * its enabled state is set.
     */
    private void nfc(boolean enabled) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(enabled);
    }

    @Test
    public void profileTapShowsErrorThenIdleAndMenuRestoresIdle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.drawable.anm_lol, shown(activity));

        activity.profileImg.performClick();
        // err_icon appears at exactly 500 ms after the tap, and anm_lol returns at exactly 2510 ms
        // (500 + 2010).
        idle(499);
        assertEquals(R.drawable.anm_lol, shown(activity));
        idle(1);
        assertEquals(R.drawable.err_icon, shown(activity));
        idle(2009);
        assertEquals(R.drawable.err_icon, shown(activity));
        idle(1);
        assertEquals(R.drawable.anm_lol, shown(activity));

        activity.profileImg.performClick();
        // At 500 ms the error image is up, and the menu click must bring back anm_lol at once,
        // without idling.
        idle(500);
        activity.menuBtn.performClick();
        assertEquals(R.drawable.anm_lol, shown(activity));
    }

    @Test
    public void withoutAdapterTheDialogLeadsToNfcSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without nfc(), setup shows the turn-on dialog, and it is the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.ad_nfcTurnOn_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(app.getString(R.string.ad_nfcTurnOn_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(app.getString(R.string.ad_nfcTurnOn_neg),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(app.getString(R.string.ad_nfcTurnOn_pos),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs the work posted by the click, so the started Settings intent is recorded.
        idle(0);
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void withNfcOffDecliningTheDialogClosesTheScreen() {
        nfc(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNfcOnTheCardServiceGetsTheAndroidIdAndAFinishedExchangeShowsSuccess() throws Exception {
        nfc(true);
        // Stored before setup so the activity reads it when it starts the service; readCard then
        // gets the same text back from the card exchange.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(KHostApduService.class.getName(), started.getComponent().getClassName());
        // The shadow only records the intent, so a real service instance is built and started from
        // it.
        KHostApduService service = KHostApduServiceTest.startService(started);
        assertEquals("a1b2c3d4", KHostApduServiceTest.readCard(service));

        // readCard left communicationFinished true, so this intent shows success_animated by 500
        // ms, and anm_lol is back by 2510 ms.
        controller.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED));
        idle(500);
        assertEquals(R.drawable.success_animated, shown(activity));
        idle(2010);
        assertEquals(R.drawable.anm_lol, shown(activity));

        // An application select clears the static flag, so the next intent leaves anm_lol in
        // place.
        KHostApduServiceTest.send(service, KHostApduServiceTest.SELECT_APPLICATION);
        controller.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED));
        idle(2510);
        assertEquals(R.drawable.anm_lol, shown(activity));
    }
}
