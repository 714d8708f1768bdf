/*
 * Abstract base holding the six views of the image-text layout as public final fields: two images,
 * two text views and two dividers. Subclasses resolve and cast the views, then pass them through
 * the constructor. The static inflate methods build an instance through the data binding runtime
 * from LayoutIds.imageText.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import app.resources2.LayoutIds;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ObvaToRegularTextView titleText;
    public final ObvaToRegularTextView subtitleText;
    public final View dividerOne;
    public final View dividerTwo;

    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount,
                            ImageView imageOne, ImageView imageTwo,
                            ObvaToRegularTextView titleText, ObvaToRegularTextView subtitleText,
                            View dividerOne, View dividerTwo) {
        // localFieldCount is the number of observable fields the subclass tracks;
        // ImageCaptionBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater,
                                          ViewGroup root,
                                          boolean attachToRoot) {
        // Delegates to the four-argument form, passing the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates LayoutIds.imageText and casts whatever binding the runtime creates for it to this
     * type. A layout not registered to a subclass of ImageTextBinding fails here with
     * ClassCastException.
     */
    @Deprecated
    public static ImageTextBinding inflate(LayoutInflater inflater,
                                          ViewGroup root,
                                          boolean attachToRoot,
                                          Object bindingComponent) {
        return (ImageTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.imageText, root, attachToRoot, bindingComponent);
    }
}
