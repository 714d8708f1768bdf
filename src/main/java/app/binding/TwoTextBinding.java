/*
 * Abstract holder for two text views, primaryText and secondaryText, which the constructor stores
 * once; it has no inflate helpers, so instances come only from a concrete subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class TwoTextBinding extends ViewDataBinding {
  public final ObvaToRegularTextView primaryText;

  public final ObvaToRegularTextView secondaryText;

  public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObvaToRegularTextView primaryText, ObvaToRegularTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
