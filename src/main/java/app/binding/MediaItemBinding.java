/*
 * Abstract holder for a media list item with two images, four icons and two text views, inflated
 * from LayoutIds.mediaItem with the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.LayoutIds;

public abstract class MediaItemBinding extends ViewDataBinding {
    public final ImageView badge;
    public final ImageView checkIcon;
    public final SimpleDraweeView cover;
    public final ImageView menuIcon;
    public final ImageView playIcon;
    public final SimpleDraweeView thumbnail;
    public final ObvaToRegularTextView titleText;
    public final ObvaToRegularTextView subtitleText;

    /**
     * The four ImageView parameters arrive as badge, playIcon, checkIcon, menuIcon, and the two
     * SimpleDraweeViews as thumbnail then cover. Since the types repeat, a swapped argument
     * compiles and shows the wrong view.
     */
    public MediaItemBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView thumbnail, ImageView badge, SimpleDraweeView cover, ImageView playIcon, ObvaToRegularTextView titleText, ImageView checkIcon, ImageView menuIcon, ObvaToRegularTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.cover = cover;
        this.playIcon = playIcon;
        // titleText is the first text view parameter and subtitleText the last.
        this.titleText = titleText;
        this.checkIcon = checkIcon;
        this.menuIcon = menuIcon;
        this.subtitleText = subtitleText;
    }

    @Deprecated
    public static MediaItemBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The result is cast to MediaItemBinding, so the binding created for LayoutIds.mediaItem
        // must be one, or the cast fails.
        return (MediaItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.mediaItem, root, attachToRoot, component);
    }

    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
