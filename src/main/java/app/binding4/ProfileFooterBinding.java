/*
 * Declares the data binding holder for the profile footer layout: a guideline, three text views
 * and an avatar image, each held as a public final reference. The single-argument inflate uses the
 * default binding component, and both inflate methods create the layout with no parent and without
 * attaching it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.resources2.LayoutIds;

public abstract class ProfileFooterBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView imageAvatar;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ObvaToRegularTextView textFirst;

  @NonNull
  public final ObvaToRegularTextView textSecond;

  @NonNull
  public final ObvaToRegularTextView textThird;

  /**
   * The views are passed positionally in this order; three of the parameters share the type
   * ObvaToRegularTextView, so a caller that swaps them still compiles.
   */
  public ProfileFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineTop, ObvaToRegularTextView textFirst, ObvaToRegularTextView textSecond,
      SimpleDraweeView imageAvatar, ObvaToRegularTextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineTop = guidelineTop;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.imageAvatar = imageAvatar;
    this.textThird = textThird;
  }

  @NonNull
  public static ProfileFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one has been set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller must add getRoot to a container
    // itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.profileFooter, null, false, component);
  }
}
