/*
 * Continue button handler for the welcome dialog: it shows the loaded interstitial if there is
 * one, otherwise it goes straight to GoodByeActivity.
 */
package app.wallpapers.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.mantra.easter.wallpapers.GoodByeActivity;
import com.mantra.easter.wallpapers.HalloweenWallpaperWelcomeActivity;

public class WelcomeContinueClickListener implements DialogInterface.OnClickListener {

    public final HalloweenWallpaperWelcomeActivity activity;

    public WelcomeContinueClickListener(HalloweenWallpaperWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        if (activity.interstitialAd != null) {
            // Navigation then happens in GoodByeAdCallback when the ad is dismissed; if showing
            // fails, that callback only clears the ad, and the next click takes the other branch.
            activity.interstitialAd.show(activity);
        }
        else {

            activity.startActivity(new Intent(activity, GoodByeActivity.class));
            // Finishing removes the welcome activity, so Back does not return to it.
            activity.finish();
        }
    }

}
