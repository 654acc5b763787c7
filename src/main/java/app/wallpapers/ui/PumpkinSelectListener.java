/*
 * Handles a tap on a pumpkin wallpaper: it opens the preview with the chosen resource and set,
 * then counts the selection in default shared preferences under "appRunCounter".
 * ScarySelectListener uses the same key, so taps in both sets share one counter. When the new
 * count is odd and an interstitial is loaded, that ad is shown and the next one requested.
 */
package app.wallpapers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mantra.easter.wallpapers.HalloweenWallpaperPreviewActivity;

import listener.ResourceSelectListener;
import data.ImageSets;
import ads.InterstitialHolder;

public class PumpkinSelectListener implements ResourceSelectListener {

    public final PumpkinFragment fragment;

    public PumpkinSelectListener(PumpkinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceSelected(Object obj) {
        // The selected object must be an Integer, or the cast throws.
        this.fragment.selectedResource = (Integer) obj;
        Intent intentImageDetail = new Intent(fragment.getActivity(),
                HalloweenWallpaperPreviewActivity.class);
        intentImageDetail.putExtra("resource", fragment.selectedResource);
        intentImageDetail.putExtra("imageSet", ImageSets.PUMPKIN);
        this.fragment.startActivity(intentImageDetail);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.getContext());
        // Example: a stored 0 becomes 1, which is odd, so the ad may show; a stored 1 becomes 2
        // and it is skipped.
        int selectionCount = prefs.getInt("appRunCounter", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("appRunCounter", ++selectionCount);
        // commit writes synchronously, so the next tap reads the updated count.
        editor.commit();

        // Show the interstitial on every other selection, then load the next one.
        if (selectionCount % 2 != 0 && InterstitialHolder.interstitialAd != null) {
            InterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(fragment.getActivity());
                // The holder is cleared after showing, so the same ad is never shown twice.
                InterstitialHolder.interstitialAd = null;
            }
            // The next load runs only inside this branch, so an odd count with no ad loaded
            // triggers no new request here.
            InterstitialHolder.load(this.fragment.getContext());
        }

    }
}
