package app.wallpapers.ui;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mantra.easter.wallpapers.GoodByeActivity;

/**
 * Full-screen callbacks for the welcome interstitial. It reaches the activity through the load
 * callback.
 */
public class GoodByeAdCallback extends FullScreenContentCallback {

    public final WelcomeAdLoadCallback loadCallback;

    public GoodByeAdCallback(WelcomeAdLoadCallback welcomeAdLoadCallback) {
        this.loadCallback = welcomeAdLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Set the ad reference to null so you don't show the ad a second time.
        loadCallback.activity.interstitialAd = null;
        Log.d("Ad", "The ad was dismissed.");

        // Only dismissal moves on to GoodByeActivity.
        loadCallback.activity.startActivity(new Intent(loadCallback.activity, GoodByeActivity.class));
        loadCallback.activity.finish();
    }

    /**
     * After a failed show the welcome activity stays open.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Set the ad reference to null so you don't show the ad a second time.
        loadCallback.activity.interstitialAd = null;
        Log.d("Ad", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when the ad is shown.
        Log.d("Ad", "The ad was shown.");
    }
}
