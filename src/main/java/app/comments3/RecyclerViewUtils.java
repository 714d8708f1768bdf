/*
 * Pushes a new list into a RecyclerView's adapter, with one method for comments and one for
 * photos. Each method looks up the current adapter and continues only if it has the expected type.
 * It then clears the adapter and hands it the new list.
 */
package app.comments3;

import androidx.recyclerview.widget.RecyclerView;

import photogallery.PhotoGalleryAdapter;
import ui.comments.CommentsAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class RecyclerViewUtils {


    public static final void setComments(@NotNull RecyclerView recyclerView, @NotNull List commentList) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(commentList, "commentList");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        CommentsAdapter castAdapter;
        // A null or differently typed adapter fails instanceof, so the method does nothing at all;
        // for example, a call made before an adapter is attached leaves the view untouched.
        if (adapter instanceof CommentsAdapter) {
            castAdapter = (CommentsAdapter)adapter;
        } else {
            castAdapter = null;
        }

        CommentsAdapter commentsAdapter = castAdapter;
        if (commentsAdapter != null) {
            commentsAdapter.clearItems();
        }

        if (commentsAdapter!= null) {
            commentsAdapter.updateItems(commentList);
        }

    }

    public static final void setPhotos(@NotNull RecyclerView recyclerView, @NotNull List photosList) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(photosList, "photosList");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        PhotoGalleryAdapter castAdapter;
        if (adapter instanceof PhotoGalleryAdapter) {
            castAdapter = (PhotoGalleryAdapter)adapter;
        } else {
            castAdapter = null;
        }

        PhotoGalleryAdapter photoGalleryAdapter = castAdapter;
        if (photoGalleryAdapter != null) {
            // Clearing runs before addItems, so the adapter receives the new list after its
            // previous items are dropped.
            photoGalleryAdapter.clear();
        }
        if (photoGalleryAdapter !=null) {
            photoGalleryAdapter.addItems(photosList);
        }
    }
}
