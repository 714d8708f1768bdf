/*
 * Holds final references to a FrameLayout, a loading bar, a RecyclerView and a SwipeRefreshLayout,
 * with a nullable CommentsViewModel slot that a subclass reads when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.comments4.CommentsViewModel;

public abstract class SwipeListBinding extends ViewDataBinding {

    // view model
    @Nullable
    protected CommentsViewModel viewModel;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Each view type appears once, so a misplaced argument fails to compile rather than binding
     * the wrong view.
     */
    protected SwipeListBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout containerLayout, ContentLoadingProgressBar loadingBar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
