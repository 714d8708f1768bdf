/*
 * Declares the abstract binding for a refreshable list layout. It exposes a swipe-to-refresh
 * container, a list, a progress bar, a frame container and two texts as public final fields, and
 * holds a NotificationViewModel for a subclass to set and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notifications.NotificationViewModel;

public abstract class RefreshListBinding3 extends androidx.databinding.ViewDataBinding {

    public final FrameLayout container;
    public final TextView emptyStateText;
    public final TextView commentsText;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Protected so that a subclass setter can assign it. It stays null until then.
     */
    protected NotificationViewModel viewModel;

    /**
     * The constructor's parameter order is not the field order. A subclass must pass the progress
     * bar first and the two texts last.
     */
    protected RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                  ContentLoadingProgressBar progressBar, RecyclerView recyclerView, FrameLayout container,
                                  SwipeRefreshLayout swipeRefreshLayout, TextView emptyStateText, TextView commentsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.container = container;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyStateText = emptyStateText;
        this.commentsText = commentsText;
    }
}
