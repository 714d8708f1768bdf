/*
 * Abstract data-binding holder for a layout with no exposed child views; it carries only the root
 * and the binding component. inflate builds the plain layout with no parent and without attaching
 * it, so the caller has to add the root to a hierarchy.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

public abstract class PlainBinding extends ViewDataBinding {

    public PlainBinding(
            Object bindingComponent,
            View root,
            int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static PlainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.
        return inflate(
                inflater,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    @NonNull
    public static PlainBinding inflate(
            @NonNull LayoutInflater inflater,
            Object component
    ) {
        return (PlainBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.plain,
                null,
                false,
                component
        );
    }
}
