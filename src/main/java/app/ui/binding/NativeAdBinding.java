/*
 * Holds the views of the native_ad layout and inflates that layout into a binding of this type.
 * The views include the headline, body, icon, media, advertiser, store, rating and price views,
 * the call-to-action button, the ad container and the layouts and divider around them. The
 * constructor only stores what it is given, and a subclass decides which inflated view fills each
 * parameter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sheets.LayoutIds;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding extends ViewDataBinding {
    public final TextView mHeadline;
    public final ImageView mIcon;
    public final TextView mBody;
    public final Button mCallToAction;
    public final ObvaToRegularTextView mAdvertiser;
    public final MediaView mMedia;
    public final TextView mStore;
    public final RatingBar mStarRating;
    public final TextView mPrice;
    public final NativeAdView mNativeAdView;
    public final ConstraintLayout mHeadlineLayout;
    public final ConstraintLayout mMediaLayout;
    public final ConstraintLayout mAdLayout;
    public final View mDividerView;
    public final ConstraintLayout mRootLayout;
    /**
     * The fifteen view parameters map one-to-one onto the fields of the same name, and callers
     * pass them by position. Swapping two arguments of the same type, such as mHeadline and mBody,
     * would still compile but bind the wrong views.
     */
    public NativeAdBinding(Object component, View root, int localFieldCount
            , TextView mHeadline
            , ImageView mIcon
            , TextView mBody
            , Button mCallToAction
            , ObvaToRegularTextView mAdvertiser
            , MediaView mMedia
            , TextView mStore
            , RatingBar mStarRating
            , TextView mPrice
            , NativeAdView mNativeAdView
            , ConstraintLayout mHeadlineLayout
            , ConstraintLayout mMediaLayout
            , ConstraintLayout mAdLayout
            , View mDividerView
            , ConstraintLayout mRootLayout
            ) {
        super(component, root, localFieldCount);
        this.mHeadline = mHeadline;
        this.mIcon = mIcon;
        this.mBody = mBody;
        this.mCallToAction = mCallToAction;
        this.mAdvertiser = mAdvertiser;
        this.mMedia = mMedia;
        this.mStore = mStore;
        this.mStarRating = mStarRating;
        this.mPrice = mPrice;
        this.mNativeAdView = mNativeAdView;
        this.mHeadlineLayout = mHeadlineLayout;
        this.mMediaLayout = mMediaLayout;
        this.mAdLayout = mAdLayout;
        this.mDividerView = mDividerView;
        this.mRootLayout = mRootLayout;
    }
    /**
     * This inflate takes a parent and an attach flag. With attachToRoot false, the parent only
     * supplies layout parameters, and the caller must add the root view itself.
     */
    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts the inflater result to this type, so it throws ClassCastException if the layout's
        // binding is not a NativeAdBinding.
        return (NativeAdBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.native_ad, root, attachToRoot, component);
    }

}
