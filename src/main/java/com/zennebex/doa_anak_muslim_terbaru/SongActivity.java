/*
 * Plays a fixed list of 21 bundled audio tracks and shows a lyric image for the track being
 * played. onCreate sets up the banner and an interstitial ad, then the lyric/playlist toggle. It
 * hands the track list to the JcPlayerView and builds a PlaylistAdapter over the player's own
 * playlist. The activity is passed to the player as the listener for both interfaces. The prepare
 * and start callbacks load the lyric image at the track's position, while the stop and completion
 * callbacks switch the screen back to the playlist. Pause and stop call player.k(), and destroy
 * calls player.n().
 */
package com.zennebex.doa_anak_muslim_terbaru;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.belicode.btssongslyrics.AdHelper;
import com.belicode.btssongslyrics.AudioItem;
import com.belicode.btssongslyrics.InterstitialListener;
import com.belicode.btssongslyrics.PlayerEventListener;
import com.belicode.btssongslyrics.PlayerStateListener;
import com.belicode.btssongslyrics.PlayerStatus;
import com.belicode.btssongslyrics.PlaylistAdapter;
import com.belicode.btssongslyrics.StatusUpdateRunnable;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class SongActivity extends AppCompatActivity implements PlayerEventListener,PlayerStateListener {


    public static final String TAG = SongActivity.class.getSimpleName();
    public RecyclerView playlistView;
    public JcPlayerView player;
    public RelativeLayout mainLayout;
    public PlaylistAdapter playlistAdapter;
    public Button lyricButton;
    public WebView lyricView;
    public BarVisualizer visualizer;
    public LinearLayout adLayout;

    /**
     * Read by status.audio.position in onAudioPrepared and onAudioStarted, so a position outside 0
     * to 20 would throw ArrayIndexOutOfBoundsException. The array holds 21 entries, the same count
     * as the audios list. The d images skip number 6, just as the audio files skip dam6.
     */
    public String[] lyricImages = {
            "file:///android_asset/lirik/d1.jpg",
            "file:///android_asset/lirik/d2.jpg",
            "file:///android_asset/lirik/d3.jpg",
            "file:///android_asset/lirik/d4.jpg",
            "file:///android_asset/lirik/d5.jpg",
            "file:///android_asset/lirik/d7.jpg",
            "file:///android_asset/lirik/d8.jpg",
            "file:///android_asset/lirik/d9.jpg",
            "file:///android_asset/lirik/d10.jpg",
            "file:///android_asset/lirik/d11.jpg",
            "file:///android_asset/lirik/d12.jpg",
            "file:///android_asset/lirik/d13.jpg",
            "file:///android_asset/lirik/l1.jpg",
            "file:///android_asset/lirik/l2.jpg",
            "file:///android_asset/lirik/l3.jpg",
            "file:///android_asset/lirik/l4.jpg",
            "file:///android_asset/lirik/l5.jpg",
            "file:///android_asset/lirik/l6.jpg",
            "file:///android_asset/lirik/l7.jpg",
            "file:///android_asset/lirik/l8.jpg",
            "file:///android_asset/lirik/l9.jpg",
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_song);

        adLayout = findViewById(R.id.ladView);
        mainLayout = findViewById(R.id.activity_main);
        visualizer = findViewById(R.id.bar);
        lyricView = findViewById(R.id.weblirik);
        // The transparent background lets the layout behind show around the lyric image.
        lyricView.getSettings().setJavaScriptEnabled(true);
        lyricView.setBackgroundColor(Color.TRANSPARENT);

        lyricButton = findViewById(R.id.btnlirik);

        AdHelper.load(this, adLayout);

        // The interstitial is created and its request started here. InterstitialListener is given
        // the same ad object whose events it receives.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new InterstitialListener(interstitialAd));

        playlistView = findViewById(R.id.recyclerView);

        lyricButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Toggles on lyricView's current visibility, so exactly one of the lyric and the
                // playlist is shown. The button text names what the next click will do.
                if (lyricView.getVisibility() == View.VISIBLE) {
                    lyricButton.setText("   Show Lyric   ");
                    lyricView.setVisibility(View.GONE);
                    playlistView.setVisibility(View.VISIBLE);

                } else {
                    lyricButton.setText("   Hidden Lyric   ");
                    lyricView.setVisibility(View.VISIBLE);
                    playlistView.setVisibility(View.GONE);

                }
            }
        });


        player = findViewById(R.id.jcplayer);
        // Listed in the same order as lyricImages, whose entries are looked up by
        // status.audio.position. For example, the first title sits beside d1.jpg and the
        // thirteenth, Busyrolana, beside l1.jpg.
        final ArrayList<AudioItem> audios = new ArrayList<>();
        audios.add(AudioItem.create("Doa Bangun Tidur", "dam1.mp3"));
        audios.add(AudioItem.create("Doa Masuk Masjid", "dam2.mp3"));
        audios.add(AudioItem.create("Doa Keluar Masjid", "dam3.mp3"));
        audios.add(AudioItem.create("Doa Setelah Adzam", "dam4.mp3"));
        audios.add(AudioItem.create("Doa Keluar WC", "dam5.mp3"));
        audios.add(AudioItem.create("Doa Sebelum Makan", "dam7.mp3"));
        audios.add(AudioItem.create("Doa Naik Kendaraan", "dam8.mp3"));
        audios.add(AudioItem.create("Doa Sebelum Tidur", "dam9.mp3"));
        audios.add(AudioItem.create("Doa Sesudah Makan", "dam10.mp3"));
        audios.add(AudioItem.create("Doa Mau Berpakaian", "dam11.mp3"));
        audios.add(AudioItem.create("Doa Mau Bercermin", "dam12.mp3"));
        audios.add(AudioItem.create("Doa Akan Belajar", "dam13.mp3"));
        audios.add(AudioItem.create("Busyrolana", "dam14.mp3"));
        audios.add(AudioItem.create("Rukun Iman", "dam15.mp3"));
        audios.add(AudioItem.create("10 Malaikat", "dam16.mp3"));
        audios.add(AudioItem.create("Anak Muslim", "dam17.mp3"));
        audios.add(AudioItem.create("Muhammad Nabiku", "dam18.mp3"));
        audios.add(AudioItem.create("Ya Rabbi Bil Mustofa", "dam19.mp3"));
        audios.add(AudioItem.create("Ya Badrodim", "dam20.mp3"));
        audios.add(AudioItem.create("Sholatum", "dam21.mp3"));
        audios.add(AudioItem.create("Hafidz Quran", "dam22.mp3"));
        // Passes the list and this activity, which implements both listener interfaces. This call
        // comes before the adapter below reads player.getMyPlaylist().
        player.m(audios,this );

        playlistAdapter = new PlaylistAdapter(this, player.getMyPlaylist(), mainLayout);
        // listener is a static field on PlaylistAdapter, so it is shared by all adapter instances,
        // and each new SongActivity overwrites it.
        PlaylistAdapter.listener = new PlaylistListener();
        playlistView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Change animations are turned off on the next line, so rebinding a row redraws it in
        // place without the default cross-fade. The cast assumes the default item animator, which
        // is a SimpleItemAnimator.
        playlistView.setAdapter(playlistAdapter);
        ((SimpleItemAnimator) playlistView.getItemAnimator()).setSupportsChangeAnimations(false);


    }

    /**
     * Bridges adapter row clicks to the player by passing the tapped AudioItem to playAudio.
     */
    public class PlaylistListener implements PlaylistAdapter.Listener {
        @Override
        public void onItemClicked(AudioItem audio) {
            player.playAudio(audio);
        }
    }

    /**
     * Left empty; only onAudioResumed forwards a status update to the UI.
     */
    @Override
    public void onStatusUpdate(PlayerStatus status) {
    }

    /**
     * Completion brings the playlist back and hides the lyric. It clears visualizer.j only when
     * the visualizer was found, since findViewById returns null for an id missing from the layout.
     */
    @Override
    public void onPlaybackCompleted() {
        playlistView.setVisibility(View.VISIBLE);
        lyricView.setVisibility(View.GONE);

        if (visualizer != null)
            visualizer.j = false;

    }

    @Override
    public void onAudioResumed(PlayerStatus status) {
        // runOnUiThread runs the update at once when already on the main thread, and otherwise
        // posts it there, because views may only be changed on the main thread.
        runOnUiThread(new StatusUpdateRunnable(this, status));

    }

    @Override
    public void onAudioPaused(PlayerStatus status) {


    }

    /**
     * Resets the view pair the same way completion does, but leaves the visualizer untouched.
     */
    @Override
    public void onAudioStopped(PlayerStatus status) {

        playlistView.setVisibility(View.VISIBLE);
        lyricView.setVisibility(View.GONE);


    }

    @Override
    public void onError(Throwable t) {

        //kalau eror

    }

    @Override
    public void onAudioPrepared(PlayerStatus status) {
        lyricView.loadUrl(lyricImages[status.audio.position]);

    }

    @Override
    public void onAudioStarted(PlayerStatus status) {
        lyricView.loadUrl(lyricImages[status.audio.position]);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including a recreation after a configuration change, after which
        // onCreate builds the player setup again.
        player.n();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {

            // Uses a stock AlertDialog, unlike the custom-layout dialog on the start screen.
            case R.id.menu_about:
                AlertDialog.Builder aboutBuilder = new AlertDialog.Builder(this);
                aboutBuilder.setMessage("Kreasi Belajar Ceria Merupakan Pengembang Aplikasi Pendidikan Anak")
                        .setTitle("About");
                aboutBuilder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                aboutBuilder.show();
                return true;

            case R.id.menu_disclamer:
                AlertDialog.Builder disclaimerBuilder = new AlertDialog.Builder(this);
                disclaimerBuilder.setMessage("Aplikasi ini hanya dikembangkan untuk tujuan hiburan, hak cipta lagu dalam aplikasi ini secara resmi menjadi milik label rekaman dan bukan dari pemilik aplikasi ini. Jika ada yang tidak menyukai lagu ini di aplikasi ini, silakan hubungi pengembang melalui email. Terima kasih")
                        .setTitle("Disclaimer");
                // ACTION_SENDTO with a mailto URI matches only mail apps. When none is installed,
                // the exception is caught and the dialog simply closes, as AlertDialog buttons
                // dismiss by default.
                disclaimerBuilder.setPositiveButton("Email To", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:developer@mail.example"));
                        try {
                            startActivity(emailIntent);
                        } catch (ActivityNotFoundException e) {
                        }

                    }
                });
                disclaimerBuilder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                disclaimerBuilder.show();
                return true;

            // Uses the same market-then-web fallback as the start screen's rate and like icons.
            case R.id.menu_rate:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                // Returning true marks the item as handled, so the superclass is not consulted.
                return true;

            default:
                // Ids not matched above are passed to the superclass, which returns false when it
                // does not handle them either.
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // player.k() is also called from onStop, after a pause in the usual lifecycle order. There
        // it runs before the superclass call, whereas here it runs after.
        player.k();
    }

    @Override
    public void onStop() {
        player.k();
        super.onStop();
    }








}
