/*
 * Abstract base for the four_text layout, exposing its drawee image, three text views and an icon
 * as public final fields. Subclasses such as ProductBinding map the views and pass them to the
 * constructor. The inflate overloads build the layout through inflateInternal; the shorter form
 * uses the default binding component.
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

public abstract class FourTextBinding extends ViewDataBinding {

    public final SimpleDraweeView photoView;

    public final ObvaToRegularTextView titleView;

    public final ObvaToRegularTextView subtitleView;

    public final ObvaToRegularTextView captionView;

    public final AppCompatImageView iconView;

    /**
     * The parameter order is fixed; ProductBinding passes slots 1 to 5 in exactly this order.
     */
    public FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount

            , SimpleDraweeView photoView,

            ObvaToRegularTextView titleView,

            ObvaToRegularTextView subtitleView,

            ObvaToRegularTextView captionView,

            AppCompatImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.iconView = iconView;
    }

    public static FourTextBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FourTextBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot, Object component) {
        // The result is cast to FourTextBinding, so the binding produced for LayoutIds.four_text
        // must extend this class.
        return (FourTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.four_text, root, attachToRoot, component);
    }

}
