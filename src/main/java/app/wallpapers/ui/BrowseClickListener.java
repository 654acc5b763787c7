/*
 * Starts the wallpaper grid screen each time the welcome screen's browse button is tapped.
 */
package app.wallpapers.ui;

import android.content.Intent;
import android.view.View;

import com.mantra.easter.wallpapers.HalloweenWallpaperGridActivity;
import com.mantra.easter.wallpapers.HalloweenWallpaperWelcomeActivity;

/**
 * The welcome screen's button: opens the wallpaper grids.
 */
public class BrowseClickListener implements View.OnClickListener {

    public final HalloweenWallpaperWelcomeActivity activity;

    public BrowseClickListener(HalloweenWallpaperWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The welcome activity is the intent's context and is not finished here, so it stays below
        // the grid.
        activity.startActivity(new Intent(activity, HalloweenWallpaperGridActivity.class));
    }
}
