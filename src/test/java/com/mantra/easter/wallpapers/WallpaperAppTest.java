package com.mantra.easter.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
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

    @Before
    public void clearHolder() {
        InterstitialHolder.interstitialAd = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the launcher intent names, as the launcher does. */
    private HalloweenWallpaperWelcomeActivity launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends HalloweenWallpaperWelcomeActivity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(HalloweenWallpaperWelcomeActivity.class);
        HalloweenWallpaperWelcomeActivity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        idle();
        return activity;
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String startedClass(android.app.Activity activity) {
        Intent intent = nextStarted(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private HalloweenWallpaperGridActivity grid() {
        HalloweenWallpaperGridActivity activity = Robolectric.buildActivity(HalloweenWallpaperGridActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void launcherOpensWelcomeWithLoadedInterstitial() throws Exception {
        HalloweenWallpaperWelcomeActivity activity = launch();
        assertNotNull(activity.findViewById(R.id.browse_button));
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void leavingWithAdShowsItThenSaysGoodbye() throws Exception {
        HalloweenWallpaperWelcomeActivity activity = launch();
        activity.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(activity.interstitialAd);
        assertEquals(GoodByeActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingWithoutAdSaysGoodbyeAtOnceAndDismissStays() throws Exception {
        HalloweenWallpaperWelcomeActivity activity = launch();
        new WelcomeAdLoadCallback(activity).onAdFailedToLoad(new LoadAdError("no fill"));
        assertNull(activity.interstitialAd);

        activity.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(GoodByeActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedShowKeepsWelcomeAndClearsAd() throws Exception {
        HalloweenWallpaperWelcomeActivity activity = launch();
        new GoodByeAdCallback(new WelcomeAdLoadCallback(activity)).onAdFailedToShowFullScreenContent(new AdError("failed"));
        assertNull(activity.interstitialAd);
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void browseOpensBothGridsWithBanners() throws Exception {
        HalloweenWallpaperWelcomeActivity welcome = launch();
        welcome.findViewById(R.id.browse_button).performClick();
        assertEquals(HalloweenWallpaperGridActivity.class.getName(), startedClass(welcome));

        HalloweenWallpaperGridActivity activity = grid();
        PumpkinFragment pumpkin = (PumpkinFragment) activity.getSupportFragmentManager().findFragmentById(R.id.pumpkin_fragment);
        ScaryFragment scary = (ScaryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.scary_fragment);
        assertGrid(pumpkin.recyclerView, pumpkin.adView, ImageSets.PUMPKIN.length);
        assertGrid(scary.recyclerView, scary.adView, ImageSets.SCARY.length);
    }

    private static void assertGrid(RecyclerView recyclerView, AdView adView, int images) {
        assertEquals(2, ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(images, recyclerView.getAdapter().getItemCount());
        assertNotNull(adView.request);
    }

    @Test
    public void tapsOpenPreviewAndShowInterstitialOnOddCountsAcrossGrids() {
        HalloweenWallpaperGridActivity activity = grid();
        final int[] shown = {0};
        InterstitialAd ad = InterstitialHolder.interstitialAd;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0]++;
            }
        });
        PumpkinFragment pumpkin = (PumpkinFragment) activity.getSupportFragmentManager().findFragmentById(R.id.pumpkin_fragment);
        pumpkin.recyclerView.getChildAt(1).performClick();

        Intent preview = nextStarted(activity);
        assertEquals(HalloweenWallpaperPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(ImageSets.PUMPKIN[1], preview.getIntExtra("resource", 0));
        assertArrayEquals(ImageSets.PUMPKIN, preview.getIntArrayExtra("imageSet"));
        assertEquals(1, shown[0]);
        assertNull(InterstitialHolder.interstitialAd);
        idle();
        InterstitialAd next = InterstitialHolder.interstitialAd;
        assertNotNull(next);

        ScaryFragment scary = (ScaryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.scary_fragment);
        scary.recyclerView.getChildAt(0).performClick();
        assertEquals(ImageSets.SCARY[0], nextStarted(activity).getIntExtra("resource", 0));
        assertEquals(2, activity.preferences.getInt("appRunCounter", 0));
        // The second tap of the shared count is even: the loaded ad stays.
        assertEquals(next, InterstitialHolder.interstitialAd);
    }

    @Test
    public void previewShowsNamedWallpaper() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalloweenWallpaperPreviewActivity.class)
                .putExtra("resource", ImageSets.SCARY[2]);
        HalloweenWallpaperPreviewActivity activity = Robolectric.buildActivity(HalloweenWallpaperPreviewActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.preview_image);
        assertEquals(ImageSets.SCARY[2], shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rateStoresChoiceAndOpensStoreThenNoMoreDialog() {
        HalloweenWallpaperGridActivity activity = grid();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.preferences.getBoolean("rateapp", false));
        Intent store = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.mantra.easter.wallpapers", store.getDataString());

        ShadowDialog.reset();
        grid();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void feedbackOpensEmailChooser() {
        HalloweenWallpaperGridActivity activity = grid();
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        Intent email = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.email_id), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback for " + activity.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("rateapp", false));
    }

    @Test
    public void goodbyeShowsText() {
        GoodByeActivity activity = Robolectric.buildActivity(GoodByeActivity.class).setup().get();
        TextView text = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.goodbye), text.getText().toString());
    }
}
