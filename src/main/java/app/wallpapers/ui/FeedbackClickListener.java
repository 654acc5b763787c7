/*
 * Dialog button handler that opens an app chooser with a prefilled feedback email, addressed to
 * the app's configured address and with the app name in the subject.
 */
package app.wallpapers.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.mantra.easter.wallpapers.HalloweenWallpaperGridActivity;
import com.mantra.easter.wallpapers.R;

public class FeedbackClickListener implements DialogInterface.OnClickListener {

    public final HalloweenWallpaperGridActivity activity;

    public FeedbackClickListener(HalloweenWallpaperGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 MIME type asks for apps that handle email messages.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { this.activity
                .getString(R.string.email_id) });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for "
                + this.activity
                .getResources().getString(R.string.app_name));
        this.activity.startActivity(Intent.createChooser(emailIntent,
                "Choose"));
        // Cancels the dialog after the chooser has been started.
        dialog.cancel();

    }

}
