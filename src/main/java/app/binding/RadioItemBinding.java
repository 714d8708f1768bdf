/*
 * Holds final references to the radio button and label of the radioItem layout. The static inflate
 * methods inflate resources.LayoutIds.radioItem and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class RadioItemBinding extends ViewDataBinding {
    @NonNull public final RadioButton radioButton;
    @NonNull public final ObvaToRegularTextView labelText;
    /**
     * The radio button comes before the label, matching the field order.
     */
    public RadioItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull RadioButton radioButton, @NonNull ObvaToRegularTextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
        this.labelText = labelText;
    }
    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Defers to the four-argument overload with the default component, which may be null.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RadioItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding class differs.
        return (RadioItemBinding) ViewDataBinding.inflateInternal(layoutInflater, resources.LayoutIds.radioItem, viewGroup, attachToParent, bindingComponent);
    }
}
