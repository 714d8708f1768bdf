/*
 * Abstract base for the card_item layout, holding its five views as public final fields that
 * subclasses pass up from their constructors. The static inflate overloads create the layout
 * through ViewDataBinding.inflateInternal and cast the result back to this type. The
 * three-argument form supplies the default binding component from DataBindingUtil.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.LayoutIds;

public abstract class CardItemBinding2 extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final ObvaToRegularTextView titleView;

    public final ConstraintLayout container;

    public final SimpleDraweeView photoView;

    public final ObvaToRegularTextView subtitleView;

    /**
     * Stores each view as given, with no null checks. _localFieldCount goes to ViewDataBinding;
     * the subclasses shown pass 0.
     */
    public CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount

            , AppCompatImageView imageView,

            ObvaToRegularTextView titleView,

            ConstraintLayout container,

            SimpleDraweeView photoView,

            ObvaToRegularTextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.container = container;
        this.photoView = photoView;
        this.subtitleView = subtitleView;
    }

    public static CardItemBinding2 inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardItemBinding2 inflate(LayoutInflater inflater, ViewGroup root,
                                           boolean attachToRoot, Object component) {
        // The cast assumes that the binding built for LayoutIds.card_item is a CardItemBinding2.
        // With attachToRoot true, the inflated view is added to root.
        return (CardItemBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.card_item, root, attachToRoot, component);
    }

}
