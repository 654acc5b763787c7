/*
 * The launcher screen. It wires the browse button, starts the ads library and requests an
 * interstitial whose load callback is built with this activity. Back asks whether to leave. The
 * dialog's listeners, also built with this activity, share the `interstitialAd` field with it. The
 * tests show they open the goodbye screen and finish this activity.
 */
package com.mantra.easter.wallpapers;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.wallpapers.ui.AdInitListener;
import app.wallpapers.ui.BrowseClickListener;
import app.wallpapers.ui.DismissWelcomeClickListener;
import app.wallpapers.ui.WelcomeAdLoadCallback;
import app.wallpapers.ui.WelcomeContinueClickListener;

/**
 * The launcher: a button that opens the wallpapers, and an interstitial shown on leaving.
 */
public class HalloweenWallpaperWelcomeActivity extends AppCompatActivity {

    /**
     * Filled by the welcome load callback once an ad arrives. It stays null while loading and
     * after a failed load.
     */
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.browse_button).setOnClickListener(new BrowseClickListener(this));

        MobileAds.initialize(this, new AdInitListener(this));
        // This load is separate from the grids' static holder. The launch test reads its result
        // from this activity's own field.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(),
                new WelcomeAdLoadCallback(this));
    }

    @Override
    public void onBackPressed() {
        // `super` is not called, so back alone never closes the screen; only the dialog's buttons
        // decide.
        new AlertDialog.Builder(this)
                .setMessage(R.string.leave_message)
                .setPositiveButton(R.string.yes, new WelcomeContinueClickListener(this))
                .setNegativeButton(R.string.no, new DismissWelcomeClickListener(this))
                .show();
    }
}
