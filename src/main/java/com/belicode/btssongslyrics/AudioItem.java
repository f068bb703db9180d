/*
 * Plain holder for one track with public fields. create fills only the title and file name, so
 * position stays 0 until the player numbers the list. StatusUpdateRunnable then uses position as
 * the row to redraw.
 */
package com.belicode.btssongslyrics;

/**
 * One track of the playlist: its display title and the name of its audio file in the app's assets.
 * The player sets position from the order of the list it is handed.
 */
public class AudioItem {

    public String title;
    public String fileName;
    public int position;

    public static AudioItem create(String title, String fileName) {
        AudioItem audio = new AudioItem();
        audio.title = title;
        audio.fileName = fileName;
        return audio;
    }
}
