/*
 * Declares typed references to a title block's container, image and two text views, and stores
 * whatever the concrete subclass passes after the base ViewDataBinding setup.
 */
package app.binding3;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public abstract class TitleImageBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ObvaToMediumTextView titleText;

  @NonNull
  public final ObvaToMediumTextView subtitleText;

  /**
   * Argument order must match the subclass's casts. titleText and subtitleText share a type, so
   * swapping them would still compile.
   */
  public TitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView titleImage, ObvaToMediumTextView titleText,
      ObvaToMediumTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
