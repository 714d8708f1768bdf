/*
 * Declares the data-binding class for a native ad layout. It holds the ad's headline, icon, body,
 * call-to-action, advertiser, media, price, rating and store views, together with a NativeAdView
 * and several layout containers. It has no binding variables. inflate delegates to
 * ViewDataBinding.inflateInternal with LayoutIds.nativeAd and casts the result, so all view wiring
 * comes from the concrete binding the runtime creates.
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

import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.sheets.LayoutIds;

public abstract class NativeAdBinding2 extends ViewDataBinding {
  public final ConstraintLayout actionContainer;

  public final ObvaToRegularTextView advertiserText;

  public final ConstraintLayout adContainer;

  public final TextView bodyText;

  public final Button callToActionButton;

  public final ConstraintLayout contentContainer;

  public final TextView headlineText;

  public final ImageView iconImage;

  public final MediaView mediaView;

  /**
   * Google Mobile Ads container view; this class holds the asset views as separate fields and does
   * not register them with it.
   */
  public final NativeAdView nativeAdView;

  public final TextView priceText;

  public final RatingBar ratingBar;

  public final ConstraintLayout rootContainer;

  public final View spacer;

  public final TextView storeText;

  /**
   * Parameter order differs from field order; subclasses must follow the parameters.
   */
  public NativeAdBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headlineText, ImageView iconImage, TextView bodyText, Button callToActionButton,
      ObvaToRegularTextView advertiserText, MediaView mediaView, TextView priceText,
      RatingBar ratingBar, TextView storeText, NativeAdView nativeAdView,
      ConstraintLayout adContainer, ConstraintLayout contentContainer,
      ConstraintLayout actionContainer, View spacer, ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headlineText = headlineText;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
    this.callToActionButton = callToActionButton;
    this.advertiserText = advertiserText;
    this.mediaView = mediaView;
    this.priceText = priceText;
    this.ratingBar = ratingBar;
    this.storeText = storeText;
    this.nativeAdView = nativeAdView;
    this.adContainer = adContainer;
    this.contentContainer = contentContainer;
    this.actionContainer = actionContainer;
    this.spacer = spacer;
    this.rootContainer = rootContainer;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one was installed.
   */
  public static NativeAdBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only if the binding created for LayoutIds.nativeAd is a NativeAdBinding2;
   * otherwise ClassCastException is thrown.
   */
  @Deprecated
  public static NativeAdBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (NativeAdBinding2)inflateInternal(inflater, LayoutIds.nativeAd, parent, attachToParent, component);
  }
}
