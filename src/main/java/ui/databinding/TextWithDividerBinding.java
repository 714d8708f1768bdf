/*
 * Declares a layout with four text views, alternating regular and medium, plus a divider, and the
 * factories that inflate it. The fields are final and set only by the protected constructor, which
 * a subclass calls with views found in the hierarchy.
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

public abstract class TextWithDividerBinding extends ViewDataBinding {
  public final ObvaToRegularTextView firstText;

  public final ObvaToMediumTextView secondText;

  public final ObvaToRegularTextView thirdText;

  public final ObvaToMediumTextView fourthText;

  public final View divider;

  protected TextWithDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObvaToRegularTextView firstText, ObvaToMediumTextView secondText,
      ObvaToRegularTextView thirdText, ObvaToMediumTextView fourthText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
  }

  public static TextWithDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component; parent and attachToParent go unchanged
    // to inflateInternal, so passing true adds the root to parent immediately.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the textWithDivider layout id with an explicit component.
   */
  @Deprecated
  public static TextWithDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<TextWithDividerBinding>inflateInternal(inflater, HeaderLayoutIds.textWithDivider, parent, attachToParent, component);
  }
}
