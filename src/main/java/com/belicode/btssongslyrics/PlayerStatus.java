/*
 * Snapshot built each time the player reports. The adapter matches its audio to a row by identity
 * and draws position against duration as that row's progress bar.
 */
package com.belicode.btssongslyrics;

/**
 * What the player reports about a track: the track, and how far it has played of its duration, in
 * milliseconds.
 */
public class PlayerStatus {

    public AudioItem audio;
    public int position;
    public int duration;

    public PlayerStatus(AudioItem audio, int position, int duration) {
        this.audio = audio;
        this.position = position;
        this.duration = duration;
    }
}
