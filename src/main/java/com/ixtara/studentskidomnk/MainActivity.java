/*
 * Shows an idle animation on the main screen and starts KHostApduService with the device's Android
 * ID when NFC card emulation is available. It switches the animation to success or error. Success
 * is chosen in onNewIntent when the service reports its exchange finished, and error comes from
 * tapping the profile image. Both go through a 500 ms timer, play their animation, and then a 2010
 * ms timer returns to idle. All timers share the countDownTimer field, so starting one cancels any
 * pending one and only the latest transition fires.
 */
package com.ixtara.studentskidomnk;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.ixtara.studentskidomnk.emulateCard.KHostApduService;

public final class MainActivity extends AppCompatActivity implements HceCallback {
    private NfcAdapter mNfcAdapter;
    private AlertDialog mTurnNfcDialog;
    private KHostApduService hceService;
    private static final String TAG = "STATUSSS";
    ImageView profileImg;
    ImageView done;
    Animation animZoomIn;
    ImageButton menuBtn;
    /**
     * Set to true when any of the three timers starts and to false in its onFinish. The compat
     * branch of the result animations reads it.
     */
    boolean isTimerRunning = false;
    AnimatedVectorDrawableCompat avd;
    AnimatedVectorDrawable avd2;
    CountDownTimer countDownTimer;
    /**
     * Written by checkHceCommunicationStatus: true while the service has not finished, false once
     * it has.
     */
    boolean checking = false;

    /**
     * Android ID from secure settings, handed to the service as the "ndefMessage" extra in
     * initService.
     */
    String installationId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        done=findViewById(R.id.imageViewAnim);
        menuBtn = findViewById(R.id.menu_btn);
        profileImg = findViewById(R.id.profileImage);
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        installationId = Settings.Secure.getString(this.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        initNFCFunction();
        // Both flags still hold their false initial values here, so the idle animation starts on
        // every creation.
        if(!isTimerRunning && !checking) {
            InitiateAnimation();
        }

        // Tap trace: the error animation starts at 500 ms, and the idle animation returns at 2510
        // ms (500 + 2010).
        profileImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimerError();
            }
        });
        // Restarts the idle animation directly without cancelling a pending timer, so a running
        // timer can still replace it when it fires.
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InitiateAnimation();

            }
        });

    }
    @Override
    public void onHceComplete(boolean success) {
        // You can do something here if the communication was successful
    }

    /**
     * Runs on each new intent and asks the service class through its static
     * isCommunicationFinished. On true, the success animation is scheduled 500 ms later.
     */
    private void checkHceCommunicationStatus() {
        if (KHostApduService.isCommunicationFinished()) {
            // If the HCE communication is finished, you can update UI or take any necessary actions
            startTimerSuccess();
            checking = false;
            Log.i(TAG, "checkHceCommunicationStatus: awdawdaswdaswdas");
        } else {
            // Communication is not finished, handle accordingly
            checking = true;
            Log.i(TAG, "checkHceCommunicationStatus: awdawdaswdassssssssdaswdas");
        }
    }

    /**
     * Shows the error icon and schedules the return to idle. It is called from the error timer's
     * onFinish, which clears isTimerRunning first, so the compat branch also starts the 2010 ms
     * timer. The platform branch starts it unconditionally.
     */
    public void ErrorAnimation(){
        done.setImageResource(R.drawable.err_icon);
        final Drawable drawable = done.getDrawable();
        if (drawable instanceof AnimatedVectorDrawableCompat) {
            avd = (AnimatedVectorDrawableCompat) drawable;
            avd.start();
            if(!isTimerRunning){
                startTimer();
            }
        } else {
            avd2 = (AnimatedVectorDrawable) drawable;
            avd2.start();
            startTimer();
        }
    }
    /**
     * Same flow as ErrorAnimation with the success drawable, normally reached 500 ms after
     * checkHceCommunicationStatus sees a finished exchange.
     */
    public void SuccesAnimation(){
        done.setImageResource(R.drawable.success_animated);
        final Drawable drawable = done.getDrawable();
        if (drawable instanceof AnimatedVectorDrawableCompat) {
            avd = (AnimatedVectorDrawableCompat) drawable;
            avd.start();
            if(!isTimerRunning){
                startTimer();
            }
        } else {
            avd2 = (AnimatedVectorDrawable) drawable;
            avd2.start();
            startTimer();
        }
    }
    /**
     * Returns to the idle animation after 2010 ms. The tick interval equals the duration, so
     * onTick does no work. isTimerRunning is set while a timer runs and cleared when it finishes.
     */
    private void startTimer(){
        // Cancelling first keeps a single pending timer; otherwise an older timer could fire after
        // this one and reset the animation.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(2010, 2010) {

            @Override
            public void onTick(long millisUntilFinished) {

            }


            @Override
            public void onFinish() {
                isTimerRunning = false;
                InitiateAnimation();

            }
        }.start();
        // Set after start() so the flag covers the whole countdown until onFinish clears it.
        isTimerRunning =true;
    }

    private void startTimerSuccess(){
        // Plays the success animation after 500 ms. Each call cancels the timer it replaces.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(500, 500) {

            @Override
            public void onTick(long millisUntilFinished) {

            }


            @Override
            public void onFinish() {
                isTimerRunning = false;
                SuccesAnimation();

            }
        }.start();
        isTimerRunning =true;
    }
    /**
     * Schedules ErrorAnimation 500 ms out and replaces any pending timer, including one that would
     * have shown success.
     */
    private void startTimerError(){
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(500, 500) {

            @Override
            public void onTick(long millisUntilFinished) {

            }


            @Override
            public void onFinish() {
                isTimerRunning = false;
                ErrorAnimation();

            }
        }.start();
        isTimerRunning = true;
    }
    /**
     * Puts the idle drawable into the view and starts whichever animated vector class the view
     * returned. Each result animation ends here through the 2010 ms timer.
     */
    public void InitiateAnimation() {
        done.setImageResource(R.drawable.anm_lol);
        final Drawable drawable = done.getDrawable();
        if (drawable instanceof AnimatedVectorDrawableCompat) {
            avd = (AnimatedVectorDrawableCompat) drawable;
            avd.start();
        } else {
            avd2 = (AnimatedVectorDrawable) drawable;
            avd2.start();
        }
    }
    /**
     * Needs both an enabled adapter and the host card emulation feature. If either is missing, the
     * user is asked to turn NFC on and the service is not started.
     */
    private void initNFCFunction() {
        if (checkNFCEnable() && getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
            initService();
        } else {
            showTurnOnNfcDialog();
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "id" yields "", and the value is only logged.
        SharedPreferences settings = getSharedPreferences("AUTHENTICATION_FILE_NAME", MODE_PRIVATE);
        String data = settings.getString("id", "");
        checkHceCommunicationStatus();
        Log.i(TAG, "onNewIntent: " + data);
    }

    /**
     * The positive button opens the system NFC settings, and the negative one calls onBackPressed
     * to leave this screen.
     */
    private void showTurnOnNfcDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.ad_nfcTurnOn_title));
        builder.setMessage(getString(R.string.ad_nfcTurnOn_message));
        builder.setPositiveButton(getString(R.string.ad_nfcTurnOn_pos),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                            startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                        } else{
                            startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                        }
                    }
                });
        builder.setNegativeButton(getString(R.string.ad_nfcTurnOn_neg),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                });
        builder.create().show();
    }

    /**
     * Sends the Android ID to KHostApduService in the "ndefMessage" extra. Both initNFCFunction
     * and onResume call it, so it can run more than once, and each startService call delivers the
     * intent to the service again.
     */
    private void initService() {
        Intent ndefMessageService = new Intent(this, KHostApduService.class);
        ndefMessageService.putExtra("ndefMessage", installationId);
        startService(ndefMessageService);
    }

    /**
     * A null adapter means the device has no NFC hardware, which counts as disabled.
     */
    private boolean checkNFCEnable() {
        if (mNfcAdapter == null) {
            return false;
        } else {
            return mNfcAdapter.isEnabled();
        }
    }



    /**
     * Starts the service again whenever NFC is on, which also covers coming back from the NFC
     * settings screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mNfcAdapter != null && mNfcAdapter.isEnabled()) {
            initService();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending timer so its onFinish cannot touch the views of a destroyed activity.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    }
