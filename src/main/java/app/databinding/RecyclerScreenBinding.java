/*
 * Abstract binding base for a list screen driven by a FixturesViewModel. It exposes ten views,
 * from the outer layouts to the header and footer, as public final fields so screens can reach
 * them directly. It keeps the view model in a protected field for a subclass's executeBindings()
 * to read.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fixtures.FixturesViewModel;

public abstract class RecyclerScreenBinding extends ViewDataBinding {

    // views
    public final LinearLayout layout;
    public final LinearLayout layoutBottom;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final View divider;
    public final TextView emptyText;
    public final RelativeLayout headerLayout;
    public final View headerDivider;
    public final TextView headerText;
    public final RelativeLayout footerLayout;
    // variables
    protected FixturesViewModel viewModel;

    /**
     * A subclass must pass views in exactly this parameter order. Several share a type (two
     * LinearLayouts, two RelativeLayouts, two Views), so a swap compiles and runs while binding
     * the wrong view. _localFieldCount is the number of observables the subclass registers.
     */
    protected RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout
        , LinearLayout layoutBottom
        , ContentLoadingProgressBar progressBar
        , RecyclerView recyclerView
        , View divider
        , TextView emptyText
        , RelativeLayout headerLayout
        , View headerDivider
        , TextView headerText
        , RelativeLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.layoutBottom = layoutBottom;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.headerDivider = headerDivider;
        this.headerText = headerText;
        this.footerLayout = footerLayout;
    }

}
