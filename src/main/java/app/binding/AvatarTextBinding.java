/*
 * Typed handle over the avatarText layout that exposes one image view and three text views as
 * final fields, each set once by the constructor. The static inflate methods pass a
 * LayoutInflater, an optional parent and an attach flag to ViewDataBinding.inflateInternal, which
 * builds the view tree and returns the matching binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import resources.LayoutIds;

public abstract class AvatarTextBinding extends ViewDataBinding {
  public final SimpleDraweeView avatarImage;

  public final ObvaToRegularTextView nameText;

  public final ObvaToRegularTextView emailText;

  public final ObvaToRegularTextView phoneText;

  public AvatarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarImage, ObvaToRegularTextView nameText,
      ObvaToRegularTextView emailText, ObvaToRegularTextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
  }

  public static AvatarTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers never have to supply one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvatarTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the new tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.avatarText, root, attachToRoot, component);
  }
}
