/*
 * Holds typed references to the three views of the avatar_title layout (an image, a title text and
 * an avatar) and inflates that layout as a binding of this type. The three-argument inflate
 * supplies the default binding component and hands off to the four-argument form. That form
 * inflates through ViewDataBinding and casts the result, and any instance is a subclass that
 * supplies the views through the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class AvatarTitleBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final ObvaToRegularTextView titleView;

    public final SimpleDraweeView avatarView;

    /**
     * The subclass chooses the observable field count passed up to ViewDataBinding; the views are
     * stored as given.
     */
    public AvatarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView,
        ObvaToRegularTextView titleView, SimpleDraweeView avatarView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView = imageView;
      this.titleView = titleView;
      this.avatarView = avatarView;
    }

   /**
    * Inflate with default binding component
    */
    public static AvatarTitleBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
      // The default component is whatever was last set with DataBindingUtil.setDefaultComponent,
      // or null if none was set.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AvatarTitleBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      return (AvatarTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.avatar_title, root, attachToRoot, bindingComponent);
    }

}
