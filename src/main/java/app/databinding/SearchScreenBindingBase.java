/*
 * Holds references to the eighteen views of a layout with a text input and its icons, history
 * lists, two RecyclerViews, empty-state views and progress views, plus a protected
 * CommentViewModel. It performs no binding of its own. A concrete subclass locates the views,
 * passes them to the constructor, and drives updates from the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.comments3.CommentViewModel;

public abstract class SearchScreenBindingBase
        extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final FrameLayout bottomSeparator;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final LinearLayout historyItemsLayout;
    @NonNull
    public final ImageView loadingBar;
    @NonNull
    public final ImageView micIcon;
    @NonNull
    public final ImageView pin;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultsContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView scoreboard;
    /**
     * ContentLoadingProgressBar delays its show and hide calls, so short loads do not flash the
     * bar.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final TextView titleLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Protected so a subclass setter can store the model and read it when binding; nothing in this
     * class sets it.
     */
    protected CommentViewModel viewModel;

    /**
     * Fields are assigned by name, but the arguments arrive in an order unlike the field
     * declarations. A subclass must follow this list exactly: same-typed neighbors such as the two
     * RecyclerViews or the last three TextViews would swap silently if misordered.
     */
    protected SearchScreenBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout bottomLayout
            , android.widget.ImageView backIcon
            , android.widget.EditText searchInput
            , android.widget.ImageView loadingBar
            , android.widget.ImageView micIcon
            , android.widget.ImageView pin
            , android.widget.LinearLayout historyLayout
            , android.widget.LinearLayout historyItemsLayout
            , android.widget.ImageView emptyIcon
            , android.widget.TextView emptyText
            , androidx.core.widget.ContentLoadingProgressBar progressBar
            , android.widget.FrameLayout bottomSeparator
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
            , androidx.recyclerview.widget.RecyclerView resultsContainer
            , androidx.recyclerview.widget.RecyclerView scoreboard
            , android.widget.TextView titleLayout
            , android.widget.TextView subtitleText
            , android.widget.TextView titleText
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.backIcon = backIcon;
        this.searchInput = searchInput;
        this.loadingBar = loadingBar;
        this.micIcon = micIcon;
        this.pin = pin;
        this.historyLayout = historyLayout;
        this.historyItemsLayout = historyItemsLayout;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.bottomSeparator = bottomSeparator;
        this.coordinator = coordinator;
        this.resultsContainer = resultsContainer;
        this.scoreboard = scoreboard;
        this.titleLayout = titleLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
