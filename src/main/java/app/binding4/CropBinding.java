/*
 * Abstract binding for the crop layout. It exposes the crop view, two text views, a drawee image
 * and a placeholder image as final fields, set once by the constructor from views a subclass
 * supplies. The static inflate methods load the layout through ViewDataBinding.inflateInternal,
 * with the parent and attachment the caller chooses.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.resources2.LayoutIds;

public abstract class CropBinding extends ViewDataBinding {

    public final CropImageView cropView;
    public final ObvaToMediumTextView titleText;
    public final ObvaToMediumTextView subtitleText;
    public final SimpleDraweeView image;
    public final ImageView placeholder;

    /**
     * localFieldCount is the number of observed fields the subclass tracks. The view arguments are
     * stored as given, so a null passed in stays null in its field.
     */
    public CropBinding(Object bindingComponent, View root, int localFieldCount
            , CropImageView cropView, ObvaToMediumTextView titleText, ObvaToMediumTextView subtitleText, SimpleDraweeView image, ImageView placeholder) {
        super(bindingComponent, root, localFieldCount);
        this.cropView = cropView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.image = image;
        this.placeholder = placeholder;
    }

    public static CropBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CropBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The component argument is handed on to inflateInternal together with the crop layout ID.
        return ViewDataBinding.<CropBinding>inflateInternal(inflater, LayoutIds.cropLayout, root, attachToRoot, component);
    }

}
