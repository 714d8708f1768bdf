/*
 * Abstract data-binding base for the card layout. Its static inflate methods pass the card layout
 * ID to ViewDataBinding.inflateInternal and return the binding built for it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    public BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public static BaseLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the inflated root is never attached to a parent here.
        return ViewDataBinding.<BaseLayoutBinding>inflateInternal(inflater, LayoutIds.cardLayout, null, false, component);
    }

}
