/*
 * Holds final references to the views of the card layout so callers reach them without lookups.
 * Concrete subclasses such as CardBinding resolve the inflated views and pass them to the
 * constructor. The static inflate methods build one from res.LayoutIds.card, and the
 * three-argument form supplies the default binding component.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class BaseCardBinding extends ViewDataBinding {
  @NonNull
  public final ObvaToRegularTextView titleText;

  @NonNull
  public final SimpleDraweeView image1;

  @NonNull
  public final SimpleDraweeView image2;

  @NonNull
  public final ObvaToRegularTextView subtitleText;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ObvaToRegularTextView descriptionText;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * tracks. The views are stored as given, with no null checks.
   */
  public BaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObvaToRegularTextView titleText, SimpleDraweeView image1, SimpleDraweeView image2,
      ObvaToRegularTextView subtitleText, ConstraintLayout layout1,
      ObvaToRegularTextView descriptionText, ConstraintLayout layout2,
      ConstraintLayout layout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.image1 = image1;
    this.image2 = image2;
    this.subtitleText = subtitleText;
    this.layout1 = layout1;
    this.descriptionText = descriptionText;
    this.layout2 = layout2;
    this.layout3 = layout3;
  }

  @NonNull
  public static BaseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which stays null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated card is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, res.LayoutIds.card, root, attachToRoot, component);
  }
}
