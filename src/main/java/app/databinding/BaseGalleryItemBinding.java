/*
 * Abstract binding base that keeps two text views and an image view from a gallery item layout,
 * plus a PhotoGallery variable for a subclass to fill and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvora.repository.models.mapped.PhotoGallery;

public abstract class BaseGalleryItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final TextView primaryText;
    public final ImageView imageView;
    public final TextView secondaryText;
    // variables
    protected PhotoGallery photoGallery;

    /**
     * The parameter order differs from the field order, so a subclass must pass the views in the
     * order declared here.
     */
    protected BaseGalleryItemBinding(Object bindingComponent, View root, int localFieldCount
          , TextView primaryText
          , TextView secondaryText
          , ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.imageView = imageView;
    }
}
