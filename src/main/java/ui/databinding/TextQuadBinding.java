/*
 * Declares a layout of three regular text views and one medium text view, and the factories that
 * inflate it. Both inflate overloads reach inflateInternal with the textQuad layout id from
 * HeaderLayoutIds, passing through the caller's parent and attach choice.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import permission.HeaderLayoutIds;

public abstract class TextQuadBinding extends ViewDataBinding {
  public final ObvaToRegularTextView firstText;

  public final ObvaToRegularTextView secondText;

  public final ObvaToRegularTextView thirdText;

  public final ObvaToMediumTextView fourthText;

  protected TextQuadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObvaToRegularTextView firstText, ObvaToRegularTextView secondText,
      ObvaToRegularTextView thirdText, ObvaToMediumTextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * When attachToParent is true the root is added to parent at once; with false, parent only
   * supplies layout parameters and the caller adds the root later.
   */
  public static TextQuadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the shorter overload passes the default one.
   */
  @Deprecated
  public static TextQuadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<TextQuadBinding>inflateInternal(inflater, HeaderLayoutIds.textQuad, parent, attachToParent, component);
  }
}
