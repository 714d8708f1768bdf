/*
 * Holds direct references to the label and avatar views of the avatar_text layout, and inflates
 * that layout into a binding of this type. The constructor only stores the views it is handed, so
 * whatever a subclass passes is what callers see in the two final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sheets.LayoutIds;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class AvatarTextBinding extends ViewDataBinding {
    public final ObvaToRegularTextView mLabel;
    public final SimpleDraweeView mAvatar;
    public AvatarTextBinding(Object component, View root, int localFieldCount
            , ObvaToRegularTextView mLabel
            , SimpleDraweeView mAvatar
            ) {
        super(component, root, localFieldCount);
        this.mLabel = mLabel;
        this.mAvatar = mAvatar;
    }
    public static AvatarTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AvatarTextBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root view to a hierarchy itself.
        return (AvatarTextBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.avatar_text, null, false, component);
    }

}
