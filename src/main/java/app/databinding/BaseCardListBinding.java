/*
 * Abstract base for a data binding: it holds the four views that a subclass takes from its layout
 * and the view model that the subclass binds. Change tracking and view updates are left to
 * subclasses such as CardListBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.KnowMoreProductViewModel;

public abstract class BaseCardListBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final LinearLayout linearLayout;
    public final ImageView imageView;
    public final TextView textView;
    public final RecyclerView recyclerView;
    // variables
    protected KnowMoreProductViewModel viewModel;

    /**
     * Stores each view as passed and hands localFieldCount unchanged to ViewDataBinding, which
     * sizes its observable slots from it.
     */
    protected BaseCardListBinding(Object bindingComponent, View root, int localFieldCount
          , ImageView imageView
          , RecyclerView recyclerView
          , LinearLayout linearLayout
          , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }
}
