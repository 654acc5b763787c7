/*
 * Dialog button listener that ignores its activity argument and does nothing on click, so the
 * button only closes the dialog.
 */
package app.wallpapers.ui;

import android.content.DialogInterface;

import com.mantra.easter.wallpapers.HalloweenWallpaperWelcomeActivity;

public class DismissWelcomeClickListener implements DialogInterface.OnClickListener {

    public DismissWelcomeClickListener(HalloweenWallpaperWelcomeActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

    }

}
