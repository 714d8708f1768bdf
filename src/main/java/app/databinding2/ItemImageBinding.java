/*
 * Abstract data-binding class for an image item layout that exposes its icon, image and title
 * views; inflate creates that layout unattached via ViewDataBinding.inflateInternal and casts the
 * result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import res.LayoutIds;

public abstract class ItemImageBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final SimpleDraweeView image;
    public final AppCompatTextView title;

    /**
     * Views are stored exactly as the subclass passes them, and localFieldCount is forwarded to
     * ViewDataBinding.
     */
    public ItemImageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, SimpleDraweeView image, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.image = image;
        this.title = title;
    }

    public static ItemImageBinding inflate(LayoutInflater layoutInflater) {
        // DataBindingUtil's default component may be null if the app never set one.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemImageBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ItemImageBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.itemImage, null, false, bindingComponent);
    }
}
