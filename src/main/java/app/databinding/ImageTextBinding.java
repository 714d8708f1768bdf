/*
 * Abstract binding that stores its one ImageView, passed as imageView, in imageView4 and keeps a
 * String field, mItemText, unused here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {

    protected String mItemText;
    @NonNull
    public final ImageView imageView4;

    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView4 = imageView;
    }

}
