/*
 * Carries one PlayerStatus to the UI thread. run stores it as the adapter's current status and
 * rebinds only that track's row. A row drawn earlier for another track keeps its old progress
 * until it is bound again.
 */
package com.belicode.btssongslyrics;

import com.zennebex.doa_anak_muslim_terbaru.SongActivity;

/** Redraws the playlist row of a track with how far it has played. Runs on the UI thread. */
public class StatusUpdateRunnable implements Runnable {

    private final SongActivity activity;
    private final PlayerStatus status;

    public StatusUpdateRunnable(SongActivity activity, PlayerStatus status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        activity.playlistAdapter.status = status;
        // The track's position is used as the adapter index, so it must equal the track's index in
        // the adapter's list.
        activity.playlistAdapter.notifyItemChanged(status.audio.position);
    }
}
