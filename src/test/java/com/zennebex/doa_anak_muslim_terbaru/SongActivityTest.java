/*
 * Robolectric tests for the song screen: playlist numbering, row taps, lyric toggling, the player
 * across the lifecycle, ads and the options menu. Before each test, every media source reports a
 * 1000 ms duration, the activity is set up and the main looper is drained. Posted work, such as
 * dialog clicks, the interstitial load and track completion, runs only when idle advances the
 * looper. Tests therefore call idle after each action, and idle(n) moves the clock on by n ms.
 */
package com.zennebex.doa_anak_muslim_terbaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belicode.btssongslyrics.AudioItem;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongActivityTest {

    private ActivityController<SongActivity> controller;
    private SongActivity activity;

    @Before
    public void openSongScreen() {
        // The host's part: every track lasts one second.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The controller is kept so that lifecycle tests can pause, stop, resume and destroy this
        // same activity.
        controller = Robolectric.buildActivity(SongActivity.class).setup();
        activity = controller.get();
        // Runs whatever setup posted, such as the interstitial load that the ads test then counts.
        idle(0);
    }

    private static void idle(long millis) {
        // idleFor moves the main looper's clock forward and runs everything due by then; with 0 it
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // on screen can be used here.
        return activity.playlistView.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapRow(int position) {
        row(position).performClick();
        idle(0);
    }

    private void assertListShown() {
        assertEquals(View.VISIBLE, activity.playlistView.getVisibility());
        assertEquals(View.GONE, activity.lyricView.getVisibility());
    }

    private AlertDialog openMenu(int id) {
        shadowOf(activity).clickMenuItem(id);
        // The menu actions show AppCompat AlertDialogs, so the latest dialog is cast to that type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Dialog buttons hand their click to the main looper. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(0);
    }

    private static String title(AlertDialog dialog) {
        // The AppCompat dialog puts its title in this TextView, not in the platform title view.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void playlistIsNumberedInOrderAndListed() {
        SongActivity again = Robolectric.buildActivity(SongActivity.class).setup().get();
        List<AudioItem> playlist = again.player.getMyPlaylist();
        // 21 tracks, each numbered by its index, 0 to 20, in list order.
        assertEquals(21, playlist.size());
        for (int i = 0; i < playlist.size(); i++) {
            assertEquals(i, playlist.get(i).position);
        }
        assertEquals(21, activity.playlistAdapter.getItemCount());
        assertEquals("Doa Masuk Masjid", ((TextView) row(1).findViewById(R.id.txttitle)).getText().toString());
    }

    @Test
    public void tappingARowPlaysItAndLoadsItsLyric() {
        tapRow(3);
        // Row 3 loads d4.jpg, so lyric image names count from 1 while rows count from 0.
        assertEquals("file:///android_asset/lirik/d4.jpg", shadowOf(activity.lyricView).getLastLoadedUrl());
    }

    @Test
    public void lyricButtonTogglesLyricAndList() {
        // The label must match exactly, including three spaces on each side.
        assertEquals("   Show Lyric   ", activity.lyricButton.getText().toString());
        activity.lyricButton.performClick();
        assertEquals(View.VISIBLE, activity.lyricView.getVisibility());
        assertEquals(View.GONE, activity.playlistView.getVisibility());
        assertEquals("   Hidden Lyric   ", activity.lyricButton.getText().toString());
        activity.lyricButton.performClick();
        assertListShown();
        assertEquals("   Show Lyric   ", activity.lyricButton.getText().toString());
    }

    @Test
    public void endOfTrackShowsTheListAndStopsTheVisualizer() {
        tapRow(0);
        activity.lyricButton.performClick();
        // Idling 2000 ms runs past the 1000 ms duration, so playback completes and the completion
        // callbacks run.
        idle(2000);
        assertListShown();
        // After completion, the visualizer's flag j must be false.
        assertFalse(activity.visualizer.j);
    }

    @Test
    public void leavingPausesAndThePlayerResumesWithTheRowShowingProgress() {
        tapRow(0);
        idle(300);
        // Leaving the screen after 300 ms of play; the next 500 ms pass while it is paused.
        controller.pause().stop();
        idle(500);
        controller.start().resume();
        // Child 0 is the player's play/pause button; tapping it resumes the track, and the row is
        // then expected to show the resumed status.
        activity.player.getChildAt(0).performClick();
        idle(0);
        ProgressBar progress = row(0).findViewById(R.id.progressplay);
        // The bar's max is the 1000 ms duration that the media provider reports.
        assertEquals(1000, progress.getMax());
        // Played 300 ms, and a few more while the lifecycle ran, but not the 500 ms it was paused.
        assertTrue(progress.getProgress() >= 300 && progress.getProgress() < 400);
    }

    @Test
    public void destroyStopsAndReleasesThePlayer() {
        tapRow(0);
        activity.lyricButton.performClick();
        controller.pause().stop().destroy();
        assertListShown();
        // Idling well past the duration, a released player delivers no completion, so j keeps its
        // initial value.
        idle(2000);
        assertTrue("a released track never completes", activity.visualizer.j);
    }

    @Test
    public void adsAreShownAndTheInterstitialOnceLoaded() {
        assertTrue(activity.adLayout.getChildAt(0) instanceof AdView);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.contains("initialized")));
        // Exactly one log line ending in shown means one loaded interstitial was shown once.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.endsWith("shown")).count());
    }

    @Test
    public void menuAboutShowsItsMessageUntilOk() {
        AlertDialog dialog = openMenu(R.id.menu_about);
        assertEquals("About", title(dialog));
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Kreasi"));
        // The about dialog has only a negative button to close it.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuDisclaimerEmailsTheDeveloperOrCloses() {
        AlertDialog dialog = openMenu(R.id.menu_disclamer);
        assertEquals("Disclaimer", title(dialog));
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());

        // The positive button of a newly opened disclaimer dialog must start a mail intent.
        press(openMenu(R.id.menu_disclamer), DialogInterface.BUTTON_POSITIVE);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:developer@mail.example"), mail.getData());
    }

    @Test
    public void disclaimerEmailWithoutAMailAppDoesNothing() {
        // No activity resolves the mail intent, so starting it would throw; the test passes only
        // if the press neither throws nor records a started intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(openMenu(R.id.menu_disclamer), DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuRateOpensTheStoreApp() {
        openMenu(R.id.menu_rate);
        // The menu rate action must build the same store intent as the rate and like images.
        MainActivityTest.assertStoreIntent(shadowOf(activity).getNextStartedActivity());
    }
}
