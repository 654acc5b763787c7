/*
 * Receives the result of the welcome screen's interstitial load and stores the ad, or null on
 * failure, in the activity's interstitialAd field, which WelcomeContinueClickListener later
 * checks.
 */
package app.wallpapers.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mantra.easter.wallpapers.HalloweenWallpaperWelcomeActivity;

public class WelcomeAdLoadCallback extends InterstitialAdLoadCallback {

    public final HalloweenWallpaperWelcomeActivity activity;

    public WelcomeAdLoadCallback(HalloweenWallpaperWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("Ad", loadAdError.getMessage());
        // With no ad stored, the continue button goes straight to GoodByeActivity.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        Log.i("Ad", "onAdLoaded");
        // GoodByeAdCallback opens GoodByeActivity and finishes the activity once this ad is
        // dismissed.
        activity.interstitialAd.setFullScreenContentCallback(new GoodByeAdCallback(this));
    }
}
