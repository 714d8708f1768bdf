/*
 * Abstract data-binding holder for a header layout with a title text view, a subtitle text view
 * and a divider.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class TextHeaderBinding extends ViewDataBinding {
    public final View dividerView;
    public final ObvaToRegularTextView subtitleView;
    public final ObvaToRegularTextView titleView;

    /**
     * The order is title, subtitle, divider; TextHeaderBindingImpl fills them from slots 3, 1 and
     * 2.
     */
    public TextHeaderBinding(Object bindingComponent, View root, int localFieldCount, ObvaToRegularTextView titleView, ObvaToRegularTextView subtitleView, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }
}
