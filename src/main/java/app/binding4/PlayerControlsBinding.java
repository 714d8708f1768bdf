/*
 * Declares the data binding holder for the player controls layout, with one public final reference
 * per view that has an id, each set once in the constructor. A subclass supplies the binding logic
 * and calls this constructor with views already located by the data binding runtime. The static
 * inflate methods create the layout through ViewDataBinding.inflateInternal, which returns the
 * concrete binding for that layout. Every reference is assigned before any binding pass runs and
 * is never replaced.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.creator.utils.TimeDownView;

import app.resources2.LayoutIds;

public abstract class PlayerControlsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final ImageButton buttonPlay;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageOverlay;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final ObvaToRegularTextView textHint;

  @NonNull
  public final ObvaToRegularTextView textLabel;

  @NonNull
  public final ObvaToMediumTextView textBadge;

  @NonNull
  public final ObvaToRegularTextView textSubtitle;

  @NonNull
  public final ObvaToRegularTextView textTitle;

  @NonNull
  public final TimeDownView timeDown;

  @NonNull
  public final ToggleButton toggleLike;

  /**
   * Parameters come in a different order than the fields are declared, and callers must pass views
   * positionally in exactly this order, as PlayerControlsBindingImpl does. Many neighbouring
   * parameters share a type (ImageView, ConstraintLayout, ObvaToRegularTextView), so a swapped
   * argument would still compile and would wire the wrong view to a field.
   */
  public PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageThumb, ConstraintLayout layoutTop, TimeDownView timeDown,
      ConstraintLayout layoutBottom, ToggleButton toggleLike, ConstraintLayout layoutLeft,
      ConstraintLayout layoutRight, ConstraintLayout layoutCenter, ObvaToRegularTextView textTitle,
      ObvaToRegularTextView textSubtitle, AppCompatImageButton buttonClose, ImageView imageBadge,
      ImageView imageAvatar, ImageView imageCover, ImageView imageOverlay,
      ProgressBar progressLoading, ImageButton buttonPlay, TextView textCounter,
      ImageView imagePreview, ObvaToMediumTextView textBadge, ConstraintLayout layoutFooter,
      ConstraintLayout layoutHeader, ObvaToRegularTextView textLabel,
      ObvaToRegularTextView textHint, FrameLayout frameContainer) {
    // _localFieldCount tells the base class how many observable fields this binding tracks; the
    // subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonPlay = buttonPlay;
    this.frameContainer = frameContainer;
    this.imageAvatar = imageAvatar;
    this.imageBadge = imageBadge;
    this.imageCover = imageCover;
    this.imageOverlay = imageOverlay;
    this.imagePreview = imagePreview;
    this.imageThumb = imageThumb;
    this.layoutBottom = layoutBottom;
    this.layoutCenter = layoutCenter;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.layoutTop = layoutTop;
    this.progressLoading = progressLoading;
    this.textCounter = textCounter;
    this.textHint = textHint;
    this.textLabel = textLabel;
    this.textBadge = textBadge;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.timeDown = timeDown;
    this.toggleLike = toggleLike;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component, which DataBindingUtil returns as
    // null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when root is null there is
    // no parent to attach to or to take layout params from.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.playerControls, root, attachToRoot, component);
  }
}
