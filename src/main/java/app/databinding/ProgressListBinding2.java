/*
 * Abstract base holding the layout, progress bar and RecyclerView references and the nullable
 * EmojisViewModel that a subclass such as FrameProgressListBinding sets and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import emojis.EmojisViewModel;

public abstract class ProgressListBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected EmojisViewModel viewModel;

    /**
     * The views arrive already located by the subclass; localFieldCount sizes the observable
     * slots, 2 in FrameProgressListBinding.
     */
    protected ProgressListBinding2(Object bindingComponent, @NonNull View root, int localFieldCount, LinearLayout rootLayout, ContentLoadingProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
