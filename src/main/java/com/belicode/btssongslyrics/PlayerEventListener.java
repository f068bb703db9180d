/*
 * Callbacks for one track's play. The ones given a PlayerStatus see position and duration at that
 * moment, while completion and errors carry no status.
 */
package com.belicode.btssongslyrics;

/** What happens to the track that the player plays. */
public interface PlayerEventListener {

    void onAudioPrepared(PlayerStatus status);

    void onAudioStarted(PlayerStatus status);

    void onPlaybackCompleted();

    void onError(Throwable t);
}
