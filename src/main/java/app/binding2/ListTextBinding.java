/*
 * Declares a binding for a list section: a ConstraintLayout, a title and a subtitle
 * ObvaToRegularTextView, and a RecyclerView. The constructor stores the views after
 * ViewDataBinding is initialised. The inflate overloads go through ViewDataBinding.inflateInternal
 * with res.LayoutIds.listText. ListTextItemBinding supplies the views and applies the styling.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListTextBinding extends ViewDataBinding {

    /**
     * In ListTextItemBinding, this is the view located by ViewIds.container, not a view named
     * after this field.
     */
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @SuppressWarnings("unused")
    @NonNull
    public final com.miriria.base.presentation.customView.ObvaToRegularTextView titleText;
    @SuppressWarnings("unused")
    @NonNull
    public final com.miriria.base.presentation.customView.ObvaToRegularTextView subtitleText;
    /**
     * Located by ViewIds.recyclerView in ListTextItemBinding. The binding sets no adapter on it.
     */
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    public ListTextBinding(@NonNull Object _bindingComponent, @NonNull android.view.View root, int localFieldCount, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull com.miriria.base.presentation.customView.ObvaToRegularTextView titleText, @NonNull com.miriria.base.presentation.customView.ObvaToRegularTextView subtitleText, @NonNull androidx.recyclerview.widget.RecyclerView itemList) {
        super(_bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
    }

    @Deprecated
    @NonNull
    public static ListTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        // Returns the binding created for the inflated layout. A ClassCastException results if it
        // is not a ListTextBinding.
        return (ListTextBinding) ViewDataBinding.inflateInternal(inflater, res.LayoutIds.listText, parent,
                attachToParent, bindingComponent);
    }

    @NonNull
    public static ListTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The default component may be null, and it is forwarded unchanged.
        Object bindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent,
                attachToParent, bindingComponent);
    }
}
