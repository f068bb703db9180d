/*
 * Binds the playlist to a RecyclerView, one inflated row per AudioItem, with the title and a
 * progress bar. The bar is filled only for the track held in status. StatusUpdateRunnable replaces
 * status and asks for that track's row to rebind, so progress shows only after a rebind. Taps go
 * through the static listener, which must be set before any row is tapped, or the click throws
 * NullPointerException.
 */
package com.belicode.btssongslyrics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennebex.doa_anak_muslim_terbaru.R;

import java.util.List;

/**
 * One row per track with its title, and how far it has played when the player has reported it.
 * A tapped row is handed to the listener.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {

    public interface Listener {
        void onItemClicked(AudioItem audio);
    }

    /**
     * Static, so every adapter instance shares one listener, and assigning it replaces the
     * listener for all of them.
     */
    public static Listener listener;

    /** The latest status the player reported; its track's row shows the progress. */
    public PlayerStatus status;

    private final Context context;
    private final List<AudioItem> playlist;

    public PlaylistAdapter(Context context, List<AudioItem> playlist, RelativeLayout mainLayout) {
        this.context = context;
        this.playlist = playlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_playlist, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AudioItem audio = playlist.get(position);
        holder.title.setText(audio.title);
        // Compares by identity, so only the very AudioItem object held in status counts; an equal
        // copy would still draw an empty bar.
        boolean played = status != null && status.audio == audio;
        // Rows that are not playing get max 1 and progress 0, an empty bar. With status position
        // 300 and duration 1000, the playing row is drawn 30% full.
        holder.progress.setMax(played ? status.duration : 1);
        holder.progress.setProgress(played ? status.position : 0);
        // The click listener is set again on every bind because a recycled row may still hold the
        // listener for another track.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked(audio);
            }
        });
    }

    @Override
    public int getItemCount() {
        return playlist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final ProgressBar progress;

        /**
         * Looks the two views up once per inflated row, so later binds reuse them instead of
         * searching the row again.
         */
        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txttitle);
            progress = itemView.findViewById(R.id.progressplay);
        }
    }
}
