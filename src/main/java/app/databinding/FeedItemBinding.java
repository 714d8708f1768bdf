/*
 * Declares the data-binding class for the feed item layout, exposing its avatar image, photo view
 * and title text as fields. The inflate methods hand layout inflation to ViewDataBinding, which
 * builds the concrete binding for LayoutIds.feedItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import res.LayoutIds;

@SuppressWarnings("deprecation")
public abstract class FeedItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatar;
    @NonNull
    public final SimpleDraweeView photo;
    @NonNull
    public final AppCompatTextView title;

    /**
     * The three views are handed in by the concrete subclass, which pulls them out of the binding
     * slots it mapped from the inflated layout.
     */
    public FeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView avatar, SimpleDraweeView photo, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.photo = photo;
        this.title = title;
    }
    @NonNull
    public static FeedItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.feedItem,
                null, false, component);
    }
}
