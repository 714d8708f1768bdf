/*
 * Holds final references to a RecyclerView, a header LinearLayout, a progress bar, two plain
 * Views, two RelativeLayouts and a title TextView, beside a nullable AssetDataViewModel slot. A
 * concrete subclass maps, casts and passes the views up; this class itself reads and binds
 * nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.ui.AssetDataViewModel;

public abstract class RecyclerContentBinding extends ViewDataBinding {

    // view model
    @Nullable
    protected AssetDataViewModel viewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout emptyStateLayout;
    @NonNull
    public final RelativeLayout loadingLayout;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView titleText;

    /**
     * Takes eight views in field order. The two RelativeLayouts and the two plain Views share
     * types, so swapping either pair compiles yet binds the wrong view.
     */
    protected RecyclerContentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView recyclerView,
            LinearLayout headerLayout,
            ContentLoadingProgressBar progressBar,
            View divider,
            RelativeLayout emptyStateLayout,
            RelativeLayout loadingLayout,
            View separator,
            TextView titleText
    ) {
        // Records root and sizes the observer table from localFieldCount before any field here is
        // set.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.progressBar = progressBar;
        this.divider = divider;
        this.emptyStateLayout = emptyStateLayout;
        this.loadingLayout = loadingLayout;
        this.separator = separator;
        this.titleText = titleText;
    }

}
