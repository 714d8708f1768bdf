/*
 * Static helpers for the news screen. One loads a non-empty HTML body into a WebView with
 * JavaScript on and long clicks blocked. The other replaces a RecyclerView's comments when its
 * adapter is a CommentsAdapter.
 */
package app.comments2;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvora.repository.models.mapped.Comments;

import java.util.List;

import ui.comments.CommentsAdapter;

public abstract class NewsBodyUtils {
    public static void loadNewsBody(@NonNull WebView view, @NonNull String newsBody) {
        // An empty body leaves the WebView untouched: no setting changes and nothing loads.
        if (newsBody.length() > 0) {
            view.getSettings().setJavaScriptEnabled(true);
            view.loadDataWithBaseURL("", newsBody, "text/html; charset=utf-8", "UTF-8", null);
            // Long clicks are consumed so no selection or context menu shows.
            view.setOnLongClickListener(v -> true);
            view.setHapticFeedbackEnabled(false);
        }
    }

    public static void setComments(@NonNull RecyclerView recyclerView, @NonNull List<Comments> commentList) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Any other adapter, or no adapter, gives null, and both the clear and the update are
        // skipped.
        CommentsAdapter commentsAdapter = (CommentsAdapter) (adapter instanceof CommentsAdapter ? adapter : null);
        if (commentsAdapter != null)
            commentsAdapter.clearItems();
        if (commentsAdapter != null) {
            commentsAdapter.updateItems(commentList);
        }
    }
}
