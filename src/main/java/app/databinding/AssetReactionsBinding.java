/*
 * Declares an abstract data-binding holder for a reactions row. It keeps final references to a
 * content LinearLayout, two RelativeLayouts, an ImageView and a TextView, plus a protected
 * AssetDataReactions slot that subclasses fill and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.AssetDataReactions;

public abstract class AssetReactionsBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    protected AssetDataReactions mAssetReactions;

    public final RelativeLayout shareLayout;

    public final RelativeLayout layout;

    public final ImageView likeIcon;

    public final TextView textView;

    protected AssetReactionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, RelativeLayout shareLayout, RelativeLayout layout, ImageView likeIcon
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.shareLayout = shareLayout;
        this.layout = layout;
        this.likeIcon = likeIcon;
        this.textView = textView;
    }

}
