/*
 * Dialog button listener that ignores the activity it receives and does nothing, so the button
 * only dismisses the dialog.
 */
package app.wallpapers.ui;

import android.content.DialogInterface;

import com.mantra.easter.wallpapers.HalloweenWallpaperGridActivity;

public class NoOpClickListener implements DialogInterface.OnClickListener {

    public NoOpClickListener(HalloweenWallpaperGridActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

    }

}
