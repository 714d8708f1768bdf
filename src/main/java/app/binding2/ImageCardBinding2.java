/*
 * Declares the four views of the layout LayoutIds.videoCard (an image, a container, an avatar and
 * a title) and inflates that layout as a binding of this type. The three-argument inflate fills in
 * the default binding component and hands off to the four-argument form, whose layout id comes
 * from LayoutIds rather than R.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class ImageCardBinding2 extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final ConstraintLayout container;

    public final SimpleDraweeView avatarView;

    public final ObvaToRegularTextView titleView;

    /**
     * The subclass decides the observable field count; the views are stored exactly as passed in.
     */
    public ImageCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView,
        ConstraintLayout container, SimpleDraweeView avatarView, ObvaToRegularTextView titleView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView = imageView;
      this.container = container;
      this.avatarView = avatarView;
      this.titleView = titleView;
    }

   /**
    * Inflate with default binding component
    */
    public static ImageCardBinding2 inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
      // The default component is whatever was last set with DataBindingUtil.setDefaultComponent,
      // or null if none was set.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageCardBinding2 inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      // The cast holds only if LayoutIds.videoCard maps to an ImageCardBinding2 subclass;
      // otherwise it throws ClassCastException.
      return (ImageCardBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.videoCard, root, attachToRoot, bindingComponent);
    }

}
