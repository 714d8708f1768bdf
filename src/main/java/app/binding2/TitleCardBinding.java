/*
 * Holds the views of the title card layout: a title text view, an image, a root layout and a
 * description text view. The abstract class only stores the references passed in by a concrete
 * subclass. The static inflate methods create the binding for this layout id through
 * ViewDataBinding.inflateInternal and cast it to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class TitleCardBinding extends ViewDataBinding {
  public final ObvaToRegularTextView titleText;

  public final SimpleDraweeView image;

  public final ConstraintLayout rootLayout;

  public final ObvaToRegularTextView descriptionText;

  public TitleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObvaToRegularTextView titleText, SimpleDraweeView image, ConstraintLayout rootLayout,
      ObvaToRegularTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.image = image;
    this.rootLayout = rootLayout;
    this.descriptionText = descriptionText;
  }

  public static TitleCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the three-argument overload calls this one, so both use
   * the same layout id and cast.
   */
  @Deprecated
  public static TitleCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (TitleCardBinding) ViewDataBinding.inflateInternal(inflater, res.LayoutIds.titleCard, root, attachToRoot, component);
  }

}
