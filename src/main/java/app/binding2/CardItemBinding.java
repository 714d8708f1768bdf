/*
 * Holds the views of the card item layout for a data-binding class. This abstract class keeps
 * typed references to the card, its root layout, three text views and one image, and a concrete
 * subclass fills them from the mapped view array. The static inflate methods inflate the layout
 * through ViewDataBinding.inflateInternal with this layout id and cast the resulting binding to
 * this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class CardItemBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout rootLayout;

  public final ObvaToRegularTextView titleText;

  public final SimpleDraweeView image;

  public final ObvaToRegularTextView subtitleText;

  public final ObvaToRegularTextView priceText;

  /**
   * Passes the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then stores each view as given, so a null view argument stays null in its
   * field.
   */
  public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout rootLayout, ObvaToRegularTextView titleText,
      SimpleDraweeView image, ObvaToRegularTextView subtitleText, ObvaToRegularTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.image = image;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  public static CardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CardItemBinding) ViewDataBinding.inflateInternal(inflater, res.LayoutIds.cardItem, root, attachToRoot, component);
  }

}
