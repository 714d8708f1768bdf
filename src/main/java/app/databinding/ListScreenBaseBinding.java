/*
 * Holds the views of a list screen with a search field as public final fields: the input, clear
 * icon, toolbar, progress bar, frame, recycler view and empty text. It also holds the
 * CommentViewModel that a concrete binding reads. Every view field is set once by the constructor
 * from views a subclass has already located, and the local field count goes straight to
 * ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import app.comments.reply.CommentViewModel;

public abstract class ListScreenBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final LinearLayout toolbarContainer;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    /**
     * Left for a subclass to assign and read; this class never touches it.
     */
    protected CommentViewModel mViewModel;

    /**
     * Argument order matters, because a subclass casts each slot of its bindings array to the
     * parameter at the matching position.
     */
    protected ListScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchInput
        , ImageView clearIcon
        , LinearLayout toolbarContainer
        , ContentLoadingProgressBar progressBar
        , FrameLayout frameContainer
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.toolbarContainer = toolbarContainer;
        this.progressBar = progressBar;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
