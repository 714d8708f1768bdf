/*
 * Abstract data-binding holder for a footer layout with two text views and a separator view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class FooterBinding extends ViewDataBinding {
    public final ObvaToRegularTextView countText;
    public final ObvaToRegularTextView labelText;
    public final View separatorView;

    /**
     * The order is count text, separator, label; FooterBindingImpl fills them from slots 3, 1 and
     * 2.
     */
    public FooterBinding(Object bindingComponent, View root, int localFieldCount, ObvaToRegularTextView countText, View separatorView, ObvaToRegularTextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.separatorView = separatorView;
        this.labelText = labelText;
    }
}
