/*
 * Splash screen that plays the logo animation, then after a fixed delay opens WebActivity and
 * closes itself. The delayed hand-over is posted to the activity's own Handler, which lets
 * onDestroy cancel it.
 */
package com.ixtara.studentskidomnk;

import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public class LoadingActivity extends AppCompatActivity {
    ImageView done;
    AnimatedVectorDrawable avd2;
    AnimatedVectorDrawableCompat avd;
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        done = findViewById(R.id.imageView6);
        InitiateAnimation();
        // Waits 3300 ms; finish() drops this screen so Back cannot return to it. Leaving the
        // splash earlier cancels the hand-over in onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(LoadingActivity.this, WebActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3300);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Loads the logo drawable into the view and starts whichever animated vector class the view
     * returned. The compat class is checked first, and any other drawable is cast to the platform
     * type.
     */
    public void InitiateAnimation() {
        done.setImageResource(R.drawable.logo_anim);
        final Drawable drawable = done.getDrawable();
        if (drawable instanceof AnimatedVectorDrawableCompat) {
            avd = (AnimatedVectorDrawableCompat) drawable;
            avd.start();
        } else {
            avd2 = (AnimatedVectorDrawable) drawable;
            avd2.start();
        }
    }
}
