/*
 * Holds a single ObvaToRegularTextView for binding subclasses. The constructor passes the
 * remaining arguments to ViewDataBinding and stores the view in the final field text.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class TextOnlyBinding extends ViewDataBinding {
  public final ObvaToRegularTextView text;

  public TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObvaToRegularTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
