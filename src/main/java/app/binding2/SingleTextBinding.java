/*
 * Abstract data-binding base for the single_text layout, holding one text view. The inflate pair
 * builds it through inflateInternal, and the short form supplies DataBindingUtil's default
 * component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.LayoutIds;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final ObvaToRegularTextView titleView;

    public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount

            , ObvaToRegularTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public static SingleTextBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup root,
                                            boolean attachToRoot, Object component) {
        // The result is cast to this type, so the binding produced for LayoutIds.single_text must
        // extend it. With attachToRoot true, the view is added to root.
        return (SingleTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.single_text, root, attachToRoot, component);
    }

}
