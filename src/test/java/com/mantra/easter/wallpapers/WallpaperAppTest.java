/*
 * Drives the whole app under Robolectric. It starts from the launcher intent and covers the
 * welcome screen's ad and exit dialog, both wallpaper grids, taps that open the preview and show
 * interstitials, the rating dialog and the goodbye screen. Interstitial loads answer on the main
 * looper, so the helpers idle the looper after each step to run queued callbacks. The static ad
 * holder outlives activities, so it is cleared before every test.
 */
package com.mantra.easter.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.InterstitialHolder;
import app.wallpapers.ui.GoodByeAdCallback;
import app.wallpapers.ui.PumpkinFragment;
import app.wallpapers.ui.ScaryFragment;
import app.wallpapers.ui.WelcomeAdLoadCallback;
import data.ImageSets;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {

    /**
     * `InterstitialHolder.interstitialAd` is static, so an ad left by one test would otherwise
     * carry into the next.
     */
    @Before
    public void clearHolder() {
        InterstitialHolder.interstitialAd = null;
    }

    /**
     * Runs everything posted to the main looper, such as answers to ad loads, before the test goes
     * on.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the launcher intent names, as the launcher does. */
    private static HalloweenWallpaperWelcomeActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Going through the package manager checks that the manifest names the welcome screen as
        // the launcher. `asSubclass` throws if it names another class.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        HalloweenWallpaperWelcomeActivity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(HalloweenWallpaperWelcomeActivity.class), intent).setup().get();
        // Idling lets the posted interstitial load reach the welcome screen's callback before the
        // test reads the field.
        idle();
        return activity;
    }

    private static HalloweenWallpaperGridActivity grid() {
        HalloweenWallpaperGridActivity activity = Robolectric.buildActivity(HalloweenWallpaperGridActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Clicks a button of the newest dialog, then idles so any work the click posts runs before the
     * checks.
     */
    private static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private static void assertStarted(Class<?> expected, Activity activity) {
        // Compares class names, since the started intent names its target only by component.
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherOpensWelcomeWithLoadedInterstitial() throws Exception {
        HalloweenWallpaperWelcomeActivity activity = launch();
        // Non-null only because `launch` idled after the load was posted.
        assertNotNull(activity.interstitialAd);

        activity.findViewById(R.id.browse_button).performClick();
        assertStarted(HalloweenWallpaperGridActivity.class, activity);
    }

    @Test
    public void leavingWithAdShowsItThenSaysGoodbye() throws Exception {
        HalloweenWallpaperWelcomeActivity activity = launch();
        activity.onBackPressed();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertNull(activity.interstitialAd);
        assertStarted(GoodByeActivity.class, activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingAfterFailedLoadSaysGoodbyeAtOnceAndDismissStays() throws Exception {
        HalloweenWallpaperWelcomeActivity activity = launch();
        // Calls the load callback directly to replace the loaded ad with a failed result.
        new WelcomeAdLoadCallback(activity).onAdFailedToLoad(new LoadAdError("no fill"));
        assertNull(activity.interstitialAd);

        activity.onBackPressed();
        // Answering no starts nothing and keeps the screen open. A later yes goes straight to
        // goodbye because there is no ad to show.
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertStarted(GoodByeActivity.class, activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedShowKeepsWelcomeAndClearsAd() throws Exception {
        HalloweenWallpaperWelcomeActivity activity = launch();
        new GoodByeAdCallback(new WelcomeAdLoadCallback(activity)).onAdFailedToShowFullScreenContent(new AdError("failed"));
        assertNull(activity.interstitialAd);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gridShowsBothSetsWithBanners() {
        HalloweenWallpaperGridActivity activity = grid();
        PumpkinFragment pumpkin = (PumpkinFragment) activity.getSupportFragmentManager().findFragmentById(R.id.pumpkin_fragment);
        ScaryFragment scary = (ScaryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.scary_fragment);
        assertEquals(2, ((GridLayoutManager) pumpkin.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(ImageSets.PUMPKIN.length, pumpkin.recyclerView.getAdapter().getItemCount());
        assertNotNull(pumpkin.adView.request);
        assertEquals(2, ((GridLayoutManager) scary.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(ImageSets.SCARY.length, scary.recyclerView.getAdapter().getItemCount());
        assertNotNull(scary.adView.request);
    }

    @Test
    public void tapsOpenPreviewAndShowInterstitialOnOddCountsAcrossGrids() {
        HalloweenWallpaperGridActivity activity = grid();
        final int[] shown = {0};
        // `grid()` has idled, so the holder is expected to hold an ad here. The ad's own callback
        // counts how often it is shown.
        InterstitialHolder.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0]++;
            }
        });
        PumpkinFragment pumpkin = (PumpkinFragment) activity.getSupportFragmentManager().findFragmentById(R.id.pumpkin_fragment);
        // Child 1 is the second cell, so the preview should get `PUMPKIN[1]` as "resource" and the
        // whole pumpkin set as "imageSet".
        pumpkin.recyclerView.getChildAt(1).performClick();

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(HalloweenWallpaperPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(ImageSets.PUMPKIN[1], preview.getIntExtra("resource", 0));
        assertArrayEquals(ImageSets.PUMPKIN, preview.getIntArrayExtra("imageSet"));
        // The first tap makes the count 1, an odd number, so the held ad is shown once.
        assertEquals(1, shown[0]);
        // The holder is cleared right after the show. The replacement load answers only on the
        // next idle.
        assertNull(InterstitialHolder.interstitialAd);
        idle();
        InterstitialAd next = InterstitialHolder.interstitialAd;
        assertNotNull(next);

        // The scary grid's tap is the shared count's second, an even one: the loaded ad stays.
        ScaryFragment scary = (ScaryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.scary_fragment);
        scary.recyclerView.getChildAt(0).performClick();
        assertEquals(ImageSets.SCARY[0], shadowOf(activity).getNextStartedActivity().getIntExtra("resource", 0));
        // The count reaches 2 from taps in two different grids, so the counter in the default
        // preferences is shared rather than kept per grid.
        assertEquals(2, activity.preferences.getInt("appRunCounter", 0));
        assertSame(next, InterstitialHolder.interstitialAd);
    }

    @Test
    public void previewShowsNamedWallpaper() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalloweenWallpaperPreviewActivity.class)
                .putExtra("resource", ImageSets.SCARY[2]);
        Activity activity = Robolectric.buildActivity(HalloweenWallpaperPreviewActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.preview_image);
        assertEquals(ImageSets.SCARY[2], shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rateStoresChoiceAndOpensStoreThenNoMoreDialog() {
        HalloweenWallpaperGridActivity activity = grid();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.preferences.getBoolean("rateapp", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.mantra.easter.wallpapers", store.getDataString());

        // Cleared so the first grid's dialog is not mistaken for one shown by the second grid.
        ShadowDialog.reset();
        grid();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateWithoutStoreKeepsAppRunning() {
        // With `checkActivities` on, starting an intent that no activity handles throws, as on a
        // device without a store. The choice must still be saved and the dialog closed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HalloweenWallpaperGridActivity activity = grid();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.preferences.getBoolean("rateapp", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackOpensEmailChooser() {
        HalloweenWallpaperGridActivity activity = grid();
        // The neutral button starts a chooser. The email intent inside its `EXTRA_INTENT` is
        // addressed to the app's email resource, with "Feedback for" plus the app name as subject.
        clickDialog(AlertDialog.BUTTON_NEUTRAL);
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.email_id), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback for " + activity.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void goodbyeShowsText() {
        Activity activity = Robolectric.buildActivity(GoodByeActivity.class).setup().get();
        // The goodbye layout's first view under the content frame is expected to be a `TextView`
        // showing the goodbye string.
        TextView text = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.goodbye), text.getText().toString());
    }
}
