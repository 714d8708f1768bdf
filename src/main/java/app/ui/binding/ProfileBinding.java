/*
 * Holds the profile layout's views and inflates that layout into a binding of this type. The views
 * are a list, an avatar, title and subtitle texts, two action texts, an icon, a divider and the
 * layouts that contain them. The inflate overloads take a parent and an attach flag, and the
 * shorter one forwards with the default binding component. The fields are final and set once by
 * the constructor from whatever a subclass passes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sheets.LayoutIds;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class ProfileBinding extends ViewDataBinding {
    public final ConstraintLayout mRootLayout;
    public final RecyclerView mRecyclerView;
    public final SimpleDraweeView mAvatar;
    public final ConstraintLayout mInfoLayout;
    public final View mDivider;
    public final ObvaToRegularTextView mTitle;
    public final ObvaToRegularTextView mSubtitle;
    public final ImageView mIcon;
    public final ObvaToRegularTextView mActionOne;
    public final ObvaToRegularTextView mActionTwo;
    /**
     * The four ObvaToRegularTextView parameters share one type, so only their position keeps
     * mTitle, mSubtitle, mActionOne and mActionTwo apart. mRootLayout and mInfoLayout likewise
     * share ConstraintLayout.
     */
    public ProfileBinding(Object component, View root, int localFieldCount
            , ConstraintLayout mRootLayout
            , RecyclerView mRecyclerView
            , SimpleDraweeView mAvatar
            , ConstraintLayout mInfoLayout
            , View mDivider
            , ObvaToRegularTextView mTitle
            , ObvaToRegularTextView mSubtitle
            , ImageView mIcon
            , ObvaToRegularTextView mActionOne
            , ObvaToRegularTextView mActionTwo
            ) {
        super(component, root, localFieldCount);
        this.mRootLayout = mRootLayout;
        this.mRecyclerView = mRecyclerView;
        this.mAvatar = mAvatar;
        this.mInfoLayout = mInfoLayout;
        this.mDivider = mDivider;
        this.mTitle = mTitle;
        this.mSubtitle = mSubtitle;
        this.mIcon = mIcon;
        this.mActionOne = mActionOne;
        this.mActionTwo = mActionTwo;
    }
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ProfileBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.profile, root, attachToRoot, component);
    }

}
