/*
 * Abstract binding base that keeps the four ImageViews of a GIF list row and the GifListItem being
 * shown. GifListItemBinding fills it and reads gifItem when binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.GifListItem;

public abstract class GifListItemBindingBase
        extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.ImageView indicatorView;
    @NonNull
    public final android.widget.ImageView overlayView;
    @NonNull
    public final android.widget.ImageView thumbnailView;
    protected GifListItem gifItem;

    /**
     * Parameters are assigned one to one. The subclass passes slots 1, 3, 4 and 2 in that order,
     * so argument position decides which view each field holds.
     */
    protected GifListItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView iconView
            , android.widget.ImageView indicatorView
            , android.widget.ImageView overlayView
            , android.widget.ImageView thumbnailView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.indicatorView = indicatorView;
        this.overlayView = overlayView;
        this.thumbnailView = thumbnailView;
    }
}
