/*
 * Abstract base binding for the image-text pair layout, holding an avatar, a label and two icons
 * as final fields filled by a subclass constructor. The static inflate methods pass the layout ID
 * to ViewDataBinding.inflateInternal, and the short form uses DataBindingUtil's default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class ImageTextPairBinding extends ViewDataBinding {

  public final SimpleDraweeView avatar;
  public final ObvaToRegularTextView label;
  public final AppCompatImageView leftIcon;
  public final AppCompatImageView rightIcon;

  /**
   * Parameter order (left icon, right icon, label, avatar) differs from field order, so callers
   * must pass views in this order, as ImageTextContentBinding does from slots 3, 4, 1 and 2.
   */
  public ImageTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, ObvaToRegularTextView label,
      SimpleDraweeView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.label = label;
    this.avatar = avatar;
  }

  @NonNull
  public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, res.LayoutIds.imageTextPair, root, attachToRoot, component);
  }
}
