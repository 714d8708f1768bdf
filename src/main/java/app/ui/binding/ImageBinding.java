/*
 * Holds the avatar view of the image layout and inflates that layout, with no parent and not
 * attached, into a binding of this type. The one-argument inflate forwards to the deprecated
 * overload with the default binding component, and the result is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sheets.LayoutIds;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ImageBinding extends ViewDataBinding {
    public final SimpleDraweeView mAvatar;
    public ImageBinding(Object component, View root, int localFieldCount
            , SimpleDraweeView mAvatar
            ) {
        super(component, root, localFieldCount);
        this.mAvatar = mAvatar;
    }
    public static ImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImageBinding inflate(LayoutInflater inflater, Object component) {
        return (ImageBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.image, null, false, component);
    }

}
