/*
 * Abstract holder for a layout with a single message text view, stored from the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class TitleBinding extends ViewDataBinding {
    /**
     * Set once in the constructor, and TitleSimpleBinding fills it from slot 1.
     */
    public final ObvaToRegularTextView messageText;

    public TitleBinding(Object bindingComponent, View root, int localFieldCount, ObvaToRegularTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }
}
