/*
 * Typed handle over the imageCard layout, holding eleven final view references (a card, images,
 * icons, two constraint layouts and two text views), all assigned once in the constructor. Neither
 * inflate method takes a parent, and neither attaches the result, so the caller must add getRoot()
 * to a container itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import resources.LayoutIds;

public abstract class ImageCardBinding extends ViewDataBinding {
  public final CardView cardView;

  public final AppCompatImageView avatarBadge;

  public final SimpleDraweeView imageOne;

  public final SimpleDraweeView imageTwo;

  public final AppCompatImageView iconView;

  public final ImageView overlayIcon;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final AppCompatImageView arrowIcon;

  public final ObvaToRegularTextView titleText;

  public final ObvaToRegularTextView subtitleText;

  /**
   * The view arguments arrive already cast, and this constructor only stores them, so which view
   * lands in which field depends entirely on the caller's argument order.
   */
  public ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView avatarBadge, SimpleDraweeView imageOne,
      SimpleDraweeView imageTwo, AppCompatImageView iconView, ImageView overlayIcon,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      AppCompatImageView arrowIcon, ObvaToRegularTextView titleText,
      ObvaToRegularTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.avatarBadge = avatarBadge;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.iconView = iconView;
    this.overlayIcon = overlayIcon;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ImageCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageCardBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent means the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.imageCard, null, false, component);
  }
}
