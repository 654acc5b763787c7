/*
 * Initialization listener for the ads SDK whose constructor ignores the activity it receives and
 * whose completion callback does nothing, so finishing initialization has no effect here.
 */
package app.wallpapers.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mantra.easter.wallpapers.HalloweenWallpaperWelcomeActivity;

public class AdInitListener implements OnInitializationCompleteListener {
    public AdInitListener(HalloweenWallpaperWelcomeActivity halloweenWallpaperWelcomeActivity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
