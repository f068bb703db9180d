/*
 * Callbacks for play-state changes. Each one gets a fresh PlayerStatus snapshot of the track, its
 * position and its duration.
 */
package com.belicode.btssongslyrics;

/** Changes of the player's state: paused, resumed and stopped. */
public interface PlayerStateListener {

    void onAudioPaused(PlayerStatus status);

    void onAudioResumed(PlayerStatus status);

    void onAudioStopped(PlayerStatus status);

    void onStatusUpdate(PlayerStatus status);
}
