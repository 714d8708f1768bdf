/*
 * Declares the label-and-button views and the static factories that inflate them. Both inflate
 * paths end in inflateInternal with no parent and no attachment, so the returned binding's root is
 * detached and the caller must add it to a hierarchy.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miriria.presentation.customView.ObvaToBoldTextView;

import permission.HeaderLayoutIds;

public abstract class LabelButtonBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final ImageView icon;

  public final ObvaToBoldTextView labelText;

  /**
   * The views are stored exactly as passed; these final fields are set only here.
   */
  protected LabelButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, ImageView icon, ObvaToBoldTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.icon = icon;
    this.labelText = labelText;
  }

  public static LabelButtonBinding inflate(LayoutInflater inflater) {
    // Uses the application-wide default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelButtonBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LabelButtonBinding>inflateInternal(inflater, HeaderLayoutIds.labelButton, null, false, component);
  }
}
