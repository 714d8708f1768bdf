/*
 * Abstract base binding for the image-and-title layout, exposing the two views as final fields
 * that a concrete subclass sets through the constructor. The static inflate methods inflate the
 * layout through ViewDataBinding.inflateInternal; the three-argument form supplies
 * DataBindingUtil's default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class ImageTextBinding3 extends ViewDataBinding {

  public final SimpleDraweeView image;
  public final ObvaToRegularTextView title;

  public ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image, ObvaToRegularTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ImageTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Which concrete subclass comes back is decided by how the data binding mapper resolves this
    // layout ID, not by code in this class.
    return ViewDataBinding.inflateInternal(inflater, res.LayoutIds.imageText, root, attachToRoot, component);
  }
}
