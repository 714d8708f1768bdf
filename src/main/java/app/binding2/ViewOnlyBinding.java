/*
 * Abstract data-binding base with a single contentView field. Its bind overloads attach a binding
 * to an existing root for LayoutIds.view_only through ViewDataBinding.bind, with the short form
 * using the default component, and cast the result to this type.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class ViewOnlyBinding extends ViewDataBinding {

    public final View contentView;

    public ViewOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount

            , View contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public static ViewOnlyBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewOnlyBinding bind(View root, Object component) {
        return (ViewOnlyBinding) ViewDataBinding.bind(component, root, LayoutIds.view_only);
    }

}
