/*
 * Abstract base for the empty-state layout that inflates LayoutIds.emptyState, with inflate
 * supplying the default binding component to inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public EmptyStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Deprecated
    public static EmptyStateBinding inflateInternal(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy.
        return (EmptyStateBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.emptyState, null, false, component);
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }
}
