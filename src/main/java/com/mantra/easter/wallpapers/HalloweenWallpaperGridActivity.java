package com.mantra.easter.wallpapers;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.wallpapers.ui.FeedbackClickListener;
import app.wallpapers.ui.NoOpClickListener;
import app.wallpapers.ui.RateAppClickListener;

/**
 * Shows the pumpkin and scary grids; asks for a rating until the user has chosen to rate.
 */
public class HalloweenWallpaperGridActivity extends AppCompatActivity {

    public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        // The default preferences, where the select listeners count taps too.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        if (!preferences.getBoolean("rateapp", false)) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.rate_message)
                    .setPositiveButton(R.string.rate, new RateAppClickListener(this))
                    .setNeutralButton(R.string.feedback, new FeedbackClickListener(this))
                    .setNegativeButton(R.string.later, new NoOpClickListener(this))
                    .show();
        }
    }
}
