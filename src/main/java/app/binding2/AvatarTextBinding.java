/*
 * Holds an icon, a text view and a drawee image from one layout as final fields. The constructor
 * passes the component, root and field count to ViewDataBinding and stores the views exactly as
 * given; CardImageBinding fills them from its mapped view array.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class AvatarTextBinding extends ViewDataBinding
{
    public final AppCompatImageView iconView;
    public final ObvaToRegularTextView titleView;
    public final SimpleDraweeView imageView;

    public AvatarTextBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView iconView, final ObvaToRegularTextView titleView, final SimpleDraweeView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.imageView = imageView;
    }
}
