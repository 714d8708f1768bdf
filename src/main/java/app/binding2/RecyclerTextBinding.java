/*
 * Holds a recycler list and a text view from one layout, and offers inflate factories for the
 * recyclerText layout. Both factories end in ViewDataBinding.inflateInternal, which inflates the
 * layout and returns the binding created for it, cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class RecyclerTextBinding extends ViewDataBinding
{
    public final RecyclerView recyclerView;
    public final ObvaToRegularTextView titleView;

    public RecyclerTextBinding(final Object bindingComponent, final View root, final int localFieldCount, final RecyclerView recyclerView, final ObvaToRegularTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * Following LayoutInflater rules, with a non-null root, attachToParent true adds the inflated
     * view to root, while false uses root only for layout params.
     */
    public static RecyclerTextBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToParent) {
        // Delegates to the four-argument overload, passing androidx.databinding.DataBindingUtil.getDefaultComponent() as the
        // component.
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerTextBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToParent, final Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // RecyclerTextBinding.
        return (RecyclerTextBinding)ViewDataBinding.inflateInternal(inflater, res.LayoutIds.recyclerText, root, attachToParent, component);
    }
}
