/*
 * Shows the news layout. The activity holds no state and does nothing beyond inflating it.
 */
package com.ixtara.studentskidomnk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class NewsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
    }
}
