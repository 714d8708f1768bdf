/*
 * Holds two icon images, a text view and a drawee image from one layout as final fields, stored
 * exactly as the subclass passes them. CardImageTextBinding supplies them from its mapped array,
 * with the extraIconImage view as iconView and the iconImage view as secondIconView.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class ImageTextBinding extends ViewDataBinding
{
    public final AppCompatImageView iconView;
    public final AppCompatImageView secondIconView;
    public final ObvaToRegularTextView titleView;
    public final SimpleDraweeView imageView;

    public ImageTextBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView iconView, final AppCompatImageView secondIconView, final ObvaToRegularTextView titleView, final SimpleDraweeView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.titleView = titleView;
        this.imageView = imageView;
    }
}
