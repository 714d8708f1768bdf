/*
 * Static helpers for a list of pending gifs. One replaces the contents of a RecyclerView's
 * PendingGifAdapter with a new list, and the other loads a gif URL into an ImageView with Glide.
 */
package gifs.approved;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.gifs.PendingGifAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class PendingGifBindings {
    public static final void updatePendingList(RecyclerView recyclerView, List pendingList) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(pendingList, "pendingList");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Any other adapter type, or no adapter at all, yields null, and then the call changes
        // nothing.
        PendingGifAdapter pendingAdapter = adapter instanceof PendingGifAdapter ? (PendingGifAdapter) adapter : null;
        if (pendingAdapter != null) {
            // Clearing before adding makes the new list replace the old items rather than extend
            // them.
            pendingAdapter.clearItems();
        }

        if (pendingAdapter != null) {
            pendingAdapter.addItems(pendingList);
        }

    }

    /**
     * Glide shows the placeholder drawable resource until the URL has loaded into the view.
     */
    public static final void loadGif(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");
        ((RequestBuilder) Glide.with(imageView.getContext()).load(url).placeholder(2131165272)).into(imageView);
    }
}
