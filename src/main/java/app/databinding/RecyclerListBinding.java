/*
 * Holds the views of a list screen for an EmojisViewModel: the list container, progress bar,
 * RecyclerView, empty view, error text, two side panels, a divider and a count label. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores each view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.emojis.EmojisViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final LinearLayout listContainer;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final TextView errorText;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;
    public final View divider;
    public final TextView countText;
    /**
     * Not assigned here; a subclass must store the model it binds in this field.
     */
    protected EmojisViewModel viewModel;

    /**
     * Callers pass views by position, so the order of the eleven view arguments has to match the
     * order of the casts a subclass makes from its bindings array.
     */
    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout listContainer,
                                  ContentLoadingProgressBar progressBar, RecyclerView recyclerView, View emptyView,
                                  TextView errorText, RelativeLayout leftRelativeLayout, RelativeLayout rightRelativeLayout,
                                  View divider, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.errorText = errorText;
        this.leftPanel = leftRelativeLayout;
        this.rightPanel = rightRelativeLayout;
        this.divider = divider;
        this.countText = countText;
    }
}
