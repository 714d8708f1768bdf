/*
 * Declares the typed view references shared by list-row bindings, plus a factory that inflates the
 * list item layout through the data binding runtime. A subclass such as CommentItemBinding locates
 * the views and passes them to the constructor by position. The fields are final, so a binding
 * keeps the same views for its whole lifetime. The three-argument inflate forwards to the
 * four-argument one with the default component.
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
import androidx.recyclerview.widget.RecyclerView;

import app.sheets.LayoutIds;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final View divider;
    @NonNull
    public final ObvaToRegularTextView titleText;
    @NonNull
    public final ObvaToRegularTextView subtitleText;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final ObvaToRegularTextView detailText;
    @NonNull
    public final ObvaToRegularTextView countText;

    /**
     * Parameters are positional, and four text views and three ImageViews share types, so a
     * subclass that passes slots in the wrong order still compiles and binds the wrong view. views
     * is the observable local field count handed to ViewDataBinding.
     */
    public ListItemBinding(Object dataBindingComponent,
                                  View root,
                                  int views,
                                  RecyclerView recyclerView,
                                  ImageView leftIcon,
                                  ImageView rightIcon,
                                  SimpleDraweeView avatarImage,
                                  View divider,
                                  ObvaToRegularTextView titleText,
                                  ObvaToRegularTextView subtitleText,
                                  ImageView badgeIcon,
                                  ObvaToRegularTextView detailText,
                                  ObvaToRegularTextView countText) {
        super(dataBindingComponent, root, views);
        this.recyclerView = recyclerView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeIcon = badgeIcon;
        this.detailText = detailText;
        this.countText = countText;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the globally installed component, or null if none has been
        // set.
        return inflate(inflater, root , attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        // The cast throws ClassCastException if the binding the runtime creates for
        // LayoutIds.listItem is not a ListItemBinding. root supplies layout parameters, and it
        // becomes the parent only when attachToRoot is true.
        return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.listItem, root, attachToRoot, component);
    }
}
