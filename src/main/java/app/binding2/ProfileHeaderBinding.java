/*
 * Declares the five views of the profile_header layout (image, container, avatar, title and
 * subtitle) and inflates that layout as a binding of this type. CardBinding extends it, passing
 * these views from its mapped slots 5, 2, 1, 3 and 4, and adds the CardView root and its own
 * dirty-flag handling. The three-argument inflate delegates to the four-argument one with the
 * default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final ConstraintLayout container;

    public final SimpleDraweeView avatarView;

    public final ObvaToRegularTextView titleView;

    public final ObvaToRegularTextView subtitleView;

    /**
     * CardBinding passes 0 as the field count, since its onFieldChange observes nothing.
     */
    public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, ConstraintLayout container,
        SimpleDraweeView avatarView, ObvaToRegularTextView titleView, ObvaToRegularTextView subtitleView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView = imageView;
      this.container = container;
      this.avatarView = avatarView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
    }

   /**
    * Inflate with default binding component
    */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileHeaderBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      return (ProfileHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.profile_header, root, attachToRoot, bindingComponent);
    }

}
