/*
 * Declares the view fields of the icon row layout and inflates that layout into a binding.
 * Subclasses pass each view to the constructor, which stores it in a final field. The inflate
 * overloads hand LayoutIds.iconRow to ViewDataBinding.inflateInternal and cast whatever binding it
 * returns to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import resources.LayoutIds;

public abstract class IconRowBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ObvaToRegularTextView titleView;
    public final AppCompatImageView iconBack;
    public final AppCompatImageView iconForward;
    public final AppCompatImageView iconMore;
    public final AppCompatImageView iconClose;
    public final ObvaToRegularTextView subtitleView;
    public final ObvaToRegularTextView captionView;
    public final ObvaToRegularTextView actionView;
    public final ObvaToRegularTextView labelView;
    public final ConstraintLayout footerLayout;
    /**
     * Stores the views exactly as passed, so a null argument leaves its field null.
     * _localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    public IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ObvaToRegularTextView titleView
        , AppCompatImageView iconBack, AppCompatImageView iconForward, AppCompatImageView iconMore
        , AppCompatImageView iconClose, ObvaToRegularTextView subtitleView
        , ObvaToRegularTextView captionView, ObvaToRegularTextView actionView
        , ObvaToRegularTextView labelView, ConstraintLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconBack = iconBack;
        this.iconForward = iconForward;
        this.iconMore = iconMore;
        this.iconClose = iconClose;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.actionView = actionView;
        this.labelView = labelView;
        this.footerLayout = footerLayout;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil, so callers without a custom
     * component only need this overload.
     */
    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Following LayoutInflater's convention, attachToRoot set to true adds the inflated view
        // to root. If inflateInternal returns a binding of another type, the cast throws
        // ClassCastException.
        return (IconRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.iconRow, root, attachToRoot, component);
    }
}
