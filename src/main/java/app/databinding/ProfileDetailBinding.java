/*
 * Abstract base for a profile screen binding that holds final references to its views and a
 * nullable StatsViewModel for subclasses to bind. The constructor only stores what it is given: a
 * subclass locates the views and passes them in, so each field is set once and never reassigned.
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

import app.stats.ui.StatsViewModel;

public abstract class ProfileDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final TextView bioText;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView followersText;
    @NonNull
    public final RelativeLayout statsLayout;
    @NonNull
    public final TextView postsText;
    @NonNull
    public final TextView likesText;
    @NonNull
    public final LinearLayout tabsLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView postsRecycler;
    @NonNull
    public final View spacer;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView actionText;
    // variables
    @Nullable
    protected StatsViewModel viewModel;

    /**
     * localFieldCount is handed to ViewDataBinding, which sizes the table of observable slots a
     * subclass may register with updateRegistration; the view arguments are stored field by field
     * under the same names.
     */
    protected ProfileDetailBinding(Object bindingComponent, @NonNull View root, int localFieldCount, TextView nameText, ContentLoadingProgressBar loadingBar, TextView bioText, View divider, TextView followersText, RelativeLayout statsLayout, TextView postsText, TextView likesText, LinearLayout tabsLayout, LinearLayout contentLayout, RecyclerView postsRecycler, View spacer, TextView emptyText, RelativeLayout footerLayout, TextView actionText) {
        // super must run first in Java; the fields after it are final, so this constructor is the
        // only place they can be set.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.loadingBar = loadingBar;
        this.bioText = bioText;
        this.divider = divider;
        this.followersText = followersText;
        this.statsLayout = statsLayout;
        this.postsText = postsText;
        this.likesText = likesText;
        this.tabsLayout = tabsLayout;
        this.contentLayout = contentLayout;
        this.postsRecycler = postsRecycler;
        this.spacer = spacer;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
        this.actionText = actionText;
    }
}
