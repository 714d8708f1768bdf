/*
 * Abstract base for the two_image layout, holding two AppCompatImageViews, a text view and a
 * drawee image as public final fields. ImageTextBinding2 supplies them after mapping. The inflate
 * overloads build the layout with inflateInternal and cast the result; the shorter one uses the
 * default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.LayoutIds;

public abstract class TwoImageBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final AppCompatImageView iconView;

    public final ObvaToRegularTextView titleView;

    public final SimpleDraweeView photoView;

    /**
     * ImageTextBinding2 passes its action icon as imageView and its overlay icon as iconView.
     */
    public TwoImageBinding(Object _bindingComponent, View _root, int _localFieldCount

            , AppCompatImageView imageView,

            AppCompatImageView iconView,

            ObvaToRegularTextView titleView,

            SimpleDraweeView photoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.photoView = photoView;
    }

    public static TwoImageBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoImageBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot, Object component) {
        // The cast requires that the binding produced for LayoutIds.two_image extends
        // TwoImageBinding.
        return (TwoImageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.two_image, root, attachToRoot, component);
    }

}
