/*
 * Dialog button handler that records the user agreed to rate the app, tries to open its app store
 * listing, then dismisses the dialog.
 */
package app.wallpapers.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.mantra.easter.wallpapers.HalloweenWallpaperGridActivity;

public class RateAppClickListener implements DialogInterface.OnClickListener {

    public final HalloweenWallpaperGridActivity activity;

    public RateAppClickListener(HalloweenWallpaperGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // The rateapp flag is written before the store is opened, so it is recorded even when no
        // store app exists; commit writes synchronously.
        final SharedPreferences.Editor editor = this.activity.preferences.edit();
        editor.putBoolean("rateapp", true);
        editor.commit();
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No app store on this device: there is no listing to open.
        }
        // The dialog is cancelled whether or not the store opened.
        dialog.cancel();
    }

}
