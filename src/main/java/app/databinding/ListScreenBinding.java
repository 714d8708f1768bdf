/*
 * Abstract data-binding base for a list screen; its constructor stores a FrameLayout, a
 * SwipeRefreshLayout, a ContentLoadingProgressBar and a RecyclerView in public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final android.widget.FrameLayout container;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected ListScreenBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout container, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, androidx.core.widget.ContentLoadingProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.swipeRefresh = swipeRefresh;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Protected VideoCommentsViewModel slot for a subclass to fill; this class never reads or
     * writes it.
     */
    protected app.videos.ui.VideoCommentsViewModel viewModel;

}
