/*
 * Holds final references to the seven views of the user item layout and inflates that layout
 * through the data binding runtime. A subclass locates the views and passes them to the
 * constructor by position; the constructor only stores them. The three-argument inflate forwards
 * to the four-argument one with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sheets.LayoutIds;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class UserItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final ObvaToRegularTextView titleText;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final ObvaToRegularTextView subtitleText;
    @NonNull
    public final ObvaToRegularTextView countText;

    /**
     * Three ImageViews and three text views share types, so an argument in the wrong position
     * compiles and binds the wrong view. views is the observable local field count passed to
     * ViewDataBinding.
     */
    public UserItemBinding(Object dataBindingComponent,
                               View root,
                               int views,
                               ImageView leftIcon,
                               ImageView rightIcon,
                               SimpleDraweeView avatarImage,
                               ObvaToRegularTextView titleText,
                               ImageView badgeIcon,
                               ObvaToRegularTextView subtitleText,
                               ObvaToRegularTextView countText) {
        super(dataBindingComponent, root, views);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.badgeIcon = badgeIcon;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null when no default component has been installed.
        return inflate(inflater, root , attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        // The cast throws ClassCastException if the runtime's binding for LayoutIds.userItem is
        // not a UserItemBinding. root supplies layout parameters, and it becomes the parent only
        // when attachToRoot is true.
        return (UserItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.userItem, root, attachToRoot, component);
    }
}
