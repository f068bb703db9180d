/*
 * Robolectric tests for the home screen's banner, about dialog and the share, rate and like
 * actions. JUnit makes a new instance per test, so each test gets a fresh MainActivity brought up
 * in the field initializer. The tests check the intents recorded by the activity's shadow instead
 * of launching anything. assertStoreIntent is shared with SongActivityTest.
 */
package com.zennebex.doa_anak_muslim_terbaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Window;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds the expected market and web store URIs in the checks below.
     */
    static final String PACKAGE = "com.zennebex.doa_anak_muslim_terbaru";

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** The market intent that the rate, like and menu rate actions start. */
    static void assertStoreIntent(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), intent.getData());
        // getFlags must equal exactly these three flags OR-ed together; any extra or missing flag
        // fails.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, intent.getFlags());
    }

    @Test
    public void bannerIsAddedAndLoaded() {
        assertTrue(activity.adLayout.getChildAt(0) instanceof AdView);
        // The AdView used in tests logs under the tag Ads when loadAd runs, so a log line
        // containing banner shows that the load was requested.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.contains("banner")));
    }

    @Test
    public void songsButtonOpensSongScreen() {
        activity.songButton.performClick();
        // getNextStartedActivity takes the oldest recorded intent off the shadow's queue and gives
        // null when there is none.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aboutDialogHasNoTitleAndOkDismissesIt() {
        activity.aboutButton.performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // The about dialog must have been built with its title bar removed.
        assertTrue(first.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        first.findViewById(R.id.btnok).performClick();
        assertFalse(first.isShowing());

        activity.aboutButton.performClick();
        // A second tap must build a new dialog instead of reshowing the one that was dismissed.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        activity.shareImage.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Doa Anak Muslim Terbaru", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only requires the text to contain the web store link, so any wording around it passes.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + PACKAGE));
    }

    @Test
    public void rateAndLikeOpenTheStoreApp() {
        activity.rateImage.performClick();
        assertStoreIntent(shadowOf(activity).getNextStartedActivity());
        activity.likeImage.performClick();
        assertStoreIntent(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storeRedirectFallsBackToTheWebPageWithoutAStoreApp() {
        // With checkActivities(true), starting an intent that nothing resolves throws
        // ActivityNotFoundException. The market intent therefore fails here, and only the web
        // intent registered below can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Uses http rather than https, and the registered intent must match the one the activity
        // builds.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);

        activity.rateImage.performClick();
        // Compares only the data URI, so the fallback intent's flags are not checked.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
