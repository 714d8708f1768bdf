/*
 * Abstract base holding a RecyclerView and a loading bar passed in by a subclass, plus a protected
 * GifCategoryViewModel reference named adapter.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.GifCategoryViewModel;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final ContentLoadingProgressBar loadingBar;
    /**
     * Never assigned in this class, so it stays null until a subclass sets it.
     */
    protected GifCategoryViewModel adapter;

    protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount
                                  , ContentLoadingProgressBar loadingBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
    }
}
