/*
 * Declares a binding with two image views on top of ViewDataBinding: an AppCompatImageView avatar
 * and a SimpleDraweeView photo. Its inflate overloads go through ViewDataBinding.inflateInternal
 * with res.LayoutIds.image. ImageCardBinding is the concrete subclass that supplies the views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    @SuppressWarnings("unused")
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photoImage;

    public ImageBinding(@NonNull Object _bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView avatarImage, @NonNull com.facebook.drawee.view.SimpleDraweeView photoImage) {
        super(_bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.photoImage = photoImage;
    }

    @Deprecated
    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        // Returns the binding created for the inflated image layout. The cast fails with
        // ClassCastException if that binding is another type.
        return (ImageBinding) ViewDataBinding.inflateInternal(inflater, res.LayoutIds.image, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The default component may be null. The call forwards it to the deprecated overload
        // unchanged.
        Object bindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, bindingComponent);
    }
}
