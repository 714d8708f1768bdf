/*
 * Typed handle over the imageCardDetail layout that stores ten view references: a card, four
 * AppCompatImageView icons, two SimpleDraweeView images, an ImageView badge and two text views.
 * The inflate methods resolve LayoutIds.imageCardDetail through ViewDataBinding.inflateInternal
 * without a parent, so the returned root is detached and the caller must add it to a container.
 * The constructor only stores the views it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import resources.LayoutIds;

public abstract class ImageCardDetailBinding extends ViewDataBinding {
  public final CardView cardView;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final AppCompatImageView centerIcon;

  public final SimpleDraweeView imageOne;

  public final SimpleDraweeView imageTwo;

  public final AppCompatImageView actionIcon;

  public final ImageView badgeIcon;

  public final ObvaToRegularTextView titleText;

  public final ObvaToRegularTextView subtitleText;

  public ImageCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      AppCompatImageView centerIcon, SimpleDraweeView imageOne,
      SimpleDraweeView imageTwo, AppCompatImageView actionIcon, ImageView badgeIcon,
      ObvaToRegularTextView titleText, ObvaToRegularTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.centerIcon = centerIcon;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.actionIcon = actionIcon;
    this.badgeIcon = badgeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ImageCardDetailBinding inflate(LayoutInflater inflater) {
    // Delegates using DataBindingUtil's default component, which keeps call sites off the overload
    // marked deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageCardDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent there is nothing to attach to, so the result is detached and has no container
    // layout parameters yet.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.imageCardDetail, null, false, component);
  }
}
