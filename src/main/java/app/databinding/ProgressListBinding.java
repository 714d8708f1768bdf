/*
 * Abstract binding base that holds a GIF search view model and final references to a loading
 * progress bar and a recycler view. A subclass passes these in once, after the root view and
 * observed-field count have gone to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.GifSearchViewModel;

public abstract class ProgressListBinding extends ViewDataBinding {

    // variables
    protected GifSearchViewModel viewModel;
    // views
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;

    protected ProgressListBinding(Object localFieldId, View root_, int localFieldCount
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(localFieldId, root_, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
