/*
 * Holds the post_item layout's views: an icon, title, image, the content and footer layouts, a
 * subtitle and two separator views. It inflates that layout into a binding of this type,
 * optionally attached to a parent. The fields are final and assigned once in the constructor, so a
 * binding always refers to the views it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sheets.LayoutIds;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class PostItemBinding extends ViewDataBinding {
    public final ImageView mIcon;
    public final ObvaToRegularTextView mTitle;
    public final ImageView mImage;
    public final ConstraintLayout mContent;
    public final ConstraintLayout mFooter;
    public final ObvaToRegularTextView mSubtitle;
    public final View mDivider;
    public final View mSeparator;
    /**
     * The two plain View parameters, mDivider and mSeparator, share a type, as do the two
     * ImageViews, the two text views and the two ConstraintLayouts. Argument order alone decides
     * which view lands in which field.
     */
    public PostItemBinding(Object component, View root, int localFieldCount
            , ImageView mIcon
            , ObvaToRegularTextView mTitle
            , ImageView mImage
            , ConstraintLayout mContent
            , ConstraintLayout mFooter
            , ObvaToRegularTextView mSubtitle
            , View mDivider
            , View mSeparator
            ) {
        super(component, root, localFieldCount);
        this.mIcon = mIcon;
        this.mTitle = mTitle;
        this.mImage = mImage;
        this.mContent = mContent;
        this.mFooter = mFooter;
        this.mSubtitle = mSubtitle;
        this.mDivider = mDivider;
        this.mSeparator = mSeparator;
    }
    public static PostItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PostItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PostItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.post_item, root, attachToRoot, component);
    }

}
