/*
 * Keeps one interstitial for the whole process in a static field. `load` requests an ad for the
 * app's unit id and passes a new instance of this class as the callback. The answer arrives later
 * through that callback: success stores the ad and failure clears it.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mantra.easter.wallpapers.R;

/**
 * Keeps the interstitial that the wallpaper grids show; it is its own load callback.
 */
public class InterstitialHolder extends InterstitialAdLoadCallback {
    /**
     * Static, so every grid shares one ad. It is null until a load succeeds and again after a load
     * fails.
     */
    public static InterstitialAd interstitialAd;

    public static void load(Context context) {
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit_id),
                new AdRequest.Builder().build(), new InterstitialHolder());
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialHolder.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialHolder.interstitialAd = null;
    }
}
