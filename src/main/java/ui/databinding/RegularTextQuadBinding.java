/*
 * Exposes the four regular text views of a layout as final fields, filled once by a subclass
 * through the protected constructor in the order first, second, third, fourth. There is no inflate
 * factory here, so instances come only from a subclass.
 */
package ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class RegularTextQuadBinding extends ViewDataBinding {
  public final ObvaToRegularTextView firstText;

  public final ObvaToRegularTextView secondText;

  public final ObvaToRegularTextView thirdText;

  public final ObvaToRegularTextView fourthText;

  protected RegularTextQuadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObvaToRegularTextView firstText, ObvaToRegularTextView secondText,
      ObvaToRegularTextView thirdText, ObvaToRegularTextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
