/*
 * Static helpers that push data into views: one refills the CommentsAdapter of a RecyclerView with
 * a new comment list, the other loads a URL into an ImageView through Glide with a placeholder.
 */
package app.comment.di;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import ui.comments.CommentsAdapter;

import kotlin.jvm.internal.Intrinsics;

public abstract class CommentBindingAdapters {

    public static final void setComments(RecyclerView recyclerView, List commentList) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(commentList, "commentList");
        RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
        // If the RecyclerView has no adapter, or an adapter of another type, this yields null and
        // the list is ignored rather than throwing a ClassCastException.
        CommentsAdapter commentsAdapter = (CommentsAdapter)(currentAdapter instanceof CommentsAdapter ? currentAdapter : null);
        if (commentsAdapter != null) {
            commentsAdapter.clearItems();
        }

        if (commentsAdapter != null) {
            commentsAdapter.updateItems(commentList);
        }

    }

    public static final void loadImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");
        // The placeholder is shown while the URL loads.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(imageView.getContext()).load(url).placeholder(2131165552);
        requestBuilder.into(imageView);
    }
}
