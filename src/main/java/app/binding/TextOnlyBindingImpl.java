/*
 * Binds a layout with one outer constraint layout and one text view, both found by binding tag
 * alone because mapBindings is given no id map. The text view is kept in its own field, and each
 * pending pass hands it to ViewThemeColors.applyTabBarTextColor with the constant 1.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import ui.theme.ViewThemeColors;

public class TextOnlyBindingImpl extends PlainBinding {
  public long dirtyFlags = -1;

  public final ObvaToRegularTextView textView;

  public TextOnlyBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots, 0 for the outer layout and 1 for the text view; with null include and id maps,
    // only tagged views are captured.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  public TextOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.textView = (ObvaToRegularTextView) bindings[1];
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int localFieldId, Object object) {
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing the flag before the theme call lets a concurrent invalidateAll schedule one more
      // pass.
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ViewThemeColors.applyTabBarTextColor(this.textView, 1);
    }
  }
}
