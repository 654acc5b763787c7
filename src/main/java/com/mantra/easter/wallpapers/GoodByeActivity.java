/*
 * Shows only the farewell layout. The tests expect the welcome screen to open it on leaving.
 */
package com.mantra.easter.wallpapers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class GoodByeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodbye);
    }
}
