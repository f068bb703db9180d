// Replacement for the JcPlayer audio player widget: plays the app's asset mp3s with
// android.media.MediaPlayer, reports to the app's listeners and has one play/pause button.
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belicode.btssongslyrics.AudioItem;
import com.belicode.btssongslyrics.PlayerEventListener;
import com.belicode.btssongslyrics.PlayerStateListener;
import com.belicode.btssongslyrics.PlayerStatus;

import java.util.ArrayList;

/**
 * Plays one asset file at a time through a fresh MediaPlayer that playAudio prepares synchronously
 * and then starts, after releasing any earlier one; m numbers the playlist positions and takes one
 * listener for both event and state callbacks, while k, n and the button pause, stop or resume the
 * current player and report a PlayerStatus built from it.
 */
public class JcPlayerView extends LinearLayout {

    private final Button playPauseButton;
    private ArrayList<AudioItem> playlist = new ArrayList<>();
    private PlayerEventListener eventListener;
    private PlayerStateListener stateListener;
    private MediaPlayer mediaPlayer;
    private AudioItem current;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playPauseButton = new Button(context);
        playPauseButton.setText("Play");
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer == null) {
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    k();
                } else {
                    mediaPlayer.start();
                    playPauseButton.setText("Pause");
                    stateListener.onAudioResumed(status());
                }
            }
        });
        addView(playPauseButton);
    }

    public <T extends PlayerEventListener & PlayerStateListener> void m(ArrayList<AudioItem> playlist, T listener) {
        for (int i = 0; i < playlist.size(); i++) {
            playlist.get(i).position = i;
        }
        this.playlist = playlist;
        eventListener = listener;
        stateListener = listener;
    }

    public ArrayList<AudioItem> getMyPlaylist() {
        return playlist;
    }

    public void playAudio(AudioItem audio) {
        release();
        current = audio;
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor fd = getContext().getAssets().openFd(audio.fileName);
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playPauseButton.setText("Play");
                    eventListener.onPlaybackCompleted();
                }
            });
            mediaPlayer.prepare();
        } catch (Exception e) {
            release();
            eventListener.onError(e);
            return;
        }
        eventListener.onAudioPrepared(status());
        mediaPlayer.start();
        playPauseButton.setText("Pause");
        eventListener.onAudioStarted(status());
    }

    public void k() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPauseButton.setText("Play");
            stateListener.onAudioPaused(status());
        }
    }

    public void n() {
        if (mediaPlayer != null) {
            PlayerStatus stopped = status();
            mediaPlayer.stop();
            release();
            stateListener.onAudioStopped(stopped);
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            playPauseButton.setText("Play");
        }
    }

    private PlayerStatus status() {
        return new PlayerStatus(current, mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
    }
}
