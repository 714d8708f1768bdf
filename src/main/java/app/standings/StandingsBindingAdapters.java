/*
 * Static helpers that push data into views. One replaces the rows of a RecyclerView with a new
 * standings list, and the other loads an image URL into an ImageView through Glide.
 */
package app.standings;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.standings.StandingsAdapter;

import kotlin.jvm.internal.Intrinsics;

public abstract class StandingsBindingAdapters {
    public static final void setStandings(RecyclerView recyclerView, List standingList) {
        StandingsAdapter recyclerViewAdapter;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(standingList, "standingList");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Only a StandingsAdapter is updated; a different adapter, or none at all, leaves the list
        // untouched without an error.
        if (adapter instanceof StandingsAdapter) {
            recyclerViewAdapter = (StandingsAdapter) adapter;
        } else {
            recyclerViewAdapter = null;
        }
        if (recyclerViewAdapter != null) {
            // The adapter is cleared before addItems, so the new list is added to an emptied
            // adapter rather than to the old rows.
            recyclerViewAdapter.clear();
        }
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.addItems(standingList);
        }
    }

    public static final void loadImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");
        // Glide is bound to the view's context, so the request follows that context's lifecycle.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
